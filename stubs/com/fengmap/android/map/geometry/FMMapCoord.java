// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map.geometry;

public class FMMapCoord {
    public double x;
    public double y;
    public double z;

    public FMMapCoord() {
    }

    public FMMapCoord(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public FMMapCoord(double x, double y, double z) {
        this(x, y);
        this.z = z;
    }

    @Override
    public String toString() {
        return "FMMapCoord{" + x + "," + y + "," + z + "}";
    }
}
