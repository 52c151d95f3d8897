/*
 * Binds the four row views of an IntegralAdapter ViewHolder and releases them again. The
 * constructor looks up each view by id in the source view, casts it to the declared widget type
 * and stores it on the holder. unbind nulls those same fields and can run only once.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class IntegralAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralAdapter.ViewHolder target;

  @UiThread
  public IntegralAdapter$ViewHolder_ViewBinding(IntegralAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing or the view has
    // another type, and the quoted field name goes into that message.
    target.itemIntegralTitleTv = Utils.findRequiredViewAsType(source, R.id.item_integral_title, "field 'itemIntegralTitleTv'", TextView.class);
    target.itemIntegralNumTv = Utils.findRequiredViewAsType(source, R.id.item_integral_num, "field 'itemIntegralNumTv'", TextView.class);
    target.itemIntegralStatusTv = Utils.findRequiredViewAsType(source, R.id.item_integral_status, "field 'itemIntegralStatusTv'", TextView.class);
    target.itemIntegralNumRl = Utils.findRequiredViewAsType(source, R.id.item_integral_num_rl, "field 'itemIntegralNumRl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so any second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIntegralTitleTv = null;
    target.itemIntegralNumTv = null;
    target.itemIntegralStatusTv = null;
    target.itemIntegralNumRl = null;
  }
}
