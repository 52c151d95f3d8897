/*
 * Binds the single WebView of LeaderAddressAty by id and clears that field on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.telrenor.index.aty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.tencent.smtt.sdk.WebView;

public class LeaderAddressAty_ViewBinding implements Unbinder {
  private LeaderAddressAty target;

  @UiThread
  public LeaderAddressAty_ViewBinding(LeaderAddressAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderAddressAty_ViewBinding(LeaderAddressAty target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing or the view is not a WebView, so a
    // layout mismatch fails during binding.
    target.webView = Utils.findRequiredViewAsType(source, R.id.aty_leader_address_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderAddressAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
