/*
 * ButterKnife binder for FootHallFgt: the constructor finds the list, the refresh layout and the
 * empty view by id and stores them in the fragment's fields, and unbind() sets those fields back
 * to null.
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

public class FootHallFgt_ViewBinding implements Unbinder {
  private FootHallFgt target;

  @UiThread
  public FootHallFgt_ViewBinding(FootHallFgt target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type.
    target.footHallList = Utils.findRequiredViewAsType(source, R.id.fgt_foot_hall_list, "field 'footHallList'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_foot_hall_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootHallFgt target = this.target;
    // Calling unbind() twice fails, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footHallList = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
  }
}
