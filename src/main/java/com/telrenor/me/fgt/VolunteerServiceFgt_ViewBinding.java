/*
 * Generated view binding for VolunteerServiceFgt: the constructor finds the list, refresh layout
 * and empty view in the inflated layout and assigns them to the fragment's fields, and unbind sets
 * those fields back to null. It must run before the fragment touches these views, and unbind is
 * allowed once.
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

public class VolunteerServiceFgt_ViewBinding implements Unbinder {
  private VolunteerServiceFgt target;

  @UiThread
  public VolunteerServiceFgt_ViewBinding(VolunteerServiceFgt target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, so layout
    // mismatches fail when the binding is built.
    target.volunteerServiceList = Utils.findRequiredViewAsType(source, R.id.fgt_volunteer_service_list, "field 'volunteerServiceList'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_volunteer_service_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerServiceFgt target = this.target;
    // Calling unbind again throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, which is why onFailed checks
    // smartRefreshLayout before using it.
    target.volunteerServiceList = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
  }
}
