/*
 * Links FootVolunteerFgt's three bound view fields to the matching views found by id in a layout,
 * and clears them again. The constructor finds and casts each required view, and unbind later sets
 * all three back to null. Calling unbind a second time throws IllegalStateException.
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

public class FootVolunteerFgt_ViewBinding implements Unbinder {
  private FootVolunteerFgt target;

  @UiThread
  public FootVolunteerFgt_ViewBinding(FootVolunteerFgt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source lacks the id or the view is of another type, so
    // the layout must hold all three.
    target.footVolunteerList = Utils.findRequiredViewAsType(source, R.id.fgt_foot_volunteer_list, "field 'footVolunteerList'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_foot_volunteer_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootVolunteerFgt target = this.target;
    // target is set to null right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footVolunteerList = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
  }
}
