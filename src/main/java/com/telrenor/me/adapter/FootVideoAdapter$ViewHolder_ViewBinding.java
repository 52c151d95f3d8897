/*
 * Connects the eight views of a film row to FootVideoAdapter.ViewHolder. The constructor looks up
 * each view by id in the inflated row and assigns it to the matching holder field, and unbind
 * clears those fields again. ButterKnife.bind in the holder's constructor locates this class by
 * its name, so the holder's field names and types must match the assignments here.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class FootVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootVideoAdapter.ViewHolder target;

  @UiThread
  public FootVideoAdapter$ViewHolder_ViewBinding(FootVideoAdapter.ViewHolder target,
                                                 View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or the view has another class, so the
    // holder can never be built with a null or mistyped field.
    target.footVideoTitle = Utils.findRequiredViewAsType(source, R.id.item_foot_video_title, "field 'footVideoTitle'", TextView.class);
    target.footVideoStar = Utils.findRequiredViewAsType(source, R.id.item_foot_video_star, "field 'footVideoStar'", ImageView.class);
    target.footVideoTime = Utils.findRequiredViewAsType(source, R.id.item_foot_video_time, "field 'footVideoTime'", TextView.class);
    target.footVideoCollect = Utils.findRequiredViewAsType(source, R.id.item_foot_video_collect, "field 'footVideoCollect'", TextView.class);
    target.footVideoContent = Utils.findRequiredViewAsType(source, R.id.item_foot_video_content, "field 'footVideoContent'", TextView.class);
    target.footVideoStartTime = Utils.findRequiredViewAsType(source, R.id.item_foot_video_start_time, "field 'footVideoStartTime'", TextView.class);
    target.footVideoImg = Utils.findRequiredViewAsType(source, R.id.item_foot_video_img, "field 'footVideoImg'", ImageView.class);
    target.footVideoCardView = Utils.findRequiredViewAsType(source, R.id.item_foot_video_card_view, "field 'footVideoCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootVideoAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the holder drop its references to the row's views.
    target.footVideoTitle = null;
    target.footVideoStar = null;
    target.footVideoTime = null;
    target.footVideoCollect = null;
    target.footVideoContent = null;
    target.footVideoStartTime = null;
    target.footVideoImg = null;
    target.footVideoCardView = null;
  }
}
