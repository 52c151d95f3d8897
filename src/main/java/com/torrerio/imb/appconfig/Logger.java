/*
 * Wraps android.util.Log with global switches and framed output. Each log method first checks the
 * static log switch. It then logs with a tag made from a rotating prefix and the given tag padded
 * or cut to 20 characters. The start and end variants print frame lines so that a block of
 * messages stands out. The map, net and simulate-navigation switches are only stored and read here
 * and are not checked by the log methods.
 */
package com.torrerio.imb.appconfig;

import android.util.Log;

/**
 * Use this class to print more obvious when logging
 *
 */

public class Logger {
    /*
    ┌ ┐ └ ┘ ─ │ ├ ┤ ┬ ┴ ┼
     */
    private static final String BEGIN_LINE = "┌──────Begin────────────";

    private static final String END_LINE = "└──────End  ────────────";

    private static final String CENTER_LINE = "├ ";

    private static final String DEFAULT_LINE = "│ ";

    private static final String CORNER_UP = "┌ ";
    private static final String CORNER_BOTTOM = "└ ";

    /**
     * These switches are static, so a change applies to every later call in the process, from any
     * thread.
     */
    private static boolean mLogEnable = true;
    private static boolean mMapEnable = false;
    private static boolean mNetDebugEnable = true;


    private static boolean mSimulateNavigation = false;


    public static void setDebugEnable(boolean enable) {
        mLogEnable = enable;
    }

    //日志是否可用
    public static boolean isDebugEnable() {
        return mLogEnable;
    }


    public static void setDebugMapEnable(boolean enable) {
        mMapEnable = enable;
    }

    public static boolean isDebugMapEnable() {
        return mMapEnable;
    }

    public static void setNetDebugEnable(boolean enable) {
        Logger.mNetDebugEnable = enable;
    }

    public static boolean isNetDebugEnable() {
        return mNetDebugEnable;
    }


    public static void setSimulateNavigation(boolean enable) {
        mSimulateNavigation = enable;
    }
    public static boolean isSimulateNavigation() {
        return mSimulateNavigation;
    }



    /**
     * The counter is per thread, so each thread cycles through the prefixes on its own.
     */
    private static ThreadLocal<Integer> nextPrefixIndex = new ThreadLocal<Integer>() {
        @Override
        protected Integer initialValue() {
            return 0;
        }
    };

    private static final String PREFIXES[] = {"-A-", "-B-", "-C-", "-D-"};

    /**
     * Returns the next prefix and advances the counter. The first four calls on a thread give -A-,
     * -B-, -C- and -D-; on the fifth call the index is 4, which resets it to 0, giving -A- again.
     */
    private static String computeKey() {
        if (nextPrefixIndex.get() >= PREFIXES.length) {
            nextPrefixIndex.set(0);
        }
        String key = PREFIXES[nextPrefixIndex.get()];
        nextPrefixIndex.set(nextPrefixIndex.get() + 1);
        return key;
    }

    public static void start(String tag) {
        if (mLogEnable) {
            Log.i(computeKey() + "\t" + getTag(tag), BEGIN_LINE);
        }
    }

    public static void startW(String tag) {
        if (mLogEnable) {
            Log.w(computeKey() + "\t" + getTag(tag), BEGIN_LINE);
        }
    }

    public static void startE(String tag) {
        if (mLogEnable) {
            Log.e(computeKey() + "\t" + getTag(tag), BEGIN_LINE);
        }
    }

    /**
     * log and i produce identical output at info level.
     */
    public static void log(String tag, String message) {
        if (mLogEnable) {
            Log.i(computeKey() + "\t" + getTag(tag), DEFAULT_LINE + "\t" + message);
        }
    }

    public static void i(String tag, String message) {
        if (mLogEnable) {
            Log.i(computeKey() + "\t" + getTag(tag), DEFAULT_LINE + "\t" + message);
        }
    }

    public static void e(String tag, String message) {
        if (mLogEnable) {
            Log.e(computeKey() + "\t" + getTag(tag), DEFAULT_LINE + "\t" + message);
        }
    }

    public static void w(String tag, String message) {

        if (mLogEnable) {
            Log.w(computeKey() + "\t" + getTag(tag), DEFAULT_LINE + "\t" + message);
        }
    }

    public static void end(String tag) {

        if (mLogEnable) {
            Log.i(computeKey() + "\t" + getTag(tag), END_LINE);
        }
    }

    public static void endW(String tag) {

        if (mLogEnable) {
            Log.w(computeKey() + "\t" + getTag(tag), END_LINE);
        }
    }

    public static void endE(String tag) {

        if (mLogEnable) {
            Log.e(computeKey() + "\t" + getTag(tag), END_LINE);
        }
    }

    /**
     * Pads the tag with spaces to 20 characters. A longer tag is cut to 17 characters plus "...",
     * which is still 20, while a padded tag gets a tab after it. For example, "Map" becomes Map
     * followed by 17 spaces and a tab, and a 25-character tag keeps only its first 17 characters.
     */
    private static String getTag(String tag) {
        // A null tag makes the StringBuilder constructor throw a NullPointerException.
        StringBuilder sb = new StringBuilder(tag);
        while (sb.length() < 20) {
            sb.append(" ");
        }
        tag = sb.toString();

        if (tag.length() > 20) {
            tag = tag.substring(0, 17);
            return tag + "...";
        }

        // The length here is exactly 20, so this cut changes nothing.
        tag = tag.substring(0, 20);
        return tag + "\t";
    }

}
