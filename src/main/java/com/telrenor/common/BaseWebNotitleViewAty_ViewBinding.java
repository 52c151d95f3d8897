/*
 * ButterKnife view binding for BaseWebNotitleViewAty: it finds the aty_webview view and assigns it
 * to the target's webView field, and unbind clears that field again.
 */
package com.telrenor.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

public class BaseWebNotitleViewAty_ViewBinding implements Unbinder {
  private BaseWebNotitleViewAty target;

  @UiThread
  public BaseWebNotitleViewAty_ViewBinding(BaseWebNotitleViewAty target) {
    // Without an explicit source, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebNotitleViewAty_ViewBinding(BaseWebNotitleViewAty target, View source) {
    this.target = target;

    // Throws if aty_webview is missing or is not of this WebView class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.aty_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebNotitleViewAty target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
