/*
 * Places an indicator image under one of count equal slots across the screen width and slides it
 * between slots with a 200 ms translate animation. lastIndex remembers the current slot, and each
 * animation starts from that slot's offset.
 */
package com.telrenor.common.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * 标签下的指示条：宽lineWidth，居中在count等分中的一格下面，左右各留paddingToRoot；
 * startAnimation(i)把它从上一格平移到第i格。
 */
public class ImageViewAnimationHelper {

    private final ImageView indicator;
    private final int count;
    private final float lineWidth;
    private final int paddingToRoot;
    private final int screenWidth;
    private int lastIndex = 0;

    public ImageViewAnimationHelper(Context context, ImageView indicator, int count, float lineWidth, int paddingToRoot) {
        this.indicator = indicator;
        // Clamped to at least 1, so tabWidth never divides by zero.
        this.count = Math.max(1, count);
        this.lineWidth = lineWidth;
        this.paddingToRoot = paddingToRoot;
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        if (params != null) {
            params.width = (int) lineWidth;
            indicator.setLayoutParams(params);
        }
        // The indicator starts under slot 0, which matches the initial lastIndex.
        indicator.setTranslationX(offsetOf(0));
    }

    private float tabWidth() {
        return (screenWidth - 2f * paddingToRoot) / count;
    }

    /** 第index格下指示条左边的位置。 */
    private float offsetOf(int index) {
        // Example: screen width 1080, paddingToRoot 40, count 4 and lineWidth 50 give a slot width
        // of 250. Slot 0 then starts at 40 + 0 + 100 = 140, and slot 2 at 40 + 500 + 100 = 640.
        return paddingToRoot + tabWidth() * index + (tabWidth() - lineWidth) / 2f;
    }

    public void startAnimation(int index) {
        // An out-of-range index is ignored and leaves lastIndex unchanged.
        if (index < 0 || index >= count) {
            return;
        }
        float from = offsetOf(lastIndex);
        float to = offsetOf(index);
        // The static translation is cleared because the animation itself runs from the old offset
        // to the new one; keeping it would add the two together. setFillAfter holds the view at
        // the end position once the animation finishes.
        indicator.setTranslationX(0);
        TranslateAnimation animation = new TranslateAnimation(from, to, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(200);
        indicator.startAnimation(animation);
        lastIndex = index;
    }

    public int getCurrentIndex() {
        return lastIndex;
    }
}
