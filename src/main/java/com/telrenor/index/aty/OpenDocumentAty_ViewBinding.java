/*
 * Binds OpenDocumentAty's single SuperFileView2 field by id from the layout and clears it in
 * unbind. The lookup throws if the view is missing or of another type.
 */
package com.telrenor.index.aty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.SuperFileView2;
import com.telrenor.index.R;

public class OpenDocumentAty_ViewBinding implements Unbinder {
  private OpenDocumentAty target;

  @UiThread
  public OpenDocumentAty_ViewBinding(OpenDocumentAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenDocumentAty_ViewBinding(OpenDocumentAty target, View source) {
    this.target = target;

    target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.mSuperFileView, "field 'mSuperFileView'", SuperFileView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenDocumentAty target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperFileView = null;
  }
}
