/*
 * Fills the container and three text fields of a MyVenueAppointmentAdapter row holder from one row
 * view, and clears them again in unbind. The holder is a plain object, bound through
 * ButterKnife.bind(viewHolder, convertView) inside getView.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class MyVenueAppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws IllegalStateException.
   */
  private MyVenueAppointmentAdapter.ViewHolder target;

  /**
   * Each of the four ids must be present in source with the stated view type, or binding throws.
   */
  @UiThread
  public MyVenueAppointmentAdapter$ViewHolder_ViewBinding(MyVenueAppointmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.myVenueAppointmentLinear = Utils.findRequiredViewAsType(source, R.id.item_my_venue_appointment_linear, "field 'myVenueAppointmentLinear'", LinearLayout.class);
    target.myVenueAppointmentName = Utils.findRequiredViewAsType(source, R.id.item_my_venue_appointment_name, "field 'myVenueAppointmentName'", TextView.class);
    target.myVenueAppointmentAddress = Utils.findRequiredViewAsType(source, R.id.item_my_venue_appointment_address, "field 'myVenueAppointmentAddress'", TextView.class);
    target.myVenueAppointmentTime = Utils.findRequiredViewAsType(source, R.id.item_my_venue_appointment_time, "field 'myVenueAppointmentTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVenueAppointmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myVenueAppointmentLinear = null;
    target.myVenueAppointmentName = null;
    target.myVenueAppointmentAddress = null;
    target.myVenueAppointmentTime = null;
  }
}
