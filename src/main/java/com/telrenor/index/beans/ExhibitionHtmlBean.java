/*
 * Plain mutable bean pairing a list of id strings with a ReqInfoBean that carries user, venue,
 * device and session values. Every field is a String or a List of Strings, set and read only
 * through getters and setters with no defaults or checks, so anything not set stays null. The
 * flags inVenue, isWifi and isAppScan are text too, so a reader compares them as strings rather
 * than as booleans.
 */
package com.telrenor.index.beans;

import java.util.List;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class ExhibitionHtmlBean {

    /**
     * Holds a list of strings, not one value; the setter keeps the caller's list by reference.
     */
    private List<String> id;
    private ReqInfoBean reqInfo;

    public List<String> getId() {
        return id;
    }

    public void setId(List<String> id) {
        this.id = id;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public static class ReqInfoBean {

        private String userId;
        private String venueId;
        private String inVenue;
        private String isWifi;
        /**
         * accessToken, clientId and deviceId are plain strings stored exactly as set; the bean
         * neither formats nor checks them.
         */
        private String accessToken;
        private String clientId;
        private String deviceId;
        private String phone;
        private String isAppScan;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getInVenue() {
            return inVenue;
        }

        public void setInVenue(String inVenue) {
            this.inVenue = inVenue;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIsAppScan() {
            return isAppScan;
        }

        public void setIsAppScan(String isAppScan) {
            this.isAppScan = isAppScan;
        }
    }
}
