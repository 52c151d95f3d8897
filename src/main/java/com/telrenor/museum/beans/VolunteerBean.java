/*
 * Holds a response made of a result block and one formalPublish string, both read and written only
 * through plain getters and setters.
 */
package com.telrenor.museum.beans;

public class VolunteerBean {

    private RespInfoBean RespInfo;
    private String formalPublish;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public String getFormalPublish() {
        return formalPublish;
    }

    public void setFormalPublish(String formalPublish) {
        this.formalPublish = formalPublish;
    }

    /**
     * A nested result type of its own, with the same three string fields as the one in VenuesBeans
     * but not interchangeable with it.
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
}
