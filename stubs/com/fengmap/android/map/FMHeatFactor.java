// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map;

import com.fengmap.android.map.geometry.FMMapCoord;

public class FMHeatFactor {
    public final FMMapCoord coord;
    public final float value;

    public FMHeatFactor(FMMapCoord coord, float value) {
        this.coord = coord;
        this.value = value;
    }
}
