// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map.marker;

import android.graphics.Bitmap;

import com.fengmap.android.map.geometry.FMMapCoord;

public class FMImageMarker extends FMNode {
    public enum FMImageMarkerAnchorMode { CENTER, BOTTTOM_CENTER }

    public enum FMImageMarkerOffsetMode { FMNODE_CUSTOM_HEIGHT, FMNODE_MODEL_ABOVE }

    public enum FMImageMarkerRenderMode { BILLBOARD, FLAT }

    private FMMapCoord position;
    private Bitmap bitmap;
    private int resourceId;
    private int markerWidth, markerHeight;
    private float customOffsetHeight;
    private boolean alwaysShow;
    private FMImageMarkerAnchorMode anchorMode = FMImageMarkerAnchorMode.CENTER;
    private FMImageMarkerOffsetMode offsetMode;

    public FMImageMarker(FMMapCoord position, Bitmap bitmap) {
        this.position = position;
        this.bitmap = bitmap;
    }

    public FMImageMarker(FMMapCoord position, int resourceId) {
        this.position = position;
        this.resourceId = resourceId;
    }

    public FMMapCoord getPosition() { return position; }
    public void setPosition(FMMapCoord position) { this.position = position; }
    public Bitmap getBitmap() { return bitmap; }
    public int getResourceId() { return resourceId; }
    public int getMarkerWidth() { return markerWidth; }
    public void setMarkerWidth(int w) { markerWidth = w; }
    public int getMarkerHeight() { return markerHeight; }
    public void setMarkerHeight(int h) { markerHeight = h; }
    public void setCustomOffsetHeight(float h) { customOffsetHeight = h; }
    public float getCustomOffsetHeight() { return customOffsetHeight; }
    public void setAlwaysShow(boolean alwaysShow) { this.alwaysShow = alwaysShow; }
    public boolean isAlwaysShow() { return alwaysShow; }
    public void setAnchorMode(FMImageMarkerAnchorMode mode) { anchorMode = mode; }
    public FMImageMarkerAnchorMode getAnchorMode() { return anchorMode; }
    public void setFMImageMarkerOffsetMode(FMImageMarkerOffsetMode mode) { offsetMode = mode; }
}
