/*
 * Finds each view field of a VolunteerRightTWOAdapter.MyViewHolder in its row, stores the views on
 * the holder, and routes taps on two views to the holder's onClick. unbind later clears those
 * fields and detaches both listeners. It may be called only once after the constructor, since a
 * second call finds target already null and throws.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class VolunteerRightTWOAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Setting it to null in unbind is what marks these bindings as cleared.
   */
  private VolunteerRightTWOAdapter.MyViewHolder target;

  /**
   * Kept so unbind can still detach the cancel view's listener after the holder's own field has
   * been nulled.
   */
  private View serviceCancelView;

  /**
   * The row's click area has no field on the holder, so this is the only reference through which
   * its listener can be removed.
   */
  private View volunteerLinearView;

  @UiThread
  public VolunteerRightTWOAdapter$MyViewHolder_ViewBinding(
      final VolunteerRightTWOAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the quoted text names the field
    // in that error.
    target.volunteerView = Utils.findRequiredView(source, R.id.item_volunteer_view, "field 'volunteerView'");
    target.volunteerBottomView = Utils.findRequiredView(source, R.id.item_volunteer_bottom_view, "field 'volunteerBottomView'");
    target.volunteerBgIv = Utils.findRequiredViewAsType(source, R.id.item_volunteer_bg, "field 'volunteerBgIv'", ImageView.class);
    target.volunteerServiceImg = Utils.findRequiredViewAsType(source, R.id.item_volunteer_service_img, "field 'volunteerServiceImg'", ImageView.class);
    target.serviceTitleTv = Utils.findRequiredViewAsType(source, R.id.item_volunteer_service_title, "field 'serviceTitleTv'", TextView.class);
    target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.item_volunteer_service_time, "field 'serviceTimeTv'", TextView.class);
    // The cancel view is both a field and a click source, so it is found once as a plain View,
    // then cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.item_volunteer_service_cancel, "field 'serviceCancel' and method 'onClick'");
    target.serviceCancel = Utils.castView(view, R.id.item_volunteer_service_cancel, "field 'serviceCancel'", TextView.class);
    serviceCancelView = view;
    // Both click targets call the same target.onClick, which tells them apart by view id.
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.serviceAppraise = Utils.findRequiredViewAsType(source, R.id.item_volunteer_service_appraise, "field 'serviceAppraise'", ImageView.class);
    target.serviceStatus = Utils.findRequiredViewAsType(source, R.id.item_volunteer_service_status, "field 'serviceStatus'", TextView.class);
    target.serviceRelative = Utils.findRequiredViewAsType(source, R.id.item_volunteer_service_relative, "field 'serviceRelative'", RelativeLayout.class);
    // item_volunteer_linear is bound only for clicks, so no holder field receives it.
    view = Utils.findRequiredView(source, R.id.item_volunteer_linear, "method 'onClick'");
    volunteerLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerRightTWOAdapter.MyViewHolder target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volunteerView = null;
    target.volunteerBottomView = null;
    target.volunteerBgIv = null;
    target.volunteerServiceImg = null;
    target.serviceTitleTv = null;
    target.serviceTimeTv = null;
    target.serviceCancel = null;
    target.serviceAppraise = null;
    target.serviceStatus = null;
    target.serviceRelative = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the holder.
    serviceCancelView.setOnClickListener(null);
    serviceCancelView = null;
    volunteerLinearView.setOnClickListener(null);
    volunteerLinearView = null;
  }
}
