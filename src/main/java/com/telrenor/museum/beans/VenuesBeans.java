/*
 * Holds the data of a venue list response: a result block with an error code, message and transno,
 * and a list of venue entries. Each entry carries image, panorama, text, id and region fields as
 * plain strings. All fields are read and written only through getters and setters that do no
 * checks.
 */
package com.telrenor.museum.beans;

import java.util.List;

public class VenuesBeans {

    private RespInfoBean RespInfo;
    /**
     * Stays null until setVenueList is called; getVenueList returns the same list object that was
     * set.
     */
    private List<VenueListBean> venueList;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<VenueListBean> getVenueList() {
        return venueList;
    }

    public void setVenueList(List<VenueListBean> venueList) {
        this.venueList = venueList;
    }

    /**
     * Result block of the response: error code, message and transno, each kept as a String with no
     * parsing or check.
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
     * One venue entry. Every field is a String, so counts and statuses such as venueExhibitsNum
     * and panoramaStatus are not turned into numbers or flags here.
     */
    public static class VenueListBean {

        private String coverBigImg;
        private String coverSmallImg;
        private String panoramaResources;
        private String panoramaStatus;
        private String resource360;
        private String venueContent;
        private String venueExhibitsNum;
        private String venueId;
        private String venueImg;
        private String venueName;
        private String venueUrl;
        /**
         * provinceCode and cityCode start as empty strings, so their getters return "" rather than
         * null unless a setter stores null; every other field starts as null.
         */
        private String provinceCode = "";
        private String cityCode = "";

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCoverBigImg() {
            return coverBigImg;
        }

        public void setCoverBigImg(String coverBigImg) {
            this.coverBigImg = coverBigImg;
        }

        public String getCoverSmallImg() {
            return coverSmallImg;
        }

        public void setCoverSmallImg(String coverSmallImg) {
            this.coverSmallImg = coverSmallImg;
        }

        public String getPanoramaResources() {
            return panoramaResources;
        }

        public void setPanoramaResources(String panoramaResources) {
            this.panoramaResources = panoramaResources;
        }

        public String getPanoramaStatus() {
            return panoramaStatus;
        }

        public void setPanoramaStatus(String panoramaStatus) {
            this.panoramaStatus = panoramaStatus;
        }

        public String getResource360() {
            return resource360;
        }

        public void setResource360(String resource360) {
            this.resource360 = resource360;
        }

        public String getVenueContent() {
            return venueContent;
        }

        public void setVenueContent(String venueContent) {
            this.venueContent = venueContent;
        }

        /**
         * Returns the exhibit count as text, exactly as it was set.
         */
        public String getVenueExhibitsNum() {
            return venueExhibitsNum;
        }

        public void setVenueExhibitsNum(String venueExhibitsNum) {
            this.venueExhibitsNum = venueExhibitsNum;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getVenueImg() {
            return venueImg;
        }

        public void setVenueImg(String venueImg) {
            this.venueImg = venueImg;
        }

        /**
         * Name, content and URL are returned exactly as set, with no trimming or fallback for
         * null.
         */
        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getVenueUrl() {
            return venueUrl;
        }

        public void setVenueUrl(String venueUrl) {
            this.venueUrl = venueUrl;
        }
    }
}
