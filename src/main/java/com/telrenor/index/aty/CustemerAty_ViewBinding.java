/*
 * Binds the web view, toolbar and title text of CustemerAty from the layout by id, and each of
 * them must exist; unbind sets those three fields back to null.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.tencent.smtt.sdk.WebView;

public class CustemerAty_ViewBinding implements Unbinder {
  private CustemerAty target;

  @UiThread
  public CustemerAty_ViewBinding(CustemerAty target) {
    // With no explicit root, views are searched in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustemerAty_ViewBinding(CustemerAty target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.aty_base_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.aty_base_title, "field 'tvBaseTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustemerAty target = this.target;
    // Clearing target first means a repeated unbind throws instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.tvBaseTitle = null;
  }
}
