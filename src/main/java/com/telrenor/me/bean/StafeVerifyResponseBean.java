/*
 * Holds a response made of a RespInfoBean, with error code, message and transno, and a safeTicket
 * String. The accessors only store and return values, and both fields stay null until set.
 */
package com.telrenor.me.bean;

public class StafeVerifyResponseBean {
    private RespInfoBean RespInfo;
    private String safeTicket;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public String getSafeTicket() {
        return safeTicket;
    }

    public void setSafeTicket(String safeTicket) {
        this.safeTicket = safeTicket;
    }

    /**
     * A nested RespInfoBean shaped like those in ShakyBean and VersionUpdateBean but a distinct
     * type, so instances cannot be passed between them.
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
