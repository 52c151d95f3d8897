// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map.geometry;

public class FMGeoCoord {
    private int groupId;
    private FMMapCoord coord;

    public FMGeoCoord() {
        coord = new FMMapCoord();
    }

    public FMGeoCoord(int groupId, FMMapCoord coord) {
        this.groupId = groupId;
        this.coord = coord;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public FMMapCoord getCoord() {
        return coord;
    }

    public void setCoord(FMMapCoord coord) {
        this.coord = coord;
    }

    @Override
    public String toString() {
        return "FMGeoCoord{" + groupId + "," + coord + "}";
    }
}
