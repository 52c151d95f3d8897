/*
 * SeekBar that paints a time string above the thumb's position. setTimeText stores the text and
 * invalidates the view, and onDraw places the text horizontally by the progress fraction.
 */
package com.telrenor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 进度条，在滑块上方画出时间文字（如"01:05/03:20"），文字由Player.setDrawTimeText设置。
 */
public class SeekBarAndText extends AppCompatSeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private String timeText = "";

    public SeekBarAndText(Context context) {
        this(context, null);
    }

    public SeekBarAndText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public SeekBarAndText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.DKGRAY);
        // Sized at 10 scaled pixels, so the text follows the user's font-size setting.
        textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 10);
    }

    public void setTimeText(String timeText) {
        // A null argument is stored as "", so onDraw never sees null.
        this.timeText = timeText == null ? "" : timeText;
        invalidate();
    }

    public String getTimeText() {
        return timeText;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped when there is no text or max is not positive, which also avoids dividing by
        // zero.
        if (timeText.isEmpty() || getMax() <= 0) {
            return;
        }
        textPaint.getTextBounds(timeText, 0, timeText.length(), textBounds);
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Example: width 600, padding 20 on each side, progress 30000 of 120000 and text 80 wide
        // give 20 + 560 × 0.25 − 40 = 120.
        float x = getPaddingLeft() + available * (getProgress() / (float) getMax()) - textBounds.width() / 2f;
        // Clamped so the text never runs past either edge of the view.
        x = Math.max(0, Math.min(x, getWidth() - textBounds.width()));
        // Using the text height as the baseline puts the top of the text near y 0.
        canvas.drawText(timeText, x, textBounds.height(), textPaint);
    }
}
