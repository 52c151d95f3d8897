/*
 * Wires SettingAty's views to its fields and to its onViewClicked handler under ButterKnife's
 * Unbinder contract. The constructor fills six activity fields, two of which are also click
 * targets, and attaches a debounced listener to ten views in all. It keeps each clickable view in
 * a field of its own. unbind clears the activity's fields, detaches every listener, and can run
 * only once.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;
import com.suke.widget.SwitchButton;

public class SettingAty_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second call to unbind is detected.
   */
  private SettingAty target;

  /**
   * Each of the ten view fields holds one clickable view so unbind can remove its listener. For
   * rows with no activity field, this is the only reference kept.
   */
  private View view7f09033d;

  private View view7f09034c;

  private View view7f09033f;

  private View view7f090345;

  private View view7f09034e;

  private View view7f090341;

  private View view7f09033a;

  private View view7f090339;

  private View view7f090338;

  private View view7f090342;

  @UiThread
  public SettingAty_ViewBinding(SettingAty target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAty_ViewBinding(final SettingAty target, View source) {
    this.target = target;

    View view;
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.nowVersion = Utils.findRequiredViewAsType(source, R.id.now_version, "field 'nowVersion'", TextView.class);
    target.clearCache = Utils.findRequiredViewAsType(source, R.id.clear_cache, "field 'clearCache'", TextView.class);
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.aty_setting_login_out, "field 'loginOutBut' and method 'onViewClicked'");
    // The view is looked up once and cast, because the same view is both the loginOutBut field and
    // a click target.
    target.loginOutBut = Utils.castView(view, R.id.aty_setting_login_out, "field 'loginOutBut'", Button.class);
    view7f090342 = view;
    // Every listener forwards to the single onViewClicked, which tells rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pointRedImg = Utils.findRequiredViewAsType(source, R.id.aty_setting_point, "field 'pointRedImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.aty_setting_news_disturb, "field 'newsDisturbTv' and method 'onViewClicked'");
    target.newsDisturbTv = Utils.castView(view, R.id.aty_setting_news_disturb, "field 'newsDisturbTv'", TextView.class);
    view7f09034c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on each row is click-only: the view is found, stored for unbind and given a
    // listener, but never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.aty_setting_safe, "method 'onViewClicked'");
    view7f09033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_setting_version, "method 'onViewClicked'");
    view7f090345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_setting_clear_cache, "method 'onViewClicked'");
    view7f09033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_setting_invitation_code, "method 'onViewClicked'");
    view7f09034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_setting_service_agree, "method 'onViewClicked'");
    view7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_setting_service_policy, "method 'onViewClicked'");
    view7f090339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_setting_about_us, "method 'onViewClicked'");
    view7f09033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_setting_privacy_set, "method 'onViewClicked'");
    view7f090341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest, so a second call throws instead of touching views that
    // were already set to null.
    this.target = null;

    target.switchButton = null;
    target.nowVersion = null;
    target.clearCache = null;
    target.loginOutBut = null;
    target.pointRedImg = null;
    target.newsDisturbTv = null;

    // Each listener is removed and its view reference dropped afterwards, so the binding holds no
    // views once unbind returns.
    view7f090342.setOnClickListener(null);
    view7f090342 = null;
    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
    view7f09033f.setOnClickListener(null);
    view7f09033f = null;
    view7f090345.setOnClickListener(null);
    view7f090345 = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f090341.setOnClickListener(null);
    view7f090341 = null;
  }
}
