/*
 * Models an exhibition inquiry response: a RespInfoBean with error code, error message and
 * Transno, plus a list of ExhibitionListBean entries. Each entry describes one exhibition with its
 * venue, image, URL, timing and count. All parts are plain mutable holders filled through setters,
 * nothing is computed or checked, and no class here overrides toString.
 */
package com.telrenor.common.beans;

import java.util.List;

/**
 * Description:展览问询接口实体类
 */
public class ExhibitionsBean {

    /**
     * Capitalised like the fields of the nested class. setRespInfo can assign it without this
     * because its parameter name differs only in case.
     */
    private RespInfoBean RespInfo;
    private List<ExhibitionListBean> exhibitionList;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean respInfo) {
        RespInfo = respInfo;
    }

    /**
     * Returns the stored list itself, or null when none was set, so callers should check for null
     * before iterating. Changes made to the returned list also show up here.
     */
    public List<ExhibitionListBean> getExhibitionList() {
        return exhibitionList;
    }
    public void setExhibitionList(List<ExhibitionListBean> exhibitionList) {
        this.exhibitionList = exhibitionList;
    }

    /**
     * Response status part. ErrorCode, ErrorMessage and Transno are capitalised field names, which
     * is why their setters can assign them without this: the lowercase parameters do not clash
     * with them.
     */
    public static class RespInfoBean {

        private String ErrorCode;
        private String ErrorMessage;
        private String Transno;

        public String getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(String errorCode) {
            ErrorCode = errorCode;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

        public String getTransno() {
            return Transno;
        }

        public void setTransno(String transno) {
            Transno = transno;
        }
    }

    public static class ExhibitionListBean {
        /**
         * areaCode is the only field given an initial value, an empty string, so an unset area
         * reads as empty while the other strings read as null.
         */
        private String areaCode = "";
        private String exhibitionContent;
        /**
         * exhibitionCount is a primitive int, so an unset count reads as 0 rather than null.
         */
        private int exhibitionCount;
        private String exhibitionId;
        private String exhibitionImg;
        private String exhibitionName;
        private String exhibitionType;
        private String exhibitionUrl;
        private String releaseTime;
        private String validStatus;
        private String venueId;
        private String venueName;
        /**
         * exhibitionIntroduction and exhibitionContent are separate fields, and neither getter
         * falls back to the other.
         */
        private String exhibitionIntroduction;
        /**
         * startTime and releaseTime are kept as strings and are not parsed here.
         */
        private String startTime;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getExhibitionContent() {
            return exhibitionContent;
        }

        public void setExhibitionContent(String exhibitionContent) {
            this.exhibitionContent = exhibitionContent;
        }

        public int getExhibitionCount() {
            return exhibitionCount;
        }

        public void setExhibitionCount(int exhibitionCount) {
            this.exhibitionCount = exhibitionCount;
        }

        public String getExhibitionId() {
            return exhibitionId;
        }

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public String getExhibitionImg() {
            return exhibitionImg;
        }

        public void setExhibitionImg(String exhibitionImg) {
            this.exhibitionImg = exhibitionImg;
        }

        public String getExhibitionIntroduction() {
            return exhibitionIntroduction;
        }

        public void setExhibitionIntroduction(String exhibitionIntroduction) {
            this.exhibitionIntroduction = exhibitionIntroduction;
        }

        public String getExhibitionName() {
            return exhibitionName;
        }

        public void setExhibitionName(String exhibitionName) {
            this.exhibitionName = exhibitionName;
        }

        public String getExhibitionType() {
            return exhibitionType;
        }

        public void setExhibitionType(String exhibitionType) {
            this.exhibitionType = exhibitionType;
        }

        public String getExhibitionUrl() {
            return exhibitionUrl;
        }

        public void setExhibitionUrl(String exhibitionUrl) {
            this.exhibitionUrl = exhibitionUrl;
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

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
