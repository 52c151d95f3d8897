// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map.layer;

public class FMGroup {
    private final int groupId;

    public FMGroup(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() { return groupId; }
}
