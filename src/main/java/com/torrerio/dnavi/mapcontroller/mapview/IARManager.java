/*
 * Defines the AR-mode contract: installing resources, showing and hiding the mode, reporting
 * whether it is running, and setting the path coordinates to draw. A support check's result goes
 * to the IARCallback given to setCallback.
 */
package com.torrerio.dnavi.mapcontroller.mapview;

import com.fengmap.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

public interface IARManager {

    /**
     * 获取AR资源
     */
    void install();

    boolean isInstalled();
    /**
     * 运行AR模式
     */
    boolean show();

    /**
     * 退出AR模式
     */
    void hide();

    /**
     * 是否在运行中
     */
    boolean isRunning();


    /**
     * 请求AR支持检测
     */
    void requestSupport();

    void setCallback(IARCallback callback);




    /**
     * 设置AR点线
     */
    void setPathPoints(ArrayList<ArrayList<FMMapCoord>> pathPoints);

}
