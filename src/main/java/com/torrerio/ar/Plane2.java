package com.torrerio.ar;

/**
 * The infinite plane through three points: normal n (unit) and offset d with n·p + d = 0.
 */
class Plane2 {
    private static final float EPSILON = 1e-6f;

    private final Point3D normal;
    private final float d;

    public Plane2(Point3D a, Point3D b, Point3D c) {
        Point3D n = b.subtract(a).cross(c.subtract(a));
        float length = n.length();
        normal = length == 0 ? n : new Point3D(n.x / length, n.y / length, n.z / length);
        d = -normal.dot(a);
    }

    public Point3D getNormal() {
        return normal;
    }

    /**
     * The distance along the ray to the plane; negative when the plane is behind the origin, and
     * -1 when the ray runs parallel to it.
     */
    public float getIntersectionDistance(Ray ray) {
        float denominator = normal.dot(ray.getDirection());
        if (Math.abs(denominator) < EPSILON) {
            return -1;
        }
        return -(normal.dot(ray.getOrigin()) + d) / denominator;
    }
}
