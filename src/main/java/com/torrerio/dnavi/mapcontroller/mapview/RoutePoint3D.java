package com.torrerio.dnavi.mapcontroller.mapview;

import java.io.Serializable;

/**
 * One point of a route handed to the AR view: map x, y and height z.
 */
public class RoutePoint3D implements Serializable {
    private static final long serialVersionUID = 1L;
    private double pointx;
    private double pointy;
    private double pointz;

    public RoutePoint3D(double pointx, double pointy, double pointz) {
        this.pointx = pointx;
        this.pointy = pointy;
        this.pointz = pointz;
    }

    public double getPointx() {
        return pointx;
    }

    public double getPointy() {
        return pointy;
    }

    public double getPointz() {
        return pointz;
    }
}
