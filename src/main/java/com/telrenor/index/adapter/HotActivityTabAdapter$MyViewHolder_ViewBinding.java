/*
 * Connects a HotActivityTabAdapter.MyViewHolder to its tab row. The required view is found once by
 * id, cast into tvItem, and kept in tvItemView so its click listener can be removed later. Clicks
 * go through a debouncing listener that forwards to the holder's onClick.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class HotActivityTabAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HotActivityTabAdapter.MyViewHolder target;

  private View tvItemView;

  @UiThread
  public HotActivityTabAdapter$MyViewHolder_ViewBinding(final HotActivityTabAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.listitem_hot_tab_tv_item, "field 'tvItem' and method 'onClick'");
    target.tvItem = Utils.castView(view, R.id.listitem_hot_tab_tv_item, "field 'tvItem'", TextView.class);
    tvItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotActivityTabAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;

    // Detaching the listener stops the view from calling into a holder that is no longer bound.
    // target was already nulled, so a repeat unbind throws.
    tvItemView.setOnClickListener(null);
    tvItemView = null;
  }
}
