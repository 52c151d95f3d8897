package com.torrerio.dnavi.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A numbered round badge placed on the map for a point of a route or list.
 */
public class PoiOverlay extends FrameLayout {
    private final TextView mNumberView;
    private int mNumberId;

    public PoiOverlay(Context context) {
        super(context);
        mNumberView = new TextView(context);
        mNumberView.setGravity(Gravity.CENTER);
        mNumberView.setTextColor(Color.WHITE);
        mNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#20ABFC"));
        mNumberView.setBackground(circle);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        addView(mNumberView, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setNumberId(int numberId) {
        mNumberId = numberId;
        mNumberView.setText(String.valueOf(numberId));
    }

    public int getNumberId() {
        return mNumberId;
    }

    public TextView getNumberView() {
        return mNumberView;
    }
}
