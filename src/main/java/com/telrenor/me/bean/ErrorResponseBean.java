/*
 * Holds a status record and a count-like string, each reached through a plain getter and setter.
 * Its nested RespInfoBean has the same three fields as the one in CollectBean, but it is a
 * separate Java type.
 */
package com.telrenor.me.bean;

public class ErrorResponseBean {

    private RespInfoBean RespInfo;
    /**
     * Kept as a String preset to "", not a number. It must be parsed, after an empty check, before
     * any arithmetic.
     */
    private String errorTimes = "";

    public String getErrorTimes() {
        return errorTimes;
    }

    public void setErrorTimes(String errorTimes) {
        this.errorTimes = errorTimes;
    }

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    /**
     * Not interchangeable with CollectBean.RespInfoBean, despite identical fields. Converting
     * between the two needs a field-by-field copy.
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
