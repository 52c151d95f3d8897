/*
 * Pairs a nested request-info block with a flat content-type string. Callers fill a ReqInfoBean
 * through its own setters and attach it with setReqInfo. The outer object keeps that same
 * reference, so later changes to the nested bean show through getReqInfo. All fields start null
 * until set, and no setter validates its argument.
 */
package com.telrenor.common.beans;

public class PopularSearchRequest {
    /**
     * Null until setReqInfo is called; getReqInfo then returns the very object that was passed in,
     * not a copy of it.
     */
    private ReqInfoBean reqInfo;
    private String contentType;

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Seven string fields, all starting null. Each setter stores its argument as given, so an
     * unset field reads back as null rather than an empty string.
     */
    public static class ReqInfoBean {
        private String accessToken;
        private String clientId;
        private String deviceId;
        private String interfaceType;
        private String passwd;
        private String requestType;
        private String user;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }

        public String getPasswd() {
            return passwd;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }

        public String getRequestType() {
            return requestType;
        }

        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }
}
