// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map.geometry;

public class FMScreenCoord {
    public float x;
    public float y;

    public FMScreenCoord() {
    }

    public FMScreenCoord(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
