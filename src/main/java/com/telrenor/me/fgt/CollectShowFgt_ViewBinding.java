/*
 * Connects CollectShowFgt to its layout. The constructor looks up the exhibition list, its refresh
 * layout and the empty view by id in the inflated root and assigns them to the fragment's fields,
 * and unbind sets them back to null. Every lookup is required, so a layout missing one of these
 * ids fails as soon as it is bound.
 */
package com.telrenor.me.fgt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectShowFgt_ViewBinding implements Unbinder {
  private CollectShowFgt target;

  @UiThread
  public CollectShowFgt_ViewBinding(CollectShowFgt target, View source) {
    this.target = target;

    target.CollectList = Utils.findRequiredViewAsType(source, R.id.aty_collect_show_list, "field 'CollectList'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_collect_show_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectShowFgt target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what marks the bindings as released.
    this.target = null;

    target.CollectList = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
  }
}
