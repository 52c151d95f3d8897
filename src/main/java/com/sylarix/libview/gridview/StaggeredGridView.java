/*
 * Lays adapter items out in equal-width columns, placing each item under whichever column is
 * shortest at that moment. setupChildren turns every adapter item into a child and rebuilds them
 * all whenever setAdapter is called or the adapter reports a change. onMeasure and onLayout then
 * run the same shortest-column pass over the children in order, so the column a child is measured
 * for is the column it is placed in. mColumnCount is shared by both passes.
 */
package com.sylarix.libview.gridview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A staggered grid: the adapter's items are laid out in columns of equal width, each item going
 * under the column that is shortest so far (items keep their own heights). Shows every item; put
 * it in a ScrollView for long lists.
 */
public class StaggeredGridView extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(StaggeredGridView parent, View view, int position, long id);
    }

    /**
     * Number of columns, kept at 1 or more by setColumnCount so the width division never divides
     * by zero.
     */
    private int mColumnCount = 2;

    private ListAdapter mAdapter;

    private OnItemClickListener mOnItemClickListener;

    /**
     * A change and an invalidation both rebuild every child from the adapter.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public StaggeredGridView(Context context) {
        super(context);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaggeredGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColumnCount(int columnCount) {
        mColumnCount = Math.max(1, columnCount);
        requestLayout();
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first, so its later changes no longer rebuild this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        setupChildren();
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void setupChildren() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // No convertView is passed, so every rebuild creates fresh views for all items.
            View child = mAdapter.getView(i, null, this);
            // The position is captured per child, so a click reports that child's index and the
            // adapter's id for it.
            final int position = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(StaggeredGridView.this, v, position, mAdapter.getItemId(position));
                    }
                }
            });
            addView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // This is integer division: 1000 pixels of content width in 3 columns gives 333 each, and
        // the last pixel stays empty.
        int columnWidth = (width - getPaddingLeft() - getPaddingRight()) / mColumnCount;
        int[] heights = new int[mColumnCount];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children get exactly the column width but choose their own height.
            child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Heights accumulate greedily. With 2 columns and items 100, 50 and 80 tall, item 0
            // goes to column 0 and item 1 to column 1. Item 2 also goes to column 1 (50 < 100),
            // giving column heights 100 and 130.
            int column = shortestColumn(heights);
            heights[column] += child.getMeasuredHeight();
        }
        int tallest = 0;
        for (int h : heights) {
            tallest = Math.max(tallest, h);
        }
        // The wanted height is the tallest column plus vertical padding, limited by the parent's
        // spec through resolveSize. In the example, 130 plus 10 top and 10 bottom asks for 150.
        setMeasuredDimension(width, resolveSize(tallest + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats onMeasure's assignment in the same order with the same heights, so each child
        // lands in the column it was measured for.
        int columnWidth = (r - l - getPaddingLeft() - getPaddingRight()) / mColumnCount;
        int[] heights = new int[mColumnCount];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int column = shortestColumn(heights);
            int left = getPaddingLeft() + column * columnWidth;
            int top = getPaddingTop() + heights[column];
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            heights[column] += child.getMeasuredHeight();
        }
    }

    private static int shortestColumn(int[] heights) {
        int column = 0;
        for (int i = 1; i < heights.length; i++) {
            // The strict comparison keeps ties on the lowest column, so the first items fill the
            // columns from left to right.
            if (heights[i] < heights[column]) {
                column = i;
            }
        }
        return column;
    }
}
