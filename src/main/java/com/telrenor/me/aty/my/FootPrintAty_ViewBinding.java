/*
 * Connects the activity's fields to views in its layout and routes clicks on the header's right
 * view to the activity's onClick. The constructors look up each view by id and fail when one is
 * missing or of the wrong type. unbind reverses the work so the activity no longer holds view
 * references or a live click listener.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.me.R;

public class FootPrintAty_ViewBinding implements Unbinder {
  private FootPrintAty target;

  private View commonHeadRightImgView;

  @UiThread
  public FootPrintAty_ViewBinding(FootPrintAty target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootPrintAty_ViewBinding(final FootPrintAty target, View source) {
    this.target = target;

    View view;
    target.footPrintStl = Utils.findRequiredViewAsType(source, R.id.aty_foot_print_stl, "field 'footPrintStl'", SlidingTabLayout.class);
    target.footPrintAty = Utils.findRequiredViewAsType(source, R.id.aty_layout_head, "field 'footPrintAty'", RelativeLayout.class);
    target.footPrintVp = Utils.findRequiredViewAsType(source, R.id.aty_foot_print_vp, "field 'footPrintVp'", ViewPager.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_title, "field 'headTitle'", TextView.class);
    // One lookup serves both the field and the click handler; the view is kept in
    // commonHeadRightImgView so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.layout_head_right_img, "field 'commonHeadRightImg' and method 'onClick'");
    target.commonHeadRightImg = Utils.castView(view, R.id.layout_head_right_img, "field 'commonHeadRightImg'", TextView.class);
    commonHeadRightImgView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FootPrintAty target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footPrintStl = null;
    target.footPrintAty = null;
    target.footPrintVp = null;
    target.headTitle = null;
    target.commonHeadRightImg = null;

    commonHeadRightImgView.setOnClickListener(null);
    commonHeadRightImgView = null;
  }
}
