package com.torrerio.ar;

/**
 * A ray from an origin (the camera at 0, 0, 0 unless set) along a unit direction.
 */
class Ray {
    private final Point3D origin = new Point3D();
    private final Point3D direction = new Point3D();

    public Ray(float directionX, float directionY, float directionZ) {
        setDirection(directionX, directionY, directionZ);
    }

    public Ray(Point3D origin, Point3D direction) {
        setOrigin(origin.x, origin.y, origin.z);
        setDirection(direction.x, direction.y, direction.z);
    }

    public void setOrigin(float x, float y, float z) {
        origin.x = x;
        origin.y = y;
        origin.z = z;
    }

    /**
     * Stored normalised, so getPoint distances are in world units; a zero vector stays zero.
     */
    public void setDirection(float x, float y, float z) {
        float length = (float) Math.sqrt(x * x + y * y + z * z);
        if (length == 0) {
            length = 1;
        }
        direction.x = x / length;
        direction.y = y / length;
        direction.z = z / length;
    }

    public void set(float directionX, float directionY, float directionZ) {
        setDirection(directionX, directionY, directionZ);
    }

    public Point3D getOrigin() {
        return origin;
    }

    public Point3D getDirection() {
        return direction;
    }

    /**
     * The point at the given distance along the ray.
     */
    public Point3D getPoint(float distance) {
        return new Point3D(origin.x + direction.x * distance, origin.y + direction.y * distance,
                origin.z + direction.z * distance);
    }
}
