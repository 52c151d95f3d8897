/*
 * Binds the password-verification screen's views into SetPassVerifyAty fields and sends taps to
 * its onClick, following ButterKnife's Unbinder contract. The constructor finds each view under a
 * root view, assigns four fields and attaches debounced click listeners to two views. unbind
 * undoes this once, and a second call throws.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;
import com.sylarix.libview.edittext.ClearEditText;

public class SetPassVerifyAty_ViewBinding implements Unbinder {
  private SetPassVerifyAty target;

  private View view7f090348;

  private View view7f090343;

  @UiThread
  public SetPassVerifyAty_ViewBinding(SetPassVerifyAty target) {
    // Searches from the window's decor view, so the activity's content must already be set;
    // otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassVerifyAty_ViewBinding(final SetPassVerifyAty target, View source) {
    this.target = target;

    View view;
    target.setPassVerifyPhoneTv = Utils.findRequiredViewAsType(source, R.id.aty_set_pass_verify_phone_tv, "field 'setPassVerifyPhoneTv'", TextView.class);
    target.setPassVerifyCodeCet = Utils.findRequiredViewAsType(source, R.id.aty_set_pass_verify_code_cet, "field 'setPassVerifyCodeCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.aty_set_pass_verify_get_code_tv, "field 'setPassVerifyGetCodeTv' and method 'onClick'");
    // The get-code view is both a field and a click target. It is looked up once, cast, and kept
    // in view7f090343 so unbind can detach its listener.
    target.setPassVerifyGetCodeTv = Utils.castView(view, R.id.aty_set_pass_verify_get_code_tv, "field 'setPassVerifyGetCodeTv'", TextView.class);
    view7f090343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setPassVerifySureCodeTv = Utils.findRequiredViewAsType(source, R.id.aty_set_pass_verify_sure_code_tv, "field 'setPassVerifySureCodeTv'", TextView.class);
    // The next view has no activity field, so view7f090348 is the only reference kept to it, and
    // unbind uses it to clear the listener.
    view = Utils.findRequiredView(source, R.id.aty_set_pass_verify_next, "method 'onClick'");
    view7f090348 = view;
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
    SetPassVerifyAty target = this.target;
    // Nulling target first makes unbind one-shot: a repeat call finds null and throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setPassVerifyPhoneTv = null;
    target.setPassVerifyCodeCet = null;
    target.setPassVerifyGetCodeTv = null;
    target.setPassVerifySureCodeTv = null;

    view7f090343.setOnClickListener(null);
    view7f090343 = null;
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
  }
}
