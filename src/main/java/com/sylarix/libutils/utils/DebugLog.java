/*
 * Holds logging switches and a helper that writes a message to android.util.Log at a chosen level,
 * splitting it so each Log call gets at most 2048 characters. The public v/d/i/w/e overloads have
 * empty bodies, so calls to them write nothing. showHttpResponse and showHttpRequest gate HTTP
 * logging on the V flag, which is false, so both return false. getMethodNames fills the shared
 * static caller fields, and tagCat wraps a suffix in brackets after strBaseTag.
 */
package com.sylarix.libutils.utils;

import android.util.Log;

public class DebugLog {

    public static final boolean sourceCodeLocation = false;

    /**
     * Set together by getMethodNames from element 1 of the array it is given; being static, they
     * are shared by every caller.
     */
    static String className;

    static String methodName;

    static int lineNumber;

    /**
     * These values are the switch keys in handleLog; any other level value passes through both
     * switches and logs nothing.
     */
    private static final int level_v = 2;

    private static final int level_d = 3;

    private static final int level_i = 1;

    private static final int level_w = 4;

    private static final int level_e = 5;

    public static String strBaseTag = "DebugLog";

    public static final boolean V = false;

    public static final boolean D = false;

    public static final boolean I = false;

    public static final boolean W = false;

    public static final boolean E = false;

    private static final boolean isHttpResponse = true;

    private static final boolean isHttpRequest = false;

    /**
     * Reads element 1 of the array, so the array must hold at least two elements or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private static void getMethodNames(StackTraceElement[] sElements) {
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

    /**
     * Example: with strBaseTag "DebugLog" and str "Net" the result is "DebugLog[Net]".
     */
    private static String tagCat(String str) {
        StringBuilder ret = new StringBuilder(strBaseTag);
        ret.append("[");
        ret.append(str);
        ret.append("]");

        return ret.toString();
    }

    /**
     * 按 2048 字符分段输出日志
     */
    private static void handleLog(int vLevel, String tag, String str) {
        // A null message returns without logging; an empty string skips the loop and logs one
        // empty chunk.
        if (str == null) {
            return;
        }
        try {
            // Concatenating with "" turns a null tag into the text "null", so Log never receives a
            // null tag.
            tag = "" + tag;
            // chunkEnd is the exclusive end of the current chunk. A 5000-char message logs 0-2048
            // and 2048-4096 in the loop, then 4096-5000 after it; exactly 2048 chars skips the
            // loop and logs once.
            int chunkEnd = 2048;
            int index = 0;
            int len = str.length();
            while (chunkEnd < len) {
                String sub = str.substring(index, chunkEnd);
                switch (vLevel) {
                    case level_v:
                        Log.v(tag, sub);
                        break;
                    case level_d:
                        Log.d(tag, sub);
                        break;
                    case level_i:
                        Log.i(tag, sub);
                        break;
                    case level_w:
                        Log.w(tag, sub);
                        break;
                    case level_e:
                        Log.e(tag, sub);
                        break;
                }
                index = chunkEnd;
                chunkEnd += 2048;

            }
            String sub = str.substring(index, len);
            switch (vLevel) {
                case level_v:
                    Log.v(tag, sub);
                    break;
                case level_d:
                    Log.d(tag, sub);
                    break;
                case level_i:
                    Log.i(tag, sub);
                    break;
                case level_w:
                    Log.w(tag, sub);
                    break;
                case level_e:
                    Log.e(tag, sub);
                    break;
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so logging never throws to the caller.
            e.printStackTrace();
        }

    }

    public static boolean showHttpResponse()

    {
        // V is a compile-time false constant, so this returns false whatever isHttpResponse holds.
        return V && isHttpResponse;
    }

    public static boolean showHttpRequest()

    {
        return V && isHttpRequest;
    }

    /**
     * Each public logging overload has an empty body, so no message is written and handleLog is
     * not reached from here.
     */
    public static void v(String str) {
    }

    public static void v(Object tag, String str) {
    }

    public static void d(String str) {
    }

    public static void d(Object tag, String str) {
    }

    public static void i(String str) {
    }

    public static void i(Object tag, String str) {
    }

    public static void w(String str) {
    }

    public static void w(Object tag, String str) {
    }

    public static void e(String str) {
    }

    public static void e(Object tag, String str) {
    }

}
