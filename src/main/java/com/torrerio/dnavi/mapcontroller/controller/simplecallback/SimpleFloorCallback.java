/*
 * Adapter for IOperateCallback with empty angle, scale, bounds and level callbacks, so a subclass
 * need only implement onCurrentFloorId and the other four events are ignored.
 */
package com.torrerio.dnavi.mapcontroller.controller.simplecallback;

import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.controller.IOperateCallback;

/**
 * 楼层change时的一个回调接口,可以选择只处理其中一个回调
 */

public abstract class SimpleFloorCallback implements IOperateCallback {
    @Override
    public void onMapAngleChange(double angle) {

    }

    @Override
    public void onMapScaleChange(double scale){

    }

    @Override
    public void onMapBoundsChange(GeoBound geoBound) {

    }

    @Override
    public void onMapLevelChange(int level) {

    }
}
