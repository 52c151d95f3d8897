/*
 * Binds PanoramaAty's bar and WebView fields to their views by id and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.tencent.smtt.sdk.WebView;

public class PanoramaAty_ViewBinding implements Unbinder {
  private PanoramaAty target;

  @UiThread
  public PanoramaAty_ViewBinding(PanoramaAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PanoramaAty_ViewBinding(PanoramaAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.aty_panorama_relative_bar, "field 'relativeLayoutBar'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.aty_panorama_wv, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanoramaAty target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBar = null;
    target.webView = null;
  }
}
