/*
 * Holds three string values with plain getters and setters, and a toString that prints each one
 * quoted, so an unset field shows as 'null'.
 */
package com.telrenor.common.beans.me;

/**
 * 地理围栏用户上传位置request
 */
public class LocationRequestBean {

    /**
     * This flag is kept as a String rather than a boolean, so any text a caller sets is stored
     * unchecked.
     */
    private String isClassify;
    private String userCoordinate;
    private String venueId;

    @Override
    public String toString() {
        return "LocationRequestBean{" +
                "isClassify='" + isClassify + '\'' +
                ", userCoordinate='" + userCoordinate + '\'' +
                ", venueId='" + venueId + '\'' +
                '}';
    }

    public String getIsClassify() {
        return isClassify;
    }

    public void setIsClassify(String isClassify) {
        this.isClassify = isClassify;
    }

    public String getUserCoordinate() {
        return userCoordinate;
    }

    public void setUserCoordinate(String userCoordinate) {
        this.userCoordinate = userCoordinate;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }
}
