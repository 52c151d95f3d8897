package com.torrerio.ar;

/**
 * Geometry of the AR world (x east, y north, z up).
 */
class ArMath {

    /**
     * Moves the point (x, y, z) along the line from the centre (cx, cy, cz) to the given radius;
     * distance is the point's present distance from the centre. The result goes to out.
     */
    public static void clampToCircle(double cx, double cy, double cz, float x, float y, double z,
                                     float radius, double distance, double[] out) {
        double factor = distance == 0 ? 0 : radius / distance;
        out[0] = cx + (x - cx) * factor;
        out[1] = cy + (y - cy) * factor;
        out[2] = cz + (z - cz) * factor;
    }

    public static void clampToRadius(int cx, int cy, int cz, float x, float y, int z,
                                     float radius, double distance, double[] out) {
        clampToCircle(cx, cy, cz, x, y, z, radius, distance, out);
    }

    public static void pointAtDistance(int cx, int cy, int cz, float x, float y, int z,
                                       float radius, double distance, double[] out) {
        clampToCircle(cx, cy, cz, x, y, z, radius, distance, out);
    }

    /**
     * A distance rounded to centimetres.
     */
    public static float roundDistance(float distance) {
        return Math.round(distance * 100f) / 100f;
    }

    public static float normalizeDistance(float distance) {
        return roundDistance(distance);
    }

    public static float round(float distance) {
        return roundDistance(distance);
    }

    /**
     * Turns an upright object about z so its front faces the camera; the angle goes to angle (in
     * degrees about x, y and z).
     */
    public static void rotateToCamera(Point3D position, Point3D camera, Point3D angle) {
        angle.x = 0;
        angle.y = 0;
        angle.z = (float) -Math.toDegrees(Math.atan2(position.x - camera.x, position.y - camera.y));
    }

    public static void calculateFacingAngle(Point3D position, Point3D camera, Point3D angle) {
        rotateToCamera(position, camera, angle);
    }

    public static void faceToCamera(Point3D position, Point3D camera, Point3D angle) {
        rotateToCamera(position, camera, angle);
    }
}
