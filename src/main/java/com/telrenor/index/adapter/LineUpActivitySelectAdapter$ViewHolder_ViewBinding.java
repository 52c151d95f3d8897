/*
 * Connects a LineUpActivitySelectAdapter.ViewHolder to its row. The constructor finds the required
 * TextView by id and stores it in tvItem. unbind drops that reference.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class LineUpActivitySelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LineUpActivitySelectAdapter.ViewHolder target;

  @UiThread
  public LineUpActivitySelectAdapter$ViewHolder_ViewBinding(
      LineUpActivitySelectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.list_item_pop_hot_activity_tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineUpActivitySelectAdapter.ViewHolder target = this.target;
    // target becomes null after the first unbind, so a repeated call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
  }
}
