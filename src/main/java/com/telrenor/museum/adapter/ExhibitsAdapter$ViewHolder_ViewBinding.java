/*
 * Wires the views of one exhibit list row into ExhibitsAdapter.ViewHolder and routes taps on the
 * row's card to the holder's onClick. The constructor finds each required view in the inflated row
 * and stores it in the holder's fields. unbind later clears those fields and the card's listener,
 * so it can run only once after construction.
 */
package com.telrenor.museum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.museum.R;

public class ExhibitsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExhibitsAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on; the holder's
   * cardView field is cleared separately.
   */
  private View cardViewClickTarget;

  @UiThread
  public ExhibitsAdapter$ViewHolder_ViewBinding(final ExhibitsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View because it feeds both the cardView field and the click
    // listener; findRequiredView throws with the quoted description when the id is not in the row.
    view = Utils.findRequiredView(source, R.id.listitem_exhibits_cardview, "field 'cardView' and method 'onClick'");
    target.cardView = Utils.castView(view, R.id.listitem_exhibits_cardview, "field 'cardView'", CardView.class);
    cardViewClickTarget = view;
    // The debouncing listener swallows repeated taps that arrive before it re-enables, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.listitem_exhibits_tv_title, "field 'tvTitle'", TextView.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.listitem_exhibits_tv_brief, "field 'tvBrief'", TextView.class);
    target.tvExhibition = Utils.findRequiredViewAsType(source, R.id.listitem_exhibits_tv_exhibition, "field 'tvExhibition'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.listitem_exhibits_imgv_image, "field 'imageView'", ImageView.class);
    target.imgvOne = Utils.findRequiredViewAsType(source, R.id.item_exhibits_img_one, "field 'imgvOne'", ImageView.class);
    target.imgvTwo = Utils.findRequiredViewAsType(source, R.id.item_exhibits_img_two, "field 'imgvTwo'", ImageView.class);
    target.imgvThree = Utils.findRequiredViewAsType(source, R.id.item_exhibits_img_three, "field 'imgvThree'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitsAdapter.ViewHolder target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.tvTitle = null;
    target.tvBrief = null;
    target.tvExhibition = null;
    target.imageView = null;
    target.imgvOne = null;
    target.imgvTwo = null;
    target.imgvThree = null;

    cardViewClickTarget.setOnClickListener(null);
    cardViewClickTarget = null;
  }
}
