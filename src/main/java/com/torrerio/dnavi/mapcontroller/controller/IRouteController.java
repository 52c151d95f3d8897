/*
 * Shows a RouteLine, reporting the outcome as a boolean, and hides a route by path.
 */
package com.torrerio.dnavi.mapcontroller.controller;

import com.torrerio.dnavi.entity.RouteLine;

public interface IRouteController {
    boolean showRoute(RouteLine routeLine);
    void hideRoute(String path);

}
