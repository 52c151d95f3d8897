// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map.marker;

import com.fengmap.android.map.geometry.FMMapCoord;

public class FMLocationMarker extends FMNode {
    private FMMapCoord position;
    private float angle;
    private int markerWidth, markerHeight;
    private int activeImageId, staticImageId;

    public FMLocationMarker(int groupId, FMMapCoord position) {
        this.groupId = groupId;
        this.position = position;
    }

    public FMMapCoord getPosition() { return position; }
    public float getAngle() { return angle; }
    public void setAngle(float angle) { this.angle = angle; }
    public void setMarkerWidth(int w) { markerWidth = w; }
    public void setMarkerHeight(int h) { markerHeight = h; }
    public void setActiveImageFromRes(int id) { activeImageId = id; }
    public void setStaticImageFromRes(int id) { staticImageId = id; }

    public void updateAngleAndPosition(int groupId, float angle, FMMapCoord position) {
        this.groupId = groupId;
        this.angle = angle;
        this.position = position;
    }
}
