/*
 * Binds the views of a training-list row to the fields of VolunteerRightAdapter.MyViewHolder and
 * sends clicks on the row container to the holder's onClick. Each field is found by id in source,
 * and the clickable view is kept so unbind can remove its listener. unbind clears every holder
 * field and fails if it is called a second time.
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

public class VolunteerRightAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VolunteerRightAdapter.MyViewHolder target;

  private View linearView;

  @UiThread
  public VolunteerRightAdapter$MyViewHolder_ViewBinding(final VolunteerRightAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // These two views are stored as plain View because the adapter only changes their visibility.
    target.volunteerView = Utils.findRequiredView(source, R.id.item_volunteer_view, "field 'volunteerView'");
    target.volunteerBottomView = Utils.findRequiredView(source, R.id.item_volunteer_bottom_view, "field 'volunteerBottomView'");
    target.volunteerTimeTv = Utils.findRequiredViewAsType(source, R.id.item_volunteer_time, "field 'volunteerTimeTv'", TextView.class);
    target.volunteerTitleTv = Utils.findRequiredViewAsType(source, R.id.item_volunteer_title, "field 'volunteerTitleTv'", TextView.class);
    // This cast fails unless the layout's view with this id is a GradientTextView.
    target.volunteerNumTv = Utils.findRequiredViewAsType(source, R.id.item_volunteer_num, "field 'volunteerNumTv'", GradientTextView.class);
    target.volunteerTotalNum = Utils.findRequiredViewAsType(source, R.id.item_volunteer_total_num, "field 'volunteerTotalNum'", TextView.class);
    target.volunteerFullIv = Utils.findRequiredViewAsType(source, R.id.item_volunteer_full, "field 'volunteerFullIv'", ImageView.class);
    target.volunteerBgIv = Utils.findRequiredViewAsType(source, R.id.item_volunteer_bg, "field 'volunteerBgIv'", ImageView.class);
    // The container exists only as a click source; no holder field receives it.
    view = Utils.findRequiredView(source, R.id.item_volunteer_linear, "method 'onClick'");
    linearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerRightAdapter.MyViewHolder target = this.target;
    // Throws on a repeated unbind, because target is already null.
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

    // Detaching the listener releases the holder reference held by the anonymous class.
    linearView.setOnClickListener(null);
    linearView = null;
  }
}
