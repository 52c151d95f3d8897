/*
 * Wraps a single RespInfoBean that holds an error code, a message and a numeric transaction
 * number, and gives both levels a toString. RequesBean.toString nests the inner toString output,
 * or prints null when no RespInfoBean is set.
 */
package com.telrenor.index.beans.request;

public class RequesBean {

    private RespInfoBean RespInfo;

    @Override
    public String toString() {
        return "RequesBean{" +
                "RespInfo=" + RespInfo +
                '}';
    }

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public static class RespInfoBean {

        /**
         * Strings are quoted and the long is not: with errorCode "E1", errorMessage "msg" and
         * transno 12 it yields RespInfoBean{errorCode='E1', errorMessage='msg', transno=12}.
         */
        @Override
        public String toString() {
            return "RespInfoBean{" +
                    "errorCode='" + errorCode + '\'' +
                    ", errorMessage='" + errorMessage + '\'' +
                    ", transno=" + transno +
                    '}';
        }

        private String errorCode;
        private String errorMessage;
        /**
         * A primitive long, so it reads 0 when never set rather than null.
         */
        private long transno;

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

        public long getTransno() {
            return transno;
        }

        public void setTransno(long transno) {
            this.transno = transno;
        }
    }
}
