/*
 * Connects IdentityMailFragment to its layout. The constructor looks up both input fields and the
 * send-code view by id, and wires the send-code and next views to the fragment's onClick through
 * debouncing listeners. It keeps the two clickable views so that unbind can detach their listeners
 * and null the fragment's view fields. unbind works once and throws if called again.
 */
package com.telrenor.me.fgt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;
import com.sylarix.libview.edittext.ClearEditText;

public class IdentityMailFragment_ViewBinding implements Unbinder {
  private IdentityMailFragment target;

  private View view2131427834;

  private View view2131427838;

  @UiThread
  public IdentityMailFragment_ViewBinding(final IdentityMailFragment target, View source) {
    this.target = target;

    View view;
    target.mailEmail = Utils.findRequiredViewAsType(source, R.id.fgt_identify_mail_email, "field 'mailEmail'", ClearEditText.class);
    target.mailCode = Utils.findRequiredViewAsType(source, R.id.fgt_identify_mail_code, "field 'mailCode'", ClearEditText.class);
    // The send-code view is both a field and a click target, so one lookup fills the field and
    // also receives the listener.
    view = Utils.findRequiredView(source, R.id.fgt_identify_mail_send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.fgt_identify_mail_send_code, "field 'sendCode'", TextView.class);
    view2131427834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_identity_mail_next, "method 'onClick'");
    view2131427838 = view;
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
    IdentityMailFragment target = this.target;
    // Nulling target first makes a second unbind fail at once instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mailEmail = null;
    target.mailCode = null;
    target.sendCode = null;

    view2131427834.setOnClickListener(null);
    view2131427834 = null;
    view2131427838.setOnClickListener(null);
    view2131427838 = null;
  }
}
