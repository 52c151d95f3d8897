// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.utils;

import com.fengmap.android.map.geometry.FMMapCoord;

public class FMMath {
    public static double length(FMMapCoord a, FMMapCoord b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
