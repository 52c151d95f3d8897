package com.torrerio.ar;

/**
 * An ArObject placed by longitude, latitude and altitude; the renderer turns these into its world
 * position around the user.
 */
class GeoObject extends ArObject {
    private double latitude;
    private double longitude;
    private double altitude;

    public GeoObject(long id) {
        super(id);
    }

    public void setGeoPosition(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    /**
     * Metres from the given point to this object over the ground.
     */
    public double calculateDistanceMeters(double longitude, double latitude) {
        return Distance.calculateDistanceMeters(longitude, latitude, this.longitude, this.latitude);
    }
}
