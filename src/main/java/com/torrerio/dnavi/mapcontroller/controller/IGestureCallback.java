/*
 * Listener told when a gesture selects POI nodes or moves the map.
 */
package com.torrerio.dnavi.mapcontroller.controller;

import com.torrerio.dnavi.mapcontroller.PoiNode;

import java.util.List;

public interface IGestureCallback {
    void onGestureSelectedNodes(List<PoiNode> nodes);
    void onGestureMoveMap();
}
