/*
 * Converts between longitude/latitude in degrees and spherical Web Mercator metres; each method
 * returns a new two-element array in [x, y] order.
 */
package com.torrerio.utils;

public class WebMecatorTools {
    static double M_PI = 3.1415926535897932384626;

    public static double[] lonLat2Mercator(double x, double y) {

        double coord[] = new double[2];
        // Example: latitude 0 gives tan(45°) = 1 and log 1 = 0, so y is 0. Longitude 180 maps x to
        // about 20037508.34, the edge of the Mercator plane.
        double mercatorY = Math.log(Math.tan((y + 90) * M_PI / 360)) / (M_PI / 180);
        mercatorY = mercatorY * 20037508.34789 / 180;
        coord[0] = x * 20037508.342789 / 180;
        coord[1] = mercatorY;
        return coord;
    }

    public static double[] Mercator2lonLat(double mercatorX, double mercatorY) {

        double coord[] = new double[2];
        double lat = mercatorY / 20037508.34 * 180;
        // Inverts the latitude formula above, so a y of 0 gives latitude 0.
        lat = 180 / M_PI * (2 * Math.atan(Math.exp(lat * M_PI / 180)) - M_PI / 2);
        double lon = mercatorX / 20037508.34 * 180;
        coord[0] = lon;
        coord[1] = lat;
        return coord;
    }
}
