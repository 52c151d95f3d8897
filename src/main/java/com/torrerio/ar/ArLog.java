package com.torrerio.ar;

import android.util.Log;

/**
 * Log switch of the AR engine. debug turns on GL call logging; debugEnabled and enabled turn on
 * the debug and info messages.
 */
class ArLog {
    private static final String TAG = "ArEngine";

    public static boolean debug = false;
    public static boolean debugEnabled = false;
    public static boolean enabled = false;

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }

    public static void info(String message) {
        info(TAG, message);
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }
}
