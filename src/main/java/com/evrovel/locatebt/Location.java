package com.evrovel.locatebt;

/**
 * Result of LocateCore.locate: status 0 with a position, or an IndoorLocationError code.
 */
public class Location {
    private final int status;
    private final double x;
    private final double y;

    public Location(int status, double x, double y) {
        this.status = status;
        this.x = x;
        this.y = y;
    }

    public int getStatus() {
        return status;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
