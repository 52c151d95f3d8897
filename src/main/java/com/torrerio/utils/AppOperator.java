package com.torrerio.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

/**
 * Shared helpers: one Gson, and running work on the main thread.
 */
public class AppOperator {
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Gson getGson() {
        return GSON;
    }

    /** Runs at once when already on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
