/*
 * ButterKnife binder for FootExhibitFgt: the constructor finds the list, the refresh layout and
 * the empty view in the inflated layout and assigns them to the fragment's fields, and unbind()
 * sets them back to null.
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

public class FootExhibitFgt_ViewBinding implements Unbinder {
  private FootExhibitFgt target;

  @UiThread
  public FootExhibitFgt_ViewBinding(FootExhibitFgt target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type.
    target.footExhibitList = Utils.findRequiredViewAsType(source, R.id.fgt_foot_exhibit_list, "field 'footExhibitList'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_foot_exhibit_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootExhibitFgt target = this.target;
    // A second unbind() fails because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footExhibitList = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
  }
}
