package com.torrerio.ar;

/**
 * Distances of the AR world: plane and space distances in world units, and degrees to metres.
 */
class Distance {
    /**
     * Metres per degree along the equator (WGS84 radius 6378137 m).
     */
    public static final double METERS_PER_DEGREE = 6378137.0 * Math.PI / 180.0;

    public static double calculateDistance(double x1, double y1, double x2, double y2) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        return Math.sqrt(dx * dx + dy * dy);
    }

    public static double calculateDistanceCoordinates(double x1, double y1, double z1, double x2, double y2, double z2) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        double dz = z2 - z1;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * A difference in degrees as metres, without the latitude correction (fast, for short ranges).
     */
    public static double fastConversionGeopointsToMeters(double degrees) {
        return degrees * METERS_PER_DEGREE;
    }

    /**
     * Great-circle distance in metres between two longitude/latitude points.
     */
    public static double calculateDistanceMeters(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6378137.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
