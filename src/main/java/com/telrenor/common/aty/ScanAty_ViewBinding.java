/*
 * Binds the toolbar, surface view and viewfinder view of ScanAty by their ids, and clears the same
 * three fields again in unbind.
 */
package com.telrenor.common.aty;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.R;
import com.king.zxing.ViewfinderView;

public class ScanAty_ViewBinding implements Unbinder {
  private ScanAty target;

  @UiThread
  public ScanAty_ViewBinding(ScanAty target) {
    // Without an explicit root view, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanAty_ViewBinding(ScanAty target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.aty_base_toolbar, "field 'toolbar'", Toolbar.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanAty target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.surfaceView = null;
    target.viewfinderView = null;
  }
}
