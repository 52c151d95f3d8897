/*
 * Connects ShakyAty's four view fields to views in the layout and clears them again. The
 * one-argument constructor searches the whole window's decor view, while the two-argument one
 * takes any root view. Each lookup throws if the id is missing or the view has a different type.
 * unbind drops the activity reference before nulling the fields, so calling it a second time
 * throws IllegalStateException.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.me.R;

public class ShakyAty_ViewBinding implements Unbinder {
  private ShakyAty target;

  @UiThread
  public ShakyAty_ViewBinding(ShakyAty target) {
    // The decor view is the root of the activity window, so any view in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShakyAty_ViewBinding(ShakyAty target, View source) {
    this.target = target;

    target.shakyStl = Utils.findRequiredViewAsType(source, R.id.aty_shaky_stl, "field 'shakyStl'", SlidingTabLayout.class);
    target.shakyAty = Utils.findRequiredViewAsType(source, R.id.aty_layout_head, "field 'shakyAty'", RelativeLayout.class);
    target.shakyVp = Utils.findRequiredViewAsType(source, R.id.aty_shaky_vp, "field 'shakyVp'", ViewPager.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_title, "field 'headTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakyAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shakyStl = null;
    target.shakyAty = null;
    target.shakyVp = null;
    target.headTitle = null;
  }
}
