/*
 * Adapter for IOperateCallback with empty floor, scale, bounds and angle callbacks, so a subclass
 * need only implement onMapLevelChange and the other four events are ignored.
 */
package com.torrerio.dnavi.mapcontroller.controller.simplecallback;

import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.controller.IOperateCallback;

/**
 * 缩放level的一个回调接口,可以选择只处理其中一个回调
 */

public abstract class SimpleLevelCallback implements IOperateCallback {
    @Override
    public void onCurrentFloorId(int currentFloorId) {

    }

    @Override
    public void onMapScaleChange(double scale) {

    }

    @Override
    public void onMapBoundsChange(GeoBound geoBound) {

    }

    @Override
    public void onMapAngleChange(double angle) {

    }
}
