// Stand-in for the GIS engine (com.torrerio.mapping): a plain map view and map holders for the AR and map code.
package com.torrerio.mapping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain view; touches dispatched to it are taken and nothing is drawn. */
public class MapView extends View {
    private final MapControl mapControl = new MapControl();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapControl getMapControl() { return mapControl; }
}
