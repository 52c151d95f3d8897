/*
 * Computes the great-circle distance in metres between two points with the haversine formula;
 * arguments come longitude first, then latitude.
 */
package com.telrenor.common.utils;

/**
 * 地图计算工具类
 */


public class MapHelper {

    private static final double EARTH_RADIUS = 6378137.0;

    public static double getDistance(double longitute1, double latitude1, double longitute2, double latitude2) {
        double Lat1 = rad(latitude1);
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;
        double b = rad(longitute1) - rad(longitute2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimals: 1234.567891 becomes 1234.5679.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

}
