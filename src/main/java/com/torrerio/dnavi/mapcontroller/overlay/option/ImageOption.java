/*
 * Holds the settings for an image marker: resource id, width, height, height offset, anchor mode
 * and offset mode. Getters and setters store values without checks. The numbers default to 0, the
 * anchor to null, and the offset mode to FMNODE_CUSTOM_HEIGHT.
 */
package com.torrerio.dnavi.mapcontroller.overlay.option;

import com.fengmap.android.map.marker.FMImageMarker;

/**
 * How an image marker is drawn: its image, size, anchor and height above the floor.
 */
public class ImageOption {
    /**
     * Android resource id of the marker image; 0 until set.
     */
    private int resourceId;
    private int width;
    private int height;
    private int offsetHeight;
    private FMImageMarker.FMImageMarkerAnchorMode anchor;
    /**
     * Default offset mode, which setMode replaces.
     */
    private FMImageMarker.FMImageMarkerOffsetMode mode = FMImageMarker.FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT;

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getOffsetHeight() {
        return offsetHeight;
    }

    public void setOffsetHeight(int offsetHeight) {
        this.offsetHeight = offsetHeight;
    }

    public FMImageMarker.FMImageMarkerAnchorMode getAnchor() {
        return anchor;
    }

    public void setAnchor(FMImageMarker.FMImageMarkerAnchorMode anchor) {
        this.anchor = anchor;
    }

    public FMImageMarker.FMImageMarkerOffsetMode getMode() {
        return mode;
    }

    public void setMode(FMImageMarker.FMImageMarkerOffsetMode mode) {
        this.mode = mode;
    }
}
