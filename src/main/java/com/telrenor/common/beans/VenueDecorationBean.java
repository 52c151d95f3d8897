/*
 * Holds a RespInfoBean (error code, error message and transno) beside a single string,
 * formalPublish. No logic runs, and every field is null until its setter runs.
 */
package com.telrenor.common.beans;

public class VenueDecorationBean {

    private RespInfoBean RespInfo;
    /**
     * formalPublish is a String, so any yes-or-no reading of it is a text comparison left to the
     * caller.
     */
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
     * Its own nested type, not interchangeable with the same-named RespInfoBean classes in the
     * other beans.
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
