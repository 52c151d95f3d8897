/*
 * Groups one RespInfoBean with seven typed lists of records: exhibitions, exhibits, auditorium
 * items, learning charts, news, activities and notices. Each kind of record has its own static
 * nested class. Every class here is a plain holder: each field has a getter that returns it and a
 * setter that overwrites it, with no checks, copying or derived values. No call order is needed
 * beyond setting a value before reading it. Fields without an initializer read as null until set,
 * while some nested classes preset empty strings, -1 in every int field, or "000000" for one area
 * code.
 */
package com.telrenor.me.bean;

import java.util.List;

public class CollectBean {

    /**
     * The field is named RespInfo with a capital R, while its accessors are getRespInfo and
     * setRespInfo. Tools that match by field name see "RespInfo", and tools that match by bean
     * property see "respInfo", so renaming either side changes which name matches. Until it is
     * set, it is null.
     */
    private RespInfoBean RespInfo;
    /**
     * None of the seven list fields has an initializer, so each getter returns null rather than an
     * empty list until its setter runs. Code that loops over a list must check for null first.
     */
    private List<ExhibitionListBean> exhibitionList;
    private List<ExhibitsListBean> exhibitsList;
    private List<AuditoriumListBean> auditoriumList;
    private List<LearningChartListBean> learningChartList;
    private List<NewsListBean> newsList;
    private List<ActivityListBean> activityList;
    //宣传栏
    private List<NoticeListBean> noticeList;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * what this bean holds.
     */
    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    /**
     * Keeps the caller's list reference as is. Later changes the caller makes to that list show
     * through getNoticeList, and passing null resets the field to its unset state.
     */
    public void setNoticeList(List<NoticeListBean> noticeList) {
        this.noticeList = noticeList;
    }

    /**
     * Returns the same RespInfoBean instance that was set, or null if none was. Changes made
     * through the returned object therefore alter this bean's status record.
     */
    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    /**
     * Replaces the whole status record with no merging. A null argument clears it.
     */
    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<ExhibitionListBean> getExhibitionList() {
        return exhibitionList;
    }

    public void setExhibitionList(List<ExhibitionListBean> exhibitionList) {
        this.exhibitionList = exhibitionList;
    }

    public List<ExhibitsListBean> getExhibitsList() {
        return exhibitsList;
    }

    public void setExhibitsList(List<ExhibitsListBean> exhibitsList) {
        this.exhibitsList = exhibitsList;
    }

    public List<AuditoriumListBean> getAuditoriumList() {
        return auditoriumList;
    }

    public void setAuditoriumList(List<AuditoriumListBean> auditoriumList) {
        this.auditoriumList = auditoriumList;
    }

    public List<LearningChartListBean> getLearningChartList() {
        return learningChartList;
    }

