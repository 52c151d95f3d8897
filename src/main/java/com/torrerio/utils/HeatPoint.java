/*
 * Plain holder for one weighted map point: latitude, longitude, a numeric value and an arbitrary
 * tag object.
 */
package com.torrerio.utils;

/**
 * 点数据的实体类
 */

public class HeatPoint {
    public double lat;
    public double lng;
    public double value;
    public Object tag;

    public HeatPoint(double lat, double lng, double value, Object tag) {
        this.lat = lat;
        this.lng = lng;
        this.value = value;
        this.tag = tag;
    }
}
