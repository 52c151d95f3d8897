/*
 * A mutable float vector whose arithmetic methods return new points and leave both operands
 * untouched. Its fields are public, so code such as Ray can overwrite a stored point in place.
 */
package com.torrerio.ar;

/**
 * A mutable point or vector in the AR world, in float coordinates.
 */
class Point3D {
    public float x;
    public float y;
    public float z;

    public Point3D() {
    }

    public Point3D(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Point3D(Point3D other) {
        this(other.x, other.y, other.z);
    }

    public Point3D subtract(Point3D other) {
        return new Point3D(x - other.x, y - other.y, z - other.z);
    }

    public float dot(Point3D other) {
        return x * other.x + y * other.y + z * other.z;
    }

    /**
     * Right-handed cross product, perpendicular to both inputs and zero when they are parallel;
     * for example, (1,0,0) × (0,1,0) gives (0,0,1).
     */
    public Point3D cross(Point3D other) {
        return new Point3D(y * other.z - z * other.y, z * other.x - x * other.z, x * other.y - y * other.x);
    }

    public float length() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
