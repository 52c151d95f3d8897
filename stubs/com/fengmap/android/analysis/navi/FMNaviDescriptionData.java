// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.analysis.navi;

public class FMNaviDescriptionData {
    private final int startGroupId;
    private final int endGroupId;

    public FMNaviDescriptionData(int startGroupId, int endGroupId) {
        this.startGroupId = startGroupId;
        this.endGroupId = endGroupId;
    }

    public int getStartGroupId() { return startGroupId; }
    public int getEndGroupId() { return endGroupId; }
}
