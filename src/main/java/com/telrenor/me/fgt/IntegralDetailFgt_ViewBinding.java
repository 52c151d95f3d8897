/*
 * Binds an IntegralDetailFgt to its list, refresh layout and empty view by looking each one up by
 * id under a source view and writing it into the fragment's fields. unbind may run once: it nulls
 * those fields, and a second call throws IllegalStateException.
 */
package com.telrenor.me.fgt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralDetailFgt_ViewBinding implements Unbinder {
  private IntegralDetailFgt target;

  @UiThread
  public IntegralDetailFgt_ViewBinding(IntegralDetailFgt target, View source) {
    this.target = target;

    target.integralDetailsList = Utils.findRequiredViewAsType(source, R.id.aty_integral_details_list, "field 'integralDetailsList'", ListView.class);
    target.intergralDetailRefresh = Utils.findRequiredViewAsType(source, R.id.aty_integral_refresh_layout, "field 'intergralDetailRefresh'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields become null here, so fragment code that runs afterwards has to check them first,
    // as onFailed does.
    target.integralDetailsList = null;
    target.intergralDetailRefresh = null;
    target.emptyView = null;
  }
}
