/*
 * Describes an article list response: a RespInfoBean with error code, message and transaction
 * number, plus a list of ArticleListInfoBean entries. Each entry carries article text and
 * metadata, such as title, content, image, column and venue ids, publish flags, timestamps and
 * counters. All of these are Strings, so numbers and flags stay unparsed until a caller converts
 * them. remark1 and areaCode start with non-null defaults, while the other fields start null.
 * Setters and getters pass values through unchanged.
 */
package com.telrenor.index.beans;

import java.util.List;

public class VolunteerListBean {


    private RespInfoBean RespInfo;
    /**
     * The list is held by reference; callers iterating it must handle null, which is returned
     * until setArticleListInfo runs.
     */
    private List<ArticleListInfoBean> ArticleListInfo;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<ArticleListInfoBean> getArticleListInfo() {
        return ArticleListInfo;
    }

    public void setArticleListInfo(List<ArticleListInfoBean> ArticleListInfo) {
        this.ArticleListInfo = ArticleListInfo;
    }

    /**
     * Uses the same accessor names as VolunteerBean.RespInfoBean but lower-case field names and a
     * different declaring class, so the two are not assignable to each other.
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
     * Plain holder for one article; no field is derived from another, so setting one never changes
     * another.
     */
    public static class ArticleListInfoBean {
        /**
         * Initialised non-null, so string methods called on getRemark1() do not throw until a
         * setter stores null.
         */
        private String remark1 = "";
        /**
         * Defaults to "000000" until setAreaCode replaces it.
         */
        private String areaCode = "000000";


        private String adminName;
        private String articleContent;
        private String articleId;
        private String articleTitle;
        /**
         * Counters such as collectNumer, praiseNumer and viewNumber are Strings; arithmetic needs
         * Integer.parseInt or similar, which throws NumberFormatException for null or non-numeric
         * text.
         */
        private String collectNumer;
        private String columnId;
        private String expandData;
        private String imageUrl;
        /**
         * insertTime, releaseTime and updateTime are plain text with no format enforced.
         */
        private String insertTime;
        /**
         * isRelease and rotationStatus are flags kept as raw strings; no mapping to boolean or
         * enum is done here, so comparisons must use equals on the exact text.
         */
        private String isRelease;
        private String praiseNumer;
        private String releaseTime;
        private String rotationStatus;
        private String updateTime;
        private String viewNumber;
        private String vueneId;

        public String getRemark1() { return remark1; }
        public void setRemark1(String remark1) { this.remark1 = remark1; }


        public String getAreaCode() { return areaCode; }
        public void setAreaCode(String areaCode) { this.areaCode = areaCode; }


        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public String getArticleContent() {
            return articleContent;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getCollectNumer() {
            return collectNumer;
        }

        public void setCollectNumer(String collectNumer) {
            this.collectNumer = collectNumer;
        }

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public String getExpandData() {
            return expandData;
        }

        public void setExpandData(String expandData) {
            this.expandData = expandData;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public String getIsRelease() {
            return isRelease;
        }

        public void setIsRelease(String isRelease) {
            this.isRelease = isRelease;
        }

        public String getPraiseNumer() {
            return praiseNumer;
        }

        public void setPraiseNumer(String praiseNumer) {
            this.praiseNumer = praiseNumer;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getRotationStatus() {
            return rotationStatus;
        }

        public void setRotationStatus(String rotationStatus) {
            this.rotationStatus = rotationStatus;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getViewNumber() {
            return viewNumber;
        }

        public void setViewNumber(String viewNumber) {
            this.viewNumber = viewNumber;
        }

        public String getVueneId() {
            return vueneId;
        }

        public void setVueneId(String vueneId) {
            this.vueneId = vueneId;
        }
    }
}
