package com.torrerio.dnavi.base;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar: a translucent bar with the given view padded below it, and dark or light
 * bar text through StatusBarTextColorUtils.
 */
public class StatusBarTools {

    public void setImmerseLayout(Activity activity, View view) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), getStatusBarHeight(activity), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /** isColorLight true gives dark text for a light bar. */
    public void setTransparentBarTextColor(Activity activity, boolean isColorLight) {
        StatusBarTextColorUtils.setAndroidNativeLightStatusBar(activity, isColorLight);
    }

    public int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
