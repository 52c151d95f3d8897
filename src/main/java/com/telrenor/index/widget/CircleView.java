package com.telrenor.index.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A label of the custom route screen: a round check box without the box, its background
 * (custom_route_item_bg) shows the checked state.
 */
public class CircleView extends AppCompatCheckBox {

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
    }
}
