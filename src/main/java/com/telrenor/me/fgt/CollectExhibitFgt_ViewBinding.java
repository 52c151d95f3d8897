/*
 * Looks up the fragment's grid, refresh layout and empty view by id in the given root view,
 * assigns them to its fields, and clears those fields again in unbind.
 */
package com.telrenor.me.fgt;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectExhibitFgt_ViewBinding implements Unbinder {
  private CollectExhibitFgt target;

  @UiThread
  public CollectExhibitFgt_ViewBinding(CollectExhibitFgt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.stagger = Utils.findRequiredViewAsType(source, R.id.fgt_collect_exhibit_stagger, "field 'stagger'", RecyclerViewEmptySupport.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_collect_exhibit_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectExhibitFgt target = this.target;
    // The target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stagger = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
  }
}
