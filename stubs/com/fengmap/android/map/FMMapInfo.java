// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map;

import java.util.ArrayList;

public class FMMapInfo {
    private final ArrayList<FMGroupInfo> groups = new ArrayList<>();
    private double minX, minY, maxX, maxY;
    private int defaultGroupId = 1;

    public ArrayList<FMGroupInfo> getGroups() {
        return groups;
    }

    public int getDefaultGroupId() {
        return defaultGroupId;
    }

    void setDefaultGroupId(int id) {
        defaultGroupId = id;
    }

    void setBound(double minX, double minY, double maxX, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    public double getMinX() {
        return minX;
    }

    public double getMinY() {
        return minY;
    }

    public double getMaxX() {
        return maxX;
    }

    public double getMaxY() {
        return maxY;
    }
}
