// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map.layer;

import com.fengmap.android.map.marker.FMLineMarker;

public class FMLineLayer extends FMLayer<FMLineMarker> {
    public FMLineLayer(int groupId) {
        super(groupId);
    }
}
