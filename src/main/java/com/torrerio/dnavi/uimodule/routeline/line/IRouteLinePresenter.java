/*
 * Declares the one entry point that reloads a route line from its id and route type.
 */
package com.torrerio.dnavi.uimodule.routeline.line;

import com.torrerio.dnavi.entity.RouteType;

public interface IRouteLinePresenter {

    void refresh(String routeId, RouteType type);
}
