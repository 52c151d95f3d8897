package com.evrovel.blelocate;

import java.io.Serializable;

/**
 * A class represent an iBeacon attach tag information.
 */
public class BeaconLocation implements Serializable{
    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID=1L;
    /**
     * No constructor sets major, so it stays 0 until setMajor is called.
     */
    private int minor, major, level;
    private String floor;
    private String mac;
    private String tag;
    private double posX, posY;

    /**
     * Numeric fields start at 0 and string fields at null.
     */
    public BeaconLocation(){}

    /**
     * Constructor for iBeacon location with minor and coordinates only.
     * @param minor iBeacon minor number
     * @param positionX x coordinate
     * @param positionY y coordinate
     */
    public BeaconLocation(int minor, double positionX, double positionY) {
        // This leaves level 0 and floor null.
        this.minor = minor;
        posX = positionX;
        posY = positionY;
    }

    /**
     * Constructor for iBeacon location with essential parameters only.
     * @param minor iBeacon minor number
     * @param level map level
     * @param floor map floor name
     * @param posX x coordinate
     * @param posY y coordinate
     */
    public BeaconLocation(int minor, int level, String floor, double posX, double posY) { this.minor = minor; this.level=level; this.floor=floor; this.posX = posX; this.posY = posY; }

    public String getFloor() { return floor; }
    public int getLevel() {
        return level;
    }
    public String getMAC() {
        return mac;
    }
    public int getMajor() {
        return major;
    }
    public int getMinor() {
        return minor;
    }
    public double getPosX() {
        return posX;
    }
    public double getPosY() {
        return posY;
    }
    public String getTag() {
        return tag;
    }
    public void setFloor(String floor) { this.floor = floor; }
    public void setLevel(int level) {
        this.level = level;
    }
    public void setMAC(String mac) { this.mac = mac; }
    public void setMajor(int major) {
        this.major = major;
    }
    public void setMinor(int minor) {
        this.minor = minor;
    }
    public void setPosX(double posX) {
        this.posX = posX;
    }
    public void setPosY(double posY) {
        this.posY = posY;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Only mac, tag and the coordinates are printed, so two beacons that differ only in minor,
        // major, level or floor look the same here. An unset mac or tag prints as the text null.
        return "BeaconLocation{" +
                "mac='" + mac + '\'' +
                ", tag='" + tag + '\'' +
                ", posX=" + posX +
                ", posY=" + posY +
                '}';
    }
}
