/*
 * Looks up the nine views of a DiscoverExhibitsAdapter row in the given source view and stores
 * them into the holder's fields, then clears all nine on unbind. Each lookup passes a description
 * naming the field it fills, which ButterKnife puts in the exception it throws when the id is
 * missing or the view has the wrong type.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class DiscoverExhibitsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DiscoverExhibitsAdapter.MyViewHolder target;

  @UiThread
  public DiscoverExhibitsAdapter$MyViewHolder_ViewBinding(DiscoverExhibitsAdapter.MyViewHolder target,
      View source) {
    // The holder is kept only so that unbind can reach its fields later.
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.list_item_discover_exhibits_image, "field 'imageView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_item_discover_exhibits_tv_name, "field 'tvName'", TextView.class);
    target.cardNewsView = Utils.findRequiredViewAsType(source, R.id.list_item_news_card_view, "field 'cardNewsView'", CardView.class);
    // The two spacer views are bound as plain View, so no type check is made for them.
    target.collectExhibitsTopEmpty = Utils.findRequiredView(source, R.id.item_discover_exhibits_top_empty, "field 'collectExhibitsTopEmpty'");
    target.collectExhibitsBottomEmpty = Utils.findRequiredView(source, R.id.item_discover_exhibits_bottom_empty, "field 'collectExhibitsBottomEmpty'");
    target.discoverExhibitsRelative = Utils.findRequiredViewAsType(source, R.id.item_discover_exhibits_relative, "field 'discoverExhibitsRelative'", LinearLayout.class);
    target.imgvOne = Utils.findRequiredViewAsType(source, R.id.item_discover_exhibits_img_one, "field 'imgvOne'", ImageView.class);
    target.imgvTwo = Utils.findRequiredViewAsType(source, R.id.item_discover_exhibits_img_two, "field 'imgvTwo'", ImageView.class);
    target.imgvThree = Utils.findRequiredViewAsType(source, R.id.item_discover_exhibits_img_three, "field 'imgvThree'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverExhibitsAdapter.MyViewHolder target = this.target;
    // Dropping the target on the first call makes any later unbind throw rather than null the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvName = null;
    target.cardNewsView = null;
    target.collectExhibitsTopEmpty = null;
    target.collectExhibitsBottomEmpty = null;
    target.discoverExhibitsRelative = null;
    target.imgvOne = null;
    target.imgvTwo = null;
    target.imgvThree = null;
  }
}
