/*
 * Works out the soft keyboard's state from layout changes of the root view. The constructor
 * registers this object with the view tree observer. On each global layout the window's visible
 * height is compared with the root view height. Listeners are notified only when the open/closed
 * state flips, and the state and last height are kept for later queries.
 */
package com.torrerio.dnavi.base;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Watches the soft keyboard: when the visible part of the root view is more than 100 pixels
 * shorter than the root view the keyboard counts as open; listeners get its height and the visible
 * bounds.
 */
public class SoftKeyBroadManager implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx, Rect bounds);

        void onSoftKeyboardClosed();
    }

    /**
     * Listeners are called in the order they were added; a listener added twice is called twice.
     */
    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private int lastSoftKeyboardHeightInPx;
    private boolean isSoftKeyboardOpened;

    public SoftKeyBroadManager(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // The height hidden from the visible frame. For a root of 2000 px and a visible frame from
        // 0 to 1200, this is 800, which counts as an open keyboard.
        final int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        // Callbacks fire only when the state changes, so a keyboard resized while open sends no
        // new event. A difference of exactly 100 changes nothing in either direction.
        if (!isSoftKeyboardOpened && heightDiff > 100) {
            isSoftKeyboardOpened = true;
            // Keeps its value after the keyboard closes, so it reports the last open height.
            lastSoftKeyboardHeightInPx = heightDiff;
            for (SoftKeyboardStateListener l : listeners) {
                l.onSoftKeyboardOpened(heightDiff, r);
            }
        } else if (isSoftKeyboardOpened && heightDiff < 100) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener l : listeners) {
                l.onSoftKeyboardClosed();
            }
        }
    }

    public boolean isSoftKeyboardOpened() {
        return isSoftKeyboardOpened;
    }

    public int getLastSoftKeyboardHeightInPx() {
        return lastSoftKeyboardHeightInPx;
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }
}
