/*
 * Generated view binding for ShakyFgt: the constructor looks up three required views in the
 * inflated layout and stores them in the fragment's fields, and unbind clears those fields again.
 * Binding must come before the fragment uses the fields, and unbind may run only once.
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

public class ShakyFgt_ViewBinding implements Unbinder {
  private ShakyFgt target;

  @UiThread
  public ShakyFgt_ViewBinding(ShakyFgt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or has another type, so a
    // mismatched layout fails right here rather than later.
    target.shakyList = Utils.findRequiredViewAsType(source, R.id.aty_shaky_list, "field 'shakyList'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_shaky_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakyFgt target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shakyList = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
  }
}
