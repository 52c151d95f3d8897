/*
 * Binds LoginPasswordFragment's fields to its layout. The constructor finds each required view in
 * the source, casts it to the field type, stores it on the fragment, and gives six views a
 * debouncing listener that forwards the click to the fragment's onClick. unbind reverses this: it
 * nulls the fields and detaches every listener, and it may run only once.
 */
package com.telrenor.me.fgt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;
import com.sylarix.libview.edittext.ClearEditText;

public class LoginPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginPasswordFragment target;

  /**
   * Click views are kept here so unbind can detach their listeners, including views the fragment
   * holds no field for.
   */
  private View view2131427854;

  private View view2131427855;

  private View view2131427530;

  private View view2131427544;

  private View view2131427543;

  private View view2131427547;

  @UiThread
  public LoginPasswordFragment_ViewBinding(final LoginPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view has the wrong type. The message names
    // the field involved.
    target.loginPassPhoneEt = Utils.findRequiredViewAsType(source, R.id.aty_login_pass_phone, "field 'loginPassPhoneEt'", ClearEditText.class);
    target.loginPassPasswordEt = Utils.findRequiredViewAsType(source, R.id.aty_login_pass_password, "field 'loginPassPasswordEt'", ClearEditText.class);
    // This view is both a field and a click target, so it is found once, then cast and wired.
    view = Utils.findRequiredView(source, R.id.fgt_login_pass_code, "field 'loginPassCodeIv' and method 'onClick'");
    target.loginPassCodeIv = Utils.castView(view, R.id.fgt_login_pass_code, "field 'loginPassCodeIv'", ImageView.class);
    view2131427855 = view;
    // The debouncing listener drops clicks that follow each other too closely, before the
    // fragment's own fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginPassCodeLinear = Utils.findRequiredViewAsType(source, R.id.fgt_login_pass_code_ll, "field 'loginPassCodeLinear'", LinearLayout.class);
    target.loginPassCodeEt = Utils.findRequiredViewAsType(source, R.id.fgt_login_pass_code_et, "field 'loginPassCodeEt'", ClearEditText.class);
    target.loginPassLine = Utils.findRequiredView(source, R.id.fgt_login_pass_line, "field 'loginPassLine'");
    view = Utils.findRequiredView(source, R.id.fgt_login_pass_area_code, "field 'passAreaCodeTv' and method 'onClick'");
    target.passAreaCodeTv = Utils.castView(view, R.id.fgt_login_pass_area_code, "field 'passAreaCodeTv'", TextView.class);
    view2131427854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passPhoneLinear = Utils.findRequiredViewAsType(source, R.id.fgt_login_pass_phone_linear, "field 'passPhoneLinear'", LinearLayout.class);
    // The register, forget, login and email views have no field on the fragment. Only their
    // listeners are set.
    view = Utils.findRequiredView(source, R.id.aty_login_pass_register, "method 'onClick'");
    view2131427547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_login_pass_forget, "method 'onClick'");
    view2131427544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_login_pass_but, "method 'onClick'");
    view2131427543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_login_email, "method 'onClick'");
    view2131427530 = view;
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
    LoginPasswordFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPassPhoneEt = null;
    target.loginPassPasswordEt = null;
    target.loginPassCodeIv = null;
    target.loginPassCodeLinear = null;
    target.loginPassCodeEt = null;
    target.loginPassLine = null;
    target.passAreaCodeTv = null;
    target.passPhoneLinear = null;

    // Detaching each listener drops the views' reference to the fragment through the click
    // callbacks.
    view2131427855.setOnClickListener(null);
    view2131427855 = null;
    view2131427854.setOnClickListener(null);
    view2131427854 = null;
    view2131427547.setOnClickListener(null);
    view2131427547 = null;
    view2131427544.setOnClickListener(null);
    view2131427544 = null;
    view2131427543.setOnClickListener(null);
    view2131427543 = null;
    view2131427530.setOnClickListener(null);
    view2131427530 = null;
  }
}
