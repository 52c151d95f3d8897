/*
 * Declares map setup: loading map data with a completion IInitCallback, preparing callbacks, and
 * opening a map from a path.
 */
package com.torrerio.dnavi.mapcontroller.controller;

public interface IInitController {
    /**
     * 初始化地图数据
     */
    void initMapView(IInitCallback callback);

    /**
     * 初始化多步操作
     */
    void initCallback();

    /**
     * 打开地图显示
     *
     * @return 打开地图成功、失败
     */
    boolean openMap(String path);
}
