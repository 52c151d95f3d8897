/*
 * Pairs a HeatPoint with an integer radius; both fields are public and set only by the
 * constructor.
 */
package com.torrerio.utils;

/**
 * 带半径的点数据实体类
 */

public class HeatPointIn {
    public HeatPoint heatPoint;
    public int radius;

    public HeatPointIn(HeatPoint heatPoint, int radius) {
        this.heatPoint = heatPoint;
        this.radius = radius;
    }
}
