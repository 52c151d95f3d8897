// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.analysis.navi;

import com.fengmap.android.map.marker.FMLineMarker;

public class FMLineOption {
    private float lineWidth;
    private int lineFillColor;
    private FMLineMarker.FMLineDepthMode depthMode;

    public void setLineWidth(float w) { lineWidth = w; }
    public float getLineWidth() { return lineWidth; }
    public void setLineFillColor(int c) { lineFillColor = c; }
    public int getLineFillColor() { return lineFillColor; }
    public void setDepthMode(FMLineMarker.FMLineDepthMode m) { depthMode = m; }
}
