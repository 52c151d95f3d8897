/*
 * Mutable holder for the style of a map line marker: an int color, an int width, and three FengMap
 * FMLineMarker enums for line mode, line type and depth mode. Nothing has a default, so color and
 * width start at 0 and the three enums stay null until their setters run.
 */
package com.torrerio.dnavi.mapcontroller.overlay.option;

import com.fengmap.android.map.marker.FMLineMarker.FMLineDepthMode;
import com.fengmap.android.map.marker.FMLineMarker.FMLineMode;
import com.fengmap.android.map.marker.FMLineMarker.FMLineType;

public class LineOption {
    private int color; // 颜色
    private int width; // 宽度
    private FMLineMode lineMode; // 模式
    private FMLineType lineType; // 类型
    private FMLineDepthMode depthMode; // 深度模式

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public FMLineMode getLineMode() {
        return lineMode;
    }

    public void setLineMode(FMLineMode lineMode) {
        this.lineMode = lineMode;
    }

    public FMLineType getLineType() {
        return lineType;
    }

    public void setLineType(FMLineType lineType) {
        this.lineType = lineType;
    }

    public FMLineDepthMode getDepthMode() {
        return depthMode;
    }

    public void setDepthMode(FMLineDepthMode depthMode) {
        this.depthMode = depthMode;
    }
}
