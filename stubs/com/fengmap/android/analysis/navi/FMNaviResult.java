// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.analysis.navi;

import com.fengmap.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

/** One floor's part of a route. */
public class FMNaviResult {
    private final int groupId;
    private final ArrayList<FMMapCoord> points;

    public FMNaviResult(int groupId, ArrayList<FMMapCoord> points) {
        this.groupId = groupId;
        this.points = points;
    }

    public int getGroupId() { return groupId; }
    public ArrayList<FMMapCoord> getPointList() { return points; }
}
