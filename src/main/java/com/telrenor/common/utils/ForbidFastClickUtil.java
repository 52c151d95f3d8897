/*
 * Reports whether a click came within 300 ms of the previous call, using one static timestamp
 * shared by all callers.
 */
package com.telrenor.common.utils;

/**
 * @描述：[防快速点击]
 */
public class ForbidFastClickUtil {

    private static final int MIN_DELAY_TIME = 300;//设置的间隔时间
    private static long lastClickTime;

    public static boolean isFastClick() {
        boolean isFast = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) < MIN_DELAY_TIME) {
            isFast = true;
        } else {
            isFast = false;
        }
        // The timestamp updates even on fast clicks, so taps every 200 ms keep returning true. The
        // first call compares against 0 and returns false.
        lastClickTime = currentClickTime;
        return isFast;
    }
}
