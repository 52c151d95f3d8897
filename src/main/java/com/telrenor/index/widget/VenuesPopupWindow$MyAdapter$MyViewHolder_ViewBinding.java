/*
 * Binds the divider and the introduction text of a venue popup row to their holder fields, sends
 * taps on the text to the holder's onClick, and unbind undoes all of this.
 */
package com.telrenor.index.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class VenuesPopupWindow$MyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VenuesPopupWindow.MyAdapter.MyViewHolder target;

  private View introductionView;

  @UiThread
  public VenuesPopupWindow$MyAdapter$MyViewHolder_ViewBinding(
      final VenuesPopupWindow.MyAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pop_venues_tv_introduction, "field 'tvIntroduction' and method 'onClick'");
    target.tvIntroduction = Utils.castView(view, R.id.pop_venues_tv_introduction, "field 'tvIntroduction'", TextView.class);
    introductionView = view;
    // Wrapping the call in DebouncingOnClickListener filters out rapid repeat taps before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLine = Utils.findRequiredView(source, R.id.pop_venues_v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VenuesPopupWindow.MyAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntroduction = null;
    target.vLine = null;

    // The listener is removed too, so the detached view no longer reaches the holder.
    introductionView.setOnClickListener(null);
    introductionView = null;
  }
}
