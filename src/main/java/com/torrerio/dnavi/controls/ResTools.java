/*
 * Static helpers that read colours, drawables and dimensions from resources and convert dp and sp
 * values to pixels.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class ResTools {

    public static int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context,id);
    }
    public static Drawable getDrawable(Context context, @DrawableRes int id){
        return ContextCompat.getDrawable(context,id);
    }

    /**
     * getDimensionPixelSize rounds to whole pixels and uses the given context's metrics.
     */
    public static int dimenId2pix(Context context, @DimenRes int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    /**
     * Uses the system display metrics, not a context's, and truncates: 10 dp at density 2.75 gives
     * 27.5, returned as 27.
     */
    public static int dp2pix(int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp, Resources.getSystem().getDisplayMetrics());
    }
    /**
     * Same as dp2pix but also scaled by the system font scale.
     */
    public static int sp2pix(int sp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp, Resources.getSystem().getDisplayMetrics());
    }
}
