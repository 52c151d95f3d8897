/*
 * Looks up seven required views in the fragment's root view and stores them in fields of the
 * integral exchange history fragment: a refreshable empty-aware list, its empty view, and a radio
 * group with three buttons. The constructor must run before the fragment reads those fields.
 * unbind clears all of them and can run only once per binding.
 */
package com.telrenor.me.fgt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralExchangeHistoryFgt_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private IntegralExchangeHistoryFgt target;

  @UiThread
  public IntegralExchangeHistoryFgt_ViewBinding(IntegralExchangeHistoryFgt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and uses the
    // quoted field description in that error.
    target.integralExchangeHistoryRecycler = Utils.findRequiredViewAsType(source, R.id.aty_integral_exchange_recycler, "field 'integralExchangeHistoryRecycler'", RecyclerViewEmptySupport.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_integral_exchange_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
    target.integralExchangeHistoryRadioGroup = Utils.findRequiredViewAsType(source, R.id.fgt_integral_exchange_history_radiogroup, "field 'integralExchangeHistoryRadioGroup'", RadioGroup.class);
    target.radioButtonLeft = Utils.findRequiredViewAsType(source, R.id.fgt_integral_rb_left, "field 'radioButtonLeft'", RadioButton.class);
    target.radioButtonMiddle = Utils.findRequiredViewAsType(source, R.id.fgt_integral_rb_middle, "field 'radioButtonMiddle'", RadioButton.class);
    target.radioButtonRight = Utils.findRequiredViewAsType(source, R.id.fgt_integral_rb_right, "field 'radioButtonRight'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeHistoryFgt target = this.target;
    // A second unbind fails here rather than nulling fields twice, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the fragment from holding a destroyed view tree after
    // unbind.
    target.integralExchangeHistoryRecycler = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
    target.integralExchangeHistoryRadioGroup = null;
    target.radioButtonLeft = null;
    target.radioButtonMiddle = null;
    target.radioButtonRight = null;
  }
}
