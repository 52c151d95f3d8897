/*
 * Fills the five view fields of IntegralDetailsAty from its layout by id, and clears them again in
 * unbind.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.me.R;

public class IntegralDetailsAty_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null afterwards marks the bindings as cleared.
   */
  private IntegralDetailsAty target;

  @UiThread
  public IntegralDetailsAty_ViewBinding(IntegralDetailsAty target) {
    // Searches from the window's decor view, so the content must already be set; a missing id
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailsAty_ViewBinding(IntegralDetailsAty target, View source) {
    this.target = target;

    target.integralDetailsStl = Utils.findRequiredViewAsType(source, R.id.aty_integral_details_stl, "field 'integralDetailsStl'", SlidingTabLayout.class);
    target.integralDetailsVp = Utils.findRequiredViewAsType(source, R.id.aty_integral_details_vp, "field 'integralDetailsVp'", ViewPager.class);
    target.integralAty = Utils.findRequiredViewAsType(source, R.id.aty_layout_head, "field 'integralAty'", RelativeLayout.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_title, "field 'headTitle'", TextView.class);
    target.integralDetailsNum = Utils.findRequiredViewAsType(source, R.id.aty_integral_details_num, "field 'integralDetailsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailsAty target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralDetailsStl = null;
    target.integralDetailsVp = null;
    target.integralAty = null;
    target.headTitle = null;
    target.integralDetailsNum = null;
  }
}
