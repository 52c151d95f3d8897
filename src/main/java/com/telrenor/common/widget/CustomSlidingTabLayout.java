package com.telrenor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CustomSlidingTabLayout extends HorizontalScrollView {
    public CustomSlidingTabLayout(Context c, AttributeSet a) { super(c, a); }
}
