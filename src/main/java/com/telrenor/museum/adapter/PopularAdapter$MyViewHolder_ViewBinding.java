/*
 * Connects a PopularAdapter.MyViewHolder to the views inside its item layout. The constructor
 * looks up three required views by id, stores them in the holder's fields, and routes clicks on
 * the linear container to the holder's onClick through a debouncing listener. unbind reverses this
 * by clearing the fields and the listener, and it can succeed only once per binding.
 */
package com.telrenor.museum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.museum.R;

public class PopularAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PopularAdapter.MyViewHolder target;

  /**
   * Keeps the clickable container so that unbind can still remove its click listener after the
   * target reference has been cleared.
   */
  private View view7f0a06c3;

  @UiThread
  public PopularAdapter$MyViewHolder_ViewBinding(PopularAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.listitem_popular_linear, "field 'linearLayout' and method 'onClick'");
    target.linearLayout = Utils.castView(view, R.id.listitem_popular_linear, "field 'linearLayout'", LinearLayout.class);
    view7f0a06c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgvPicture = Utils.findRequiredViewAsType(source, R.id.listitem_popular_imgv_picture, "field 'imgvPicture'", ImageView.class);
    target.tvVenue = Utils.findRequiredViewAsType(source, R.id.listitem_popular_tv_venue, "field 'tvVenue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularAdapter.MyViewHolder target = this.target;
    // A second unbind fails here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.imgvPicture = null;
    target.tvVenue = null;

    view7f0a06c3.setOnClickListener(null);
    view7f0a06c3 = null;
  }
}
