package com.torrerio.eventbus.bean;

/**
 * EventBus message asking the map screen to close its route list.
 */
public class CloseRouteListBean {
    private String message;

    public CloseRouteListBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
