package com.torrerio.ar;

/**
 * A triangle in space; contains tells whether a point of its plane lies inside it (edges included).
 */
class Triangle {
    private static final float EPSILON = 1e-5f;

    private final Point3D a;
    private final Point3D b;
    private final Point3D c;

    public Triangle(Point3D a, Point3D b, Point3D c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public Plane2 getPlane() {
        return new Plane2(a, b, c);
    }

    public boolean contains(Point3D p) {
        // Barycentric coordinates of p in abc.
        Point3D v0 = c.subtract(a);
        Point3D v1 = b.subtract(a);
        Point3D v2 = p.subtract(a);
        float dot00 = v0.dot(v0);
        float dot01 = v0.dot(v1);
        float dot02 = v0.dot(v2);
        float dot11 = v1.dot(v1);
        float dot12 = v1.dot(v2);
        float denominator = dot00 * dot11 - dot01 * dot01;
        if (denominator == 0) {
            return false;
        }
        float u = (dot11 * dot02 - dot01 * dot12) / denominator;
        float v = (dot00 * dot12 - dot01 * dot02) / denominator;
        return u >= -EPSILON && v >= -EPSILON && u + v <= 1 + EPSILON;
    }
}
