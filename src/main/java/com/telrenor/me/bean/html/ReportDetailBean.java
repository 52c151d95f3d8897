/*
 * Flat bean for one report: generateTime and userReportId, the access token, the client, user and
 * device ids, and a yearReport flag. Unlike the other beans in this package, it has no nested
 * request-info object, so these ids sit directly on the top level.
 */
package com.telrenor.me.bean.html;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class ReportDetailBean {
    private String generateTime;
    private String userReportId;
    private String accessToken;
    private String clientId;
    private String userId;
    private String deviceId;
    /**
     * A primitive boolean, so it reads false until set and can never be null. Its getter is
     * isYearReport rather than getYearReport, which follows the JavaBean naming rule for boolean
     * properties.
     */
    private boolean yearReport;

    public String getGenerateTime() {
        return generateTime;
    }

    public void setGenerateTime(String generateTime) {
        this.generateTime = generateTime;
    }

    public String getUserReportId() {
        return userReportId;
    }

    public void setUserReportId(String userReportId) {
        this.userReportId = userReportId;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isYearReport() {
        return yearReport;
    }

    public void setYearReport(boolean yearReport) {
        this.yearReport = yearReport;
    }
}
