package com.telrenor.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that can draw a horizontal line through its middle, like a strike-through.
 */
public class TextViewDel extends AppCompatTextView {
    private boolean flag;

    public TextViewDel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
        // flag is set through setTv and takes effect on the next draw.
        if (flag) {
            Paint localPaint = new Paint();
            localPaint.setColor(getResources().getColor(R.color.text_black));
            localPaint.setAntiAlias(true);
            localPaint.setStrokeWidth(3.0F);
            // getHeight() / 2 is integer division: a height of 41 puts the line at y 20.
            paramCanvas.drawLine(0.0F, getHeight() / 2, getWidth(), getHeight() / 2, localPaint);
        }
    }

    /**
     * Returns its argument unchanged.
     */
    public boolean setTv(boolean paramBoolean) {
        this.flag = paramBoolean;
        return paramBoolean;
    }
}
