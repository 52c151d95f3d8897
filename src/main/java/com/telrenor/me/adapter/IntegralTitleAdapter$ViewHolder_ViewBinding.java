/*
 * Binds the three text views of one IntegralTitleAdapter list holder from a row view, and unbind
 * clears them. There are no click handlers, so unbind only drops its target reference and nulls
 * the fields, and a second unbind throws.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class IntegralTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralTitleAdapter.ViewHolder target;

  @UiThread
  public IntegralTitleAdapter$ViewHolder_ViewBinding(IntegralTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or the view is not a
    // TextView.
    target.integralTitle = Utils.findRequiredViewAsType(source, R.id.item_integral_title, "field 'integralTitle'", TextView.class);
    target.integralTitleNum = Utils.findRequiredViewAsType(source, R.id.item_integral_title_num, "field 'integralTitleNum'", TextView.class);
    target.integralTitleContent = Utils.findRequiredViewAsType(source, R.id.item_integral_title_content, "field 'integralTitleContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralTitle = null;
    target.integralTitleNum = null;
    target.integralTitleContent = null;
  }
}
