/*
 * Sets the fragment's three view fields to views found by id under the given root, and clears them
 * again. The constructor must run before the fragment uses those views. unbind nulls all three and
 * works once; a second call finds target null and throws IllegalStateException.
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

public class VolunteerTrainFgt_ViewBinding implements Unbinder {
  private VolunteerTrainFgt target;

  @UiThread
  public VolunteerTrainFgt_ViewBinding(VolunteerTrainFgt target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another type; the quoted field name goes into
    // that error.
    target.volunteerTrainList = Utils.findRequiredViewAsType(source, R.id.fgt_volunteer_train_list, "field 'volunteerTrainList'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_volunteer_train_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerTrainFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volunteerTrainList = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
  }
}
