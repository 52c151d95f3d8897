// Stand-in for SmartRefreshLayout (not served): dp conversion and the interpolator the layout uses.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;
import android.view.animation.Interpolator;

public class SmartUtil implements Interpolator {

    public static final int INTERPOLATOR_VISCOUS_FLUID = 0;
    public static final int INTERPOLATOR_DECELERATE = 1;

    private final int type;

    public SmartUtil(int type) {
        this.type = type;
    }

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float px2dp(int pxValue) {
        return pxValue / Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public float getInterpolation(float input) {
        if (type == INTERPOLATOR_DECELERATE) {
            return 1f - (1f - input) * (1f - input);
        }
        // INTERPOLATOR_VISCOUS_FLUID: slow start, quick middle, slow settle
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
