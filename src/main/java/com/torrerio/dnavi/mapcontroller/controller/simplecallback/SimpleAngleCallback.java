/*
 * Adapter for IOperateCallback that gives the floor, scale, level and bounds callbacks empty
 * bodies, so a subclass need only implement onMapAngleChange and the other four events are
 * ignored.
 */
package com.torrerio.dnavi.mapcontroller.controller.simplecallback;

import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.controller.IOperateCallback;

/**
 * 角度change时的一个回调接口,可以选择只处理其中一个回调
 */

public abstract class SimpleAngleCallback implements IOperateCallback {
    @Override
    public void onCurrentFloorId(int currentFloorId) {

    }

    @Override
    public void onMapScaleChange(double scale) {

    }

    @Override
    public void onMapLevelChange(int level) {

    }

    @Override
    public void onMapBoundsChange(GeoBound geoBound) {

    }
}
