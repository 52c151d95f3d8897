/*
 * Finds the four text views of a notice row by id and stores them in the row's holder. unbind
 * clears them and may run only once, since it nulls target first and throws when target is already
 * null.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class CollectNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectNoticeAdapter.ViewHolder target;

  @UiThread
  public CollectNoticeAdapter$ViewHolder_ViewBinding(CollectNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, so the row layout must keep
    // all four ids.
    target.noticeCollectTitle = Utils.findRequiredViewAsType(source, R.id.item_collect_notice_tv_title, "field 'noticeCollectTitle'", TextView.class);
    target.noticeCollectContent = Utils.findRequiredViewAsType(source, R.id.item_collect_notice_tv_content, "field 'noticeCollectContent'", TextView.class);
    target.noticeCollectDate = Utils.findRequiredViewAsType(source, R.id.item_collect_notice_tv_date, "field 'noticeCollectDate'", TextView.class);
    target.noticeCollectBrowse = Utils.findRequiredViewAsType(source, R.id.item_collect_notice_tv_browse, "field 'noticeCollectBrowse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectNoticeAdapter.ViewHolder target = this.target;
    // A second unbind ends here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeCollectTitle = null;
    target.noticeCollectContent = null;
    target.noticeCollectDate = null;
    target.noticeCollectBrowse = null;
  }
}
