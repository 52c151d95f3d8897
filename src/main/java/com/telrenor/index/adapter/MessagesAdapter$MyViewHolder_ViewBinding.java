/*
 * Wires one message list row's views to a MessagesAdapter.MyViewHolder and routes taps on the
 * row's card to the holder's onClick. The constructor fills the holder's view fields from the
 * row's root view and attaches a click listener. unbind undoes both: it clears the holder's
 * fields, detaches the listener and drops the references. The constructor must run before unbind,
 * and unbind may run only once.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class MessagesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessagesAdapter.MyViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener that the constructor attached to this
   * view.
   */
  private View cardview;

  @UiThread
  public MessagesAdapter$MyViewHolder_ViewBinding(final MessagesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.relativeLayoutOut = Utils.findRequiredViewAsType(source, R.id.list_item_messages_relative_out, "field 'relativeLayoutOut'", RelativeLayout.class);
    target.relativeLayoutSliding = Utils.findRequiredViewAsType(source, R.id.list_item_messages_relative_sliding, "field 'relativeLayoutSliding'", RelativeLayout.class);
    target.imgvNotRead = Utils.findRequiredViewAsType(source, R.id.list_item_messages_imgv_not_read, "field 'imgvNotRead'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.list_item_messages_tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.list_item_messages_tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.list_item_messages_tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.list_item_messages_tv_date, "field 'tvDate'", TextView.class);
    // The description string is used in the error message if the card view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.listitem_messages_cardview, "method 'onClick'");
    cardview = view;
    // The debouncing listener ignores a repeat tap that comes in quickly after one it already
    // passed on, so onClick does not fire twice for a double tap.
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
    MessagesAdapter.MyViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutOut = null;
    target.relativeLayoutSliding = null;
    target.imgvNotRead = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvDate = null;

    // The listener must be removed before the reference is dropped; otherwise the view would still
    // hold the holder through the anonymous class.
    cardview.setOnClickListener(null);
    cardview = null;
  }
}
