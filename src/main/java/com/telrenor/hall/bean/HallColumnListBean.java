/*
 * Holds one page of article entries for a column together with a status block and column-level
 * text. A HallColumnListBean keeps a RespInfoBean, an untyped PageInfo value, three column strings
 * and a list of ActivityArticleListBean entries. Each entry is a flat set of article fields,
 * nearly all kept as strings, including counts and times. All state is in private fields behind
 * plain get/set pairs that store and return values unchanged, so any parsing, ordering or null
 * handling is left to the code that reads the bean. Several fields start as an empty string
 * instead of null, which changes how callers must test for a missing value.
 */
package com.telrenor.hall.bean;

import java.util.List;

public class HallColumnListBean {
    /**
     * Typed as Object, so the value comes back with no static type, and callers must check it with
     * instanceof or cast it before reading anything out of it. The field name is capitalized while
     * its accessors are getPageInfo and setPageInfo, so code that matches on the field name itself
     * sees PageInfo.
     */
    private Object PageInfo;
    private RespInfoBean RespInfo;
    /**
     * These three strings default to an empty string, so a reader of a bean whose setters were
     * never called gets "" rather than null. Passing null to a setter still stores null, so a
     * check with isEmpty alone does not cover both cases.
     */
    private String columnDescribe="";
    private String columnPeriod="";
    private String nowReleaseTime="";
    /**
     * Kept by reference like the other list fields: the getter returns the same list instance that
     * was set, and the value is null until setActivityArticleList is called.
     */
    private List<ActivityArticleListBean> ActivityArticleList;

    public String getNowReleaseTime() {
        return nowReleaseTime;
    }

    public void setNowReleaseTime(String nowReleaseTime) {
        this.nowReleaseTime = nowReleaseTime;
    }

    public String getColumnDescribe() {
        return columnDescribe;
    }

    public void setColumnDescribe(String columnDescribe) {
        this.columnDescribe = columnDescribe;
    }

    public String getColumnPeriod() {
        return columnPeriod;
    }

    public void setColumnPeriod(String columnPeriod) {
        this.columnPeriod = columnPeriod;
    }

    public Object getPageInfo() {
        return PageInfo;
    }

    public void setPageInfo(Object PageInfo) {
        this.PageInfo = PageInfo;
    }

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<ActivityArticleListBean> getActivityArticleList() {
        return ActivityArticleList;
    }

    public void setActivityArticleList(List<ActivityArticleListBean> ActivityArticleList) {
        this.ActivityArticleList = ActivityArticleList;
    }

    /**
     * Has the same three fields as HallColumnTimeBean.RespInfoBean, but the two are separate
     * nested types. An instance of one cannot be assigned to a field of the other without copying
     * each value.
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
     * One article entry. Counters such as collectNumer, praiseNumer, shareNum and viewNumber are
     * strings, so arithmetic needs parsing first; for example, Integer.parseInt("12") + 1 gives
     * 13.
     */
    public static class ActivityArticleListBean {
        private String adminName;
        private String articleContent;
        private String articleId;
        private String articleTitle;
        private String collectNumer;
        private String collectionFlag;
        private String columnId;
        /**
         * columnName and labelIdList are typed Object, unlike the String columnId beside them, so
         * readers must inspect the runtime type before using either.
         */
        private Object columnName;
        private String expandData;
        private String imageUrl;
        private String insertTime;
        private String isRelease;
        private Object labelIdList;
        private String labelList;
        /**
         * Defaults to an empty string while the other counters default to null. Integer.parseInt
         * throws NumberFormatException on this "" default and also on an unset collectNumer, so
         * both the "" and the null cases need a guard before parsing.
         */
        private String praiseNumer="";
        private String releaseTime;
        private String remark1;
        private String remark2;
        private String remark3;
        private String rotationStatus;
        private String shareNum;
        private String sourceName;
        private String sourceUrl;
        private String status;
        private String updateTime;
        private String viewNumber;
        private String vrResources;
        private String vueneId;
        private String vueneName;
        /**
         * A wildcard list, so elements read from it are known only as Object, and nothing but null
         * can be added through this reference; callers that need typed labels must cast each
         * element.
         */
        private List<?> labelName;
        /**
         * tencentUrl, coverVideo and coverAudio default to an empty string, so an entry without
         * media reads back "" instead of null unless a setter stores null.
         */
        private String tencentUrl= "";
        private String coverVideo= "";
        private String coverAudio= "";

        public String getCoverAudio() {
            return coverAudio;
        }

        public void setCoverAudio(String coverAudio) {
            this.coverAudio = coverAudio;
        }

        public String getCoverVideo() {
            return coverVideo;
        }

        public void setCoverVideo(String coverVideo) {
            this.coverVideo = coverVideo;
        }

        public String getTencentUrl() {
            return tencentUrl;
        }

        public void setTencentUrl(String tencentUrl) {
            this.tencentUrl = tencentUrl;
        }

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

        public String getCollectionFlag() {
            return collectionFlag;
        }

        public void setCollectionFlag(String collectionFlag) {
            this.collectionFlag = collectionFlag;
        }

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public Object getColumnName() {
            return columnName;
        }

        public void setColumnName(Object columnName) {
            this.columnName = columnName;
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

        public Object getLabelIdList() {
            return labelIdList;
        }

        public void setLabelIdList(Object labelIdList) {
            this.labelIdList = labelIdList;
        }

        public String getLabelList() {
            return labelList;
        }

        public void setLabelList(String labelList) {
            this.labelList = labelList;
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

        public String getShareNum() {
            return shareNum;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getVrResources() {
            return vrResources;
        }

        public void setVrResources(String vrResources) {
            this.vrResources = vrResources;
        }

        public String getVueneId() {
            return vueneId;
        }

        public void setVueneId(String vueneId) {
            this.vueneId = vueneId;
        }

        public String getVueneName() {
            return vueneName;
        }

        public void setVueneName(String vueneName) {
            this.vueneName = vueneName;
        }

        /**
         * Returns the stored reference unchanged, so a List<String> passed to setLabelName comes
         * back only as List<?>.
         */
        public List<?> getLabelName() {
            return labelName;
        }

        public void setLabelName(List<?> labelName) {
            this.labelName = labelName;
        }
    }
}
