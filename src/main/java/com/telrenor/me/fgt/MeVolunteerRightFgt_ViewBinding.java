/*
 * Binds the volunteer-list fragment's views to its layout. The constructor looks up the recycler
 * view, the refresh layout and the empty-state layout by ID in the inflated root and stores them
 * in the fragment's fields. unbind releases them again. It must run on the UI thread after the
 * layout exists.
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

public class MeVolunteerRightFgt_ViewBinding implements Unbinder {
  private MeVolunteerRightFgt target;

  @UiThread
  public MeVolunteerRightFgt_ViewBinding(MeVolunteerRightFgt target, View source) {
    this.target = target;

    // A missing ID or a view of another class makes the lookup throw, and the message names the
    // field.
    target.volunteer_recycle = Utils.findRequiredViewAsType(source, R.id.fgt_volunteer_right_recycle, "field 'volunteer_recycle'", RecyclerViewEmptySupport.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_volunteer_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeVolunteerRightFgt target = this.target;
    // Clearing the target marks the binding as spent, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volunteer_recycle = null;
    target.smartRefreshLayout = null;
    target.emptyLayout = null;
  }
}
