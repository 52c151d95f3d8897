package com.torrerio.ar.arlayer;

import com.google.ar.sceneform.Node;

class LocationData {

    //the anchor node representing this location to which a node is attached.
    public LocationNode locationNode;
    public Node sceneNode;

    //the GPS latitude of this location
    public double latitude;

    //the GPS longitude of this location
    public double longitude;

    //the GPS altitude of this location
    public double altitude = 0;

    //the node offset of the location on the y axis
    private float offset = 0;

    //the scale modifier for the node
    private float scale = 1f;

    //the anchor to rendered node listener
    private LocationNodeListener listener;

    //the priority of the node
    private int priority = Integer.MAX_VALUE;

    //the heading of the node
    private float rotation = 0;

    //scale factor
    private float scaleFactor = 1f;

    private LocationData parent = null;

    public boolean hasParent = false;

    /**
     * Stays 0 when the four-argument constructor is used.
     */
    private long timestamp ;

    public long getTimestamp() {
        return timestamp;
    }

    public LocationData(double latitude, double longitude, double altitude, Node sceneNode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.sceneNode = sceneNode;
    }

    public LocationData(double latitude, double longitude, double altitude, Node sceneNode,long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.sceneNode = sceneNode;
        this.timestamp = timestamp ;
    }

    /**
     * hasParent becomes true on any call, even when data is null. Nothing here resets it.
     */
    public void setParent(LocationData data) {
        parent = data;
        hasParent = true;
    }

    public LocationData getParent() {
        return parent;
    }

    /**
     * Defaults to Integer.MAX_VALUE. Nothing in this class changes it.
     */
    public int getPriority() {
        return priority;
    }

    public LocationNodeListener getListener() {
        return listener;
    }

    public void setListener(LocationNodeListener listener) {
        this.listener = listener;
    }
}
