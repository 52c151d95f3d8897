package com.calletix.UnityFunctions;

/**
 * EventBus message between the app and the Unity AR navigation: type 1 start ("startUnity"),
 * 2 location ("[x,y]"), 3 navigation text, 4 end ("endUnity").
 */
public class EventArBean {
    private String message;
    private int type;

    public EventArBean(String message, int type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
