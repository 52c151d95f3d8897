/*
 * Binds the activity's tab layout by id from its layout, failing if the view is missing or of
 * another type, and clears that reference again on unbind.
 */
package com.telrenor.me.aty.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.TabLayout;
import com.telrenor.me.R;

public class IdentityVerificationAty_ViewBinding implements Unbinder {
  private IdentityVerificationAty target;

  @UiThread
  public IdentityVerificationAty_ViewBinding(IdentityVerificationAty target) {
    // Without an explicit root, the view is searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityVerificationAty_ViewBinding(IdentityVerificationAty target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.aty_identity_verification_tl, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityVerificationAty target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
