/*
 * Holds a list of venue records with a RespInfoBean of error code, error message and transno;
 * there is no logic, only getters and setters. VenueListBean keeps thirteen String fields.
 * provinceCode and cityCode start as empty strings, and every other field starts null. Counts,
 * flags and resource references all stay text for the caller to interpret.
 */
package com.telrenor.common.beans;

import java.util.List;

public class VenuesBeans {

    /**
     * Capital R in the field name, while the accessors imply respInfo, so field-based and
     * accessor-based tools see different names.
     */
    private RespInfoBean RespInfo;
    /**
     * Null until setVenueList runs, and kept by reference, so the getter returns the same list
     * passed in.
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
     * Distinct from the RespInfoBean types nested in the other response beans despite identical
     * fields.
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

    public static class VenueListBean {
        /**
         * Because these start as "", a filter can call provinceCode or cityCode equals on unset
         * entries without a null check. Passing null to a setter removes that guarantee.
         */
        private String provinceCode = "";
        private String cityCode = "";
        private String venueId;
        private String venueName;
        private String venueImg;
        private String venueContent;
        private String venueUrl;
        private String coverBigImg;
        private String coverSmallImg;
        /**
         * venueExhibitsNum is text; as Strings "12" sorts before "9", so parse it before any
         * numeric comparison.
         */
        private String venueExhibitsNum;
        /**
         * panoramaStatus, panoramaResources and resource360 are plain strings that this class
         * neither parses nor checks.
         */
        private String panoramaStatus;
        private String panoramaResources;
        private String resource360;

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
