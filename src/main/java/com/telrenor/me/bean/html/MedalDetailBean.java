/*
 * Identifies one medal for one user. medalId and userId appear both on the outer bean and inside
 * the nested request-info bean. The two copies are separate fields with no link between them, so
 * setting medalId on the outer bean leaves reqInfo.getMedalId() unchanged, and a caller that needs
 * both must set each one.
 */
package com.telrenor.me.bean.html;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class MedalDetailBean {
    private String medalId;
    private ReqInfoBean reqInfo;
    private String userId;

    public String getMedalId() {
        return medalId;
    }

    public void setMedalId(String medalId) {
        this.medalId = medalId;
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
     * Besides the two ids, it holds the access token, client id, phone and device id. Every field
     * is a String that stays null until set.
     */
    public static class ReqInfoBean {
        private String medalId;
        private String userId;
        private String accessToken;
        private String clientId;
        private String phone;
        private String deviceId;

        public String getMedalId() {
            return medalId;
        }

        public void setMedalId(String medalId) {
            this.medalId = medalId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
