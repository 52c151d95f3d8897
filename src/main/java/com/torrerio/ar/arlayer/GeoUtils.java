package com.torrerio.ar.arlayer;

class GeoUtils {

    private static double EARTH_RADIUS = 6378137.0;
    private static double FLATTENING = 0.0033528131778969143;


    /**
     * Get the bearing from one latitude/longitude to another
     *
     * @param cLat current latitude
     * @param cLon current longitude
     * @param dLat destination latitude
     * @param dLon destination longitude
     * @return the bearing from the first to the second lat/lon
     */
    public static float calculateBearing(double cLat, double cLon, double dLat, double dLon) {
        double lat1 = Math.toRadians(cLat);
        double lat2 = Math.toRadians(dLat);

        double lon_change = Math.toRadians(dLon - cLon);
        double y = Math.sin(lon_change) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) -
                Math.sin(lat1) * Math.cos(lat2) * Math.cos(lon_change);
        // The result is in degrees from -180 to 180, measured clockwise from north. For example,
        // from 0,0 to 0,1 it is 90.
        double h = Math.atan2(y,x);

        return (float) Math.toDegrees(h);
    }

    /**计算距离 (单位米)，球面距离与高度差合成
     * @param latitude1
     * @param latitude2
     * @param longitude1
     * @param longitude2
     * @param alt1 高度
     * @param alt2
     * @return
     */
    public static double calculateDistance(double latitude1, double latitude2,
                                           double longitude1, double longitude2,
                                           double alt1, double alt2) {
        double dLat = Math.toRadians(latitude2 - latitude1); // 纬度差
        double dLon = Math.toRadians(longitude2 - longitude1); // 经度差
        double halfLat = dLat / 2;
        double halfLon = dLon / 2;
        // Haversine: a is the squared half-chord. Parameters are grouped by kind, not by point. s
        // uses the 6371 km mean radius, not EARTH_RADIUS.
        double a = Math.sin(halfLat) * Math.sin(halfLat)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2))
                * Math.sin(halfLon) * Math.sin(halfLon);
        // 地球平均半径 6371 km，换算为米
        double s = Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 2 * 6371 * 1000;

        // The altitude difference is added as a right-angle leg: 300 m over ground and 400 m of
        // height give 500 m.
        return Math.sqrt(Math.pow(s, 2) + Math.pow(alt1 - alt2, 2));
    }


    /**
     * The result is in raw degrees, not meters, and the altitude arguments do not affect it.
     */
    public static double calculatePlanarDistance(double latitude1, double latitude2,
                                                 double longitude1, double longitude2,
                                                 double alt1, double alt2) {
        return Math.sqrt(Math.pow(latitude2 - latitude1, 2) + Math.pow(longitude2 - longitude1, 2));
    }
}
