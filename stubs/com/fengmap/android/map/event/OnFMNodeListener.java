// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map.event;

public interface OnFMNodeListener {
    boolean onClick(com.fengmap.android.map.marker.FMNode node);

    boolean onLongPress(com.fengmap.android.map.marker.FMNode node);
}
