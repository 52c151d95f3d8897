/*
 * Fills the seven view fields of a FootShakyAdapter.ViewHolder from one inflated activity row and
 * clears them again. The constructor finds each view by id inside the source view and stores it in
 * the holder. unbind nulls the fields and the target, so only the first call succeeds.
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

public class FootShakyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private FootShakyAdapter.ViewHolder target;

  @UiThread
  public FootShakyAdapter$ViewHolder_ViewBinding(FootShakyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.shakyImg = Utils.findRequiredViewAsType(source, R.id.item_foot_shaky_img, "field 'shakyImg'", ImageView.class);
    target.shakyTitle = Utils.findRequiredViewAsType(source, R.id.item_foot_shaky_title, "field 'shakyTitle'", TextView.class);
    target.shakyDate = Utils.findRequiredViewAsType(source, R.id.item_foot_shaky_date, "field 'shakyDate'", TextView.class);
    target.shakyAddress = Utils.findRequiredViewAsType(source, R.id.item_foot_shaky_address, "field 'shakyAddress'", TextView.class);
    target.footShakyCardView = Utils.findRequiredViewAsType(source, R.id.item_foot_shaky_card_view, "field 'footShakyCardView'", CardView.class);
    target.footShakyStatus = Utils.findRequiredViewAsType(source, R.id.item_foot_shaky_status, "field 'footShakyStatus'", ImageView.class);
    // As with the other lookups, construction throws if this id is missing from the row or its
    // view is not an ImageView.
    target.iv_live_condition = Utils.findRequiredViewAsType(source, R.id.iv_live_condition, "field 'iv_live_condition'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootShakyAdapter.ViewHolder target = this.target;
    // Thrown on a second unbind, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shakyImg = null;
    target.shakyTitle = null;
    target.shakyDate = null;
    target.shakyAddress = null;
    target.footShakyCardView = null;
    target.footShakyStatus = null;
    target.iv_live_condition = null;
  }
}
