/*
 * Connects a HotActivitySelectAdapter.ViewHolder to its inflated row. The constructor finds the
 * required TextView by id and stores it in tvItem. unbind clears that reference.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class HotActivitySelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotActivitySelectAdapter.ViewHolder target;

  @UiThread
  public HotActivitySelectAdapter$ViewHolder_ViewBinding(HotActivitySelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.list_item_pop_hot_activity_tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotActivitySelectAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first unbind, any later unbind call throws instead of
    // silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
  }
}
