/*
 * Connects the three view fields of FootShowFgt to views in an inflated layout and later detaches
 * them. The constructor looks up each id in source with a type check and fails if a view is
 * missing. unbind clears the fields and the target; a second call throws IllegalStateException.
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

public class FootShowFgt_ViewBinding implements Unbinder {
  private FootShowFgt target;

  @UiThread
  public FootShowFgt_ViewBinding(FootShowFgt target, View source) {
    this.target = target;

    target.footShowList = Utils.findRequiredViewAsType(source, R.id.fgt_foot_show_list, "field 'footShowList'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_foot_show_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootShowFgt target = this.target;
    // A null target means the bindings were already cleared, so a repeat unbind is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footShowList = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
  }
}
