/*
 * Connects a VolunteerTrainAdapter.ViewHolder to the views of one inflated row and later detaches
 * it. The constructor looks up seven views by id under the given root and stores each, cast to its
 * widget type, into the holder's fields. unbind sets the same fields back to null and drops the
 * holder reference, so the constructor must run first and unbind may run only once.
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

public class VolunteerTrainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VolunteerTrainAdapter.ViewHolder target;

  /**
   * Each lookup goes through ButterKnife's required-view helper, which fails with the quoted field
   * name if the id is absent under source or the view found is not of the requested type.
   */
  @UiThread
  public VolunteerTrainAdapter$ViewHolder_ViewBinding(VolunteerTrainAdapter.ViewHolder target,
      View source) {
    this.target = target;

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
    VolunteerTrainAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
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
