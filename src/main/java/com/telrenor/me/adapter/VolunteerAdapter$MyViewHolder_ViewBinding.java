/*
 * Links a VolunteerAdapter.MyViewHolder to one item_volunteer row. The constructor finds eight
 * required child views and stores them in the holder's fields. It also sets a click listener on
 * item_volunteer_linear that calls the holder's onClick. unbind clears those fields and removes
 * that listener, and throws if called a second time.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;
import com.telrenor.me.utils.GradientTextView;

public class VolunteerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VolunteerAdapter.MyViewHolder target;

  /**
   * Kept only so unbind can remove the click listener, since the holder has no field for this
   * view.
   */
  private View itemVolunteerLinearView;

  @UiThread
  public VolunteerAdapter$MyViewHolder_ViewBinding(final VolunteerAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.volunteerView = Utils.findRequiredView(source, R.id.item_volunteer_view, "field 'volunteerView'");
    target.volunteerBottomView = Utils.findRequiredView(source, R.id.item_volunteer_bottom_view, "field 'volunteerBottomView'");
    target.volunteerTimeTv = Utils.findRequiredViewAsType(source, R.id.item_volunteer_time, "field 'volunteerTimeTv'", TextView.class);
    target.volunteerTitleTv = Utils.findRequiredViewAsType(source, R.id.item_volunteer_title, "field 'volunteerTitleTv'", TextView.class);
    // The view at this id must be a GradientTextView, or the lookup fails when the row is bound.
    target.volunteerNumTv = Utils.findRequiredViewAsType(source, R.id.item_volunteer_num, "field 'volunteerNumTv'", GradientTextView.class);
    target.volunteerTotalNum = Utils.findRequiredViewAsType(source, R.id.item_volunteer_total_num, "field 'volunteerTotalNum'", TextView.class);
    target.volunteerFullIv = Utils.findRequiredViewAsType(source, R.id.item_volunteer_full, "field 'volunteerFullIv'", ImageView.class);
    target.volunteerBgIv = Utils.findRequiredViewAsType(source, R.id.item_volunteer_bg, "field 'volunteerBgIv'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.item_volunteer_linear, "method 'onClick'");
    itemVolunteerLinearView = view;
    // DebouncingOnClickListener passes a tap on through doClick and filters out rapid repeats, so
    // onClick receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volunteerView = null;
    target.volunteerBottomView = null;
    target.volunteerTimeTv = null;
    target.volunteerTitleTv = null;
    target.volunteerNumTv = null;
    target.volunteerTotalNum = null;
    target.volunteerFullIv = null;
    target.volunteerBgIv = null;

    // Removing the listener drops the anonymous class that still refers to the holder.
    itemVolunteerLinearView.setOnClickListener(null);
    itemVolunteerLinearView = null;
  }
}
