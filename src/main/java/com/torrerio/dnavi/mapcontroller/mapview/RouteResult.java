/*
 * Holds navigation results split into segments. setResults records each segment's group id as its
 * floor and computes its bounding box, then merges the boxes per floor for getFloorBound. start,
 * end, distance, time and points are public fields filled by callers.
 */
package com.torrerio.dnavi.mapcontroller.mapview;

import com.fengmap.android.analysis.navi.FMNaviResult;
import com.fengmap.android.map.geometry.FMMapCoord;
import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RouteResult {
    private ArrayList<FMNaviResult> results;
    private int[] floorIds;
    private GeoBound[] bounds;

    public PathNode start;
    public PathNode end;

    public double distance;
    public int  time;
    public ArrayList<ArrayList<FMMapCoord>> points;

    /**
     * A null list gives empty arrays and an empty floor map.
     */
    public void setResults(ArrayList<FMNaviResult> results) {
        this.results = results;
        int size = 0;
        if (null != results){
            size = results.size();
        }
        floorIds = new int[size];
        bounds = new GeoBound[size];
        for (int i = 0; i < size; i++) {
            FMNaviResult res = results.get(i);
            floorIds[i] = res.getGroupId();
            bounds[i] = PointUtils.FMMapCoords2Bound(res.getPointList());
        }
        Map<Integer, GeoBound> floorBoundMap = new HashMap<>();
        for (int i = 0; i < size; i++) {
            // Segments on the same floor share one bound: two segments on floor 2 union into a
            // single box.
            GeoBound bd = floorBoundMap.get(floorIds[i]);
            if (null == bd) {
                bd = new GeoBound();
                floorBoundMap.put(floorIds[i], bd);
            }
            bd.union(bounds[i]);
        }
        mFloorBoundMap = floorBoundMap;
    }

    public ArrayList<FMNaviResult> getResults() {
        return results;
    }

    public int[] getFloorIds() {
        return floorIds;
    }

    public GeoBound[] getBounds() {
        return bounds;
    }

    /**
     * Unions the leading segments while their floor matches start's floor and stops at the first
     * different one. An invalid bound contributes only its centre. start must be set whenever
     * bounds is non-empty.
     */
    public GeoBound getStartBound() {
        if (null == bounds){
            return null;
        }
        GeoBound bound = new GeoBound();
        int length = bounds.length;
        for (int i = 0; i < length; i++) {
            if (floorIds[i] != start.getFloorId()){
                break;
            }
            GeoBound bd = bounds[i];
            if (null != bd && !bd.isValid()){
                bound.union(bd.getCenter());
            } else {
                bound.union(bd);
            }
        }
        return bound;
    }

    private Map<Integer, GeoBound> mFloorBoundMap;

    /**
     * Returns null before setResults runs, or for a floor with no segment.
     */
    public GeoBound getFloorBound(int floorId) {
        if (null != mFloorBoundMap) {
            return mFloorBoundMap.get(floorId);
        }
        return null;
    }

}
