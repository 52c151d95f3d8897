/*
 * Base for bottom sheets: PLStack places any view of this type in the container's bottom-sheet
 * group rather than the pop-view group, and by default it consumes every touch that reaches it.
 */
package com.torrerio.dnavi.uimodule.base.PopLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PLBottomSheet extends PLBaseView {
    public PLBottomSheet(@NonNull Context context) {
        super(context);
    }

    public PLBottomSheet(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PLBottomSheet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PLBottomSheet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 阻止触摸穿透
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Children get the event first; returning true afterwards reports it as handled, so
        // sibling views beneath this sheet do not receive it even when no child used it.
        boolean b = super.dispatchTouchEvent(event);
        if (isPreventTouch()) {
            return true;
        } else {
            return b;
        }
    }


    /**
     * BottomSheet阻止点击穿透base容器
     *
     * @return true-阻止，false-不阻止
     */
    protected boolean isPreventTouch() {
        return true;
    }
}
