/*
 * Binds InvitationCodeAty's code field and wires its save button to the activity's onClick through
 * a debouncing listener. The button is kept in saveView so that unbind can detach the listener as
 * well as null the field.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class InvitationCodeAty_ViewBinding implements Unbinder {
  private InvitationCodeAty target;

  private View saveView;

  @UiThread
  public InvitationCodeAty_ViewBinding(InvitationCodeAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeAty_ViewBinding(final InvitationCodeAty target, View source) {
    this.target = target;

    target.invitationCodeEt = Utils.findRequiredViewAsType(source, R.id.aty_invitation_code, "field 'invitationCodeEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.aty_invitation_code_save, "method 'onClick'");
    saveView = view;
    // The listener passes the clicked view through unchanged, so the activity still checks its id
    // and applies its own fast-click check.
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
    InvitationCodeAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitationCodeEt = null;

    // Detaching the listener stops later taps from reaching an activity whose bound fields are now
    // null.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
