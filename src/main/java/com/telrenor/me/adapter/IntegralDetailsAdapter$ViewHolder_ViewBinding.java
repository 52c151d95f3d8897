/*
 * Attaches the title, amount and time TextViews of an IntegralDetailsAdapter row to its
 * ViewHolder, looking each up by id in the row view. unbind clears them again so the holder no
 * longer refers to the views. It works once, and any later call throws.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class IntegralDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralDetailsAdapter.ViewHolder target;

  @UiThread
  public IntegralDetailsAdapter$ViewHolder_ViewBinding(IntegralDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemIntegralDetailTitle = Utils.findRequiredViewAsType(source, R.id.item_integral_detail_title, "field 'itemIntegralDetailTitle'", TextView.class);
    target.itemIntegralDetailNum = Utils.findRequiredViewAsType(source, R.id.item_integral_detail_num, "field 'itemIntegralDetailNum'", TextView.class);
    // The lookup message quotes the holder field by its snake_case name exactly as declared.
    target.item_integral_detail_time = Utils.findRequiredViewAsType(source, R.id.item_integral_detail_time, "field 'item_integral_detail_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIntegralDetailTitle = null;
    target.itemIntegralDetailNum = null;
    target.item_integral_detail_time = null;
  }
}
