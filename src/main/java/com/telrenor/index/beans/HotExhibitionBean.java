/*
 * Holds one parsed reply made of two parts: a status block (RespInfoBean with an error code and
 * message) and a list of exhibition entries, each a flat set of string fields. Data comes in only
 * through the setters and goes out through the getters. No method checks, converts or copies
 * anything, so any field left unset stays null. Nothing links the status block to the list, so a
 * caller must check each one for null separately.
 */
package com.telrenor.index.beans;

import java.util.List;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class HotExhibitionBean {

    /**
     * The field name starts with a capital letter, but the accessor pair getRespInfo/setRespInfo
     * gives the JavaBean property name respInfo. A mapper that binds by accessors and one that
     * binds by fields therefore see different names.
     */
    private RespInfoBean RespInfo;
    /**
     * The list is stored and returned as the same reference, so a caller that changes the list
     * from getExhibitonlist changes this bean's list.
     */
    private List<ExhibitonlistBean> exhibitonlist;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<ExhibitonlistBean> getExhibitonlist() {
        return exhibitonlist;
    }

    public void setExhibitonlist(List<ExhibitonlistBean> exhibitonlist) {
        this.exhibitonlist = exhibitonlist;
    }

    /**
     * Status pair of the reply; both fields are plain strings and are null when absent.
     */
    public static class RespInfoBean {

        private String errorCode;
        private String errorMessage;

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
    }

    public static class ExhibitonlistBean {

        private String exhibitionId;
        private String exhibitionName;
        private String exhibitionPictures;
        private String exhibitionAddress;
        /**
         * The count is kept as text, so a caller must parse it, for example Integer.parseInt("12")
         * gives 12, and must handle a null or non-numeric value itself.
         */
        private String exhibitsCount;
        private String venueId;
        private String areaCode;

        public String getExhibitionId() {
            return exhibitionId;
        }

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public String getExhibitionName() {
            return exhibitionName;
        }

        public void setExhibitionName(String exhibitionName) {
            this.exhibitionName = exhibitionName;
        }

        public String getExhibitionPictures() {
            return exhibitionPictures;
        }

        public void setExhibitionPictures(String exhibitionPictures) {
            this.exhibitionPictures = exhibitionPictures;
        }

        public String getExhibitionAddress() {
            return exhibitionAddress;
        }

        public void setExhibitionAddress(String exhibitionAddress) {
            this.exhibitionAddress = exhibitionAddress;
        }

        public String getExhibitsCount() {
            return exhibitsCount;
        }

        public void setExhibitsCount(String exhibitsCount) {
            this.exhibitsCount = exhibitsCount;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }
    }
}
