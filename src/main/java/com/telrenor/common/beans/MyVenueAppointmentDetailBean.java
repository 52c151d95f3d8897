/*
 * Carries seven string values (site, subscribe, venue, access token, client, device and user ids)
 * in a plain mutable holder with one getter and one setter per field. No method checks, trims or
 * copies anything. Each setter stores exactly what it receives, null included, and each getter
 * returns it unchanged. Nothing ties the fields together, so a caller must set every value it
 * later reads.
 */
package com.telrenor.common.beans;

public class MyVenueAppointmentDetailBean {
    private String siteId;
    private String subscribeId;
    private String venueId;
    private String accessToken;
    private String clientId;
    private String deviceId;
    private String userId;

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(String subscribeId) {
        this.subscribeId = subscribeId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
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
}
