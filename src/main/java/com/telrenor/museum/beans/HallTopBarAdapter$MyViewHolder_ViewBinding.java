/*
 * Connects a HallTopBarAdapter.MyViewHolder to the three views of its item layout: the constructor
 * looks up each view by id under source and stores it in the holder, and unbind nulls those fields
 * and drops the holder, so it works once per binding.
 */
package com.telrenor.museum.beans;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.museum.R;

public class HallTopBarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HallTopBarAdapter.MyViewHolder target;

  @UiThread
  public HallTopBarAdapter$MyViewHolder_ViewBinding(HallTopBarAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type; the quoted field name goes into that message.
    target.topBarImg = Utils.findRequiredViewAsType(source, R.id.item_hall_top_bar_img, "field 'topBarImg'", ImageView.class);
    target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.item_hall_top_bar_title, "field 'topBarTitle'", TextView.class);
    target.topBarRight = Utils.findRequiredViewAsType(source, R.id.item_hall_top_bar_right, "field 'topBarRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HallTopBarAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarImg = null;
    target.topBarTitle = null;
    target.topBarRight = null;
  }
}
