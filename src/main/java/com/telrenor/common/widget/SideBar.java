package com.telrenor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SideBar extends View {
    public interface OnTouchingLetterChangedListener {}
    public SideBar(Context c, AttributeSet a) { super(c, a); }
}
