/*
 * Finds the three views of MyVenueAppointmentAty by id and stores them in its fields, and unbind
 * clears them again. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if an id is missing or the view has another type, which the
 * message strings name.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyVenueAppointmentAty_ViewBinding implements Unbinder {
  private MyVenueAppointmentAty target;

  @UiThread
  public MyVenueAppointmentAty_ViewBinding(MyVenueAppointmentAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVenueAppointmentAty_ViewBinding(MyVenueAppointmentAty target, View source) {
    this.target = target;

    target.venueAppointmentRefresh = Utils.findRequiredViewAsType(source, R.id.aty_my_venue_appointment_refresh, "field 'venueAppointmentRefresh'", SmartRefreshLayout.class);
    target.venueAppointmentLv = Utils.findRequiredViewAsType(source, R.id.aty_my_venue_appointment_lv, "field 'venueAppointmentLv'", ListView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVenueAppointmentAty target = this.target;
    // Only one unbind is allowed. Because target is set to null first, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.venueAppointmentRefresh = null;
    target.venueAppointmentLv = null;
    target.empty = null;
  }
}
