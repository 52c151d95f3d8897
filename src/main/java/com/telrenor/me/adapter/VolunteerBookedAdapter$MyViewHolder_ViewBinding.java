/*
 * Binds the views of a booked-item row to the fields of VolunteerBookedAdapter.MyViewHolder and
 * routes clicks on two of its views to the holder's onClick. The constructor looks up each view by
 * id inside source and stores it in the matching holder field. It keeps the two clickable views in
 * its own fields so that unbind can detach their listeners later. unbind nulls every holder field
 * and may run only once per binding.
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

public class VolunteerBookedAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private VolunteerBookedAdapter.MyViewHolder target;

  /**
   * Holds the same view as target.bookedCancel, kept as a plain View so that unbind can remove its
   * listener.
   */
  private View bookedCancelView;

  private View linearView;

  @UiThread
  public VolunteerBookedAdapter$MyViewHolder_ViewBinding(final VolunteerBookedAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted description appears in that error.
    target.volunteer_title = Utils.findRequiredViewAsType(source, R.id.item_volunteer_booked_title, "field 'volunteer_title'", TextView.class);
    target.volunteer_date = Utils.findRequiredViewAsType(source, R.id.item_volunteer_booked_time, "field 'volunteer_date'", TextView.class);
    // The cancel view is both a field and a click source, so it is found once as a View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.item_volunteer_booked_cancel, "field 'bookedCancel' and method 'onClick'");
    target.bookedCancel = Utils.castView(view, R.id.item_volunteer_booked_cancel, "field 'bookedCancel'", TextView.class);
    bookedCancelView = view;
    // The debouncing listener drops a click that comes before the previous one's reset, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bookedImg = Utils.findRequiredViewAsType(source, R.id.item_volunteer_booked_img, "field 'bookedImg'", ImageView.class);
    target.bookedAppraise = Utils.findRequiredViewAsType(source, R.id.item_volunteer_booked_appraise, "field 'bookedAppraise'", ImageView.class);
    target.bookedStatus = Utils.findRequiredViewAsType(source, R.id.item_volunteer_booked_status, "field 'bookedStatus'", TextView.class);
    // This row container is bound only for clicks and fills no holder field.
    view = Utils.findRequiredView(source, R.id.item_volunteer_booked_linear, "method 'onClick'");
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
    VolunteerBookedAdapter.MyViewHolder target = this.target;
    // A second unbind fails loudly instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volunteer_title = null;
    target.volunteer_date = null;
    target.bookedCancel = null;
    target.bookedImg = null;
    target.bookedAppraise = null;
    target.bookedStatus = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    bookedCancelView.setOnClickListener(null);
    bookedCancelView = null;
    linearView.setOnClickListener(null);
    linearView = null;
  }
}
