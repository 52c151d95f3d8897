/*
 * Wires the views of one hall list row into its holder. The constructor looks up each required
 * view by id and stores it in the holder's fields, then attaches a listener to the row container
 * that forwards taps to the holder's onClick. The binding keeps the holder and that container so
 * unbind can clear the fields and detach the listener. unbind works once.
 */
package com.telrenor.museum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.museum.R;

public class HallContentrAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HallContentrAdapter.MyViewHolder target;

  private View listItemLinearItemView;

  @UiThread
  public HallContentrAdapter$MyViewHolder_ViewBinding(HallContentrAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemHallTitleTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_title, "field 'itemHallTitleTv'", TextView.class);
    target.itemHallDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_date, "field 'itemHallDateTv'", TextView.class);
    target.itemHallPraiseTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_praise, "field 'itemHallPraiseTv'", TextView.class);
    target.itemHallSourceTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_source, "field 'itemHallSourceTv'", TextView.class);
    target.itemHallIv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_img, "field 'itemHallIv'", ImageView.class);
    target.itemHallPlayIv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_play, "field 'itemHallPlayIv'", ImageView.class);
    // The container is kept in a field because unbind has to detach its listener. The description
    // string is what the lookup error reports if the id is missing.
    View view = Utils.findRequiredView(source, R.id.listitemm_hall_linear_item, "method 'onClick'");
    listItemLinearItemView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HallContentrAdapter.MyViewHolder target = this.target;
    // target is cleared first, so a second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHallTitleTv = null;
    target.itemHallDateTv = null;
    target.itemHallPraiseTv = null;
    target.itemHallSourceTv = null;
    target.itemHallIv = null;
    target.itemHallPlayIv = null;

    // The listener is detached so the container no longer refers to the holder after unbind.
    listItemLinearItemView.setOnClickListener(null);
    listItemLinearItemView = null;
  }
}
