/*
 * Connects the views inside one exhibition row to FootShowAdapter.ViewHolder. The constructor
 * looks up five views by id in the inflated row and stores them in the holder's fields, and unbind
 * later sets those fields back to null. ButterKnife.bind in the holder's constructor finds this
 * class by its name, so the class name and field names must match the holder.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class FootShowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootShowAdapter.ViewHolder target;

  @UiThread
  public FootShowAdapter$ViewHolder_ViewBinding(FootShowAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or its view has another
    // class, so a layout change fails as soon as the holder is built.
    target.printShowImg = Utils.findRequiredViewAsType(source, R.id.item_foot_print_show_img, "field 'printShowImg'", ImageView.class);
    target.printShowTitle = Utils.findRequiredViewAsType(source, R.id.item_foot_print_show_title, "field 'printShowTitle'", TextView.class);
    target.printShowNum = Utils.findRequiredViewAsType(source, R.id.item_foot_print_show_num, "field 'printShowNum'", TextView.class);
    target.printShowAddress = Utils.findRequiredViewAsType(source, R.id.item_foot_print_show_address, "field 'printShowAddress'", TextView.class);
    target.footPrintShowCardView = Utils.findRequiredViewAsType(source, R.id.item_foot_print_show_card_view, "field 'footPrintShowCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootShowAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printShowImg = null;
    target.printShowTitle = null;
    target.printShowNum = null;
    target.printShowAddress = null;
    target.footPrintShowCardView = null;
  }
}
