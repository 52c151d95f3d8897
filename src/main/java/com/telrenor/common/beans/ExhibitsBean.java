/*
 * Holds a list of exhibit records together with a RespInfoBean of three strings: an error code, an
 * error message and transno. There is no logic here, only fields with paired getters and setters.
 * ExhibitsListBean keeps each exhibit as nineteen String fields plus a list of strings, so every
 * value stays text, including exhibitsCoordinate, comprehensiveStar, exhibitsAI, exhibitsAR and
 * videoFlag. Any conversion is left to the caller. Every field starts null and stays null until
 * its setter runs.
 */
package com.telrenor.common.beans;

import java.util.List;

public class ExhibitsBean {

    /**
     * The field is spelled RespInfo with a capital R, while its accessors are getRespInfo and
     * setRespInfo. Tools that read fields see the name RespInfo, and tools that follow bean
     * accessors see respInfo, so a rename on either side changes only one of those names.
     */
    private RespInfoBean RespInfo;
    /**
     * Null until setExhibitsList runs. The list is kept by reference, so the getter returns the
     * same list object the setter received, and changes made through either side show up in the
     * bean.
     */
    private List<ExhibitsListBean> exhibitsList;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<ExhibitsListBean> getExhibitsList() {
        return exhibitsList;
    }

    public void setExhibitsList(List<ExhibitsListBean> exhibitsList) {
        this.exhibitsList = exhibitsList;
    }

    /**
     * Each response bean in this package declares its own nested RespInfoBean. They share field
     * names but are distinct types, so one cannot be assigned to another bean's RespInfo without
     * copying the three strings across.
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
     * One exhibit entry, with no validation, no defaults and no equals or hashCode; two entries
     * with the same exhibitsId are still different objects.
     */
    public static class ExhibitsListBean {

        private String areaCode;
        private String comprehensiveStar;
        private String exhibitionId;
        /**
         * exhibitsAI, exhibitsAR and videoFlag are String rather than boolean, so an unset value
         * reads as null and any truth test has to compare text.
         */
        private String exhibitsAI;
        private String exhibitsAR;
        private String exhibitsAddress;
        private String exhibitsContent;
        /**
         * The coordinate is held as a single String and is never split into separate numbers here,
         * so parsing it belongs to whoever reads it.
         */
        private String exhibitsCoordinate;
        private String exhibitsId;
        private String exhibitsImg;
        private String exhibitsImgMini;
        private String exhibitsLabel;
        private String exhibitsName;
        private String onState;
        /**
         * projectTime is plain text with no format fixed by this class, so its layout is whatever
         * the setter was given.
         */
        private String projectTime;
        private String validStatus;
        private String venueId;
        private String venueName;
        private String videoFlag;
        /**
         * Like exhibitsList, this is kept by reference and is null until set. Callers must test
         * for null before iterating instead of expecting an empty list.
         */
        private List<String> resourcesList;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getComprehensiveStar() {
            return comprehensiveStar;
        }

        public void setComprehensiveStar(String comprehensiveStar) {
            this.comprehensiveStar = comprehensiveStar;
        }

        public String getExhibitionId() {
            return exhibitionId;
        }

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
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

        public String getExhibitsAddress() {
            return exhibitsAddress;
        }

        public void setExhibitsAddress(String exhibitsAddress) {
            this.exhibitsAddress = exhibitsAddress;
        }

        public String getExhibitsContent() {
            return exhibitsContent;
        }

        public void setExhibitsContent(String exhibitsContent) {
            this.exhibitsContent = exhibitsContent;
        }

        public String getExhibitsCoordinate() {
            return exhibitsCoordinate;
        }

        public void setExhibitsCoordinate(String exhibitsCoordinate) {
            this.exhibitsCoordinate = exhibitsCoordinate;
        }

        public String getExhibitsId() {
            return exhibitsId;
        }

        public void setExhibitsId(String exhibitsId) {
            this.exhibitsId = exhibitsId;
        }

        public String getExhibitsImg() {
            return exhibitsImg;
        }

        public void setExhibitsImg(String exhibitsImg) {
            this.exhibitsImg = exhibitsImg;
        }

        public String getExhibitsImgMini() {
            return exhibitsImgMini;
        }

        public void setExhibitsImgMini(String exhibitsImgMini) {
            this.exhibitsImgMini = exhibitsImgMini;
        }

        public String getExhibitsLabel() {
            return exhibitsLabel;
        }

        public void setExhibitsLabel(String exhibitsLabel) {
            this.exhibitsLabel = exhibitsLabel;
        }

        public String getExhibitsName() {
            return exhibitsName;
        }

        public void setExhibitsName(String exhibitsName) {
            this.exhibitsName = exhibitsName;
        }

        public String getOnState() {
            return onState;
        }

        public void setOnState(String onState) {
            this.onState = onState;
        }

        public String getProjectTime() {
            return projectTime;
        }

        public void setProjectTime(String projectTime) {
            this.projectTime = projectTime;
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

        public String getVideoFlag() {
            return videoFlag;
        }

        public void setVideoFlag(String videoFlag) {
            this.videoFlag = videoFlag;
        }

        public List<String> getResourcesList() {
            return resourcesList;
        }

        /**
         * Stores the caller's list itself, so later edits to that list by the caller change what
         * getResourcesList returns.
         */
        public void setResourcesList(List<String> resourcesList) {
            this.resourcesList = resourcesList;
        }
    }
}
