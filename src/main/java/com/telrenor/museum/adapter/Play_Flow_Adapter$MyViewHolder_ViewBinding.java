/*
 * Connects each view field of Play_Flow_Adapter.MyViewHolder to the matching child of an inflated
 * list row, and later detaches them again. ButterKnife.bind in the holder's constructor creates
 * this object, and its constructor does every lookup at once; unbind then nulls those fields and
 * may run only once.
 */
package com.telrenor.museum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.museum.R;

public class Play_Flow_Adapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private Play_Flow_Adapter.MyViewHolder target;

  /**
   * Each lookup searches under source by id and fails with an exception naming the quoted field if
   * the view is absent or of another type, so a row layout lacking any of these ids breaks holder
   * creation.
   */
  @UiThread
  public Play_Flow_Adapter$MyViewHolder_ViewBinding(Play_Flow_Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemVenueLinear = Utils.findRequiredViewAsType(source, R.id.item_play_venue_linear, "field 'itemVenueLinear'", LinearLayout.class);
    target.itemVenueImg = Utils.findRequiredViewAsType(source, R.id.item_play_venue_img, "field 'itemVenueImg'", ImageView.class);
    target.itemVenueImgNew = Utils.findRequiredViewAsType(source, R.id.item_play_venue_img_new, "field 'itemVenueImgNew'", ImageView.class);
    target.itemVenueImg360 = Utils.findRequiredViewAsType(source, R.id.item_play_venue_img_360, "field 'itemVenueImg360'", ImageView.class);
    target.itemVenueName = Utils.findRequiredViewAsType(source, R.id.item_play_venue_name, "field 'itemVenueName'", TextView.class);
    target.itemVenueVisitRule = Utils.findRequiredViewAsType(source, R.id.item_play_venue_visit_rule, "field 'itemVenueVisitRule'", TextView.class);
    target.itemVenueOpen = Utils.findRequiredViewAsType(source, R.id.item_play_venue_open, "field 'itemVenueOpen'", TextView.class);
    target.itemVenueOpenTime = Utils.findRequiredViewAsType(source, R.id.item_play_venue_open_time, "field 'itemVenueOpenTime'", TextView.class);
    target.itemVenueExhibitsNum = Utils.findRequiredViewAsType(source, R.id.item_play_venue_exhibits, "field 'itemVenueExhibitsNum'", TextView.class);
    // The separator is held as a plain View, so no type cast is requested here.
    target.itemVenueLine = Utils.findRequiredView(source, R.id.item_play_venue_line, "field 'itemVenueLine'");
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_play_venue_phone, "field 'itemPhone'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_play_venue_address, "field 'itemAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Play_Flow_Adapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemVenueLinear = null;
    target.itemVenueImg = null;
    target.itemVenueImgNew = null;
    target.itemVenueImg360 = null;
    target.itemVenueName = null;
    target.itemVenueVisitRule = null;
    target.itemVenueOpen = null;
    target.itemVenueOpenTime = null;
    target.itemVenueExhibitsNum = null;
    target.itemVenueLine = null;
    target.itemPhone = null;
    target.itemAddress = null;
  }
}
