/*
 * Tests a ray against a quad a-b-c-d by splitting it along diagonal a–c into triangles abc and
 * adc. intersect finds the ray's distance to the plane of abc and returns the hit point only when
 * it lies in either triangle, otherwise null.
 */
package com.torrerio.ar;

/**
 * 三维中的射线与四边形相交检测.
 * 
 * 
 */
class RayQuadIntersector implements Intersectable {
	private Triangle triangleA;
	private Triangle triangleB;
	private Plane2 plane;

	public RayQuadIntersector(Point3D a, Point3D b, Point3D c, Point3D d) {
		triangleA = new Triangle(a, b, c);
		triangleB = new Triangle(a, d, c);
		// Only triangle abc defines the plane, so d is assumed to lie in it.
		plane = triangleA.getPlane();
	}

	public boolean containsPoint(Point3D intersection) {
		return triangleA.contains(intersection) || triangleB.contains(intersection);
	}

	@Override
	public Point3D intersect(Ray ray) {
		final float distanceAlongRay = plane.getIntersectionDistance(ray);
		// Only hits at or ahead of the ray origin count.
		if (distanceAlongRay >= 0) {
			Point3D intersection = ray.getPoint(distanceAlongRay);
			if (containsPoint(intersection)) {
				return intersection;
			}
		}
		return null;
	}
}
