/*
 * ButterKnife binding for MessagesFgt. The constructor finds the refresh layout, recycler view and
 * empty text by id in the inflated view, casts them and stores them in the fragment's fields. It
 * throws if a view is missing or has the wrong type. unbind clears those fields and can run only
 * once.
 */
package com.telrenor.index.fgt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MessagesFgt_ViewBinding implements Unbinder {
  private MessagesFgt target;

  @UiThread
  public MessagesFgt_ViewBinding(MessagesFgt target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_normal_exhibition_refresh_layout, "field 'smartRefreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fgt_normal_exhibition_recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.fgt_message_tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of clearing the fields twice.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvEmpty = null;
  }
}
