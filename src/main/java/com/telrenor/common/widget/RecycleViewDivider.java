/*
 * Item decoration that reserves dividerSize pixels after every item and paints the drawable into
 * that gap: below each item for HORIZONTAL, and to the right of each item for VERTICAL.
 * getItemOffsets and onDraw must agree on size and side, so the line lands exactly in the reserved
 * space.
 */
package com.telrenor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线，用给定的drawable画。orientation为HORIZONTAL时画在各项下面（横线），
 * VERTICAL时画在各项右边（竖线）。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Drawable divider;
    private final int dividerSize;

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        // Any other orientation value fails at construction.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be VERTICAL or HORIZONTAL");
        }
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableId);
        // A horizontal line's thickness is the drawable's height, and a vertical line's is its
        // width.
        int size = orientation == LinearLayoutManager.HORIZONTAL
                ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // Drawables with no intrinsic size report -1, so the size falls back to 1 pixel and the
        // gap is never zero.
        this.dividerSize = size > 0 ? size : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Every item gets the gap, the last one included.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // The line spans the list's width inside its horizontal padding.
            int left = parent.getPaddingLeft();
            int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts right after the child's bottom margin, which is where the
                // reserved offset begins. Example: a child ending at 300 with a 10 px margin and a
                // 2 px divider draws from 310 to 312.
                int top = child.getBottom() + lp.bottomMargin;
                divider.setBounds(left, top, right, top + dividerSize);
                divider.draw(c);
            }
        } else {
            // Vertical lines span the list's height inside its vertical padding.
            int top = parent.getPaddingTop();
            int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Mirrors the horizontal case, starting after the child's right margin.
                int left = child.getRight() + lp.rightMargin;
                divider.setBounds(left, top, left + dividerSize, bottom);
                divider.draw(c);
            }
        }
    }
}
