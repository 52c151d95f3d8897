/*
 * Binds the hot-exhibition row's five views and its card container to a
 * HotExhibitionAdapter.MyViewHolder. Views are found by id and cast into the holder's fields, and
 * taps on the card go through a debouncing listener to the holder's onClick. unbind clears the
 * fields and detaches the listener, and it can run only once per binding.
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

public class HotExhibitionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HotExhibitionAdapter.MyViewHolder target;

  /**
   * Kept so unbind can remove the card's listener.
   */
  private View listitemHotExhibitionCardviewView;

  @UiThread
  public HotExhibitionAdapter$MyViewHolder_ViewBinding(
      final HotExhibitionAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the row layout lacks the id or the view has another type, so the
    // layout and the holder must change together.
    target.imgvImage = Utils.findRequiredViewAsType(source, R.id.listitem_hot_exhibition_imgv_exhibits, "field 'imgvImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.listitem_hot_exhibition_tv_title, "field 'tvTitle'", TextView.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.listitem_hot_exhibition_tv_brief, "field 'tvBrief'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.listitem_hot_exhibition_tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.listitem_hot_exhibition_tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.listitem_hot_exhibition_cardview, "method 'onClick'");
    listitemHotExhibitionCardviewView = view;
    // Forwards a tap to onClick with the card view, whose id picks the case there; rapid repeat
    // taps are filtered out.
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
    HotExhibitionAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvImage = null;
    target.tvTitle = null;
    target.tvBrief = null;
    target.tvName = null;
    target.tvTime = null;

    listitemHotExhibitionCardviewView.setOnClickListener(null);
    listitemHotExhibitionCardviewView = null;
  }
}
