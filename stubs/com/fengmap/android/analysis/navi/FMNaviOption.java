// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.analysis.navi;

public class FMNaviOption {
    private boolean followPosition, followAngle;
    private double needMoveToCenterMaxDistance;
    private float zoomLevel;
    private boolean zoomAnimated;

    public void setFollowPosition(boolean b) { followPosition = b; }
    public boolean isFollowPosition() { return followPosition; }
    public void setFollowAngle(boolean b) { followAngle = b; }
    public boolean isFollowAngle() { return followAngle; }
    public void setNeedMoveToCenterMaxDistance(double d) { needMoveToCenterMaxDistance = d; }
    public void setZoomLevel(float level, boolean animated) {
        zoomLevel = level;
        zoomAnimated = animated;
    }
}
