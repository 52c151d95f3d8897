/*
 * Holds a response info bean and a RouteLine side by side, with plain getters and setters and no
 * logic.
 */
package com.torrerio.dnavi.entity;

import com.torrerio.dnavi.net.base.RespInfoBean;

public class ElementInfo_FirstPage {
    private RespInfoBean RespInfo;
    private RouteLine RouteInfo;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public RouteLine getRouteInfo() {
        return RouteInfo;
    }

    public void setRouteInfo(RouteLine RouteInfo) {
        this.RouteInfo = RouteInfo;
    }
}
