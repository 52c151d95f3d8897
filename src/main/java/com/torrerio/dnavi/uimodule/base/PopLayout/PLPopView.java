/*
 * Base for pop views, which PLStack places in the container's pop-view group; unlike PLBottomSheet
 * it keeps FrameLayout's own touch handling, so touches it does not handle reach views beneath.
 */
package com.torrerio.dnavi.uimodule.base.PopLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PLPopView extends PLBaseView {
    public PLPopView(@NonNull Context context) {
        super(context);
    }

    public PLPopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PLPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PLPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
