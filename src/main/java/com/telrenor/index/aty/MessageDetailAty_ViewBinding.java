/*
 * Binds MessageDetailAty's webView field from its layout, failing if the view is absent, and
 * clears the field again on unbind.
 */
package com.telrenor.index.aty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.tencent.smtt.sdk.WebView;

public class MessageDetailAty_ViewBinding implements Unbinder {
  private MessageDetailAty target;

  @UiThread
  public MessageDetailAty_ViewBinding(MessageDetailAty target) {
    // Without an explicit root, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailAty_ViewBinding(MessageDetailAty target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.aty_message_detail_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailAty target = this.target;
    // target is nulled after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
