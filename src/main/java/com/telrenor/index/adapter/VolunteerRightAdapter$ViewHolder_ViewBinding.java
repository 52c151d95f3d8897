/*
 * Binds the image, title and date views of a news row to the holder's fields, and routes clicks on
 * the row container to the holder's onClick through a debouncing listener. unbind nulls the
 * fields, detaches that listener and forgets the container. It may run only once; a second call
 * throws on the already cleared target.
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

public class VolunteerRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VolunteerRightAdapter.ViewHolder target;

  /**
   * Held so that unbind can remove the click listener from the same container it was attached to.
   */
  private View view7f0b030e;

  @UiThread
  public VolunteerRightAdapter$ViewHolder_ViewBinding(final VolunteerRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the row or the view has a different
    // type.
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.item_volunteer_right_img, "field 'rightImg'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.item_volunteer_right_title, "field 'rightTitle'", TextView.class);
    target.rightDate = Utils.findRequiredViewAsType(source, R.id.item_volunteer_right_date, "field 'rightDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_volunteer_news_linear, "method 'onClick'");
    view7f0b030e = view;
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
    VolunteerRightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightImg = null;
    target.rightTitle = null;
    target.rightDate = null;

    view7f0b030e.setOnClickListener(null);
    view7f0b030e = null;
  }
}
