// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map.marker;

import java.util.ArrayList;

public class FMLineMarker extends FMNode {
    public enum FMLineMode { FMLINE_PLANE, FMLINE_CIRCLE, FMLINE_PIPE }

    public enum FMLineType { FULLINE, DASHED }

    public enum FMLineDepthMode { FMLINE_DEPTH_ALAWYS_PASS, FMLINE_DEPTH_TEST }

    private final ArrayList<FMSegment> segments;
    private int lineFillColor;
    private float lineWidth;
    private FMLineMode lineMode;
    private FMLineType lineType;
    private FMLineDepthMode depthMode;

    public FMLineMarker(ArrayList<FMSegment> segments) {
        this.segments = segments;
    }

    public ArrayList<FMSegment> getSegments() { return segments; }
    public void setLineFillColor(int color) { lineFillColor = color; }
    public void setLineWidth(float width) { lineWidth = width; }
    public void setLineWidth(int width) { lineWidth = width; }
    public void setLineMode(FMLineMode mode) { lineMode = mode; }
    public void setLineType(FMLineType type) { lineType = type; }
    public void setDepthMode(FMLineDepthMode mode) { depthMode = mode; }

    public void clear() {
        segments.clear();
    }
}
