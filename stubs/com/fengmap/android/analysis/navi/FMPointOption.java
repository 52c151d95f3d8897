// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.analysis.navi;

import com.fengmap.android.map.marker.FMImageMarker;

public class FMPointOption {
    private int width, height, imageId;
    private FMImageMarker.FMImageMarkerAnchorMode anchorMode;
    private FMImageMarker.FMImageMarkerRenderMode renderMode;

    public void setWidth(int w) { width = w; }
    public void setHeight(int h) { height = h; }
    public void setImageId(int id) { imageId = id; }
    public int getImageId() { return imageId; }
    public void setAnchorMode(FMImageMarker.FMImageMarkerAnchorMode m) { anchorMode = m; }
    public void setRenderMode(FMImageMarker.FMImageMarkerRenderMode m) { renderMode = m; }
}
