/*
 * Connects AccountSafeAty's text and row fields to views in its layout, and sends clicks on seven
 * rows to the activity's single onClick through debouncing listeners, so rapid repeat taps are
 * collapsed. The constructor looks up every view at once, and a missing id makes the lookup fail
 * with the quoted field or method description. The clickable views are held in fields so that
 * unbind can later detach their listeners. unbind then clears the activity's fields, and it can be
 * called just once per binding.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class AccountSafeAty_ViewBinding implements Unbinder {
  private AccountSafeAty target;

  /**
   * Each of these fields holds one clickable view, kept only so unbind can remove its listener.
   * The numeric names carry no meaning beyond telling the fields apart.
   */
  private View view2131427338;

  private View view2131429303;

  private View view2131427364;

  private View view2131427368;

  private View view2131427374;

  private View view2131427371;

  private View view2131427345;

  @UiThread
  public AccountSafeAty_ViewBinding(AccountSafeAty target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeAty_ViewBinding(final AccountSafeAty target, View source) {
    this.target = target;

    View view;
    target.accountSafePhoneTv = Utils.findRequiredViewAsType(source, R.id.aty_account_safe_phone_tv, "field 'accountSafePhoneTv'", TextView.class);
    target.accountSafeWechatBind = Utils.findRequiredViewAsType(source, R.id.aty_account_safe_wechat_bind, "field 'accountSafeWechatBind'", TextView.class);
    target.accountSafeSinaBind = Utils.findRequiredViewAsType(source, R.id.aty_account_safe_sina_bind, "field 'accountSafeSinaBind'", TextView.class);
    target.accountSafeQQBind = Utils.findRequiredViewAsType(source, R.id.aty_account_safe_qq_bind, "field 'accountSafeQQBind'", TextView.class);
    // The phone row is both a field and a click target. It is looked up once as a plain View, then
    // cast to LinearLayout, and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.aty_account_safe_phone, "field 'sccountSafePhoneLinear' and method 'onClick'");
    target.sccountSafePhoneLinear = Utils.castView(view, R.id.aty_account_safe_phone, "field 'sccountSafePhoneLinear'", LinearLayout.class);
    view2131429303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.accountSafePassTv = Utils.findRequiredViewAsType(source, R.id.aty_account_safe_pass_tv, "field 'accountSafePassTv'", TextView.class);
    target.accountSafeEmailBindTv = Utils.findRequiredViewAsType(source, R.id.aty_account_safe_email_tv, "field 'accountSafeEmailBindTv'", TextView.class);
    // This row and the four that follow get a click handler only; no activity field is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.aty_account_safe_pass, "method 'onClick'");
    view2131427338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_account_safe_cancel, "method 'onClick'");
    view2131427364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_account_safe_qq, "method 'onClick'");
    view2131427368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_account_safe_wechat, "method 'onClick'");
    view2131427374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_account_safe_sina, "method 'onClick'");
    view2131427371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_account_safe_email, "method 'onClick'");
    view2131427345 = view;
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
    AccountSafeAty target = this.target;
    // The target is cleared before the views are released, so a second call finds null here and
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountSafePhoneTv = null;
    target.accountSafeWechatBind = null;
    target.accountSafeSinaBind = null;
    target.accountSafeQQBind = null;
    target.sccountSafePhoneLinear = null;
    target.accountSafePassTv = null;
    target.accountSafeEmailBindTv = null;

    // Removing each listener drops the anonymous class's reference to the activity, and nulling
    // the field releases the view.
    view2131429303.setOnClickListener(null);
    view2131429303 = null;
    view2131427338.setOnClickListener(null);
    view2131427338 = null;
    view2131427364.setOnClickListener(null);
    view2131427364 = null;
    view2131427368.setOnClickListener(null);
    view2131427368 = null;
    view2131427374.setOnClickListener(null);
    view2131427374 = null;
    view2131427371.setOnClickListener(null);
    view2131427371 = null;
    view2131427345.setOnClickListener(null);
    view2131427345 = null;
  }
}
