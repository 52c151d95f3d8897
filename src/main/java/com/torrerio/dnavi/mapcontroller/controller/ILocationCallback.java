/*
 * Listener handed each new location as a PathNode, without an angle.
 */
package com.torrerio.dnavi.mapcontroller.controller;

import com.torrerio.dnavi.mapcontroller.PathNode;

public interface ILocationCallback {
    void onLocationChanged(PathNode node);
}
