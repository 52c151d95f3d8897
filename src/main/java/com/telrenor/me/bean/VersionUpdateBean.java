/*
 * Holds a RespInfoBean, a describe text and a downloadUrl, with a toString that prints all three.
 * downloadUrl is initialized at construction and so starts non-null, while describe and RespInfo
 * start null.
 */
package com.telrenor.me.bean;

public class VersionUpdateBean {

    @Override
    public String toString() {
        // RespInfo is concatenated through RespInfoBean.toString, so its fields appear nested
        // inside this output. A null RespInfo prints as RespInfo=null, and a null describe prints
        // as describe='null'.
        return "VersionUpdateBean{" +
                "RespInfo=" + RespInfo +
                ", describe='" + describe + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    private RespInfoBean RespInfo;
    private String describe;
    private String downloadUrl = "";

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public static class RespInfoBean {
        @Override
        public String toString() {
            // Each value is wrapped in single quotes, so an errorCode of "0" appears as
            // errorCode='0' and a null one as errorCode='null'.
            return "RespInfoBean{" +
                    "errorCode='" + errorCode + '\'' +
                    ", errorMessage='" + errorMessage + '\'' +
                    ", transno='" + transno + '\'' +
                    '}';
        }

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
