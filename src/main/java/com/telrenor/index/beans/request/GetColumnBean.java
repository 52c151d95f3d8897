package com.telrenor.index.beans.request;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class GetColumnBean {

    private String venueId;

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }
}
