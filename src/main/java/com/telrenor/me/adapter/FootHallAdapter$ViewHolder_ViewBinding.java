/*
 * Finds the views of an auditorium list item by id and assigns them to FootHallAdapter's
 * ViewHolder when that holder's constructor calls ButterKnife.bind. unbind sets the same fields
 * back to null and can run only once.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class FootHallAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootHallAdapter.ViewHolder target;

  @UiThread
  public FootHallAdapter$ViewHolder_ViewBinding(FootHallAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids fails at bind time, with
    // the quoted field name in the error.
    target.itemHallLinear = Utils.findRequiredViewAsType(source, R.id.listitemm_hall_linear_item, "field 'itemHallLinear'", LinearLayout.class);
    target.itemHallTitleTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_title, "field 'itemHallTitleTv'", TextView.class);
    target.itemHallDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_date, "field 'itemHallDateTv'", TextView.class);
    target.itemHallPraiseTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_praise, "field 'itemHallPraiseTv'", TextView.class);
    target.itemHallSourceTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_source, "field 'itemHallSourceTv'", TextView.class);
    target.itemHallIv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_img, "field 'itemHallIv'", ImageView.class);
    target.itemHallPlayIv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_play, "field 'itemHallPlayIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootHallAdapter.ViewHolder target = this.target;
    // A repeated call throws here, because the first call cleared target before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHallLinear = null;
    target.itemHallTitleTv = null;
    target.itemHallDateTv = null;
    target.itemHallPraiseTv = null;
    target.itemHallSourceTv = null;
    target.itemHallIv = null;
    target.itemHallPlayIv = null;
  }
}
