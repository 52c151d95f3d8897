/*
 * Converts between dp and pixels using the display density from a Context; a null Context gives
 * -1.
 */
package com.sylarix.libutils.activity;

import android.content.Context;

public class ScreenUtils {

    private ScreenUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        if (context == null) return -1;
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float pxToDp(Context context, float px) {
        if (context == null) return -1;
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPxInt(Context context, float dp) {
        // Adds 0.5 and then truncates to round: at density 2.0, 5.3 dp gives 10.6 + 0.5, so 11 px.
        // A null Context yields (int) -0.5, which is 0.
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    public static int pxToDpInt(Context context, float px) {
        return (int) (pxToDp(context, px) + 0.5f);
    }

}
