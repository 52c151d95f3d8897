/*
 * Binds and releases ScanDetailAty's WebView field. Either constructor finds
 * R.id.aty_scan_detail_webview in the given view (by default the window's decor view) and stores
 * it in the activity, and unbind clears it again.
 */
package com.telrenor.museum.aty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.museum.R;
import com.tencent.smtt.sdk.WebView;

public class ScanDetailAty_ViewBinding implements Unbinder {
  private ScanDetailAty target;

  @UiThread
  public ScanDetailAty_ViewBinding(ScanDetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanDetailAty_ViewBinding(ScanDetailAty target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id or the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.aty_scan_detail_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDetailAty target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
