/*
 * Connects TheThreeShareAty's layout to its field and click handler. The constructor finds six
 * required views, stores the constraint layout in the activity's field, and gives all six views a
 * debouncing listener. Each listener calls target.onClick, which then switches on the view id.
 * unbind reverses these steps and may run only once.
 */
package com.telrenor.museum.aty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.museum.R;

/**
 * Provides unbinding logic for {@link TheThreeShareAty}.
 */
public class TheThreeShareAty_ViewBinding implements Unbinder {
  private TheThreeShareAty target;

  private View view7f0a020d;

  private View view7f0a020e;

  private View view7f0a0211;

  private View view7f0a020f;

  private View view7f0a0210;

  private View view7f0a0212;

  /**
   * Uses the window's decor view as the root, so it works only after setContentView has built the
   * layout.
   */
  @UiThread
  public TheThreeShareAty_ViewBinding(TheThreeShareAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheThreeShareAty_ViewBinding(final TheThreeShareAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.aty_the_three_share_constraint, "field 'constraintLayout' and method 'onClick'");
    target.constraintLayout = Utils.castView(view, R.id.aty_the_three_share_constraint, "field 'constraintLayout'", ConstraintLayout.class);
    // Each view field keeps its view so that unbind can remove the listener later.
    view7f0a020d = view;
    // DebouncingOnClickListener drops a click that arrives before the previous accepted click has
    // been reset, which guards against rapid repeat taps starting a second share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_the_three_share_tv_cancel, "method 'onClick'");
    view7f0a020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_the_three_share_tv_wechat, "method 'onClick'");
    view7f0a0211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_the_three_share_tv_friend, "method 'onClick'");
    view7f0a020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_the_three_share_tv_qq, "method 'onClick'");
    view7f0a0210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_the_three_share_tv_weibo, "method 'onClick'");
    view7f0a0212 = view;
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
    TheThreeShareAty target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
    view7f0a020e.setOnClickListener(null);
    view7f0a020e = null;
    view7f0a0211.setOnClickListener(null);
    view7f0a0211 = null;
    view7f0a020f.setOnClickListener(null);
    view7f0a020f = null;
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
    view7f0a0212.setOnClickListener(null);
    view7f0a0212 = null;
  }
}
