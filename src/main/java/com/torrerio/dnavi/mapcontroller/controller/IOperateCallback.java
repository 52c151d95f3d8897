/*
 * Listener for map view changes: zoom level, current floor, scale, rotation angle and visible
 * bounds.
 */
package com.torrerio.dnavi.mapcontroller.controller;

import com.torrerio.dnavi.mapcontroller.GeoBound;

public interface IOperateCallback {
    void onMapLevelChange(int level);
    void onCurrentFloorId(int floorId);
    void onMapScaleChange(double scale);

    void onMapAngleChange(double angle);

    void onMapBoundsChange(GeoBound bound);
}
