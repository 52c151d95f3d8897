/*
 * Fills the title, content and number fields of a SelectAreaCodeAdapter row holder from one
 * item_select_area_code view, and clears them in unbind. ButterKnife.bind in the holder
 * constructor creates it before the click listener there is attached.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class SelectAreaCodeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectAreaCodeAdapter.MyViewHolder target;

  /**
   * Throws if any of the three ids is missing from source or has a different view type.
   */
  @UiThread
  public SelectAreaCodeAdapter$MyViewHolder_ViewBinding(SelectAreaCodeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.selectTitle = Utils.findRequiredViewAsType(source, R.id.aty_me_select_item_title, "field 'selectTitle'", TextView.class);
    target.selectContent = Utils.findRequiredViewAsType(source, R.id.aty_me_select_item_content, "field 'selectContent'", TextView.class);
    target.selectNum = Utils.findRequiredViewAsType(source, R.id.aty_me_select_item_num, "field 'selectNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a repeated unbind throws IllegalStateException.
    SelectAreaCodeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTitle = null;
    target.selectContent = null;
    target.selectNum = null;
  }
}
