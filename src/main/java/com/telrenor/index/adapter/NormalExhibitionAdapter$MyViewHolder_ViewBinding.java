/*
 * Generated ButterKnife binding for the exhibition row holder. It fills four required view fields
 * from the inflated item and wires a click on the card view to the holder's onClick. unbind clears
 * the fields, removes that click listener and drops the holder, and a second call throws
 * IllegalStateException.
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

public class NormalExhibitionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NormalExhibitionAdapter.MyViewHolder target;

  /**
   * The card view is kept here only so unbind can detach the listener set in the constructor.
   */
  private View listitemNormalExhibitionCardView;

  @UiThread
  public NormalExhibitionAdapter$MyViewHolder_ViewBinding(
      final NormalExhibitionAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgvImage = Utils.findRequiredViewAsType(source, R.id.list_item_normal_exhibition_image, "field 'imgvImage'", ImageView.class);
    target.tvExhibits = Utils.findRequiredViewAsType(source, R.id.list_item_normal_exhibition_tv_exhibits, "field 'tvExhibits'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.list_item_normal_exhibition_tv_theme, "field 'tvTheme'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.list_item_normal_exhibition_tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.listitem_normal_exhibition_card_view, "method 'onClick'");
    listitemNormalExhibitionCardView = view;
    // DebouncingOnClickListener forwards to doClick but ignores repeat clicks that arrive in quick
    // succession, so a rapid double tap reaches onClick once.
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
    NormalExhibitionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvImage = null;
    target.tvExhibits = null;
    target.tvTheme = null;
    target.tvAddress = null;

    // Removing the listener breaks the link from the card view back to the holder, which the
    // anonymous class captured.
    listitemNormalExhibitionCardView.setOnClickListener(null);
    listitemNormalExhibitionCardView = null;
  }
}
