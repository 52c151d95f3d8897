/*
 * Owns the input state that RulerView shares: a TapHelper queue, the list of placed anchors, the
 * screen size, and a synthetic ACTION_DOWN event at the screen centre. addRuler queues that event,
 * and the render loop later consumes it to store a point. deleteRuler removes the last point or
 * pair. The lifecycle methods forward to the SessionManager singleton.
 */
package com.torrerio.ar.arruler;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;

import com.google.ar.core.Anchor;

import java.util.ArrayList;
import java.util.List;

class RulerController {
    private static final String TAG = "a";

    private Activity activity;
    private TapHelper tapHelper;  // 手指点击事件
    private List<Anchor> anchors; //点集合
    private Point screenSize; //手机屏幕size
    private MotionEvent tapEvent; //手机触摸事件

    /**
     * initialize runs inside the constructor, so the screen size and the centre tap event are
     * fixed once, when the object is built.
     */
    public RulerController(Activity activity) {
        this.activity = activity;
        initialize();
    }

    public Point computeScreenSize() {
        Point size = new Point();
        System.out.println("");
        this.activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    public void initialize() {
        screenSize = computeScreenSize();
        tapHelper = new TapHelper();
        anchors = new ArrayList<>(16); //保存手指点集合
        // 屏幕中心的触摸事件
        tapEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, screenSize.x / 2f, screenSize.y / 2f, 0);
    }

    public void onResume() {
        SessionManager.getInstance().resume();
    }

    public void onPause() {
        SessionManager.getInstance().pause();
    }

    public void onDestroy() {
        SessionManager.getInstance().destroy();
    }

    public void addRuler() {
        // Every call queues the same centre-screen event. The frame loop adds the current aim
        // anchor as a point when it polls the queue.
        tapHelper.queueTap(tapEvent);
    }

    public void deleteRuler() {
        // Locks the same list object the render thread locks, so a removal never interleaves with
        // drawing.
        synchronized (anchors) {
            // An odd count removes only the unpaired trailing point; an even count removes the
            // last complete pair. For example, 5 anchors become 4, and 4 anchors become 2.
            int removeNumber = anchors.size() % 2;
            if (anchors.size() == 0) {
                Log.e(TAG, "无数据");
            } else {
                if (removeNumber == 1) {
                    detach(anchors.remove(anchors.size() - 1));
                } else {
                    detach(anchors.remove(anchors.size() - 1));
                    detach(anchors.remove(anchors.size() - 1));
                }
            }
        }
    }

    private static void detach(Anchor anchor) {
        if (anchor != null) {
            // Detaching tells ARCore to stop tracking the anchor once it has left the list.
            anchor.detach();
        }
    }

    /**
     * Returns the live list itself. Any code that changes it must synchronize on it, as RulerView
     * and deleteRuler do.
     */
    public List<Anchor> getAnchors() {
        return anchors;
    }

    public Point getScreenSize() {
        return screenSize;
    }

    public MotionEvent getTapEvent() {
        return tapEvent;
    }

    public TapHelper getTapHelper() {
        return tapHelper;
    }
}
