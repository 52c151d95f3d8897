/*
 * Runs a callback repeatedly on the thread that built the object. A java.util.Timer fires on its
 * own thread after mDelay ms and then every mPeriod ms, and each tick posts to a Handler so that
 * onTimer runs on the constructing thread's looper. startTimer stops any running timer first, so
 * calling it twice leaves a single schedule.
 */
package com.torrerio.dnavi.base;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtils {

    public interface Callback {
        void onTimer();
    }

    /**
     * The no-argument Handler binds to the current thread's Looper, so the object must be built on
     * a thread that has one.
     */
    private final Handler mHandler = new Handler();

    private final long mDelay;
    private final long mPeriod;
    private final Callback mCallback;
    private Timer mTimer;
    private TimerTask mTimerTask;

    public TimerUtils(long delay, long period, Callback callback) {
        mDelay = delay;
        mPeriod = period;

        mCallback = callback;
    }

    public void startTimer() {
        stopTimer();

        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback != null) {
                            mCallback.onTimer();
                        }
                    }
                });

            }
        };
        mTimer = new Timer();
        // Timer.schedule throws IllegalArgumentException for a negative delay or for a period of
        // zero or less.
        mTimer.schedule(mTimerTask, mDelay, mPeriod);
    }

    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

    }

    public static long minutes2Millis(long minutes) {
        // For example, 1 minute gives 1 × 60 × 1000 = 60000 ms.
        return minutes * 60 * 1000;
    }

    public static long seconds2Millis(long seconds) {
        return seconds * 1000;
    }
}
