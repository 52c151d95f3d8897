/*
 * Binds the image and three text views of a recruit row to the holder's fields, and routes clicks
 * on the row container to the holder's onClick. unbind clears the fields, removes the click
 * listener and drops the saved view. It may run only once; a second call throws because the target
 * is already null.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class VolunteerLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VolunteerLeftAdapter.ViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same container view it was set on.
   */
  private View view7f0b030f;

  @UiThread
  public VolunteerLeftAdapter$ViewHolder_ViewBinding(final VolunteerLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.item_volunteer_left_img, "field 'leftImg'", ImageView.class);
    target.leftTitle = Utils.findRequiredViewAsType(source, R.id.item_volunteer_left_title, "field 'leftTitle'", TextView.class);
    target.leftNum = Utils.findRequiredViewAsType(source, R.id.item_volunteer_left_num, "field 'leftNum'", TextView.class);
    target.leftData = Utils.findRequiredViewAsType(source, R.id.item_volunteer_left_date, "field 'leftData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_volunteer_recruit_linear, "method 'onClick'");
    view7f0b030f = view;
    // The debouncing listener filters rapid repeat taps before passing a click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerLeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.leftTitle = null;
    target.leftNum = null;
    target.leftData = null;

    view7f0b030f.setOnClickListener(null);
    view7f0b030f = null;
  }
}
