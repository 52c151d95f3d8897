/*
 * Holds one floor's part of a route: a floor number plus the list of route points on that floor,
 * kept Serializable so it can be passed as a whole.
 */
package com.torrerio.dnavi.mapcontroller;

import com.torrerio.dnavi.entity.RouteLinePoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 楼层中的一段路线
 */
public class FloorRouteLine implements Serializable {
    int mFloor;  // 楼层
    /**
     * Starts as an empty list, so getFilteredSet returns null only after setFilteredSet(null).
     */
    List<RouteLinePoint> filteredSet = new ArrayList<RouteLinePoint>();  //返回的查询导航点

    public int getmFloor() {
        return mFloor;
    }

    public List<RouteLinePoint> getFilteredSet() {
        return filteredSet;
    }

    public void setmFloor(int mFloor) {
        this.mFloor = mFloor;
    }

    public void setFilteredSet(List<RouteLinePoint> filteredSet) {
        this.filteredSet = filteredSet;
    }
}
