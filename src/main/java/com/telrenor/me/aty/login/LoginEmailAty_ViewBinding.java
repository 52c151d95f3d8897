/*
 * Looks up the email login views by resource id, stores them in LoginEmailAty fields, and routes
 * clicks on the picture code image and the forget, login and register views to the activity's
 * onClick. The picture code image is both a field and a click target, so it is found once, cast to
 * ImageView and kept for unbind. unbind must follow construction exactly once: it clears the six
 * fields the constructor set and detaches the four listeners.
 */
package com.telrenor.me.aty.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;
import com.sylarix.libview.edittext.ClearEditText;

public class LoginEmailAty_ViewBinding implements Unbinder {
  private LoginEmailAty target;

  private View codeImgView;

  private View forgetView;

  private View loginView;

  private View registerView;

  @UiThread
  public LoginEmailAty_ViewBinding(LoginEmailAty target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginEmailAty_ViewBinding(final LoginEmailAty target, View source) {
    this.target = target;

    View view;
    target.loginEmailCet = Utils.findRequiredViewAsType(source, R.id.aty_login_email, "field 'loginEmailCet'", ClearEditText.class);
    target.loginEmailPassCet = Utils.findRequiredViewAsType(source, R.id.aty_login_email_pass, "field 'loginEmailPassCet'", ClearEditText.class);
    target.loginEmailCodeLinear = Utils.findRequiredViewAsType(source, R.id.aty_login_email_code_ll, "field 'loginEmailCodeLinear'", LinearLayout.class);
    target.loginEmailCodeCet = Utils.findRequiredViewAsType(source, R.id.aty_login_email_code_et, "field 'loginEmailCodeCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.aty_login_email_code, "field 'loginEmailCodeImg' and method 'onClick'");
    // castView checks that the view already found is an ImageView and throws otherwise, naming the
    // field in the message.
    target.loginEmailCodeImg = Utils.castView(view, R.id.aty_login_email_code, "field 'loginEmailCodeImg'", ImageView.class);
    codeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View because the activity only changes its visibility.
    target.loginEmaliView = Utils.findRequiredView(source, R.id.aty_login_email_code_view, "field 'loginEmaliView'");
    view = Utils.findRequiredView(source, R.id.aty_login_email_forget, "method 'onClick'");
    forgetView = view;
    // Each debouncing listener drops a click that follows another too closely, then passes the
    // clicked view to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_login_email_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_login_email_register, "method 'onClick'");
    registerView = view;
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
    LoginEmailAty target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEmailCet = null;
    target.loginEmailPassCet = null;
    target.loginEmailCodeLinear = null;
    target.loginEmailCodeCet = null;
    target.loginEmailCodeImg = null;
    target.loginEmaliView = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so these views
    // stop keeping it reachable.
    codeImgView.setOnClickListener(null);
    codeImgView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
