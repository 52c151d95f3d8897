// Stand-in for the Baidu speech SDK's log helper (not served): writes to the Android log.
package com.baidu.speech.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "BaiduSpeech";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
