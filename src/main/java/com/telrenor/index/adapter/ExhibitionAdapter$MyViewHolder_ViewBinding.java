/*
 * Binds the four content views of an ExhibitionAdapter row and sends taps on the row's card view
 * to the holder's onClick. It uses a DebouncingOnClickListener, which drops rapid repeat taps.
 * unbind clears the view fields and removes the click listener from the card, which is why the
 * card view is kept in a field.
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

public class ExhibitionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExhibitionAdapter.MyViewHolder target;

  /**
   * Held only so that unbind can detach the click listener installed on it.
   */
  private View listItemCardView;

  @UiThread
  public ExhibitionAdapter$MyViewHolder_ViewBinding(final ExhibitionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgvImage = Utils.findRequiredViewAsType(source, R.id.listitem_exhibition_imgv_exhibits, "field 'imgvImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.listitem_exhibition_tv_title, "field 'tvTitle'", TextView.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.listitem_exhibition_tv_brief, "field 'tvBrief'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.listitem_exhibition_tv_time, "field 'tvTime'", TextView.class);
    // The description names the method rather than a field, because the card is looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.listitem_exhibition_cardview, "method 'onClick'");
    listItemCardView = view;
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
    ExhibitionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvImage = null;
    target.tvTitle = null;
    target.tvBrief = null;
    target.tvTime = null;

    // The listener is removed before the reference is dropped, so the card no longer calls into a
    // holder whose bindings are cleared.
    listItemCardView.setOnClickListener(null);
    listItemCardView = null;
  }
}
