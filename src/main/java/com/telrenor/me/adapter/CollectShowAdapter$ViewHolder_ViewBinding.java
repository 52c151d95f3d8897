/*
 * Fills the five view fields of a collected-exhibition row holder by looking each id up under the
 * row's root view. unbind() nulls those fields again and drops the holder reference. Because the
 * reference is dropped on the first unbind(), a second call throws IllegalStateException.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class CollectShowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectShowAdapter.ViewHolder target;

  @UiThread
  public CollectShowAdapter$ViewHolder_ViewBinding(CollectShowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, with the field name in the message, rather
    // than leaving a null field to fail later in getView.
    target.printShowImg = Utils.findRequiredViewAsType(source, R.id.item_collect_show_img, "field 'printShowImg'", ImageView.class);
    target.printShowTitle = Utils.findRequiredViewAsType(source, R.id.item_collect_print_show_title, "field 'printShowTitle'", TextView.class);
    target.printShowNum = Utils.findRequiredViewAsType(source, R.id.item_collect_print_show_num, "field 'printShowNum'", TextView.class);
    target.printShowAddress = Utils.findRequiredViewAsType(source, R.id.item_collect_print_show_address, "field 'printShowAddress'", TextView.class);
    target.itemCollectShowRelative = Utils.findRequiredViewAsType(source, R.id.item_collect_show_relative, "field 'itemCollectShowRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectShowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printShowImg = null;
    target.printShowTitle = null;
    target.printShowNum = null;
    target.printShowAddress = null;
    target.itemCollectShowRelative = null;
  }
}
