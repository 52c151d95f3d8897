package com.torrerio.ar.arruler;

import android.view.MotionEvent;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Queues taps from the UI thread for the GL thread, which takes at most one per frame. Taps beyond
 * the queue's 16 places are dropped.
 */
class TapHelper {
    private final BlockingQueue<MotionEvent> queuedTaps = new ArrayBlockingQueue<>(16);

    public void queueTap(MotionEvent event) {
        queuedTaps.offer(event);
    }

    public MotionEvent poll() {
        return queuedTaps.poll();
    }
}
