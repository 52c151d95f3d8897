/*
 * Binds the hot-activity row's views to a HotActivityAdapter.MyViewHolder and sends taps on the
 * row container to the holder's onClick. The constructor looks up each required view in source by
 * id, casts it and stores it in the holder's package-visible fields. It also keeps the container
 * view, so unbind can detach that view's listener. unbind can succeed once per binding, because it
 * sets target to null, and a second call then throws.
 */
package com.telrenor.museum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.museum.R;

public class HotActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the holder's fields; it becomes null in unbind, which marks the
   * binding as spent.
   */
  private HotActivityAdapter.MyViewHolder target;

  /**
   * Kept because unbind has to remove the click listener from this exact view.
   */
  private View listItemHotActivityRelativeView;

  @UiThread
  public HotActivityAdapter$MyViewHolder_ViewBinding(final HotActivityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not an
    // ImageView; the quoted text names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.listitem_hot_activity_image, "field 'imageView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.listitem_hot_activity_tv_title, "field 'tvTitle'", TextView.class);
    target.tvVenues = Utils.findRequiredViewAsType(source, R.id.listitem_hot_activity_tv_venues, "field 'tvVenues'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.listitem_hot_activity_tv_time, "field 'tvTime'", TextView.class);
    target.tvLabelOne = Utils.findRequiredViewAsType(source, R.id.listitem_hot_activity_tv_label_one, "field 'tvLabelOne'", TextView.class);
    target.tvLabelTwo = Utils.findRequiredViewAsType(source, R.id.listitem_hot_activity_tv_label_two, "field 'tvLabelTwo'", TextView.class);
    target.tvLabelThree = Utils.findRequiredViewAsType(source, R.id.listitem_hot_activity_tv_label_three, "field 'tvLabelThree'", TextView.class);
    target.imgvHot = Utils.findRequiredViewAsType(source, R.id.listitem_hot_activity_imgv_hot, "field 'imgvHot'", ImageView.class);
    target.iv_live_condition = Utils.findRequiredViewAsType(source, R.id.iv_live_condition, "field 'iv_live_condition'", ImageView.class);
    // The description names the method this view is bound for, and it appears in the error if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.list_item_hot_activity_relative, "method 'onClick'");
    listItemHotActivityRelativeView = view;
    // The debouncing listener filters out rapid repeat taps, so a quick double tap reaches onClick
    // once; it passes the tapped view, whose id selects the case in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotActivityAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind hits the check above.
    this.target = null;

    target.imageView = null;
    target.tvTitle = null;
    target.tvVenues = null;
    target.tvTime = null;
    target.tvLabelOne = null;
    target.tvLabelTwo = null;
    target.tvLabelThree = null;
    target.imgvHot = null;
    target.iv_live_condition = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    listItemHotActivityRelativeView.setOnClickListener(null);
    listItemHotActivityRelativeView = null;
  }
}
