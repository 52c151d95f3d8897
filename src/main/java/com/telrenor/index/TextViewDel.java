/*
 * A text view that can draw a horizontal line across its full width at mid-height, on top of the
 * text. setTv turns the line on or off and returns the flag it was given. The line uses the
 * text_black color and a 3-pixel anti-aliased stroke.
 */
package com.telrenor.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewDel extends AppCompatTextView {
    private boolean showLine;

    public TextViewDel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
        // showLine is set through setTv and takes effect on the next draw.
        if (showLine) {
            Paint linePaint = new Paint();
            linePaint.setColor(getResources().getColor(R.color.text_black));
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(3.0F);
            // getHeight() / 2 is integer division, so a height of 41 puts the line at y 20.
            paramCanvas.drawLine(0.0F, getHeight() / 2, getWidth(), getHeight() / 2, linePaint);
        }
    }

    public boolean setTv(boolean showLine) {
        this.showLine = showLine;
        return showLine;
    }
}
