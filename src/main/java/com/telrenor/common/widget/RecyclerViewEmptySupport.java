/*
 * RecyclerView that switches between itself and a separately supplied empty view. Whenever the
 * adapter is set, the empty view is set, or the adapter reports a change, checkIfEmpty compares
 * the item count with zero and shows exactly one of the two. Up to two buttons follow the empty
 * view's visibility.
 */
package com.telrenor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表为空时显示空视图并隐藏自己，有数据时反过来。适配器数据变化时自动切换。
 */
public class RecyclerViewEmptySupport extends RecyclerView {

    private View emptyView;
    private Button emptyButton;
    private Button emptyButton2;

    /**
     * Registered only on the current adapter. It reacts to full refreshes, inserts and removals,
     * the notifications that can change the item count.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void checkIfEmpty() {
        Adapter<?> adapter = getAdapter();
        // Nothing changes until both an empty view and an adapter exist, so visibility stays as
        // laid out until then.
        if (emptyView == null || adapter == null) {
            return;
        }
        boolean empty = adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        if (emptyButton != null) {
            emptyButton.setVisibility(empty ? VISIBLE : GONE);
        }
        if (emptyButton2 != null) {
            emptyButton2.setVisibility(empty ? VISIBLE : GONE);
        }
        // The list itself is hidden with GONE while empty, so it takes no space next to the empty
        // view.
        setVisibility(empty ? GONE : VISIBLE);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter<?> oldAdapter = getAdapter();
        // The observer moves from the old adapter to the new one, so a replaced adapter stops
        // toggling the views.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // Checked right away, because setting an adapter sends no change notification by itself.
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        // Buttons set earlier through setEmptyView2 stay attached and keep following the empty
        // state.
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    /**
     * 空视图带两个按钮（如"去定制"），与空视图一起显示和隐藏。
     */
    public void setEmptyView2(View emptyView, Button button, Button button2) {
        this.emptyView = emptyView;
        this.emptyButton = button;
        this.emptyButton2 = button2;
        checkIfEmpty();
    }
}
