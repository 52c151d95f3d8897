/*
 * Looks up the five views IntegralTitleAty uses in the given root and assigns them to its fields:
 * header, title text, refresh layout, list and empty view. unbind nulls them all again. Each
 * lookup throws with a message naming the field when the view is missing or has another type.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralTitleAty_ViewBinding implements Unbinder {
  private IntegralTitleAty target;

  @UiThread
  public IntegralTitleAty_ViewBinding(IntegralTitleAty target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralTitleAty_ViewBinding(IntegralTitleAty target, View source) {
    this.target = target;

    target.integralHeadRelative = Utils.findRequiredViewAsType(source, R.id.aty_layout_head, "field 'integralHeadRelative'", RelativeLayout.class);
    target.integralHeadTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_title, "field 'integralHeadTitle'", TextView.class);
    target.integralTitleRefresh = Utils.findRequiredViewAsType(source, R.id.fgt_integral_title_refresh, "field 'integralTitleRefresh'", SmartRefreshLayout.class);
    target.integralTitleLv = Utils.findRequiredViewAsType(source, R.id.aty_integral_title_lv, "field 'integralTitleLv'", ListView.class);
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralTitleAty target = this.target;
    // Unbinding twice throws. target is cleared before the fields, so the second call changes
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralHeadRelative = null;
    target.integralHeadTitle = null;
    target.integralTitleRefresh = null;
    target.integralTitleLv = null;
    target.emptyLinear = null;
  }
}
