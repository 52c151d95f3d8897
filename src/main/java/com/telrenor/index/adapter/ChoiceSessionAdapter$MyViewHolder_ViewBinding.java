/*
 * Binds the time text, row layout and count text of a ChoiceSessionAdapter.MyViewHolder, and sends
 * clicks on the row to the holder's onClick. The row gets a DebouncingOnClickListener, which
 * ignores rapid repeat clicks. unbind nulls the three fields and removes that listener, throwing
 * if called a second time.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class ChoiceSessionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChoiceSessionAdapter.MyViewHolder target;

  private View itemLinearView;

  @UiThread
  public ChoiceSessionAdapter$MyViewHolder_ViewBinding(ChoiceSessionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.listitem_choice_session_tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_item_choice_linear, "field 'itemLinear' and method 'onClick'");
    target.itemLinear = Utils.castView(view, R.id.list_item_choice_linear, "field 'itemLinear'", LinearLayout.class);
    // Kept here so unbind can still detach the listener after the holder's field is nulled.
    itemLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.listitem_choice_session_tv_num, "field 'itemNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceSessionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.itemLinear = null;
    target.itemNum = null;

    // Detaches the click listener so the row no longer calls into the released holder.
    itemLinearView.setOnClickListener(null);
    itemLinearView = null;
  }
}
