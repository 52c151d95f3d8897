package com.telrenor.index.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that does not page by swiping: pages change only through the tabs (setCurrentItem).
 */
public class No_Touch_pager extends ViewPager {

    public No_Touch_pager(Context context) {
        super(context);
    }

    public No_Touch_pager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
