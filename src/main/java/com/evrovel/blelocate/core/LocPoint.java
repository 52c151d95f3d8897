package com.evrovel.blelocate.core;

/**
 * One location fix: building, floor code and map coordinates. A non-zero status marks a failed
 * fix that carries only the error code.
 */
public class LocPoint {
    public String Building;
    public String Floor;
    public double Xcor;
    public double Ycor;
    public int status;
    public long timeStamp;

    public LocPoint() {
    }

    public LocPoint(int status) {
        this.status = status;
        this.timeStamp = System.currentTimeMillis();
    }

    public LocPoint(String building, String floor, double x, double y) {
        this.Building = building;
        this.Floor = floor;
        this.Xcor = x;
        this.Ycor = y;
        this.status = 0;
        this.timeStamp = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "LocPoint{Building='" + Building + "', Floor='" + Floor + "', Xcor=" + Xcor + ", Ycor=" + Ycor
                + ", status=" + status + "}";
    }
}
