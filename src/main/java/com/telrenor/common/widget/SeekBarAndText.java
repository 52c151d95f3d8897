package com.telrenor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SeekBarAndText extends RelativeLayout {
    public SeekBarAndText(Context c, AttributeSet a) { super(c, a); }
}
