/*
 * Flat holder of seven strings naming one route within a venue, plus the caller's identity fields.
 * Setters store values as given and getters return them unchanged, so null, empty or malformed ids
 * pass through untouched.
 */
package com.telrenor.index.beans;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class RouteDetailHtmlBean {

    private String venueId;
    private String routeId;
    /**
     * Type is free text here; any meaning of its values lives in the code that reads it.
     */
    private String type;
    private String userId;
    private String accessToken;
    private String clientId;
    private String deviceId;

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
}
