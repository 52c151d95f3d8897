/*
 * Wires one venue list row's views into a PlayNewAdapter.MyViewHolder and later detaches them. The
 * constructor looks up each required view by id in the row's source view, casts it to the type of
 * the matching holder field, and routes taps on the 360 icon to the holder's onClick. unbind
 * reverses this by clearing every holder field and the icon's listener, and it may run only once
 * for each binding.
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

public class PlayNewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PlayNewAdapter.MyViewHolder target;

  /**
   * The 360 icon is kept here as well as on the holder, so unbind can still remove its click
   * listener after the holder's fields have been nulled.
   */
  private View itemVenueImg360View;

  @UiThread
  public PlayNewAdapter$MyViewHolder_ViewBinding(PlayNewAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemVenueLinear = Utils.findRequiredViewAsType(source, R.id.item_play_venue_linear, "field 'itemVenueLinear'", LinearLayout.class);
    target.itemVenueImg = Utils.findRequiredViewAsType(source, R.id.item_play_venue_img, "field 'itemVenueImg'", ImageView.class);
    target.itemVenueImgNew = Utils.findRequiredViewAsType(source, R.id.item_play_venue_img_new, "field 'itemVenueImgNew'", ImageView.class);
    // The icon is fetched as a plain View first because the same reference is needed for the typed
    // holder field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.item_play_venue_img_360, "field 'itemVenueImg360' and method 'onClick'");
    target.itemVenueImg360 = Utils.castView(view, R.id.item_play_venue_img_360, "field 'itemVenueImg360'", ImageView.class);
    itemVenueImg360View = view;
    // The debouncing listener drops repeated taps made in quick succession before forwarding to
    // the holder's onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    PlayNewAdapter.MyViewHolder target = this.target;
    // A second call fails here because the first call already set target to null.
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

    // Removing the listener drops the anonymous listener, which holds a reference to the holder.
    itemVenueImg360View.setOnClickListener(null);
    itemVenueImg360View = null;
  }
}
