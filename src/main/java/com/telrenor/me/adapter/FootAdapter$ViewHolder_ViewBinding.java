/*
 * Looks up the date bar and the nested list of a FootAdapter row by id and stores them in that
 * row's ViewHolder. ButterKnife.bind in FootAdapter.getView reaches this class through the
 * holder's class. unbind clears both fields so the holder stops referring to the views.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class FootAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootAdapter.ViewHolder target;

  @UiThread
  public FootAdapter$ViewHolder_ViewBinding(FootAdapter.ViewHolder target, View source) {
    this.target = target;

    target.footTimeBar = Utils.findRequiredViewAsType(source, R.id.item_foot_time_bar, "field 'footTimeBar'", TextView.class);
    target.footExList = Utils.findRequiredViewAsType(source, R.id.item_foot_exList, "field 'footExList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footTimeBar = null;
    target.footExList = null;
  }
}
