/*
 * Adapter for IOperateCallback with empty floor, scale, level and angle callbacks, so a subclass
 * need only implement onMapBoundsChange to react to bound changes.
 */
package com.torrerio.dnavi.mapcontroller.controller.simplecallback;

import com.torrerio.dnavi.mapcontroller.controller.IOperateCallback;

/**
 * bound的一个回调接口,可以选择只处理其中一个回调
 */

public abstract class SimpleBoundCallback implements IOperateCallback {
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
    public void onMapAngleChange(double angle) {

    }
}
