/*
 * Assigns IntegralTaskAty's list field from the layout's ListView and clears it again on unbind.
 * findRequiredViewAsType throws when the view is absent.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class IntegralTaskAty_ViewBinding implements Unbinder {
  private IntegralTaskAty target;

  @UiThread
  public IntegralTaskAty_ViewBinding(IntegralTaskAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralTaskAty_ViewBinding(IntegralTaskAty target, View source) {
    this.target = target;

    target.integralList = Utils.findRequiredViewAsType(source, R.id.aty_integral_list, "field 'integralList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralTaskAty target = this.target;
    // Unbinding a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralList = null;
  }
}
