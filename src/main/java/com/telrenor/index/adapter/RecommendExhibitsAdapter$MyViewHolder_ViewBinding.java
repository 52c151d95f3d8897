/*
 * Wires the views of one exhibit list row into the fields of a
 * RecommendExhibitsAdapter.MyViewHolder and sends taps on the card to the holder's onClick. The
 * constructor looks up each required view in source by id and casts it to the field's type. If a
 * view is missing or has the wrong type, the call throws with the quoted field description. unbind
 * clears the same fields and detaches the card listener, and it may run only once per binding.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class RecommendExhibitsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecommendExhibitsAdapter.MyViewHolder target;

  /**
   * The card view is kept here so that unbind can remove the click listener from that same view
   * after the holder's fields are cleared.
   */
  private View cardViewView;

  @UiThread
  public RecommendExhibitsAdapter$MyViewHolder_ViewBinding(final RecommendExhibitsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.listitem_exhibits_cardview, "field 'cardView' and method 'onClick'");
    target.cardView = Utils.castView(view, R.id.listitem_exhibits_cardview, "field 'cardView'", CardView.class);
    cardViewView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive in quick succession, then
    // forwards the tap to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.listitem_exhibits_tv_title, "field 'tvTitle'", TextView.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.listitem_exhibits_tv_brief, "field 'tvBrief'", TextView.class);
    target.tvExhibition = Utils.findRequiredViewAsType(source, R.id.listitem_exhibits_tv_exhibition, "field 'tvExhibition'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.listitem_exhibits_imgv_image, "field 'imageView'", ImageView.class);
    target.imgvAR = Utils.findRequiredViewAsType(source, R.id.item_search_exhibits_img_ar, "field 'imgvAR'", ImageView.class);
    target.imgvAI = Utils.findRequiredViewAsType(source, R.id.item_search_exhibits_img_audio, "field 'imgvAI'", ImageView.class);
    target.imgvMovie = Utils.findRequiredViewAsType(source, R.id.item_search_exhibits_img_video, "field 'imgvMovie'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendExhibitsAdapter.MyViewHolder target = this.target;
    // After the first unbind, target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.tvTitle = null;
    target.tvBrief = null;
    target.tvExhibition = null;
    target.imageView = null;
    target.imgvAR = null;
    target.imgvAI = null;
    target.imgvMovie = null;

    // Removing the listener stops the card view from keeping a reference to the holder through the
    // anonymous listener.
    cardViewView.setOnClickListener(null);
    cardViewView = null;
  }
}
