package com.evrovel.blelocate;

import android.util.Log;

/**
 * Log switch of the locate module: debug and info lines only while debugging is on; warnings and
 * errors always. With file logging on, lines also go to the app's log file.
 */
public class LogDebug {
    private static boolean isDebug = true;
    private static boolean isLogFile = false;

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void setIsLogFile(boolean logFile) {
        isLogFile = logFile;
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
            toFile(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
            toFile(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        toFile(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        toFile(tag, msg);
    }

    private static void toFile(String tag, String msg) {
        if (isLogFile) {
            com.torrerio.utils.LogHandler.writeFile(tag, msg);
        }
    }
}
