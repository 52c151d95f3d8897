// Stand-in for xUtils' LogUtils (not served): logs to android.util.Log under a tag naming the
// calling class, method and line, e.g. "BaseAty.initFloat(L:990)".
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    public static boolean allowE = true;

    private LogUtils() {
    }

    public static void e(String content) {
        if (!allowE) {
            return;
        }
        Log.e(callerTag(), content == null ? "null" : content);
    }

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // [0] callerTag, [1] e, [2] the caller
        if (stack.length < 3) {
            return "LogUtils";
        }
        StackTraceElement caller = stack[2];
        String className = caller.getClassName();
        className = className.substring(className.lastIndexOf('.') + 1);
        return className + "." + caller.getMethodName() + "(L:" + caller.getLineNumber() + ")";
    }
}
