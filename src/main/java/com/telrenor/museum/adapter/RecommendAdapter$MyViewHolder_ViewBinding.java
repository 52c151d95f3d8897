/*
 * Connects a RecommendAdapter.MyViewHolder to its item layout. The constructor looks up four
 * required views by id and fills the holder's fields. It also routes clicks on both the relative
 * container and the 360 image to the holder's single onClick through debouncing listeners. unbind
 * clears the fields and both listeners, and it can run only once per binding.
 */
package com.telrenor.museum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.museum.R;

public class RecommendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.MyViewHolder target;

  /**
   * These two fields keep the clickable views so that unbind can detach their listeners after
   * target has been cleared.
   */
  private View view7f0a06c8;

  private View view7f0a06c6;

  @UiThread
  public RecommendAdapter$MyViewHolder_ViewBinding(RecommendAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The same local is reused for each clickable view. Its value is saved in a field before the
    // second lookup reassigns it.
    View view;
    view = Utils.findRequiredView(source, R.id.listitem_recommend_relative, "field 'relativeLayout' and method 'onClick'");
    target.relativeLayout = Utils.castView(view, R.id.listitem_recommend_relative, "field 'relativeLayout'", RelativeLayout.class);
    view7f0a06c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgvLogo = Utils.findRequiredViewAsType(source, R.id.listitem_recommend_imgv_logo, "field 'imgvLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.listitem_recommend_tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.listitem_recommend_imgv_360, "field 'imgv360' and method 'onClick'");
    target.imgv360 = Utils.castView(view, R.id.listitem_recommend_imgv_360, "field 'imgv360'", ImageView.class);
    view7f0a06c6 = view;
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
    RecommendAdapter.MyViewHolder target = this.target;
    // target is set to null just below, so any repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.imgvLogo = null;
    target.tvName = null;
    target.imgv360 = null;

    view7f0a06c8.setOnClickListener(null);
    view7f0a06c8 = null;
    view7f0a06c6.setOnClickListener(null);
    view7f0a06c6 = null;
  }
}
