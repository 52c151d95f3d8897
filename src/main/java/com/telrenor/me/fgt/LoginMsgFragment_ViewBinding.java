/*
 * Binds the SMS login fragment to its layout. It fills four view fields and attaches a debounced
 * click listener to four views, all of which forward to the fragment's single onClick. Two of the
 * clickable views also fill fields; the register and login views get only listeners. Each
 * clickable view is kept so that unbind can detach its listener. unbind clears the fields, removes
 * the four listeners and may run only once.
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

public class LoginMsgFragment_ViewBinding implements Unbinder {
  private LoginMsgFragment target;

  /**
   * Keeps the clicked views after construction so that unbind can remove their listeners.
   */
  private View view2131427853;

  private View view2131427848;

  private View view2131427852;

  private View view2131427850;

  @UiThread
  public LoginMsgFragment_ViewBinding(final LoginMsgFragment target, View source) {
    this.target = target;

    View view;
    target.loginMsgPhone = Utils.findRequiredViewAsType(source, R.id.fgt_login_msg_phone, "field 'loginMsgPhone'", ClearEditText.class);
    target.loginMsgCode = Utils.findRequiredViewAsType(source, R.id.fgt_login_msg_code, "field 'loginMsgCode'", ClearEditText.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.fgt_login_msg_send, "field 'loginMsgSendTv' and method 'onClick'");
    target.loginMsgSendTv = Utils.castView(view, R.id.fgt_login_msg_send, "field 'loginMsgSendTv'", TextView.class);
    view2131427853 = view;
    // Clicks arrive through a debounced listener before reaching onClick, which adds its own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_login_area_code, "field 'loginAreaCodeTv' and method 'onClick'");
    target.loginAreaCodeTv = Utils.castView(view, R.id.fgt_login_area_code, "field 'loginAreaCodeTv'", TextView.class);
    view2131427848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Register and login have no fields; they are looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.fgt_login_msg_register, "method 'onClick'");
    view2131427852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_login_msg_login, "method 'onClick'");
    view2131427850 = view;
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
    LoginMsgFragment target = this.target;
    // A second unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginMsgPhone = null;
    target.loginMsgCode = null;
    target.loginMsgSendTv = null;
    target.loginAreaCodeTv = null;

    // Removing each listener stops the views from holding a callback that references the fragment
    // after unbind.
    view2131427853.setOnClickListener(null);
    view2131427853 = null;
    view2131427848.setOnClickListener(null);
    view2131427848 = null;
    view2131427852.setOnClickListener(null);
    view2131427852 = null;
    view2131427850.setOnClickListener(null);
    view2131427850 = null;
  }
}
