/*
 * Connects an ExhibitsAdapter.ViewHolder to the views of one inflated exhibit row, and later
 * disconnects it. The constructor finds six views by id under the source view and stores them in
 * the holder's fields. It then puts a click listener on the card view that passes each tap to the
 * holder's onClick. unbind undoes each of these steps. It can run only once: after the first call
 * the target is null, so a second call throws.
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

public class ExhibitsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ExhibitsAdapter.ViewHolder target;

  /**
   * Card view that carries the click listener, kept so that unbind can remove the listener again.
   */
  private View view7f0b03af;

  @UiThread
  public ExhibitsAdapter$ViewHolder_ViewBinding(final ExhibitsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.listitem_exhibit_tv_title, "field 'tvTitle'", TextView.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.listitem_exhibit_tv_brief, "field 'tvBrief'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.listitem_exhibit_imgv_image, "field 'imageView'", ImageView.class);
    target.imgvAR = Utils.findRequiredViewAsType(source, R.id.item_venue_exhibits_img_ar, "field 'imgvAR'", ImageView.class);
    target.imgvAI = Utils.findRequiredViewAsType(source, R.id.item_venue_exhibits_img_audio, "field 'imgvAI'", ImageView.class);
    target.imgvMovie = Utils.findRequiredViewAsType(source, R.id.item_venue_exhibits_img_video, "field 'imgvMovie'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.listitem_exhibit_cardview, "method 'onClick'");
    view7f0b03af = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps before they reach the holder.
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
    ExhibitsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBrief = null;
    target.imageView = null;
    target.imgvAR = null;
    target.imgvAI = null;
    target.imgvMovie = null;

    view7f0b03af.setOnClickListener(null);
    view7f0b03af = null;
  }
}
