/*
 * Flat holder of seven strings that together name one survey and the caller's identity: survey,
 * venue, user, token, client, device and IP address. There is no nesting and no validation. Each
 * getter returns whatever its setter last stored, or null if the setter was never called.
 */
package com.telrenor.index.beans;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class QuestionnaireDetailHtmlBean {

    private String surveyId;
    private String venueId;
    private String userId;
    private String accessToken;
    private String clientId;
    private String deviceId;
    /**
     * The address is kept as plain text and its format is not checked.
     */
    private String ip;

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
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

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
