/*
 * Mutable holder for how a polygon marker is drawn: an offset mode with a height offset, plus fill
 * color, stroke width and stroke color. Only the mode has a default, FMNODE_CUSTOM_HEIGHT; the
 * other fields start at zero.
 */
package com.torrerio.dnavi.mapcontroller.overlay.option;

import com.fengmap.android.map.marker.FMPolygonMarker.FMPolygonMarkerOffsetMode;

public class PolygonOption {
    private FMPolygonMarkerOffsetMode mode = FMPolygonMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT; // 高度模式
    private float heightOffset; // 高度

    private int fillColor;  // 填充色
    private float strokeWidth; // 边框宽度
    private int strokeColor; // 边框颜色

    public FMPolygonMarkerOffsetMode getMode() {
        return mode;
    }

    public void setMode(FMPolygonMarkerOffsetMode mode) {
        this.mode = mode;
    }

    public float getHeightOffset() {
        return heightOffset;
    }

    public void setHeightOffset(float heightOffset) {
        this.heightOffset = heightOffset;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Takes an int that is widened into the float field, so a width of 3 reads back from the
     * getter as 3.0f.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }
}
