/*
 * Binds the city TextView of a LocateCityAdapter row holder to its layout by id when constructed,
 * and clears that reference again on unbind.
 */
package com.telrenor.museum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.museum.R;

public class LocateCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocateCityAdapter.ViewHolder target;

  @UiThread
  public LocateCityAdapter$ViewHolder_ViewBinding(LocateCityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.listitem_locate_tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocateCityAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
  }
}
