/*
 * Wires the title TextView of a CustomRouteSelectedAdapter holder to its row view when
 * constructed, and clears that reference through unbind, which can run only once.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class CustomRouteSelectedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomRouteSelectedAdapter.ViewHolder target;

  @UiThread
  public CustomRouteSelectedAdapter$ViewHolder_ViewBinding(CustomRouteSelectedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.customTitle = Utils.findRequiredViewAsType(source, R.id.item_custom_seleted_title, "field 'customTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomRouteSelectedAdapter.ViewHolder target = this.target;
    // Nulling target after the check makes unbind one-shot: a second call finds null and throws
    // instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitle = null;
  }
}
