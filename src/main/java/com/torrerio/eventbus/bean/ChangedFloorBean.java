/*
 * Carries a message and a floor id as one mutable value. The constructor sets both fields, and the
 * getters and setters read and replace them.
 */
package com.torrerio.eventbus.bean;

public class ChangedFloorBean {

    String message;

    int floorId;

    public ChangedFloorBean(String message,int floorId){
        this.message=message;
        this.floorId= floorId;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getFloorId() {
        return floorId;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }
}
