// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map.layer;

import com.fengmap.android.map.marker.FMLocationMarker;

public class FMLocationLayer extends FMLayer<FMLocationMarker> {
    public FMLocationLayer(int groupId) {
        super(groupId);
    }
}
