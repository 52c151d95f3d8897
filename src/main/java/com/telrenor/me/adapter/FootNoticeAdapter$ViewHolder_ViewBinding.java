/*
 * Fills the five view fields of a FootNoticeAdapter.ViewHolder from one inflated notice row and
 * later clears them. The constructor finds each view by id in the source view. unbind nulls the
 * fields and the target, so a second call throws.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class FootNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind.
   */
  private FootNoticeAdapter.ViewHolder target;

  @UiThread
  public FootNoticeAdapter$ViewHolder_ViewBinding(FootNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes construction throw; the quoted name only
    // labels that error.
    target.noticeTittle = Utils.findRequiredViewAsType(source, R.id.item_foot_notice_tv_title, "field 'noticeTittle'", TextView.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.item_foot_notice_tv_content, "field 'noticeContent'", TextView.class);
    target.noticeData = Utils.findRequiredViewAsType(source, R.id.item_foot_notice_tv_date, "field 'noticeData'", TextView.class);
    target.noticeBrowse = Utils.findRequiredViewAsType(source, R.id.item_foot_notice_tv_browse, "field 'noticeBrowse'", TextView.class);
    target.footNoticeOutLinear = Utils.findRequiredViewAsType(source, R.id.item_foot_notice_out_linear, "field 'footNoticeOutLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootNoticeAdapter.ViewHolder target = this.target;
    // Reached on a repeated unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeTittle = null;
    target.noticeContent = null;
    target.noticeData = null;
    target.noticeBrowse = null;
    target.footNoticeOutLinear = null;
  }
}
