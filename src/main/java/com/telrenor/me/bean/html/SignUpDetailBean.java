/*
 * Holds a sign-up request as two levels: the outer bean carries only reqInfo, and every value sits
 * in the nested ReqInfoBean. Serialised, it takes the shape
 * {"reqInfo":{"activityId":...,"phone":...}}, and parsing fills the same nesting back in. The
 * class has no logic; each field is read and written only through its getter and setter pair.
 */
package com.telrenor.me.bean.html;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class SignUpDetailBean {
    /**
     * Null until set; while it is null, the request carries none of the nested values.
     */
    private ReqInfoBean reqInfo;

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    /**
     * Every field is a String, the ids included; any field that is never set stays null.
     */
    public static class ReqInfoBean {
        private String activityId;
        private String activityType;
        private String venueId;
        private String sceneId;
        private String accessToken;
        private String userId;
        /**
         * Phone and the user and device fields below are stored as given, with no format check.
         */
        private String phone;
        private String clientId;
        private String deviceId;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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
