// Stand-in for the GIS engine (com.torrerio.data): plain geometry holders and a licence state that answers as a machine without a licence.
package com.torrerio.data;

public class Point2D {
    private double x;
    private double y;

    public Point2D() {
    }

    public Point2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() { return x; }
    public void setX(double x) { this.x = x; }
    public double getY() { return y; }
    public void setY(double y) { this.y = y; }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + "}";
    }
}
