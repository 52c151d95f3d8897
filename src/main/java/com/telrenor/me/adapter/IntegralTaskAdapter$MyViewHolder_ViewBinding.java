/*
 * Binds the three views of one IntegralTaskAdapter row holder and sends taps on the row container,
 * through a debouncing listener, to the holder's onClick. unbind reverses this. It drops the
 * target first, so a repeat call throws, then nulls the view fields and removes the click listener
 * from the container.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class IntegralTaskAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IntegralTaskAdapter.MyViewHolder target;

  /**
   * Kept so unbind can remove the listener that the constructor attached.
   */
  private View view2131428026;

  @UiThread
  public IntegralTaskAdapter$MyViewHolder_ViewBinding(IntegralTaskAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when the id is absent or the view is of another
    // type.
    target.itemIntegralTaskNumTv = Utils.findRequiredViewAsType(source, R.id.item_integral_task_num, "field 'itemIntegralTaskNumTv'", TextView.class);
    target.itemIntegralTaskNameTv = Utils.findRequiredViewAsType(source, R.id.item_integral_task_name, "field 'itemIntegralTaskNameTv'", TextView.class);
    target.itemIntegralTaskBgImg = Utils.findRequiredViewAsType(source, R.id.item_integral_task_bg_img, "field 'itemIntegralTaskBgImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_integral_task_relative, "method 'onClick'");
    view2131428026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralTaskAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIntegralTaskNumTv = null;
    target.itemIntegralTaskNameTv = null;
    target.itemIntegralTaskBgImg = null;

    view2131428026.setOnClickListener(null);
    view2131428026 = null;
  }
}
