/*
 * Carries a time string and a userId, plus a nested request-info bean with eight string fields,
 * among them interfaceType, requestType, user and passwd alongside the token, client and device
 * ids. Time is kept as a String, so its format is whatever the caller supplies, and nothing here
 * parses or checks it. userId on the outer bean and user inside reqInfo are separate fields with
 * no link between them.
 */
package com.telrenor.me.bean.html;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class QRCodeSignBean {
    private String time;
    private ReqInfoBean reqInfo;
    private String userId;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * All eight fields are independent Strings with plain getters and setters. The order of setter
     * calls does not matter, and each unset field stays null.
     */
    public static class ReqInfoBean {
        /**
         * interfaceType and requestType are free strings; no set of allowed values is enforced
         * here.
         */
        private String interfaceType;
        private String passwd;
        private String user;
        private String requestType;
        private String phone;
        private String accessToken;
        private String clientId;
        private String deviceId;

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

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getRequestType() {
            return requestType;
        }

        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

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
    }
}
