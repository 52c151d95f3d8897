package com.telrenor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperFileView2 extends FrameLayout {
    public SuperFileView2(Context c, AttributeSet a) { super(c, a); }
}
