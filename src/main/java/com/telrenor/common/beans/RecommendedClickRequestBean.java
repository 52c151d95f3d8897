/*
 * Carries three strings (route id, element id and type). Each setter stores its argument
 * unchanged, and each field stays null until it is set.
 */
package com.telrenor.common.beans;

public class RecommendedClickRequestBean {
    private String routeId;
    private String elementId;
    private String type;

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
