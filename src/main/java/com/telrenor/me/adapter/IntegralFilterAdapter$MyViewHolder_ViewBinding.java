/*
 * Wires the views of one IntegralFilterAdapter row holder to its fields and wires the row's click
 * to the holder's onClick. unbind undoes that wiring. The constructor looks up each required view
 * in the row's root view and stores it on the target. unbind clears the target reference first,
 * then the six view fields and the click listener, so a second unbind call throws before it can
 * touch the cleared state.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class IntegralFilterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private IntegralFilterAdapter.MyViewHolder target;

  /**
   * The clickable row container, kept only so unbind can detach the listener attached here.
   */
  private View view2131428017;

  @UiThread
  public IntegralFilterAdapter$MyViewHolder_ViewBinding(IntegralFilterAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so a layout change that drops a view fails here, when the holder is created.
    target.itemIntegralFilterIv = Utils.findRequiredViewAsType(source, R.id.item_integral_filter_iv, "field 'itemIntegralFilterIv'", ImageView.class);
    target.itemIntegralFilterTitleTv = Utils.findRequiredViewAsType(source, R.id.item_integral_filter_title_tv, "field 'itemIntegralFilterTitleTv'", TextView.class);
    target.itemIntegralFilterDateTv = Utils.findRequiredViewAsType(source, R.id.item_integral_filter_date_tv, "field 'itemIntegralFilterDateTv'", TextView.class);
    target.itemIntegralFilterDiscountTv = Utils.findRequiredViewAsType(source, R.id.item_integral_filter_discount_tv, "field 'itemIntegralFilterDiscountTv'", TextView.class);
    target.itemIntegralFilterExchangeTv = Utils.findRequiredViewAsType(source, R.id.item_integral_filter_exchange_tv, "field 'itemIntegralFilterExchangeTv'", TextView.class);
    target.itemIntegralFilterFinishImg = Utils.findRequiredViewAsType(source, R.id.item_integral_filter_finish_img, "field 'itemIntegralFilterFinishImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_integral_filter_relative, "method 'onClick'");
    view2131428017 = view;
    // The debouncing listener drops clicks that arrive too soon after the previous one, so a quick
    // double tap does not run the holder's click handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralFilterAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIntegralFilterIv = null;
    target.itemIntegralFilterTitleTv = null;
    target.itemIntegralFilterDateTv = null;
    target.itemIntegralFilterDiscountTv = null;
    target.itemIntegralFilterExchangeTv = null;
    target.itemIntegralFilterFinishImg = null;

    view2131428017.setOnClickListener(null);
    view2131428017 = null;
  }
}
