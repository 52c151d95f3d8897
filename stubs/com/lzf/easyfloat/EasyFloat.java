// Stand-in for EasyFloat (not served): the app-wide floating view. EasyFloat.with(...) gives a
// Builder that records a float's layout, pattern, place and callbacks; the static calls act on
// the app float that is up (none until one is shown: getAppFloatView() is then null and the
// other static calls do nothing).
package com.lzf.easyfloat;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public class EasyFloat {

    /** The app float that is up, or null. */
    static Builder appFloat;
    static View appFloatView;

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static View getAppFloatView() {
        return appFloatView;
    }

    /** Lets the user drag the app float, or holds it in place. */
    public static void appFloatDragEnable(boolean dragEnable) {
        if (appFloat != null) {
            appFloat.dragEnable = dragEnable;
        }
    }

    public static void hideAppFloat() {
        if (appFloatView != null && appFloatView.getVisibility() != View.GONE) {
            appFloatView.setVisibility(View.GONE);
            if (appFloat.callbacks != null) {
                appFloat.callbacks.hide(appFloatView);
            }
        }
    }

    public static void showAppFloat() {
        if (appFloatView != null && appFloatView.getVisibility() != View.VISIBLE) {
            appFloatView.setVisibility(View.VISIBLE);
            if (appFloat.callbacks != null) {
                appFloat.callbacks.show(appFloatView);
            }
        }
    }

    /** The settings of one float. */
    public static class Builder {
        final Context context;
        int layoutId;
        OnInvokeView invokeView;
        ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        SidePattern sidePattern = SidePattern.DEFAULT;
        boolean widthMatch;
        boolean heightMatch;
        int gravity = Gravity.TOP | Gravity.START;
        int offsetX;
        int offsetY;
        boolean dragEnable = true;
        OnFloatCallbacks callbacks;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setMatchParent(boolean widthMatch, boolean heightMatch) {
            this.widthMatch = widthMatch;
            this.heightMatch = heightMatch;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }
    }
}
