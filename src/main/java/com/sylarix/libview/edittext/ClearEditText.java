/*
 * Adds a tap-to-clear icon to an edit field by putting the icon into the right compound drawable
 * slot only while it should show. Focus changes and text changes both call setClearIconVisible,
 * and a touch is tested against the right drawable's area. Text changes only update the icon while
 * hasFocus, which onFocusChange keeps current.
 */
package com.sylarix.libview.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.sylarix.libview.R;

/**
 * An EditText with a clear button at its right end: the button shows while the field has focus
 * and holds text, and a tap on it empties the field. The right drawable set in the layout is
 * used as the button, else a default one.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * The clear icon. Its bounds are set once in init, because setCompoundDrawables draws each
     * drawable at the bounds it already has.
     */
    private Drawable mClearDrawable;

    /**
     * The last focus state seen by onFocusChange. onTextChanged only updates the icon while this
     * is true.
     */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 of the compound drawables is the right one, so a right drawable given in the
        // layout becomes the icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.clear_edit_text_delete);
        }
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // Registered through super. A later setOnFocusChangeListener call replaces this listener,
        // and the icon then stops following focus.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon spans from the width minus the total right padding to the width minus the
            // plain right padding. For width 600, right padding 20 and a 40-pixel icon with no
            // drawable padding, taps with x between 540 and 580 clear the field.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                // Emptying the text runs onTextChanged, which hides the icon if the field has
                // focus.
                setText("");
            }
        }
        // The event still reaches the base class, so normal touch handling such as focusing the
        // field goes on.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText() != null && getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Only the right slot changes. The left, top and bottom drawables are passed back as they
        // are.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
