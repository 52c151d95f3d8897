/*
 * Vertical index bar of 27 entries, # and A to Z, drawn in equal-height rows. A touch maps its Y
 * position to a row, reports each newly entered letter once, and highlights that letter until the
 * finger lifts.
 */
package com.telrenor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条：#和A-Z竖排，按下或滑过某个字母时回调该字母。
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index of the highlighted letter, or -1 for none.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 11);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Example: a height of 540 gives 20-pixel rows, and row i's baseline sits at 20 × (i + 1),
        // so "#" is drawn on 20 and "Z" on 540.
        float singleHeight = height / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.rgb(0x21, 0x96, 0xF3) : Color.DKGRAY);
            // Centred horizontally using the measured width of the letter.
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            float y = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Example: height 540 and touch y 45 give 45 / 540 × 27 = 2.25, truncated to 2, which is
        // "B". Truncation toward zero also maps points just above the top to row 0.
        final int touchedIndex = (int) (event.getY() / getHeight() * LETTERS.length);
        // Lifting or cancelling clears the highlight without calling back.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            return true;
        }
        // The callback fires only when the row changes, so sliding within one letter reports it
        // once; rows outside 0 to 26 are ignored.
        if (touchedIndex != choose && touchedIndex >= 0 && touchedIndex < LETTERS.length) {
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[touchedIndex]);
            }
            choose = touchedIndex;
            invalidate();
        }
        // Every event is consumed, so the bar keeps receiving the whole gesture.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }
}
