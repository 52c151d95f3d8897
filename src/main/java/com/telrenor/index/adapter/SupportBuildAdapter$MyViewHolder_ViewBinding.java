/*
 * Fills the support-build row holder's image view and three text views from the inflated row, and
 * routes clicks on the row's container to the holder's onClick. The container view is kept so that
 * unbind can detach its listener. unbind also nulls every bound field and throws if it is called a
 * second time.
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

public class SupportBuildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SupportBuildAdapter.MyViewHolder target;

  /**
   * Held only so that unbind can remove the click listener set on this view.
   */
  private View itemSupportBuildLinearView;

  @UiThread
  public SupportBuildAdapter$MyViewHolder_ViewBinding(final SupportBuildAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.itemSupportBuildImg = Utils.findRequiredViewAsType(source, R.id.item_support_build_img, "field 'itemSupportBuildImg'", ImageView.class);
    target.itemSupportBuildTitleTv = Utils.findRequiredViewAsType(source, R.id.item_support_build_title_tv, "field 'itemSupportBuildTitleTv'", TextView.class);
    target.itemSupportBuildWhetherTv = Utils.findRequiredViewAsType(source, R.id.item_support_build_whether_tv, "field 'itemSupportBuildWhetherTv'", TextView.class);
    target.itemSupportBuildAddressTv = Utils.findRequiredViewAsType(source, R.id.item_support_build_address_tv, "field 'itemSupportBuildAddressTv'", TextView.class);
    // The description string only appears in the exception thrown when the container id is missing
    // from the row.
    view = Utils.findRequiredView(source, R.id.item_support_build_linear, "method 'onClick'");
    itemSupportBuildLinearView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a rapid double tap reaches onClick once.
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
    SupportBuildAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSupportBuildImg = null;
    target.itemSupportBuildTitleTv = null;
    target.itemSupportBuildWhetherTv = null;
    target.itemSupportBuildAddressTv = null;

    // The listener is removed before the reference is dropped, so the view stops calling into the
    // released holder.
    itemSupportBuildLinearView.setOnClickListener(null);
    itemSupportBuildLinearView = null;
  }
}
