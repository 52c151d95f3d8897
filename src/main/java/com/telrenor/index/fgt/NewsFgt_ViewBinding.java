/*
 * ButterKnife binding for NewsFgt. It finds the refresh layout, list view and empty text by id in
 * the inflated view, casts them and sets the fragment's fields. A missing or wrongly typed view
 * throws. unbind nulls the fields and throws if called again.
 */
package com.telrenor.index.fgt;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NewsFgt_ViewBinding implements Unbinder {
  private NewsFgt target;

  @UiThread
  public NewsFgt_ViewBinding(NewsFgt target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_news_refresh, "field 'refreshLayout'", RefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fgt_news_list, "field 'listView'", ListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.fgt_news_tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.tvEmpty = null;
  }
}
