// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map.marker;

import com.fengmap.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

public class FMPolygonMarker extends FMNode {
    public enum FMPolygonMarkerOffsetMode { FMNODE_CUSTOM_HEIGHT, FMNODE_FMMODEL_ABOVE }

    private final ArrayList<FMMapCoord> coords;
    private int polygonColor, strokeColor;
    private float polygonAlpha = 1f, strokeWidth, customHeightOffset;
    private FMPolygonMarkerOffsetMode offsetMode;

    public FMPolygonMarker(ArrayList<FMMapCoord> coords) {
        this.coords = coords;
    }

    /** A rectangle from two opposite corners. */
    public FMPolygonMarker(FMMapCoord start, FMMapCoord end) {
        coords = new ArrayList<>();
        coords.add(new FMMapCoord(start.x, start.y));
        coords.add(new FMMapCoord(end.x, start.y));
        coords.add(new FMMapCoord(end.x, end.y));
        coords.add(new FMMapCoord(start.x, end.y));
    }

    public ArrayList<FMMapCoord> getCoords() { return coords; }
    public void setPolygonColor(int color) { polygonColor = color; }
    public int getPolygonColor() { return polygonColor; }
    public void setPolygonAlpha(float alpha) { polygonAlpha = alpha; }
    public void setStrokeColor(int color) { strokeColor = color; }
    public void setStrokeWidth(float width) { strokeWidth = width; }
    public void setCustomHeightOffset(float offset) { customHeightOffset = offset; }
    public void setFMPolygonMarkerOffsetMode(FMPolygonMarkerOffsetMode mode) { offsetMode = mode; }

    /** Point-in-polygon test (ray casting) in map coordinates. */
    public boolean contain(FMMapCoord p) {
        boolean in = false;
        for (int i = 0, j = coords.size() - 1; i < coords.size(); j = i++) {
            FMMapCoord a = coords.get(i), b = coords.get(j);
            if ((a.y > p.y) != (b.y > p.y) && p.x < (b.x - a.x) * (p.y - a.y) / (b.y - a.y) + a.x) {
                in = !in;
            }
        }
        return in;
    }
}
