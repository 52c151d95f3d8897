/*
 * Holds the data of one hall detail reply: a RespInfo header with error code, message and transno,
 * a list of carousel articles, and a list of auditorium items. All types here are plain mutable
 * beans with getters and setters and no logic beyond toString, so the meaning of each value is set
 * by whoever fills them. Lists are stored as given and returned without copying, so callers share
 * them with the bean.
 */
package com.telrenor.museum.beans;

import java.util.List;

public class HallDetailBean {

    /**
     * This field name starts with a capital, unlike the two list fields, and toString prints it
     * under that name.
     */
    private RespInfoBean RespInfo;
    /**
     * Both lists stay null until set, with no empty default. Callers must check them before
     * iterating.
     */
    private List<ActivityArticleCarouselListBean> activityArticleCarouselList;
    private List<AuditoriumListBean> auditoriumList;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<ActivityArticleCarouselListBean> getActivityArticleCarouselList() {
        return activityArticleCarouselList;
    }

    public void setActivityArticleCarouselList(List<ActivityArticleCarouselListBean> activityArticleCarouselList) {
        this.activityArticleCarouselList = activityArticleCarouselList;
    }

    public List<AuditoriumListBean> getAuditoriumList() {
        return auditoriumList;
    }

    public void setAuditoriumList(List<AuditoriumListBean> auditoriumList) {
        this.auditoriumList = auditoriumList;
    }

    /**
     * RespInfo and each list are printed through their own toString. With the nested overrides
     * below, a filled reply reads as one nested string.
     */
    @Override
    public String toString() {
        return "HallDetailBean{" +
                "RespInfo=" + RespInfo +
                ", activityArticleCarouselList=" + activityArticleCarouselList +
                ", auditoriumList=" + auditoriumList +
                '}';
    }

    /**
     * The reply header. All three values are Strings and stay null until set, and nothing here
     * checks or parses errorCode.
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

        @Override
        public String toString() {
            // Each value is wrapped in single quotes, so a null prints as 'null' and an empty
            // string prints as ''.
            return "RespInfoBean{" +
                    "errorCode='" + errorCode + '\'' +
                    ", errorMessage='" + errorMessage + '\'' +
                    ", transno='" + transno + '\'' +
                    '}';
        }
    }

    /**
     * One carousel entry. Here labelList is a single String, while AuditoriumListBean keeps its
     * labels as a List<String>, so the two cannot be used in place of each other.
     */
    public static class ActivityArticleCarouselListBean {
        /**
         * columnId : 文章所属栏目id
         */

        private String articleId;
        private String imageUrl;
        private String labelList;
        /**
         * Only columnId starts as "". articleId, imageUrl and labelList stay null until set.
         */
        private String columnId = "";

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }


        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLabelList() {
            return labelList;
        }

        public void setLabelList(String labelList) {
            this.labelList = labelList;
        }

