/*
 * Connects a LineUpAdapter.MyViewHolder to its item layout. The constructor looks up each required
 * child view by id, casts it and stores it in the holder's fields. For the row container, the
 * queue button and the my-number text, it also installs a click listener that forwards to the
 * holder's onClick. Those three clickable views are kept in fields of their own so unbind can
 * detach the listeners later. unbind may run only once per binding: it clears the holder's view
 * fields, then the kept views.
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

public class LineUpAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private LineUpAdapter.MyViewHolder target;

  /**
   * Kept only so unbind can remove the click listener set on the row container.
   */
  private View relativeView;

  private View lineUpNumberView;

  private View myNumberView;

  @UiThread
  public LineUpAdapter$MyViewHolder_ViewBinding(final LineUpAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the quoted description names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.listitem_line_up_relative, "field 'relativeLayout' and method 'onClick'");
    target.relativeLayout = Utils.castView(view, R.id.listitem_line_up_relative, "field 'relativeLayout'", RelativeLayout.class);
    relativeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.listitem_line_up_imgv_image, "field 'image'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.listitem_line_up_tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.listitem_line_up_tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.listitem_line_up_tv_time, "field 'tvTime'", TextView.class);
    target.tvLong = Utils.findRequiredViewAsType(source, R.id.listitem_line_up_tv_long, "field 'tvLong'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.listitem_line_up_tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.listitem_line_up_tv_line_up_number, "field 'tvLineUpNumber' and method 'onClick'");
    target.tvLineUpNumber = Utils.castView(view, R.id.listitem_line_up_tv_line_up_number, "field 'tvLineUpNumber'", TextView.class);
    lineUpNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.listitem_line_up_tv_label, "field 'tvLabel'", TextView.class);
    // Same pattern as the queue button: the my-number text is both stored and made clickable, and
    // all three listeners funnel into one onClick that branches on view id.
    view = Utils.findRequiredView(source, R.id.listitem_line_up_tv_my_number, "field 'tvMyNumber' and method 'onClick'");
    target.tvMyNumber = Utils.castView(view, R.id.listitem_line_up_tv_my_number, "field 'tvMyNumber'", TextView.class);
    myNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgvAR = Utils.findRequiredViewAsType(source, R.id.listitem_line_up_img_ar, "field 'imgvAR'", ImageView.class);
    target.imgvAI = Utils.findRequiredViewAsType(source, R.id.listitem_line_up_img_audio, "field 'imgvAI'", ImageView.class);
    target.imgvMovie = Utils.findRequiredViewAsType(source, R.id.listitem_line_up_img_ar_video, "field 'imgvMovie'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineUpAdapter.MyViewHolder target = this.target;
    // Rejects a second unbind; the target reference is cleared before the fields, so the guard
    // holds even if a later line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.image = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvLong = null;
    target.tvNumber = null;
    target.tvLineUpNumber = null;
    target.tvLabel = null;
    target.tvMyNumber = null;
    target.imgvAR = null;
    target.imgvAI = null;
    target.imgvMovie = null;

    // The listeners capture the holder, so they are detached here; otherwise the views would keep
    // the holder reachable after unbinding.
    relativeView.setOnClickListener(null);
    relativeView = null;
    lineUpNumberView.setOnClickListener(null);
    lineUpNumberView = null;
    myNumberView.setOnClickListener(null);
    myNumberView = null;
  }
}
