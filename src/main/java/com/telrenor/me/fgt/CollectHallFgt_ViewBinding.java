/*
 * Finds the fragment's list, refresh layout and empty view by id in the root view, stores them in
 * its fields, and clears them in unbind.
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

public class CollectHallFgt_ViewBinding implements Unbinder {
  private CollectHallFgt target;

  @UiThread
  public CollectHallFgt_ViewBinding(CollectHallFgt target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the stated type; the quoted field name is
    // used in the error.
    target.CollectList = Utils.findRequiredViewAsType(source, R.id.fgt_collect_hall_list, "field 'CollectList'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_collect_hall_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectHallFgt target = this.target;
    // Because the first unbind sets target to null, a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CollectList = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
  }
}
