/*
 * Wraps a single reqInfo block of seven string identity fields: admin, token, client, device,
 * user, venue and phone. Only the setters fill it and only the getters read it. Nothing is
 * validated, so an unset field stays null, and getReqInfo returns null until setReqInfo is called.
 */
package com.telrenor.index.beans;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class HotMovieHtmlBean {

    /**
     * This is the only top-level property, so callers must null-check it before reading any nested
     * field.
     */
    private ReqInfoBean reqInfo;

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    /**
     * Has the same fields as MovieDetailBean.ReqInfoBean except isWifi, but the two nested types
     * are distinct classes and cannot be assigned to each other.
     */
    public static class ReqInfoBean {

        private String adminId;
        private String accessToken;
        private String clientId;
        private String deviceId;
        private String userId;
        private String venueId;
        private String phone;

        public String getAdminId() {
            return adminId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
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

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
