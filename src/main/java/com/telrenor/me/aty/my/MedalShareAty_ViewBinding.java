/*
 * Binds MedalShareAty's views and click handlers. The constructor finds each required view in the
 * source tree and assigns it to the matching activity field, then wires six buttons to the
 * activity's onClick through debouncing listeners. unbind clears those fields and listeners and
 * can succeed only once. The one-argument constructor uses the window's decor view as the source,
 * so the activity's layout must already be set.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class MedalShareAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null marks the bindings as cleared.
   */
  private MedalShareAty target;

  /**
   * Each button view is kept so that unbind can remove its listener later.
   */
  private View view7f0b00fb;

  private View view7f0b00f4;

  private View view7f0b00ef;

  private View view7f0b00f8;

  private View view7f0b00f3;

  private View view7f0b00f0;

  @UiThread
  public MedalShareAty_ViewBinding(MedalShareAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedalShareAty_ViewBinding(final MedalShareAty target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. It fails with the quoted field description if the view is missing
    // or has another type.
    target.medalShareLinear = Utils.findRequiredViewAsType(source, R.id.aty_medal_share_linear, "field 'medalShareLinear'", LinearLayout.class);
    target.medalShareCd = Utils.findRequiredViewAsType(source, R.id.aty_medal_share_cd, "field 'medalShareCd'", CardView.class);
    target.medalIconImg = Utils.findRequiredViewAsType(source, R.id.sty_medal_share_img, "field 'medalIconImg'", ImageView.class);
    target.medalTitle = Utils.findRequiredViewAsType(source, R.id.aty_medal_share_title, "field 'medalTitle'", TextView.class);
    target.medalGrade = Utils.findRequiredViewAsType(source, R.id.aty_medal_share_grade_tv, "field 'medalGrade'", TextView.class);
    target.medalContent = Utils.findRequiredViewAsType(source, R.id.aty_medal_share_content_tv, "field 'medalContent'", TextView.class);
    target.medalUser = Utils.findRequiredViewAsType(source, R.id.aty_medal_share_user_tv, "field 'medalUser'", TextView.class);
    target.medalShareImg = Utils.findRequiredViewAsType(source, R.id.aty_medal_share_img, "field 'medalShareImg'", ImageView.class);
    // All six buttons call the same onClick. The debouncing listener drops a click that follows
    // another too closely before it reaches target.onClick.
    view = Utils.findRequiredView(source, R.id.aty_medal_share_we_chat, "method 'onClick'");
    view7f0b00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The friends, QQ, sina, download and cancel buttons repeat this pattern. Each one passes the
    // clicked view, so onClick can branch on its id.
    view = Utils.findRequiredView(source, R.id.aty_medal_share_friends, "method 'onClick'");
    view7f0b00f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_medal_share_QQ, "method 'onClick'");
    view7f0b00ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_medal_share_sina, "method 'onClick'");
    view7f0b00f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_medal_share_down, "method 'onClick'");
    view7f0b00f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_medal_share_cancel, "method 'onClick'");
    view7f0b00f0 = view;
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
    MedalShareAty target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.medalShareLinear = null;
    target.medalShareCd = null;
    target.medalIconImg = null;
    target.medalTitle = null;
    target.medalGrade = null;
    target.medalContent = null;
    target.medalUser = null;
    target.medalShareImg = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from the
    // button views.
    view7f0b00fb.setOnClickListener(null);
    view7f0b00fb = null;
    view7f0b00f4.setOnClickListener(null);
    view7f0b00f4 = null;
    view7f0b00ef.setOnClickListener(null);
    view7f0b00ef = null;
    view7f0b00f8.setOnClickListener(null);
    view7f0b00f8 = null;
    view7f0b00f3.setOnClickListener(null);
    view7f0b00f3 = null;
    view7f0b00f0.setOnClickListener(null);
    view7f0b00f0 = null;
  }
}
