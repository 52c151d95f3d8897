/*
 * Binds the four views that IntegralExchangeHistoryAty declares by id onto its fields, and clears
 * them again on unbind. The one-argument constructor looks the views up in the activity's window
 * decor view, so it must be used after the content view is set. A binding may be unbound only
 * once.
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

public class IntegralExchangeHistoryAty_ViewBinding implements Unbinder {
  private IntegralExchangeHistoryAty target;

  @UiThread
  public IntegralExchangeHistoryAty_ViewBinding(IntegralExchangeHistoryAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExchangeHistoryAty_ViewBinding(IntegralExchangeHistoryAty target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and it
    // names the field in the message.
    target.integralHeadStl = Utils.findRequiredViewAsType(source, R.id.aty_integral_exchange_history_stl, "field 'integralHeadStl'", SlidingTabLayout.class);
    target.integralHeadRelative = Utils.findRequiredViewAsType(source, R.id.aty_layout_head, "field 'integralHeadRelative'", RelativeLayout.class);
    target.integralHeadVp = Utils.findRequiredViewAsType(source, R.id.aty_integral_exchange_history_vp, "field 'integralHeadVp'", ViewPager.class);
    target.integralHeadTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_title, "field 'integralHeadTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeHistoryAty target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralHeadStl = null;
    target.integralHeadRelative = null;
    target.integralHeadVp = null;
    target.integralHeadTitle = null;
  }
}
