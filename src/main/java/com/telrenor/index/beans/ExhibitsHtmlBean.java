/*
 * Collects the ids and request values for an exhibit into one bean: exhibit, exhibition and device
 * ids at the top level, and a ReqInfoBean with activity, venue, queue, network, user, session and
 * scan fields. Both levels hold an exhibitionId and a deviceId as separate fields, so a caller
 * fills each pair itself, and nothing copies one into the other. All fields are Strings with no
 * defaults or checks, so unset ones stay null.
 */
package com.telrenor.index.beans;

/**
 * Data handed to the exhibit's H5 page (getAppData), written as JSON by fastjson.
 */
public class ExhibitsHtmlBean {

    private String exhibitsId;
    private String exhibitionId;
    /**
     * Separate from ReqInfoBean.deviceId; setting one leaves the other null until it too is set.
     */
    private String deviceId;
    private ReqInfoBean reqInfo;

    public String getExhibitsId() {
        return exhibitsId;
    }

    public void setExhibitsId(String exhibitsId) {
        this.exhibitsId = exhibitsId;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public static class ReqInfoBean {

        private String activityId;
        private String venueId;
        /**
         * Held as one string as set; the bean does not parse it.
         */
        private String exhibitQueue;
        /**
         * isWifi, isAppScan and inVenue are strings, so their values are compared as text rather
         * than as booleans.
         */
        private String isWifi;
        private String userId;
        /**
         * Held as a plain string and written as set; the bean keeps no expiry or refresh logic.
         */
        private String accessToken;
        private String clientId;
        private String deviceId;
        /**
         * Shares only its name with the outer exhibitionId field; the two are set independently,
         * so a reader should not assume they match.
         */
        private String exhibitionId;
        private String isAppScan;
        private String inVenue;
        private String phone;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getExhibitQueue() {
            return exhibitQueue;
        }

        public void setExhibitQueue(String exhibitQueue) {
            this.exhibitQueue = exhibitQueue;
        }

        public String getIsWifi() {
            return isWifi;
        }

        public void setIsWifi(String isWifi) {
            this.isWifi = isWifi;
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

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getExhibitionId() {
            return exhibitionId;
        }

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public String getIsAppScan() {
            return isAppScan;
        }

        public void setIsAppScan(String isAppScan) {
            this.isAppScan = isAppScan;
        }

        public String getInVenue() {
            return inVenue;
        }

        public void setInVenue(String inVenue) {
            this.inVenue = inVenue;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
