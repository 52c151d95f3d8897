/*
 * Binds the image and the two text views of a volunteer list row to the holder's fields by
 * resource id, and clears them again on unbind. unbind may run only once; a second call throws
 * because the target is already null.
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

public class VolunteerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VolunteerAdapter.ViewHolder target;

  @UiThread
  public VolunteerAdapter$ViewHolder_ViewBinding(VolunteerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row or the view has another type,
    // so the layout and the holder's fields must agree.
    target.imgvImage = Utils.findRequiredViewAsType(source, R.id.list_item_my_volunteer_image, "field 'imgvImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.list_item_my_volunteer_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.list_item_my_volunteer_tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvImage = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