    public void setLearningChartList(List<LearningChartListBean> learningChartList) {
        this.learningChartList = learningChartList;
    }

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsListBean> newsList) {
        this.newsList = newsList;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    /**
     * Holds one notice record. Its counters for browse, collect and share are kept as Strings, not
     * numbers, so any arithmetic or sorting by them needs a parse by the caller. Most fields start
     * as null, except isRelease and areaCode, which have presets.
     */
    public static class NoticeListBean {
        private String noticeId;
        private String noticeImg;
        private String noticeTitle;
        private String noticeContent;
        /**
         * Like noticeCollect and noticeShare, this is a String, so "10" sorts before "9" if
         * compared as text. Parsing an empty or null value with Integer.parseInt throws
         * NumberFormatException.
         */
        private String noticeBrowse;
        private String noticeCollect;
        private String noticeShare;
        private String releaseTime;
        private String validStatus;
        private String venueId;
        private String venueName;
        private String columnId;
        /**
         * footprintDate is stored as free text with no format check, so its layout is whatever the
         * setter received.
         */
        private String footprintDate;
        /**
         * Starts as the empty string, so an unset isRelease reads as "" rather than null. A caller
         * that tests for null alone will treat it as set.
         */
        private String isRelease="";
        /**
         * Unlike the empty-string areaCode presets in the other record classes, this one starts as
         * "000000". A notice never given an area code therefore reports six zeros, not "".
         */
        private String areaCode="000000";

        /**
         * For example, new NoticeListBean().getAreaCode() returns "000000". After setAreaCode("")
         * it returns "", and after setAreaCode(null) it returns null. The preset is lost as soon
         * as any setter call replaces it.
         */
        public String getAreaCode() {
            return areaCode;
        }

        /**
         * Accepts any string, including null and values of another length. Nothing here checks for
         * six digits.
         */
        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getIsRelease() {
            return isRelease;
        }

        public void setIsRelease(String isRelease) {
            this.isRelease = isRelease;
        }

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public String getFootprintDate() {
            return footprintDate;
        }

        public void setFootprintDate(String footprintDate) {
            this.footprintDate = footprintDate;
        }

        public String getNoticeBrowse() {
            return noticeBrowse;
        }

        public void setNoticeBrowse(String noticeBrowse) {
            this.noticeBrowse = noticeBrowse;
        }

        public String getNoticeCollect() {
            return noticeCollect;
        }

        public void setNoticeCollect(String noticeCollect) {
            this.noticeCollect = noticeCollect;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getNoticeImg() {
            return noticeImg;
        }

        public void setNoticeImg(String noticeImg) {
            this.noticeImg = noticeImg;
        }

        public String getNoticeShare() {
            return noticeShare;
        }

        public void setNoticeShare(String noticeShare) {
            this.noticeShare = noticeShare;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getValidStatus() {
            return validStatus;
        }

        public void setValidStatus(String validStatus) {
            this.validStatus = validStatus;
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

    /**
     * This is a nested type of CollectBean. ErrorResponseBean declares its own RespInfoBean with
     * the same three fields, but the two are distinct Java types and cannot be assigned to each
     * other without copying field by field.
     */
    public static class RespInfoBean {

        /**
         * errorCode, errorMessage and transno all start as null and hold text only, so any numeric
         * code must be compared as a string.
         */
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
     * Holds one exhibition record. It mixes int fields preset to -1 with String fields that start
     * as null or "". Note the two counts: exhibitionCount is an int, while exhibitsCount is a
     * String, so they are read and tested in different ways.
     */
    public static class ExhibitionListBean {

        private String exhibitionId;
        private String exhibitionImg;
        private String exhibitionName;
        private String exhibitionUrl;
        private String validStatus;
        private String venueId;
        /**
         * An int cannot be null, so -1 stands for "never set" here. A value of 0 that was
         * explicitly set stays distinguishable from the unset -1.
         */
        private int exhibitionCount = -1;

        /**
         * Also preset to -1. The setter accepts any int, including negatives other than -1, so -1
         * is the only value that signals the unset case.
         */
        private int exhibitionFloor = -1;
        private String publishStatus = "";
        private String areaCode = "";
        /**
         * Starts as "" rather than null, unlike exhibitionId through venueId above, which start as
         * null.
         */
        private String exhibitsCount = "";
        private String venueName = "";

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getExhibitsCount() {
            return exhibitsCount;
        }

        public void setExhibitsCount(String exhibitsCount) {
            this.exhibitsCount = exhibitsCount;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getPublishStatus() {
            return publishStatus;
        }

        public void setPublishStatus(String publishStatus) {
            this.publishStatus = publishStatus;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getValidStatus() {
            return validStatus;
        }

        public void setValidStatus(String validStatus) {
            this.validStatus = validStatus;
        }

        public String getExhibitionUrl() {
            return exhibitionUrl;
        }

        public void setExhibitionUrl(String exhibitionUrl) {
            this.exhibitionUrl = exhibitionUrl;
        }


        public String getExhibitionName() {
            return exhibitionName;
        }

        public void setExhibitionName(String exhibitionName) {
            this.exhibitionName = exhibitionName;
        }

        public String getExhibitionImg() {
            return exhibitionImg;
        }

        public void setExhibitionImg(String exhibitionImg) {
            this.exhibitionImg = exhibitionImg;
        }

        /**
         * Returns -1 for a fresh instance. After setExhibitionFloor(3) it returns 3, and after
         * setExhibitionFloor(0) it returns 0. A check for "floor known" must compare against -1,
         * not 0.
         */
        public int getExhibitionFloor() {
            return exhibitionFloor;
        }

        public void setExhibitionFloor(int exhibitionFloor) {
            this.exhibitionFloor = exhibitionFloor;
        }

        public String getExhibitionId() {
            return exhibitionId;
        }

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public int getExhibitionCount() {
            return exhibitionCount;
        }

        /**
         * Stores the argument as given. Setting -1 makes the record look unset again, because
         * nothing else records whether a set took place.
         */
        public void setExhibitionCount(int exhibitionCount) {
            this.exhibitionCount = exhibitionCount;
        }
    }

    /**
     * Holds one exhibit record. Its field validStatus starts as "", while the other record classes
     * that have validStatus leave it null. Checks written for one class may not carry over to this
     * one.
     */
    public static class ExhibitsListBean {

        private String exhibitsAI;
        private String exhibitsAR;
        private String exhibitsAddress;
        private String exhibitsContent;
        private String exhibitsCoordinate;
        private String exhibitsId;
        private String exhibitsImg;
        private String exhibitsName;
        private String exhibitsUrl;
        /**
         * The name recmmondFlag is matched as spelled by its getter and setter. Changing the
         * spelling in one place only breaks the pairing.
         */
        private String recmmondFlag;
        /**
         * Presets are mixed within this class: validStatus, onState, exhibitionId, exhibitsImgMini
         * and areaCode start as "", while the other String fields, such as exhibitsId and venueId,
         * start as null.
         */
        private String validStatus="";
        private String onState = "";
        private String exhibitionId = "";
        /**
         * exhibitsImgMini is a separate String from exhibitsImg. Setting one does not fill the
         * other.
         */
        private String exhibitsImgMini="";
        private String venueId;
        private String areaCode = "";
        private String videoFlag;
        /**
         * This is the only list field in this record. It starts as null, and its accessors store
         * and return the same list reference with no copy.
         */
        private List<String> resourcesList;

        /**
         * May return null. Because the list is returned directly, a caller that appends to it
         * modifies this record.
         */
        public List<String> getResourcesList() {
            return resourcesList;
        }

        public void setResourcesList(List<String> resourcesList) {
            this.resourcesList = resourcesList;
        }

        public String getExhibitsImgMini() {
            return exhibitsImgMini;
        }

        public void setExhibitsImgMini(String exhibitsImgMini) {
            this.exhibitsImgMini = exhibitsImgMini;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getExhibitionId() {
            return exhibitionId;
        }

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public String getOnState() {
            return onState;
        }

        public void setOnState(String onState) {
            this.onState = onState;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getExhibitsUrl() {
            return exhibitsUrl;
        }

        public void setExhibitsUrl(String exhibitsUrl) {
            this.exhibitsUrl = exhibitsUrl;
        }

        public String getExhibitsImg() {
            return exhibitsImg;
        }

        public void setExhibitsImg(String exhibitsImg) {
            this.exhibitsImg = exhibitsImg;
        }

        public String getExhibitsName() {
            return exhibitsName;
        }

        public void setExhibitsName(String exhibitsName) {
            this.exhibitsName = exhibitsName;
        }

        public String getExhibitsContent() {
            return exhibitsContent;
        }

        public void setExhibitsContent(String exhibitsContent) {
            this.exhibitsContent = exhibitsContent;
        }

        public String getExhibitsAI() {
            return exhibitsAI;
        }

        public void setExhibitsAI(String exhibitsAI) {
            this.exhibitsAI = exhibitsAI;
        }

        public String getExhibitsAR() {
            return exhibitsAR;
        }

        public void setExhibitsAR(String exhibitsAR) {
            this.exhibitsAR = exhibitsAR;
        }

        public String getExhibitsId() {
            return exhibitsId;
        }

        public void setExhibitsId(String exhibitsId) {
            this.exhibitsId = exhibitsId;
        }

        public String getExhibitsAddress() {
            return exhibitsAddress;
        }

        public void setExhibitsAddress(String exhibitsAddress) {
            this.exhibitsAddress = exhibitsAddress;
        }

        public String getExhibitsCoordinate() {
            return exhibitsCoordinate;
        }

        public void setExhibitsCoordinate(String exhibitsCoordinate) {
            this.exhibitsCoordinate = exhibitsCoordinate;
        }

        public String getVideoFlag() {
            return videoFlag;
        }

        public void setVideoFlag(String videoFlag) {
            this.videoFlag = videoFlag;
        }

        public String getRecmmondFlag() {
            return recmmondFlag;
        }

        public void setRecmmondFlag(String recmmondFlag) {
            this.recmmondFlag = recmmondFlag;
        }


        public String getValidStatus() {
            return validStatus;
        }

        public void setValidStatus(String validStatus) {
            this.validStatus = validStatus;
        }
    }

    /**
     * Holds one auditorium record. Its browse, collect and share counters are ints preset to -1,
     * while praiseNumer, another count-like field, is a String preset to "". Callers therefore
     * need a numeric check for some counters and a string or parse check for others.
     */
    public static class AuditoriumListBean {

        private String audioFlag;
        private String auditoriumDate;
        private String auditoriumId;
        private String auditoriumImg;
        private String auditoriumName;
        private String auditoriumTitle;
        private String auditoriumUrl;
        private String venueId;
        private String videoFlag;
        /**
         * auditoriumBrowse, auditoriumCollect and auditoriumShare all start at -1, so an unset
         * counter cannot be confused with an explicit 0.
         */
        private int auditoriumBrowse = -1;
        private String validStatus;
        private int auditoriumCollect = -1;
        private int auditoriumShare = -1;
        /**
         * Despite the name, labelList is a single String, not a List, and starts as "". Any
         * splitting into labels is up to the caller.
         */
        private String labelList = "";
        private String columnId = "";
        private String isRelease = "";
        /**
         * The name praiseNumer is matched as spelled by getPraiseNumer and setPraiseNumer.
         */
        private String praiseNumer="";
        private String sourceName = "";

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getPraiseNumer() {
            return praiseNumer;
        }

        public void setPraiseNumer(String praiseNumer) {
            this.praiseNumer = praiseNumer;
        }

        public String getIsRelease() {
            return isRelease;
        }

        public void setIsRelease(String isRelease) {
            this.isRelease = isRelease;
        }

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public String getLabelList() {
            return labelList;
        }

        public void setLabelList(String labelList) {
            this.labelList = labelList;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getAuditoriumTitle() {
            return auditoriumTitle;
        }

        public void setAuditoriumTitle(String auditoriumTitle) {
            this.auditoriumTitle = auditoriumTitle;
        }

        public String getAuditoriumUrl() {
            return auditoriumUrl;
        }

        public void setAuditoriumUrl(String auditoriumUrl) {
            this.auditoriumUrl = auditoriumUrl;
        }

        public String getAuditoriumImg() {
            return auditoriumImg;
        }

        public void setAuditoriumImg(String auditoriumImg) {
            this.auditoriumImg = auditoriumImg;
        }

        public String getAuditoriumName() {
            return auditoriumName;
        }

        public void setAuditoriumName(String auditoriumName) {
            this.auditoriumName = auditoriumName;
        }

        public String getAuditoriumDate() {
            return auditoriumDate;
        }

        public void setAuditoriumDate(String auditoriumDate) {
            this.auditoriumDate = auditoriumDate;
        }

        public String getAuditoriumId() {
            return auditoriumId;
        }

        public void setAuditoriumId(String auditoriumId) {
            this.auditoriumId = auditoriumId;
        }

        /**
         * Returns -1 until setAuditoriumBrowse runs. For example, after setAuditoriumBrowse(25) it
         * returns 25. Adding 1 to the unset value gives 0, so increment only after checking for
         * -1.
         */
        public int getAuditoriumBrowse() {
            return auditoriumBrowse;
        }

        public void setAuditoriumBrowse(int auditoriumBrowse) {
            this.auditoriumBrowse = auditoriumBrowse;
        }

        public int getAuditoriumCollect() {
            return auditoriumCollect;
        }

        public void setAuditoriumCollect(int auditoriumCollect) {
            this.auditoriumCollect = auditoriumCollect;
        }

        public int getAuditoriumShare() {
            return auditoriumShare;
        }

        public void setAuditoriumShare(int auditoriumShare) {
            this.auditoriumShare = auditoriumShare;
        }

        public String getAudioFlag() {
            return audioFlag;
        }

        public void setAudioFlag(String audioFlag) {
            this.audioFlag = audioFlag;
        }

        public String getVideoFlag() {
            return videoFlag;
        }

        public void setVideoFlag(String videoFlag) {
            this.videoFlag = videoFlag;
        }

        public String getValidStatus() {
            return validStatus;
        }

        public void setValidStatus(String validStatus) {
            this.validStatus = validStatus;
        }


    }

    /**
     * Holds one learning-chart record. It has a single int field, learningShare, preset to -1, and
     * six String fields that start as null.
     */
    public static class LearningChartListBean {

        private String learningChartId;
        private String learningChartTitle;
        private String learningChartType;
        private String learningChartUrl;
        private String venueId;
        private String validStatus;
        /**
         * The only counter in this class is an int with -1 as its unset marker, matching the int
         * counters in ExhibitionListBean and AuditoriumListBean.
         */
        private int learningShare=-1;

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getValidStatus() {
            return validStatus;
        }

        public void setValidStatus(String validStatus) {
            this.validStatus = validStatus;
        }

        public String getLearningChartUrl() {
            return learningChartUrl;
        }

        public void setLearningChartUrl(String learningChartUrl) {
            this.learningChartUrl = learningChartUrl;
        }

        public String getLearningChartTitle() {
            return learningChartTitle;
        }

        public void setLearningChartTitle(String learningChartTitle) {
            this.learningChartTitle = learningChartTitle;
        }

        public String getLearningChartType() {
            return learningChartType;
        }

        public void setLearningChartType(String learningChartType) {
            this.learningChartType = learningChartType;
        }


        public int getLearningShare() {
            return learningShare;
        }

        public void setLearningShare(int learningShare) {
            this.learningShare = learningShare;
        }

        public String getLearningChartId() {
            return learningChartId;
        }

        public void setLearningChartId(String learningChartId) {
            this.learningChartId = learningChartId;
        }
    }

    /**
     * Holds one news record. All 13 fields are Strings preset to "", so every getter returns ""
     * rather than null on a fresh instance, and returns null only if a setter was given null.
     */
    public static class NewsListBean {

        private String newsId = "";
        private String newsTitle = "";
        private String releaseTime = "";
        private String newsUrl = "";
        private String venueId = "";
        private String newsImg = "";
        /**
         * The browse, collect and share counts are Strings preset to "". Parsing the unset value
         * with Integer.parseInt throws NumberFormatException, so check for empty first.
         */
        private String newsBrowseCount = "";
        private String newsCollectCount = "";
        private String newsShareCount = "";
        private String validStatus = "";
        private String columnId = "";
        private String isRelease = "";
        /**
         * Starts as "" here, whereas NoticeListBean starts its areaCode at "000000". The two kinds
         * of record report different values when no area code was set.
         */
        private String areaCode = "";


        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getIsRelease() {
            return isRelease;
        }

        public void setIsRelease(String isRelease) {
            this.isRelease = isRelease;
        }

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }
        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }
        public String getValidStatus() {
            return validStatus;
        }

        public void setValidStatus(String validStatus) {
            this.validStatus = validStatus;
        }
        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public void setNewsUrl(String newsUrl) {
            this.newsUrl = newsUrl;
        }

        public String getNewsImg() {
            return newsImg;
        }

        public void setNewsImg(String newsImg) {
            this.newsImg = newsImg;
        }

        public String getNewsBrowseCount() {
            return newsBrowseCount;
        }

        public void setNewsBrowseCount(String newsBrowseCount) {
            this.newsBrowseCount = newsBrowseCount;
        }

        public String getNewsCollectCount() {
            return newsCollectCount;
        }

        public void setNewsCollectCount(String newsCollectCount) {
            this.newsCollectCount = newsCollectCount;
        }

        public String getNewsShareCount() {
            return newsShareCount;
        }

        public void setNewsShareCount(String newsShareCount) {
            this.newsShareCount = newsShareCount;
        }

    }


    /**
     * Holds one activity record. Of its 18 String fields, only areaCode and activityStatus have
     * presets (""). It also has two list fields with different element types.
     */
    public static class ActivityListBean {

        private String activityAddress;
        private String activityAllTime;
        private String activityId;
        private String activityImg;
        private String activityName;
        private String activityShowTime;
        private String activityTime;
        private String activityType;
        private String footprintDate;
        private String isLive;
        private String liveLink;
        private String validStatus;
        private String venueName;
        private String videoType;
        private String venueId;
        /**
         * areaCode and activityStatus start as "", while liveCondition, isLive, liveLink and the
         * other Strings start as null.
         */
        private String areaCode = "";
        private String activityStatus = "";
        private String liveCondition;
        /**
         * Uses the wildcard List<?>, so elements come back typed only as Object, and nothing can
         * be added through this reference except null. Its element type is not fixed here, unlike
         * acLabelList.
         */
        private List<?> acLabelIdList;
        /**
         * This list holds Strings. Both list fields start as null and are stored without copying.
         */
        private List<String> acLabelList;

        public String getLiveCondition() {
            return liveCondition;
        }

        public void setLiveCondition(String liveCondition) {
            this.liveCondition = liveCondition;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public void setActivityAddress(String activityAddress) {
            this.activityAddress = activityAddress;
        }

        public String getActivityAllTime() {
            return activityAllTime;
        }

        public void setActivityAllTime(String activityAllTime) {
            this.activityAllTime = activityAllTime;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityImg() {
            return activityImg;
        }

        public void setActivityImg(String activityImg) {
            this.activityImg = activityImg;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityShowTime() {
            return activityShowTime;
        }

        public void setActivityShowTime(String activityShowTime) {
            this.activityShowTime = activityShowTime;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getFootprintDate() {
            return footprintDate;
        }

        public void setFootprintDate(String footprintDate) {
            this.footprintDate = footprintDate;
        }

        public String getIsLive() {
            return isLive;
        }

        public void setIsLive(String isLive) {
            this.isLive = isLive;
        }

        public String getLiveLink() {
            return liveLink;
        }

        public void setLiveLink(String liveLink) {
            this.liveLink = liveLink;
        }

        public String getValidStatus() {
            return validStatus;
        }

        public void setValidStatus(String validStatus) {
            this.validStatus = validStatus;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getVideoType() {
            return videoType;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }

        /**
         * Callers must cast each element or treat it as Object, because List<?> gives no element
         * type. A wrong cast fails with ClassCastException at the point of use.
         */
        public List<?> getAcLabelIdList() {
            return acLabelIdList;
        }

        /**
         * Accepts a list of any element type and keeps the reference as is.
         */
        public void setAcLabelIdList(List<?> acLabelIdList) {
            this.acLabelIdList = acLabelIdList;
        }

        public List<String> getAcLabelList() {
            return acLabelList;
        }

        /**
         * Stores the caller's list directly, so later changes to that list are visible through
         * getAcLabelList.
         */
        public void setAcLabelList(List<String> acLabelList) {
            this.acLabelList = acLabelList;
        }
    }
}
