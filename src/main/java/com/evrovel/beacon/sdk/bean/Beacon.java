/*
 * Value holder for one beacon sighting. BLELocateService.onUpdateBeacon reads the minor, major,
 * MAC address and RSSI of each; the other fields are carried along but not read there.
 */
package com.evrovel.beacon.sdk.bean;

/**
 * One iBeacon sighting: identity (UUID, major, minor, MAC), measured power, signal strength and
 * the time it was seen.
 */
public class Beacon {
    private String uuid;
    private String name;
    private String macAddress;
    private int major;
    private int minor;
    private int txPower;
    /**
     * Kept as a float; BLELocateService rounds it to an int signal level before locating.
     */
    private float rssi;
    private double distance;
    private double accuracy;
    /**
     * The constructor does not take this, so it stays 0 until setTimestamp is called.
     */
    private long timestamp;

    public Beacon(String uuid, String name, String macAddress, int major, int minor, int txPower, float rssi,
                  double distance, double accuracy) {
        this.uuid = uuid;
        this.name = name;
        this.macAddress = macAddress;
        this.major = major;
        this.minor = minor;
        this.txPower = txPower;
        this.rssi = rssi;
        this.distance = distance;
        this.accuracy = accuracy;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getTxPower() {
        return txPower;
    }

    public float getRssi() {
        return rssi;
    }

    public double getDistance() {
        return distance;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
