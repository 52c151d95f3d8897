// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map;

import android.content.Context;
import android.util.AttributeSet;

public class FMMapView extends MapView {
    public FMMapView(Context context) {
        super(context);
    }

    public FMMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FMMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FMMap getFMMap() {
        return map;
    }
}
