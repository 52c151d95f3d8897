/*
 * Switches the map between two-dimensional and three-dimensional display.
 */
package com.torrerio.dnavi.mapcontroller.controller;

public interface IMapTypeController {
    /**
     * 设置为二维地图
     */
    void setMapType2D();

    /**
     * 设置为三维地图
     */
    void setMapType3D();
}
