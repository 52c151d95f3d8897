/*
 * Starts and stops punching for a route, records a punch for a route and element, and holds the
 * callback.
 */
package com.torrerio.dnavi.mapcontroller.controller;

import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.entity.RouteInfo;

public interface IPunchCardController {
    void setPunchStart(RouteInfo routeInfo);
    void setPunchStop();

    void punchCard(RouteInfo routeInfo, ElementInfo elementInfo);


    void setPunchCardCallback(IPunchCardCallback callback);
}
