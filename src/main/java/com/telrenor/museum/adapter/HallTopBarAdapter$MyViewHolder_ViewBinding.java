/*
 * Binds a top-bar row holder's image, title and update-marker views by id in the constructor and
 * clears them in unbind. unbind can run once, because it clears the target before anything else.
 */
package com.telrenor.museum.adapter;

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
  public HallTopBarAdapter$MyViewHolder_ViewBinding(HallTopBarAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The message
    // names the field.
    target.topBarImg = Utils.findRequiredViewAsType(source, R.id.item_hall_top_bar_img, "field 'topBarImg'", ImageView.class);
    target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.item_hall_top_bar_title, "field 'topBarTitle'", TextView.class);
    target.topBarRight = Utils.findRequiredViewAsType(source, R.id.item_hall_top_bar_right, "field 'topBarRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HallTopBarAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarImg = null;
    target.topBarTitle = null;
    target.topBarRight = null;
  }
}
