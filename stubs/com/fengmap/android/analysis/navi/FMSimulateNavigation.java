// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.analysis.navi;

import com.fengmap.android.map.FMMap;

/** Simulation reports the walker at the start of the route; the stand-in does not animate it. */
public class FMSimulateNavigation extends FMNavigation {
    private float speed;

    public FMSimulateNavigation(FMMap map) {
        super(map);
    }

    public void simulate(float speed) {
        this.speed = speed;
        if (listener != null && start != null && end != null) {
            double surplus = Math.hypot(end.getCoord().x - start.getCoord().x, end.getCoord().y - start.getCoord().y);
            listener.onWalking(new FMNavigationInfo(start, start, 0, 0, surplus, "",
                    new FMNaviDescriptionData(start.getGroupId(), end.getGroupId())));
        }
    }
}
