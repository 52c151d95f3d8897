/*
 * Finds the notice fragment's list, refresh layout and empty view by id and stores them in its
 * fields. unbind clears those fields and throws if the binding has already been cleared.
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

public class CollectNoticeFgt_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private CollectNoticeFgt target;

  @UiThread
  public CollectNoticeFgt_ViewBinding(CollectNoticeFgt target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.collectNoticeList = Utils.findRequiredViewAsType(source, R.id.fgt_collect_notice_list, "field 'collectNoticeList'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_collect_notice_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectNoticeFgt target = this.target;
    // Blocks a second unbind, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectNoticeList = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
  }
}
