// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.analysis.navi;

import com.fengmap.android.map.FMMap;
import com.fengmap.android.map.geometry.FMGeoCoord;
import com.fengmap.android.map.geometry.FMMapCoord;

/** Each fix passed to locate is reported through onWalking; within 1 unit of the end, onComplete. */
public class FMActualNavigation extends FMNavigation {
    private boolean started;
    private int lastGroupId = -1;

    public FMActualNavigation(FMMap map) {
        super(map);
    }

    public void start() {
        started = true;
        lastGroupId = start != null ? start.getGroupId() : -1;
    }

    @Override
    public void stop() {
        started = false;
    }

    public void locate(FMGeoCoord position, float angle) {
        if (!started || listener == null || end == null) return;
        if (lastGroupId != -1 && position.getGroupId() != lastGroupId) {
            listener.onCrossGroupId(lastGroupId, position.getGroupId());
        }
        lastGroupId = position.getGroupId();
        FMMapCoord p = position.getCoord(), e = end.getCoord();
        double surplus = Math.hypot(e.x - p.x, e.y - p.y);
        double offset = 0;
        for (FMNaviResult r : getNaviResult()) {
            if (r.getGroupId() == position.getGroupId() && r.getPointList().size() >= 2) {
                offset = distanceToSegment(p, r.getPointList().get(0), r.getPointList().get(r.getPointList().size() - 1));
            }
        }
        // Both the position and the realPosition get the same raw fix, whereas the SDK reports the
        // fix constrained to the route as the position.
        listener.onWalking(new FMNavigationInfo(position, position, angle, offset, surplus,
                "距离终点" + Math.round(surplus) + "米", new FMNaviDescriptionData(start.getGroupId(), end.getGroupId())));
        if (surplus < 1 && position.getGroupId() == end.getGroupId()) {
            started = false;
            listener.onComplete();
        }
    }

    private static double distanceToSegment(FMMapCoord p, FMMapCoord a, FMMapCoord b) {
        double dx = b.x - a.x, dy = b.y - a.y;
        double len2 = dx * dx + dy * dy;
        double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / len2));
        return Math.hypot(p.x - (a.x + t * dx), p.y - (a.y + t * dy));
    }
}
