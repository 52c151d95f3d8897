/*
 * Binds a report row holder: it fills one TextView field and puts a click listener on the row's
 * container that forwards clicks to the holder's onClick. The container is kept in a field so that
 * unbind() can detach the listener while it clears the text field. unbind() can run only once.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class ExperienceReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExperienceReportAdapter.MyViewHolder target;

  private View venueAppointmentLinear;

  @UiThread
  public ExperienceReportAdapter$MyViewHolder_ViewBinding(
      final ExperienceReportAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.venueAppointmentName = Utils.findRequiredViewAsType(source, R.id.item_my_venue_appointment_name, "field 'venueAppointmentName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_my_venue_appointment_linear, "method 'onClick'");
    venueAppointmentLinear = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap reaches onClick
    // once.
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
    ExperienceReportAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.venueAppointmentName = null;

    // Detaching the listener releases the listener's reference to the holder along with the
    // cleared field.
    venueAppointmentLinear.setOnClickListener(null);
    venueAppointmentLinear = null;
  }
}