        /**
         * All four fields are printed quoted, including labelList, because here it is a String.
         */
        @Override
        public String toString() {
            return "ActivityArticleCarouselListBean{" +
                    "articleId='" + articleId + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", labelList='" + labelList + '\'' +
                    ", columnId='" + columnId + '\'' +
                    '}';
        }
    }

    /**
     * One auditorium item. Every String field starts as "", so its getter never returns null
     * unless a setter was given null. Only labelList has no default and stays null until set.
     */
    public static class AuditoriumListBean {
        /**
         * columnId : 栏目id
         * tencentUrl : 腾讯视频地址
         * praiseNumer : 点赞数
         * sourceName : 栏目名称
         */

        private String audioFlag = "";
        private String auditoriumBrowse = "";
        private String auditoriumCollect = "";
        private String collectionFlag = "";
        private String auditoriumDate = "";
        private String auditoriumId = "";
        private String auditoriumImg = "";
        private String auditoriumShare = "";
        private String auditoriumShareBool = "";
        private String auditoriumTitle = "";
        private String auditoriumUrl = "";
        private String footprintDate = "";
        private String topStatus = "";
        private String validStatus = "";
        private String videoFlag = "";
        private String columnId = "";
        private String tencentUrl = "";
        private String praiseNumer = "";
        private String sourceName = "";
        /**
         * The only field that is not a String. getLabelList returns the stored list itself, so
         * changes made through it show up in this bean.
         */
        private List<String> labelList;

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        /**
         * praiseNumer is kept as a String, not a number. A caller that parses it must handle the
         * "" default.
         */
        public String getPraiseNumer() {
            return praiseNumer;
        }

        public void setPraiseNumer(String praiseNumer) {
            this.praiseNumer = praiseNumer;
        }

        public String getTencentUrl() {
            return tencentUrl;
        }

        public void setTencentUrl(String tencentUrl) {
            this.tencentUrl = tencentUrl;
        }

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public List<String> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<String> labelList) {
            this.labelList = labelList;
        }


        /**
         * collectionFlag, audioFlag, videoFlag, auditoriumShareBool, topStatus and validStatus are
         * plain Strings too. No code in this class compares or checks their values.
         */
        public String getCollectionFlag() {
            return collectionFlag;
        }

        public void setCollectionFlag(String collectionFlag) {
            this.collectionFlag = collectionFlag;
        }


        public String getAudioFlag() {
            return audioFlag;
        }

        public void setAudioFlag(String audioFlag) {
            this.audioFlag = audioFlag;
        }

        public String getAuditoriumBrowse() {
            return auditoriumBrowse;
        }

        public void setAuditoriumBrowse(String auditoriumBrowse) {
            this.auditoriumBrowse = auditoriumBrowse;
        }

        public String getAuditoriumCollect() {
            return auditoriumCollect;
        }

        public void setAuditoriumCollect(String auditoriumCollect) {
            this.auditoriumCollect = auditoriumCollect;
        }

        /**
         * auditoriumDate and footprintDate are stored as unparsed Strings, and nothing here checks
         * their format.
         */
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

        public String getAuditoriumImg() {
            return auditoriumImg;
        }

        public void setAuditoriumImg(String auditoriumImg) {
            this.auditoriumImg = auditoriumImg;
        }

        public String getAuditoriumShare() {
            return auditoriumShare;
        }

        public void setAuditoriumShare(String auditoriumShare) {
            this.auditoriumShare = auditoriumShare;
        }

        public String getAuditoriumShareBool() {
            return auditoriumShareBool;
        }

        public void setAuditoriumShareBool(String auditoriumShareBool) {
            this.auditoriumShareBool = auditoriumShareBool;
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

        public String getFootprintDate() {
            return footprintDate;
        }

        public void setFootprintDate(String footprintDate) {
            this.footprintDate = footprintDate;
        }

        public String getTopStatus() {
            return topStatus;
        }

        public void setTopStatus(String topStatus) {
            this.topStatus = topStatus;
        }

        public String getValidStatus() {
            return validStatus;
        }

        public void setValidStatus(String validStatus) {
            this.validStatus = validStatus;
        }

        public String getVideoFlag() {
            return videoFlag;
        }

        public void setVideoFlag(String videoFlag) {
            this.videoFlag = videoFlag;
        }

        @Override
        public String toString() {
            // The print order differs from the declaration order. labelList is printed unquoted,
            // in the list's own string form, between footprintDate and topStatus.
            return "AuditoriumListBean{" +
                    "audioFlag='" + audioFlag + '\'' +
                    ", auditoriumBrowse='" + auditoriumBrowse + '\'' +
                    ", auditoriumCollect='" + auditoriumCollect + '\'' +
                    ", collectionFlag='" + collectionFlag + '\'' +
                    ", auditoriumDate='" + auditoriumDate + '\'' +
                    ", auditoriumId='" + auditoriumId + '\'' +
                    ", auditoriumImg='" + auditoriumImg + '\'' +
                    ", auditoriumShare='" + auditoriumShare + '\'' +
                    ", auditoriumShareBool='" + auditoriumShareBool + '\'' +
                    ", auditoriumTitle='" + auditoriumTitle + '\'' +
                    ", auditoriumUrl='" + auditoriumUrl + '\'' +
                    ", footprintDate='" + footprintDate + '\'' +
                    ", labelList=" + labelList +
                    ", topStatus='" + topStatus + '\'' +
                    ", validStatus='" + validStatus + '\'' +
                    ", videoFlag='" + videoFlag + '\'' +
                    ", columnId='" + columnId + '\'' +
                    ", tencentUrl='" + tencentUrl + '\'' +
                    ", praiseNumer='" + praiseNumer + '\'' +
                    ", sourceName='" + sourceName + '\'' +
                    '}';
        }
    }
}
