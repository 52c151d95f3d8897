/*
 * Copies two views from the inflated fragment layout into OfficialArticleFgt's fields: a refresh
 * layout and a list. Build it on the fragment's root view before the fragment touches either
 * field, and call unbind once, which nulls both fields again.
 */
package com.telrenor.index.fgt;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OfficialArticleFgt_ViewBinding implements Unbinder {
  private OfficialArticleFgt target;

  @UiThread
  public OfficialArticleFgt_ViewBinding(OfficialArticleFgt target, View source) {
    this.target = target;

    target.refreshLayout=Utils.findRequiredViewAsType(source, R.id.fgt_official_article_refresh, "field 'refreshLayout'", RefreshLayout.class);
    target.officialLv = Utils.findRequiredViewAsType(source, R.id.fgt_official_article_lv, "field 'officialLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialArticleFgt target = this.target;
    // Only the first unbind succeeds, because it clears target; any later call throws instead of
    // touching a fragment that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
          target.refreshLayout=null;
        target.officialLv = null;
  }
}
