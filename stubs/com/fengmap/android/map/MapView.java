// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A plain view holding the map; gestures go through {@link #gestureDetector}. */
public class MapView extends FrameLayout {
    protected GestureDetector gestureDetector;
    protected final FMMap map;
    /** The layer that holds the info windows, so a window brought to the front stays inside the map. */
    private final FrameLayout windowLayer;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        map = new FMMap(this);
        gestureDetector = new GestureDetector(context, new FMGestureListener());
        windowLayer = new FrameLayout(context) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                placeWindows();
            }
        };
        addView(windowLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getWindowLayer() {
        return windowLayer;
    }

    /** Places each info window's container over its point, as the layer is laid out and the map moves. */
    void placeWindows() {
        for (int i = 0; i < windowLayer.getChildCount(); i++) {
            ((com.fengmap.android.widget.FMNodeInfoWindow) windowLayer.getChildAt(i).getTag()).place();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public class FMGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float ratio = map.getRulerRatio() / 100f;
            com.fengmap.android.map.geometry.FMMapCoord c = map.getMapCenter();
            map.setMapCenter(new com.fengmap.android.map.geometry.FMMapCoord(c.x + distanceX * ratio, c.y - distanceY * ratio));
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
