/*
 * Connects an IntegralExchangeHistoryAdapter.MyViewHolder to its row layout. The constructor finds
 * seven views by id and stores them on the holder, and it routes clicks on the row's relative
 * layout to the holder's onClick through a debouncing listener. unbind clears the holder fields
 * and detaches that listener. It can run only once, because the first call drops the target
 * reference.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class IntegralExchangeHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IntegralExchangeHistoryAdapter.MyViewHolder target;

  /**
   * Kept apart from the holder field so that unbind can still remove the click listener after the
   * holder's fields are nulled.
   */
  private View itemExchangeHistoryIvView;

  @UiThread
  public IntegralExchangeHistoryAdapter$MyViewHolder_ViewBinding(
      final IntegralExchangeHistoryAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method, so the message names both.
    // castView then requires the view to be a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.item_integral_exchange_history_relative, "field 'itemExchangeHistoryIv' and method 'onClick'");
    target.itemExchangeHistoryIv = Utils.castView(view, R.id.item_integral_exchange_history_relative, "field 'itemExchangeHistoryIv'", RelativeLayout.class);
    itemExchangeHistoryIvView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick call, which then
    // forwards to the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.itemExchangeHistoryImg = Utils.findRequiredViewAsType(source, R.id.item_integral_exchange_history_img, "field 'itemExchangeHistoryImg'", ImageView.class);
    target.itemExchangeHistoryTitleTv = Utils.findRequiredViewAsType(source, R.id.item_integral_exchange_history_title_tv, "field 'itemExchangeHistoryTitleTv'", TextView.class);
    target.itemExchangeHistoryDateTv = Utils.findRequiredViewAsType(source, R.id.item_integral_exchange_history_date_tv, "field 'itemExchangeHistoryDateTv'", TextView.class);
    target.itemExchangeHistoryDiscountTv = Utils.findRequiredViewAsType(source, R.id.item_integral_exchange_history_discount_tv, "field 'itemExchangeHistoryDiscountTv'", TextView.class);
    target.itemExchangeHistoryChangeTv = Utils.findRequiredViewAsType(source, R.id.item_integral_exchange_history_change_tv, "field 'itemExchangeHistoryChangeTv'", TextView.class);
    target.itemExchangeHistoryChangeImg = Utils.findRequiredViewAsType(source, R.id.item_integral_exchange_history_change_img, "field 'itemExchangeHistoryChangeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeHistoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemExchangeHistoryIv = null;
    target.itemExchangeHistoryImg = null;
    target.itemExchangeHistoryTitleTv = null;
    target.itemExchangeHistoryDateTv = null;
    target.itemExchangeHistoryDiscountTv = null;
    target.itemExchangeHistoryChangeTv = null;
    target.itemExchangeHistoryChangeImg = null;

    // The listener is detached before the reference is dropped; otherwise the row view would keep
    // calling into the released holder.
    itemExchangeHistoryIvView.setOnClickListener(null);
    itemExchangeHistoryIvView = null;
  }
}
