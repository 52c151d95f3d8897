/*
 * Copies three views of the volunteer list layout into VolunteerLeftFgt's fields: the recycler
 * list, its refresh layout and the empty-state layout. Build it on the fragment's root view before
 * those fields are used. Calling unbind once nulls the fields again.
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

public class VolunteerLeftFgt_ViewBinding implements Unbinder {
  private VolunteerLeftFgt target;

  @UiThread
  public VolunteerLeftFgt_ViewBinding(VolunteerLeftFgt target, View source) {
    this.target = target;

    target.volunteer_recycle = Utils.findRequiredViewAsType(source, R.id.fgt_volunteer_left_recycle, "field 'volunteer_recycle'", RecyclerViewEmptySupport.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_volunteer_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The empty-state layout must exist under this ID as a LinearLayout, or binding fails with an
    // exception that names the field.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerLeftFgt target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volunteer_recycle = null;
    target.smartRefreshLayout = null;
    target.emptyLayout = null;
  }
}
