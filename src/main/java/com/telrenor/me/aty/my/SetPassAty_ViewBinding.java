/*
 * Connects SetPassAty to its layout. It looks up both password fields by id and attaches a
 * debounced click listener to the commit button that forwards to target.onClick. unbind reverses
 * this by clearing the fields and the listener.
 */
package com.telrenor.me.aty.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;
import com.sylarix.libview.edittext.ClearEditText;

public class SetPassAty_ViewBinding implements Unbinder {
  private SetPassAty target;

  private View view7f0b0118;

  @UiThread
  public SetPassAty_ViewBinding(SetPassAty target) {
    // The one-argument form searches the window's decor view, so the layout must already be set or
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassAty_ViewBinding(final SetPassAty target, View source) {
    this.target = target;

    View view;
    target.setPassNew = Utils.findRequiredViewAsType(source, R.id.aty_set_pass_new, "field 'setPassNew'", ClearEditText.class);
    target.setPassSure = Utils.findRequiredViewAsType(source, R.id.aty_set_pass_sure, "field 'setPassSure'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.aty_set_pass_commit, "method 'onClick'");
    // The button is kept so that unbind can remove its listener later.
    view7f0b0118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPassAty target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setPassNew = null;
    target.setPassSure = null;

    view7f0b0118.setOnClickListener(null);
    view7f0b0118 = null;
  }
}
