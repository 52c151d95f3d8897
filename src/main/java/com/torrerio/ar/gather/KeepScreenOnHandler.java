/*
 * Keeps the screen awake only while ARCore tracking is active. Each state is compared with the
 * last one seen. On PAUSED or STOPPED the keep-screen-on window flag is cleared, and on TRACKING
 * it is set; both changes are posted to the activity's UI thread.
 */
package com.torrerio.ar.gather;

import android.app.Activity;
import android.view.WindowManager;

import com.google.ar.core.TrackingState;

final class KeepScreenOnHandler {
    private final Activity activity;
    private TrackingState trackingState;

    public KeepScreenOnHandler(Activity activity) {
        this.activity = activity;
    }

    public void onTrackingStateChanged(final TrackingState trackingState) {
        // Repeated reports of the same state do nothing, so the UI thread is only posted to on
        // real changes.
        if (trackingState == this.trackingState) {
            return;
        }
        this.trackingState = trackingState;
        switch (trackingState) {
            case PAUSED:
            case STOPPED:
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KeepScreenOnHandler.this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                });
                return;
            case TRACKING:
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KeepScreenOnHandler.this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                });
                return;
            default:
                return;
        }
    }
}
