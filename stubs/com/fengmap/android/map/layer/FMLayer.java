// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map.layer;

import com.fengmap.android.map.event.OnFMNodeListener;
import com.fengmap.android.map.marker.FMNode;

import java.util.ArrayList;

/** Holds the markers added to it; clicks are handed to the listener by {@link #performClick}. */
public class FMLayer<T extends FMNode> {
    protected final int groupId;
    protected final ArrayList<T> markers = new ArrayList<>();
    protected OnFMNodeListener listener;

    public FMLayer(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() { return groupId; }

    public void addMarker(T marker) {
        if (!markers.contains(marker)) {
            marker.setGroupId(groupId);
            markers.add(marker);
        }
    }

    public void removeMarker(T marker) { markers.remove(marker); }
    public void removeAll() { markers.clear(); }
    public ArrayList<T> getAll() { return new ArrayList<>(markers); }
    public int getCount() { return markers.size(); }
    public void setOnFMNodeListener(OnFMNodeListener listener) { this.listener = listener; }

    public boolean performClick(T marker) {
        return listener != null && listener.onClick(marker);
    }
}
