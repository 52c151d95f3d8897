package com.telrenor.index.beans;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class CustomRouteBean {

    private String routeId;

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }
}
