/*
 * Binds FootNewsFgt's list, refresh layout and empty view from an inflated layout, and releases
 * them again. The constructor looks up each id in source and assigns it, failing at once if a view
 * is missing or of the wrong type. unbind nulls the same three fields and clears its target, so it
 * may be called only once.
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

public class FootNewsFgt_ViewBinding implements Unbinder {
  private FootNewsFgt target;

  @UiThread
  public FootNewsFgt_ViewBinding(FootNewsFgt target, View source) {
    this.target = target;

    target.footNewsList = Utils.findRequiredViewAsType(source, R.id.fgt_foot_news_list, "field 'footNewsList'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_foot_news_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootNewsFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footNewsList = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
  }
}
