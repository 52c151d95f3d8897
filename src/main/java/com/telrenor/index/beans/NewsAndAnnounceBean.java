/*
 * Holds article data in one of two forms: a single detailed article, or a list of article
 * summaries, together with a response-status block. None of these types contain logic beyond
 * storing and returning values. The two article classes share most field names but differ in
 * defaults. ArticleDetailsBean fields start as null, while every ArticleListInfoBean field starts
 * as an empty string, so an item never set by anyone reads back as "" rather than null. Callers
 * reading either form must allow for that difference.
 */
package com.telrenor.index.beans;

import java.util.List;

public class NewsAndAnnounceBean {


    /**
     * Null until setArticleDetails is called. It does not depend on the list field, so either,
     * both or neither may be filled.
     */
    private ArticleDetailsBean articleDetails;
    /**
     * The field name starts with a capital letter. Access from outside goes through
     * getArticleListInfo and setArticleListInfo.
     */
    private List<ArticleListInfoBean> ArticleListInfo;
    private RespInfoBean RespInfo;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean respInfo) {
        // Assignment without this works because the parameter name respInfo differs in case from
        // the field.
        RespInfo = respInfo;
    }

    public ArticleDetailsBean getArticleDetails() {
        return articleDetails;
    }

    public void setArticleDetails(ArticleDetailsBean articleDetails) {
        this.articleDetails = articleDetails;
    }

    /**
     * Returns the stored list reference itself, or null when nothing was set; it never returns an
     * empty list by default.
     */
    public List<ArticleListInfoBean> getArticleListInfo() {
        return ArticleListInfo;
    }

    public void setArticleListInfo(List<ArticleListInfoBean> ArticleListInfo) {
        // Here the parameter has exactly the same name as the field, so this is required. Without
        // it the parameter would be assigned to itself and the field would stay null.
        this.ArticleListInfo = ArticleListInfo;
    }

    /**
     * Full article record. Every field is a String that stays null until its setter runs, so
     * string operations on an unset value throw NullPointerException.
     */
    public static class ArticleDetailsBean {

        private String adminName;
        private String articleContent;
        private String articleId;
        private String articleTitle;
        /**
         * Count-like values such as collectNumer, praiseNumer and viewNumber are stored as text.
         * Callers must parse them and handle null.
         */
        private String collectNumer;
        private String columnId;
        private String expandData;
        private String imageUrl;
        private String insertTime;
        private String isRelease;
        private String praiseNumer;
        private String releaseTime;
        /**
         * Three free-form text slots with no meaning assigned anywhere in this class.
         */
        private String remark1;
        private String remark2;
        private String remark3;
        private String rotationStatus;
        private String updateTime;
        private String viewNumber;
        private String vueneId;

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

        public String getRemark1() {
            return remark1;
        }

        public void setRemark1(String remark1) {
            this.remark1 = remark1;
        }

        public String getRemark2() {
            return remark2;
        }

        public void setRemark2(String remark2) {
            this.remark2 = remark2;
        }

        public String getRemark3() {
            return remark3;
        }

        public void setRemark3(String remark3) {
            this.remark3 = remark3;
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

    /**
     * Same three fields as LineUpBean.RespInfoBean, but a separate nested type, so the two are not
     * interchangeable.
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
     * Summary record for each list entry. Every field, including shareNum and areaCode declared
     * further down, starts as "". Concatenating an unset value therefore adds nothing instead of
     * the text null. These two fields exist only here and not in ArticleDetailsBean.
     */
    public static class ArticleListInfoBean {

        /**
         * The "" default only applies to new objects. A setter called with null still stores null,
         * after which the getter returns null.
         */
        private String adminName = "";
        private String articleContent = "";
        private String articleId = "";
        private String articleTitle = "";
        private String collectNumer = "";
        private String columnId = "";
        private String expandData = "";
        private String imageUrl = "";
        private String insertTime = "";
        private String isRelease = "";
        private String praiseNumer = "";
        private String releaseTime = "";
        private String remark1 = "";
        private String remark2 = "";
        private String remark3 = "";
        private String rotationStatus = "";
        private String updateTime = "";
        private String viewNumber = "";
        private String vueneId = "";

        /**
         * Declared above its field at 887; Java methods may refer to fields declared later, so the
         * order has no effect.
         */
        public String getShareNum() {
            return shareNum;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        /**
         * Defaults to "" like the other list fields and is held as text, so a share count needs
         * parsing by the caller.
         */
        private String shareNum="";

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        /**
         * Defaults to "" and has no counterpart in ArticleDetailsBean, so code copying between the
         * two types cannot carry it across.
         */
        private String areaCode="";
        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            // There is no null guard here or in the other setters of this class; the given value
            // replaces the "" default exactly as passed.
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

        public String getRemark1() {
            return remark1;
        }

        public void setRemark1(String remark1) {
            this.remark1 = remark1;
        }

        public String getRemark2() {
            return remark2;
        }

        public void setRemark2(String remark2) {
            this.remark2 = remark2;
        }

        public String getRemark3() {
            return remark3;
        }

        public void setRemark3(String remark3) {
            this.remark3 = remark3;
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

        /**
         * Returns "" for an entry whose count was never set. Parsing that as a number fails the
         * same way as other non-numeric text.
         */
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
            // Stores the value under the same spelling as the field in ArticleDetailsBean, so the
            // two classes can be kept aligned by name.
            this.vueneId = vueneId;
        }
    }
}
