/*
 * Holds a venue's name, id and coordinates, a near-venue flag, and a nested status record with an
 * error code, a message and a transaction number. Getters and setters pass values straight
 * through. Both toString methods print every field, so logging the outer object also prints the
 * nested record.
 */
package com.telrenor.common.beans.me;

public class LocationResphonsBean {

    private String venueName;
    /**
     * The field is named isNearVenue, but its accessors are isNearVenue() and setNearVenue(), so
     * bean-style introspection reports the property as nearVenue.
     */
    private boolean isNearVenue;
    private String venueCoordinates;
    private String venueId;
    /**
     * The capitalised field name is kept as it stands, and its accessors assign and return it
     * directly.
     */
    private RespInfoBean RespInfo;

    @Override
    public String toString() {
        return "LocationResphonsBean{" +
                "venueName='" + venueName + '\'' +
                ", isNearVenue=" + isNearVenue +
                ", venueCoordinates='" + venueCoordinates + '\'' +
                ", venueId='" + venueId + '\'' +
                ", RespInfo=" + RespInfo +
                '}';
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public boolean isNearVenue() {
        return isNearVenue;
    }

    public void setNearVenue(boolean nearVenue) {
        isNearVenue = nearVenue;
    }

    public String getVenueCoordinates() {
        return venueCoordinates;
    }

    public void setVenueCoordinates(String venueCoordinates) {
        this.venueCoordinates = venueCoordinates;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean respInfo) {
        RespInfo = respInfo;
    }

    /**
     * This record declares no getters or setters. Code outside this file can read its three fields
     * only through reflection or the text that toString returns.
     */
    public static class RespInfoBean {

        private String errorCode;
        private String errorMessage;
        /**
         * It stays 0 when never set, and toString prints it unquoted, unlike the two string
         * fields.
         */
        private long transno;

        @Override
        public String toString() {
            return "RespInfoBean{" +
                    "errorCode='" + errorCode + '\'' +
                    ", errorMessage='" + errorMessage + '\'' +
                    ", transno=" + transno +
                    '}';
        }
    }
}
