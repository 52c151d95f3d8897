/*
 * Request holder with two top-level ids and a nested ReqInfoBean of 21 string fields, filled
 * through setters and read back through getters with no defaults, checks or copying. The top-level
 * activityId and sceneId and the nested fields of the same names are separate. Setting one level
 * leaves the other null, so a caller that needs both must set both.
 */
package com.telrenor.common.beans;

public class ActivityDetailRequestBean {
    private String activityId;
    private String sceneId;
    /**
     * Null until setReqInfo; the getter returns the same instance, so changes made through it show
     * in this request.
     */
    private ReqInfoBean reqInfo;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    /**
     * Static nested, so it can be built on its own and then attached with setReqInfo.
     */
    public static class ReqInfoBean {
        /**
         * Same name as the outer activityId, but a separate field.
         */
        private String activityId;
        private String adminId;
        /**
         * A string here, as in ActivityBean's entries, so values can be copied across unchanged.
         */
        private String activityType;
        private String businessGroup;
        private String interfaceType;
        /**
         * Held as a plain string like every other field; the class does nothing to it.
         */
        private String password;
        private String requestType;
        /**
         * Matches the outer sceneId by name only; the two fields are independent.
         */
        private String sceneId;
        private String userName;
        private String venueId;
        private String versionId;
        private String contentId;
        /**
         * inVenue, isAppScan and isWifi are strings, not booleans, so the caller decides the value
         * form and null is possible.
         */
        private String inVenue;
        private String contentType;
        private String isAppScan;
        private String isWifi;
        /**
         * accessToken, clientId, deviceId and userId are plain strings; nothing is read from
         * storage here, unlike the point-tracking bean's constructor.
         */
        private String accessToken;
        private String clientId;
        private String deviceId;
        private String userId;
        /**
         * Every getter in this class returns exactly what its setter last stored.
         */
        private String phone;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getAdminId() {
            return adminId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getBusinessGroup() {
            return businessGroup;
        }

        public void setBusinessGroup(String businessGroup) {
            this.businessGroup = businessGroup;
        }

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getRequestType() {
            return requestType;
        }

        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getVersionId() {
            return versionId;
        }

        public void setVersionId(String versionId) {
            this.versionId = versionId;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getInVenue() {
            return inVenue;
        }

        public void setInVenue(String inVenue) {
            this.inVenue = inVenue;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getIsAppScan() {
            return isAppScan;
        }

        public void setIsAppScan(String isAppScan) {
            this.isAppScan = isAppScan;
        }

        public String getIsWifi() {
            return isWifi;
        }

        public void setIsWifi(String isWifi) {
            this.isWifi = isWifi;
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
    }
}
