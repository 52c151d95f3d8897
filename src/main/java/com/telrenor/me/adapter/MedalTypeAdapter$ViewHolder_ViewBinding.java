package com.telrenor.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

/**
 * Assigns the title and the inner RecyclerView of an item_medal_type row by id. A missing or
 * mistyped view throws during construction.
 */
public class MedalTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedalTypeAdapter.ViewHolder target;

  @UiThread
  public MedalTypeAdapter$ViewHolder_ViewBinding(MedalTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.medalTitle = Utils.findRequiredViewAsType(source, R.id.item_medal_title, "field 'medalTitle'", TextView.class);
    target.medalRecycle = Utils.findRequiredViewAsType(source, R.id.item_medal_recycle, "field 'medalRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalTypeAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medalTitle = null;
    target.medalRecycle = null;
  }
}
