/*
 * Binds HistoryRouteAty's views to its fields by id, searching the given root view or, by default,
 * the window's decor view. unbind nulls the same fields, and a second call throws.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.index.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryRouteAty_ViewBinding implements Unbinder {
  private HistoryRouteAty target;

  @UiThread
  public HistoryRouteAty_ViewBinding(HistoryRouteAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryRouteAty_ViewBinding(HistoryRouteAty target, View source) {
    // Each lookup fails if its id is missing or has another type, so the layout must contain all
    // of these views.
    this.target = target;

    target.historyRouteBodyBgImg = Utils.findRequiredViewAsType(source, R.id.aty_history_route_body_bg_img, "field 'historyRouteBodyBgImg'", ImageView.class);
    target.historyRouteRefresh = Utils.findRequiredViewAsType(source, R.id.aty_history_route_refresh, "field 'historyRouteRefresh'", SmartRefreshLayout.class);
    target.historyRouteRves = Utils.findRequiredViewAsType(source, R.id.aty_history_route_rves, "field 'historyRouteRves'", RecyclerViewEmptySupport.class);
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLinear'", LinearLayout.class);
    target.historyScroll = Utils.findRequiredViewAsType(source, R.id.aty_history_route_scroll, "field 'historyScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRouteAty target = this.target;
    // target is cleared before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRouteBodyBgImg = null;
    target.historyRouteRefresh = null;
    target.historyRouteRves = null;
    target.emptyLinear = null;
    target.historyScroll = null;
  }
}
