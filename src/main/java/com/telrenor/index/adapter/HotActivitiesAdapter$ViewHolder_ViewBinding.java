/*
 * Finds the image, title and live-state views in a hot-activities row and stores them in that
 * row's ViewHolder. unbind sets these fields to null and throws IllegalStateException if it is
 * called a second time.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class HotActivitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotActivitiesAdapter.ViewHolder target;

  @UiThread
  public HotActivitiesAdapter$ViewHolder_ViewBinding(HotActivitiesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, so that layout must contain all three
    // views.
    target.imgvImage = Utils.findRequiredViewAsType(source, R.id.list_item_activities_image, "field 'imgvImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.list_item_activity_tv_title, "field 'tvTitle'", TextView.class);
    target.iv_live_condition = Utils.findRequiredViewAsType(source, R.id.iv_live_condition, "field 'iv_live_condition'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotActivitiesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvImage = null;
    target.tvTitle = null;
    target.iv_live_condition = null;
  }
}
