/*
 * Item decoration that gives each item half the space on its left and right and a full space
 * below, plus a full space above adapter positions 0 and 1.
 */
package com.telrenor.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 每项四周留space像素的间距（瀑布流用）。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Neighbouring halves add up to one full gap. Example: space 20 gives 10 on each side, so
        // two items side by side sit 20 apart.
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space;
        // Only positions 0 and 1 get top space; other items rely on the bottom space of the item
        // above. A view with no adapter position (-1) also passes this test.
        if (parent.getChildAdapterPosition(view) < 2) {
            outRect.top = space;
        }
    }
}
