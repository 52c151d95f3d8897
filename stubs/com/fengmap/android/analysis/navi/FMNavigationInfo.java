// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.analysis.navi;

import com.fengmap.android.map.geometry.FMGeoCoord;

public class FMNavigationInfo {
    private final FMGeoCoord position;
    private final FMGeoCoord realPosition;
    private final float angle;
    private final double offsetDistance;
    private final double surplusDistance;
    private final String naviText;
    private final FMNaviDescriptionData descData;

    public FMNavigationInfo(FMGeoCoord position, FMGeoCoord realPosition, float angle, double offsetDistance,
                            double surplusDistance, String naviText, FMNaviDescriptionData descData) {
        this.position = position;
        this.realPosition = realPosition;
        this.angle = angle;
        this.offsetDistance = offsetDistance;
        this.surplusDistance = surplusDistance;
        this.naviText = naviText;
        this.descData = descData;
    }

    public FMGeoCoord getPosition() { return position; }
    public FMGeoCoord getRealPosition() { return realPosition; }
    public float getAngle() { return angle; }
    public double getOffsetDistance() { return offsetDistance; }
    public double getSurplusDistance() { return surplusDistance; }
    public String getNaviText() { return naviText; }
    public FMNaviDescriptionData getDescData() { return descData; }
}
