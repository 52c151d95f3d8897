/*
 * Owns positioning: holds the active ILocationSource, starts and stops it, gives back the last
 * node and angle, and relays changes to the callback given to setLocationCallback.
 */
package com.torrerio.dnavi.mapcontroller.controller;

import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.mapcontroller.PathNode;

public interface ILocationController {
    ILocationSource getLocationSource();

    void setLocationSource(ILocationSource source);

    boolean isInVenue();

    void startLocation();

    void stopLocation();

    PathNode getLastLocation();

    float getLastAngle();


    void setLocationCallback(ILocationCallback callback);

    ElementInfo getFinalMElementInfo();

    /**
     * Takes an angle alongside the node, while ILocationCallback receives only the node.
     */
    void onLocationChanged(PathNode node, float angle);

    void setNavigationStatus(boolean isNavigation);
}
