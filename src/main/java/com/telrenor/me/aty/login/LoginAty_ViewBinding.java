/*
 * Binds five widgets of the login screen to LoginAty fields by resource id, and routes clicks on
 * four more views (see, WeChat, Sina, QQ) to the activity's single onClick. The constructor runs
 * on the UI thread after the layout is set, because each lookup is required and throws if its id
 * is absent. The four stored views exist only so unbind can detach their listeners. unbind then
 * clears the activity's fields and may be called once.
 */
package com.telrenor.me.aty.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class LoginAty_ViewBinding implements Unbinder {
  private LoginAty target;

  private View seeView;

  private View weChatView;

  private View sinaView;

  private View qqView;

  @UiThread
  public LoginAty_ViewBinding(LoginAty target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAty_ViewBinding(final LoginAty target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'radioGroup'", RadioGroup.class);
    target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", ImageView.class);
    target.rb_msg = Utils.findRequiredViewAsType(source, R.id.rb_msg, "field 'rb_msg'", RadioButton.class);
    target.rb_password = Utils.findRequiredViewAsType(source, R.id.rb_password, "field 'rb_password'", RadioButton.class);
    target.rb_phone = Utils.findRequiredViewAsType(source, R.id.rb_phone, "field 'rb_phone'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.aty_login_see, "method 'onClick'");
    seeView = view;
    // The debouncing listener drops a click that comes right after another. All four views share
    // target.onClick, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_login_we_chat, "method 'onClick'");
    weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_login_sina, "method 'onClick'");
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_login_qq, "method 'onClick'");
    qqView = view;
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
    LoginAty target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.instructions = null;
    target.rb_msg = null;
    target.rb_password = null;
    target.rb_phone = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    seeView.setOnClickListener(null);
    seeView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    qqView.setOnClickListener(null);
    qqView = null;
  }
}
