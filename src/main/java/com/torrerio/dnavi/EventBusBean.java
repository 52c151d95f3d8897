package com.torrerio.dnavi;

/**
 * EventBus message carrying a name (e.g. a setting that changed).
 */
public class EventBusBean {
    private String name;

    public EventBusBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
