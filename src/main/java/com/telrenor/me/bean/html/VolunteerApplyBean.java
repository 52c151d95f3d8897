/*
 * Carries a volunteer request: articleId sits at the top level next to the reqInfo wrapper, and
 * the rest of the request sits in the nested ReqInfoBean. The nested class shares its user and
 * device fields (userId, accessToken, clientId, phone, deviceId) and several ids with
 * SignUpDetailBean's ReqInfoBean, but it is a separate type, so a change to one does not reach the
 * other. There is no logic; each value goes in and out through its getter and setter.
 */
package com.telrenor.me.bean.html;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class VolunteerApplyBean {
    /**
     * Null until set; the nested request values are reached only through it.
     */
    private ReqInfoBean reqInfo;
    /**
     * Kept outside reqInfo, so in the JSON it is a sibling of the reqInfo object, not one of its
     * keys.
     */
    private String articleId;

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * Holds 17 string fields. Which of them a given request fills is up to the caller, and any
     * field left unset stays null.
     */
    public static class ReqInfoBean {
        private String volunteerId;
        /**
         * interfaceType and requestType are plain strings too, and nothing here limits what they
         * may hold.
         */
        private String interfaceType;
        private String requestType;
        private String adminId;
        private String trainId;
        private String venueId;
        private String activityId;
        private String serviceId;
        private String sceneId;
        private String noticeId;
        /**
         * Also a String; the code keeps no list of allowed values, so any text is accepted.
         */
        private String volunteerStatus;
        private String userId;
        private String accessToken;
        private String clientId;
        private String phone;
        /**
         * A String, not a boolean, so the JSON text is kept as it is. Its getter is
         * getIsVolunteer, which maps back to the same isVolunteer key.
         */
        private String isVolunteer;
        private String deviceId;

        public String getVolunteerId() {
            return volunteerId;
        }

        public void setVolunteerId(String volunteerId) {
            this.volunteerId = volunteerId;
        }

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }

        public String getRequestType() {
            return requestType;
        }

        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }

        public String getAdminId() {
            return adminId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        public String getTrainId() {
            return trainId;
        }

        public void setTrainId(String trainId) {
            this.trainId = trainId;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getVolunteerStatus() {
            return volunteerStatus;
        }

        public void setVolunteerStatus(String volunteerStatus) {
            this.volunteerStatus = volunteerStatus;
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

        public String getIsVolunteer() {
            return isVolunteer;
        }

        public void setIsVolunteer(String isVolunteer) {
            this.isVolunteer = isVolunteer;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
