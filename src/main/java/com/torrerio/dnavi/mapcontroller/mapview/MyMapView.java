/*
 * Extends the map view so that its gesture detector reports touch-downs, confirmed taps, scrolls
 * and flings to optional listeners, while the base map gesture handling still runs. Each
 * constructor replaces the inherited gestureDetector with one driven by MyFMGestureListener. The
 * listener fields are read on every gesture, so setting or replacing a listener takes effect at
 * once, and a null listener is simply skipped.
 */
package com.torrerio.dnavi.mapcontroller.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fengmap.android.map.FMMapView;
import com.fengmap.android.map.MapView;

/*
功能：监控FMMapView的移动手势
 */
public class MyMapView extends FMMapView {

    public interface OnGestureMoveMapListener {
        void onGestureMoveMap();
    }

    public interface OnGestureClickMapListener {
        boolean onGestureClickUpMap(MotionEvent event);
        boolean onGestureClickDownMap(MotionEvent event);
    }

    private OnGestureMoveMapListener mOnGestureMoveMapListener;
    private OnGestureClickMapListener mOnGestureClickMapListener;

    public void setOnGestureMoveMapListener(OnGestureMoveMapListener onGestureMoveMapListener) {
        mOnGestureMoveMapListener = onGestureMoveMapListener;
    }

    /**
     * Despite its TapUp name, this sets the click listener for both touch-down and confirmed-tap
     * events.
     */
    public void setOnGestureTapUpMapListener(OnGestureClickMapListener onGestureClickMapListener) {
        mOnGestureClickMapListener = onGestureClickMapListener;
    }


    public MyMapView(Context context) {
        super(context);
        initGestureDetector(context);
    }

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector(context);
    }

    public MyMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetector(context);
    }

    private void initGestureDetector(Context context) {
        // Replacing the inherited detector routes all of this view's gestures through the subclass
        // of the library's gesture listener below.
        gestureDetector = new GestureDetector(context, new MyFMGestureListener());
    }

    class MyFMGestureListener extends MapView.FMGestureListener {

        @Override
        public boolean onDown(MotionEvent event) {
            if (mOnGestureClickMapListener != null) {
                mOnGestureClickMapListener.onGestureClickDownMap(event);
            }
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            if( mOnGestureClickMapListener != null){
                // A true result consumes the tap and skips the base map's tap handling; false, or
                // no listener, falls through to it.
                if(mOnGestureClickMapListener.onGestureClickUpMap(event)){
                    return true;
                }
            }
            return super.onSingleTapConfirmed(event);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The base scroll handling runs first, so the map has already moved when the listener
            // is notified; false is returned regardless of the base result.
            super.onScroll(e1, e2, distanceX, distanceY);
            if( mOnGestureMoveMapListener != null){
                mOnGestureMoveMapListener.onGestureMoveMap();
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Unlike onScroll, this keeps and returns the base handler's result after notifying
            // the listener.
            boolean ret = super.onFling(e1, e2, velocityX, velocityY);
            if( mOnGestureMoveMapListener != null){
                mOnGestureMoveMapListener.onGestureMoveMap();
            }
            return ret;
        }
    }
}
