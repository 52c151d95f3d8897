/*
 * Finds the seven view fields of a VolunteerServiceAdapter.ViewHolder in an inflated row, stores
 * them on the holder, and clears them again in unbind. No click listeners are attached here,
 * because the adapter sets its own on serviceCancel every time it fills a row. unbind may run only
 * once, since a second call throws.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class VolunteerServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VolunteerServiceAdapter.ViewHolder target;

  @UiThread
  public VolunteerServiceAdapter$ViewHolder_ViewBinding(VolunteerServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not under source or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.volunteerServiceImg = Utils.findRequiredViewAsType(source, R.id.item_volunteer_service_img, "field 'volunteerServiceImg'", ImageView.class);
    target.serviceTitleTv = Utils.findRequiredViewAsType(source, R.id.item_volunteer_service_title, "field 'serviceTitleTv'", TextView.class);
    target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.item_volunteer_service_time, "field 'serviceTimeTv'", TextView.class);
    target.serviceCancel = Utils.findRequiredViewAsType(source, R.id.item_volunteer_service_cancel, "field 'serviceCancel'", TextView.class);
    target.serviceAppraise = Utils.findRequiredViewAsType(source, R.id.item_volunteer_service_appraise, "field 'serviceAppraise'", ImageView.class);
    target.serviceStatus = Utils.findRequiredViewAsType(source, R.id.item_volunteer_service_status, "field 'serviceStatus'", TextView.class);
    target.serviceRelative = Utils.findRequiredViewAsType(source, R.id.item_volunteer_service_relative, "field 'serviceRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerServiceAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag, so null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volunteerServiceImg = null;
    target.serviceTitleTv = null;
    target.serviceTimeTv = null;
    target.serviceCancel = null;
    target.serviceAppraise = null;
    target.serviceStatus = null;
    target.serviceRelative = null;
  }
}
