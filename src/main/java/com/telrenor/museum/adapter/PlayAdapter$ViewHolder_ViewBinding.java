/*
 * Connects a PlayAdapter row holder to its layout. The constructor looks up each required child
 * view by id, assigns it to the holder's fields, and wires the 360 icon's clicks to the holder's
 * onClick. unbind reverses this by nulling every field and detaching that listener.
 */
package com.telrenor.museum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.museum.R;

public class PlayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayAdapter.ViewHolder target;

  /**
   * Kept separately so unbind can remove the click listener from the 360 icon after the holder's
   * own field has been nulled.
   */
  private View itemVenueImg360View;

  @UiThread
  public PlayAdapter$ViewHolder_ViewBinding(final PlayAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemVenueLinear = Utils.findRequiredViewAsType(source, R.id.item_play_venue_linear, "field 'itemVenueLinear'", LinearLayout.class);
    target.itemVenueImg = Utils.findRequiredViewAsType(source, R.id.item_play_venue_img, "field 'itemVenueImg'", ImageView.class);
    target.itemVenueImgNew = Utils.findRequiredViewAsType(source, R.id.item_play_venue_img_new, "field 'itemVenueImgNew'", ImageView.class);
    // The 360 icon is fetched once as a plain View, so the same reference can both be cast into
    // the field and receive the click listener.
    view = Utils.findRequiredView(source, R.id.item_play_venue_img_360, "field 'itemVenueImg360' and method 'onClick'");
    target.itemVenueImg360 = Utils.castView(view, R.id.item_play_venue_img_360, "field 'itemVenueImg360'", ImageView.class);
    itemVenueImg360View = view;
    // The debouncing listener drops rapid repeat clicks and forwards an accepted click to the
    // holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.itemVenueName = Utils.findRequiredViewAsType(source, R.id.item_play_venue_name, "field 'itemVenueName'", TextView.class);
    target.itemVenueVisitRule = Utils.findRequiredViewAsType(source, R.id.item_play_venue_visit_rule, "field 'itemVenueVisitRule'", TextView.class);
    target.itemVenueOpen = Utils.findRequiredViewAsType(source, R.id.item_play_venue_open, "field 'itemVenueOpen'", TextView.class);
    target.itemVenueOpenTime = Utils.findRequiredViewAsType(source, R.id.item_play_venue_open_time, "field 'itemVenueOpenTime'", TextView.class);
    target.itemVenueExhibitsNum = Utils.findRequiredViewAsType(source, R.id.item_play_venue_exhibits, "field 'itemVenueExhibitsNum'", TextView.class);
    target.itemVenueLine = Utils.findRequiredView(source, R.id.item_play_venue_line, "field 'itemVenueLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws here because the first call cleared the target.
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

    // Removing the listener stops the icon from holding the anonymous listener, which refers to
    // the holder.
    itemVenueImg360View.setOnClickListener(null);
    itemVenueImg360View = null;
  }
}
