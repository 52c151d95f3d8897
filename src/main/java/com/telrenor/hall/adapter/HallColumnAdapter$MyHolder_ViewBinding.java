/*
 * Connects a HallColumnAdapter.MyHolder to the views of its item layout. The constructor looks up
 * each required view by id, casts it into the holder's field, and routes clicks on the row
 * container to the holder's onClick. unbind reverses this by clearing the fields and the click
 * listener, so the holder no longer references the views.
 */
package com.telrenor.hall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.hall.R;

public class HallColumnAdapter$MyHolder_ViewBinding implements Unbinder {
  private HallColumnAdapter.MyHolder target;

  /**
   * Kept only so that unbind can remove the click listener attached to it.
   */
  private View view7f0b0199;

  @UiThread
  public HallColumnAdapter$MyHolder_ViewBinding(final HallColumnAdapter.MyHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is not in the layout
    // or the view has a different type.
    target.itemHallTitleTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_title, "field 'itemHallTitleTv'", TextView.class);
    target.itemHallDateTv = Utils.findRequiredViewAsType(source,R.id.list_item_hall_date,"field 'itemHallDateTv'",TextView.class);
    target.itemHallPraiseTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_praise, "field 'itemHallPraiseTv'", TextView.class);
    target.itemHallSourceTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_source, "field 'itemHallSourceTv'", TextView.class);
    target.itemHallIv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_img, "field 'itemHallIv'", ImageView.class);
    target.itemHallPlayIv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_play, "field 'itemHallPlayIv'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.listitemm_hall_linear_item, "method 'onClick'");
    view7f0b0199 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches onClick
    // once.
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
    HallColumnAdapter.MyHolder target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHallTitleTv = null;
    target.itemHallDateTv = null;
    target.itemHallPraiseTv = null;
    target.itemHallSourceTv = null;
    target.itemHallIv = null;
    target.itemHallPlayIv = null;

    // Detaching the listener drops the anonymous listener's hold on target.
    view7f0b0199.setOnClickListener(null);
    view7f0b0199 = null;
  }
}
