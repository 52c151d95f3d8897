package com.torrerio.ar;

/**
 * A shape a ray can hit.
 */
interface Intersectable {
    /**
     * The nearest hit in front of the ray's origin, or null when the ray misses.
     */
    Point3D intersect(Ray ray);
}
