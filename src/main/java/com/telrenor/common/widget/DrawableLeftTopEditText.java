/*
 * An EditText whose left compound drawable shows only while the field is empty, and is drawn
 * shifted upward rather than centered. onDraw saves any left drawable it finds into drawableLeft,
 * and onTextChanged uses that saved copy to put the icon back after the text is cleared, so the
 * icon must have been drawn once before it can return.
 */
package com.telrenor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * 功能：左上角显示图片的输入框
 */
public class DrawableLeftTopEditText extends EditText {
    Drawable drawableLeft;

    public DrawableLeftTopEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableLeftTopEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableLeftTopEditText(Context context) {
        super(context);
    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (text.length() > 0) {
            this.setCompoundDrawables(null, null, null, null);
        } else {
            if (drawableLeft != null) {
                this.setCompoundDrawables(drawableLeft, null, null, null);
            }
        }

        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = this.getCompoundDrawables();

        if(drawables[0] != null) {
            drawableLeft = drawables[0];
        }

        // Without a left icon, plain START gravity is used and no shift is applied.
        if (drawables == null || drawables[0] == null) {
            setGravity(Gravity.START);
        } else {
            this.setGravity(Gravity.CENTER_VERTICAL);
            Drawable drawableLeft = drawables[0];
            // The icon's height, taken from its bounds.
            int drawableHeight = drawableLeft.getBounds().bottom - drawableLeft.getBounds().top;
            // With a 100px view, a 20px icon and 10px top padding, spareHeight is 70 and the whole
            // content is drawn 35px higher than centered.
            int spareHeight = getHeight() - drawableHeight - getPaddingTop();
            canvas.translate(0, -spareHeight / 2);
        }
        super.onDraw(canvas);
    }
}
