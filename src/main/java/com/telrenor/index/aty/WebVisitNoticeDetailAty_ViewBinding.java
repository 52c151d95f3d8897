/*
 * Binds WebVisitNoticeDetailAty's WebView from its layout into the webView field, and unbind
 * clears that field.
 */
package com.telrenor.index.aty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.tencent.smtt.sdk.WebView;

public class WebVisitNoticeDetailAty_ViewBinding implements Unbinder {
  private WebVisitNoticeDetailAty target;

  @UiThread
  public WebVisitNoticeDetailAty_ViewBinding(WebVisitNoticeDetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebVisitNoticeDetailAty_ViewBinding(WebVisitNoticeDetailAty target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.aty_visit_notice_detail_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebVisitNoticeDetailAty target = this.target;
    // Unbinding twice throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
