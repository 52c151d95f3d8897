/*
 * Holds one venue id for a request; toString quotes it, so an unset id prints as
 * SelectRequesBean{venueId='null'}.
 */
package com.telrenor.index.beans.request;

public class SelectRequesBean {

    private String venueId;

    @Override
    public String toString() {
        return "SelectRequesBean{" +
                "venueId='" + venueId + '\'' +
                '}';
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }
}
