/*
 * Turns raw touch events on a RecyclerView into per-item tap and long-press callbacks. Events
 * reaching onInterceptTouchEvent or onTouchEvent are passed to a GestureDetector built with this
 * object as its listener. The detector then calls onSingleTapUp or onLongPress. Each finds the
 * child view under the touch point and hands its ViewHolder and adapter position to onItemClick or
 * onItemLongClick. Both are empty here, so nothing happens unless they are overridden.
 */
package com.telrenor.hall.weight;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class OnRecycleItemTouchListener extends GestureDetector.SimpleOnGestureListener implements RecyclerView.OnItemTouchListener{
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;
    public OnRecycleItemTouchListener(RecyclerView recyclerView ) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(recyclerView.getContext(), this);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so item children and scrolling still get every
        // event while the detector only watches them.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
    @Override
    public boolean onSingleTapUp(MotionEvent e) {  //检查一个短按点击。如果应用程序想在一个点击执行任何动作，它应该拦截onSingleTapUp（MotionEvent）。
        // findChildViewUnder returns null when the tap lands on empty space between or after
        // items, and then no callback runs.
        View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (view != null) {  // item view
            RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
            // The adapter position passed on can be RecyclerView.NO_POSITION (-1) while the item
            // is being removed or the adapter has changed before the next layout.
            onItemClick(childViewHolder, recyclerView.getChildAdapterPosition(view));
        }
        // This value only becomes the result of GestureDetector.onTouchEvent, which both callers
        // above ignore.
        return true;
    }
    @Override
    public void onLongPress(MotionEvent e) { //触发长按屏幕
        super.onLongPress(e);
        View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (view != null) {
            RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
            onItemLongClick(childViewHolder, recyclerView.getChildAdapterPosition(view));
        }
    }
    /**
     * Receives the tapped item's holder and adapter position; the body is empty, so taps do
     * nothing unless a subclass overrides it.
     */
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {

    }
    public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {
    }
}
