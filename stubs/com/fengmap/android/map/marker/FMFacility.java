// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map.marker;

import com.fengmap.android.map.geometry.FMMapCoord;

public class FMFacility extends FMNode {
    private final String name;
    private final int facilityType;
    private final FMMapCoord position;

    public FMFacility(int groupId, String name, int facilityType, FMMapCoord position) {
        this.groupId = groupId;
        this.name = name;
        this.facilityType = facilityType;
        this.position = position;
    }

    public String getName() { return name; }
    public int getFacilityType() { return facilityType; }
    public FMMapCoord getPosition() { return position; }
}
