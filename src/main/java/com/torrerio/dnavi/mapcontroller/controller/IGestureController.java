/*
 * Receives gesture-selected POI nodes and manages the IGestureCallback listeners that callers add
 * and remove.
 */
package com.torrerio.dnavi.mapcontroller.controller;

import com.torrerio.dnavi.mapcontroller.PoiNode;

import java.util.List;

public interface IGestureController {
    void onGestureSelectedNodes(List<PoiNode> nodes);

    void addGestureCallback(IGestureCallback callback);
    void removeGestureCallback(IGestureCallback callback);
}
