/*
 * Links the three view fields of VolunteerRightFgt to the views with matching ids under a given
 * root view, and sets them back to null on unbind.
 */
package com.telrenor.index.fgt;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.index.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VolunteerRightFgt_ViewBinding implements Unbinder {
  private VolunteerRightFgt target;

  @UiThread
  public VolunteerRightFgt_ViewBinding(VolunteerRightFgt target, View source) {
    this.target = target;

    // If an id is missing or its view has another type, each lookup throws an exception that names
    // the field.
    target.volunteer_recycle = Utils.findRequiredViewAsType(source, R.id.fgt_volunteer_right_recycle, "field 'volunteer_recycle'", RecyclerViewEmptySupport.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_volunteer_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerRightFgt target = this.target;
    // A second unbind throws because the first call clears target. Nulling the fields stops the
    // fragment from holding the views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volunteer_recycle = null;
    target.smartRefreshLayout = null;
    target.emptyLayout = null;
  }
}
