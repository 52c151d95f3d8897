/*
 * Notified of each punchCard with the route and element involved.
 */
package com.torrerio.dnavi.mapcontroller.controller;

import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.entity.RouteInfo;

public interface IPunchCardCallback {
    void onPunchCard(RouteInfo routeInfo, ElementInfo elementInfo);
}
