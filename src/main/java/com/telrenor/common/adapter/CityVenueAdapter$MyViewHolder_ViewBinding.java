/*
 * Binds the venue title TextView of a CityVenueAdapter.MyViewHolder from its row view when
 * constructed, and clears that reference again in unbind so the holder stops holding the view.
 */
package com.telrenor.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.R;

public class CityVenueAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CityVenueAdapter.MyViewHolder target;

  @UiThread
  public CityVenueAdapter$MyViewHolder_ViewBinding(CityVenueAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.venueTitle = Utils.findRequiredViewAsType(source, R.id.item_city_venue_title, "field 'venueTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityVenueAdapter.MyViewHolder target = this.target;
    // Clearing target first means a second unbind finds null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.venueTitle = null;
  }
}
