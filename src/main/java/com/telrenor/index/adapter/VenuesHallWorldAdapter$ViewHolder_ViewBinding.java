/*
 * Wires the fields of VenuesHallWorldAdapter.ViewHolder to views inside a list row and later
 * clears them. The constructor looks up each view by id in the source view through ButterKnife's
 * Utils. A missing view, or one of the wrong class, makes the lookup throw with the field named in
 * its message. unbind sets the target and every field back to null, so a second call finds no
 * target and throws IllegalStateException.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class VenuesHallWorldAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private VenuesHallWorldAdapter.ViewHolder target;

  @UiThread
  public VenuesHallWorldAdapter$ViewHolder_ViewBinding(VenuesHallWorldAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemHallLinear = Utils.findRequiredViewAsType(source, R.id.listitemm_hall_linear_item, "field 'itemHallLinear'", LinearLayout.class);
    target.itemHallTitleTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_title, "field 'itemHallTitleTv'", TextView.class);
    target.itemHallDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_date, "field 'itemHallDateTv'", TextView.class);
    target.itemHallPraiseTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_praise, "field 'itemHallPraiseTv'", TextView.class);
    target.itemHallSourceTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_source, "field 'itemHallSourceTv'", TextView.class);
    target.itemHallIv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_img, "field 'itemHallIv'", ImageView.class);
    target.itemHallPlayIv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_play, "field 'itemHallPlayIv'", ImageView.class);
    // itemHallLine is a plain View, so only its presence is checked, not its class.
    target.itemHallLine = Utils.findRequiredView(source, R.id.item_hall_line, "field 'itemHallLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VenuesHallWorldAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHallLinear = null;
    target.itemHallTitleTv = null;
    target.itemHallDateTv = null;
    target.itemHallPraiseTv = null;
    target.itemHallSourceTv = null;
    target.itemHallIv = null;
    target.itemHallPlayIv = null;
    target.itemHallLine = null;
  }
}
