/*
 * Binds the views of one hot-activity row into its MyViewHolder by id and sends clicks on the row
 * container to the holder's onClick. The container is kept only so that unbind can detach its
 * listener. unbind sets every bound field to null and throws IllegalStateException if it is called
 * a second time.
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

public class HotActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HotActivityAdapter.MyViewHolder target;

  private View linearClickView;

  @UiThread
  public HotActivityAdapter$MyViewHolder_ViewBinding(final HotActivityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, when the row layout lacks its
    // id.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.listitem_hot_activity_index_image, "field 'imageView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.listitem_hot_activity_index_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.listitem_hot_activity_index_tv_time, "field 'tvTime'", TextView.class);
    target.tvLabelOne = Utils.findRequiredViewAsType(source, R.id.listitem_hot_activity_index_tv_label_one, "field 'tvLabelOne'", TextView.class);
    target.tvLabelTwo = Utils.findRequiredViewAsType(source, R.id.listitem_hot_activity_index_tv_label_two, "field 'tvLabelTwo'", TextView.class);
    target.tvLabelThree = Utils.findRequiredViewAsType(source, R.id.listitem_hot_activity_index_tv_label_three, "field 'tvLabelThree'", TextView.class);
    target.imgvHot = Utils.findRequiredViewAsType(source, R.id.listitem_hot_activity_index_imgv_hot, "field 'imgvHot'", ImageView.class);
    target.iv_live_condition = Utils.findRequiredViewAsType(source, R.id.iv_live_condition, "field 'iv_live_condition'", ImageView.class);
    // The container has no holder field and is looked up only so it can receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.list_item_hot_activity_index_linear, "method 'onClick'");
    linearClickView = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one has been
    // handled, and otherwise forwards the click to onClick.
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
    this.target = null;

    target.imageView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvLabelOne = null;
    target.tvLabelTwo = null;
    target.tvLabelThree = null;
    target.imgvHot = null;
    target.iv_live_condition = null;

    // Removing the listener releases the anonymous class, which holds the final target.
    linearClickView.setOnClickListener(null);
    linearClickView = null;
  }
}
