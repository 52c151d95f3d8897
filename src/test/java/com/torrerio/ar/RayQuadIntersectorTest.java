package com.torrerio.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Ray against a 2 x 2 quad one unit in front of the camera (z = -1). */
public class RayQuadIntersectorTest {

    private final RayQuadIntersector quad = new RayQuadIntersector(
            new Point3D(-1, -1, -1), new Point3D(1, -1, -1), new Point3D(1, 1, -1), new Point3D(-1, 1, -1));

    @Test
    public void rayThroughTheQuadHitsItOnItsPlane() {
        Point3D hit = quad.intersect(new Ray(0.5f, -0.25f, -1));
        assertEquals(0.5f, hit.x, 1e-5);
        assertEquals(-0.25f, hit.y, 1e-5);
        assertEquals(-1f, hit.z, 1e-5);
        // In the second triangle (a, d, c) too.
        Point3D other = quad.intersect(new Ray(-0.9f, 0.9f, -1));
        assertEquals(-0.9f, other.x, 1e-5);
    }

    @Test
    public void rayBesideBehindOrParallelMisses() {
        assertNull(quad.intersect(new Ray(3, 0, -1)));
        assertNull(quad.intersect(new Ray(0, 0, 1)));
        assertNull(quad.intersect(new Ray(1, 0, 0)));
    }
}
