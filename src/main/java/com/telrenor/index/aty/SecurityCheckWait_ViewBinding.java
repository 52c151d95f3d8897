/*
 * Binds SecurityCheckWait's three view fields to the views found by id, and sets them back to null
 * on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any root it is given. Each lookup is required, so a missing id or a
 * view of the wrong type fails when binding rather than leaving a null field.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class SecurityCheckWait_ViewBinding implements Unbinder {
  private SecurityCheckWait target;

  @UiThread
  public SecurityCheckWait_ViewBinding(SecurityCheckWait target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityCheckWait_ViewBinding(SecurityCheckWait target, View source) {
    this.target = target;

    target.securityCheckWaitBg = Utils.findRequiredViewAsType(source, R.id.aty_layout_head, "field 'securityCheckWaitBg'", RelativeLayout.class);
    target.securityCheckWaitTv = Utils.findRequiredViewAsType(source, R.id.aty_security_check_wait_tv, "field 'securityCheckWaitTv'", TextView.class);
    target.securityCheckWaitTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_head_title, "field 'securityCheckWaitTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityCheckWait target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.securityCheckWaitBg = null;
    target.securityCheckWaitTv = null;
    target.securityCheckWaitTitleTv = null;
  }
}
