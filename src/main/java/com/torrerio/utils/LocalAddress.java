package com.torrerio.utils;

/**
 * A named place and its distance from the user, for lists sorted nearest first.
 */
public class LocalAddress {
    private String name;
    private double distance;

    public LocalAddress(String name, double distance) {
        this.name = name;
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public double getDistance() {
        return distance;
    }
}
