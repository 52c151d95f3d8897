/*
 * Models a search reply as a status block plus a list of result entries, each a flat record of
 * strings and int counters exposed through getter and setter pairs. Data only goes in through
 * setters and comes out through getters, and no method validates, sorts or combines entries.
 * Reference fields default to null, and the four counters default to 0 until set. The nested
 * status type matches the one in the other reply beans but is its own class, so it cannot be
 * assigned to theirs.
 */
package com.telrenor.index.beans;

import java.util.List;

/**
 * 全局搜索返回的结果
 */

public class ResultGlobalSearch {

    /**
     * Null until set, so check it before reading errorCode or errorMessage. The field name starts
     * with a capital letter, while the accessors use the usual getRespInfo form.
     */
    private RespInfoBean RespInfo;
    /**
     * The getter returns the stored reference itself, so a caller that edits the list edits this
     * object's results.
     */
    private List<SearchListBean> searchList;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<SearchListBean> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<SearchListBean> searchList) {
        this.searchList = searchList;
    }

    /**
     * Three string fields for the reply status. Because errorCode is text, checks against it
     * compare strings, not numbers.
     */
    public static class RespInfoBean {

        private String errorCode;
        private String errorMessage;
        private String transno;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getTransno() {
            return transno;
        }

        public void setTransno(String transno) {
            this.transno = transno;
        }
    }

    /**
     * One search hit that carries the union of all these fields; nothing here marks which fields
     * apply to a given hit, so readers must handle any of them being null.
     */
    public static class SearchListBean {

        private String activityDate;
        private String activityState;
        /**
         * A primitive int, so an absent count reads as 0 and cannot be told apart from a real
         * zero; the same holds for forwardCount, praiseCount and statisticalCount.
         */
        private int browseCount;
        private String categoryName;
        /**
         * Kept apart from id below; both are strings, and the class never links or compares them.
         */
        private String dataID;
        private String dataSource;
        private String exhibitionId;
        /**
         * Held as a string, not a boolean, so a caller must compare its text to decide the flag.
         */
        private String forcedEntry;
        private int forwardCount;
        private String id;
        private String label;
        /**
         * A single string despite the List suffix, so any splitting into separate names happens
         * outside this class.
         */
        private String labelCNameList;
        private String panoramaResources;
        private String picture;
        private int praiseCount;
        /**
         * Time is kept as text here, while the volunteer notice bean stores its times as long
         * values, so the two cannot be compared without conversion.
         */
        private String releaseTime;
        private String requestType;
        private String showName;
        private int statisticalCount;
        private String technologyMuseum;
        private String title;
        /**
         * Stored unchanged; nothing checks that the text is a well-formed address.
         */
        private String url;
        private String venueId;
        private String venueName;

        public String getActivityDate() {
            return activityDate;
        }

        public void setActivityDate(String activityDate) {
            this.activityDate = activityDate;
        }

        public String getActivityState() {
            return activityState;
        }

        public void setActivityState(String activityState) {
            this.activityState = activityState;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getDataID() {
            return dataID;
        }

        public void setDataID(String dataID) {
            this.dataID = dataID;
        }

        public String getDataSource() {
            return dataSource;
        }

        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
        }

        public String getExhibitionId() {
            return exhibitionId;
        }

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public String getForcedEntry() {
            return forcedEntry;
        }

        public void setForcedEntry(String forcedEntry) {
            this.forcedEntry = forcedEntry;
        }

        public int getForwardCount() {
            return forwardCount;
        }

        public void setForwardCount(int forwardCount) {
            this.forwardCount = forwardCount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabelCNameList() {
            return labelCNameList;
        }

        public void setLabelCNameList(String labelCNameList) {
            this.labelCNameList = labelCNameList;
        }

        public String getPanoramaResources() {
            return panoramaResources;
        }

        public void setPanoramaResources(String panoramaResources) {
            this.panoramaResources = panoramaResources;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getRequestType() {
            return requestType;
        }

        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public int getStatisticalCount() {
            return statisticalCount;
        }

        public void setStatisticalCount(int statisticalCount) {
            this.statisticalCount = statisticalCount;
        }

        public String getTechnologyMuseum() {
            return technologyMuseum;
        }

        public void setTechnologyMuseum(String technologyMuseum) {
            this.technologyMuseum = technologyMuseum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }
    }
}
