/*
 * Binds VenueIntroduceAty's web view field to the view with id aty_venue_introduce_webview, found
 * in the window decor view or in a root that is passed in, and sets the field to null on unbind. A
 * missing view or one of the wrong type fails when binding, and calling unbind twice throws
 * IllegalStateException.
 */
package com.telrenor.index.aty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.tencent.smtt.sdk.WebView;

public class VenueIntroduceAty_ViewBinding implements Unbinder {
  private VenueIntroduceAty target;

  @UiThread
  public VenueIntroduceAty_ViewBinding(VenueIntroduceAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenueIntroduceAty_ViewBinding(VenueIntroduceAty target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.aty_venue_introduce_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueIntroduceAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
