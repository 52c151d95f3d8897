/*
 * Connects StudyAty's four view fields to views in the shared activity_shaky_aty layout and clears
 * them again. The one-argument constructor searches the window's decor view, while the other
 * accepts any root view. Each lookup throws if the id is missing or the view has the wrong type.
 * unbind nulls the stored activity before clearing the fields, so a second call throws
 * IllegalStateException.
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

public class StudyAty_ViewBinding implements Unbinder {
  private StudyAty target;

  @UiThread
  public StudyAty_ViewBinding(StudyAty target) {
    // Searching from the decor view means every view in the window's content can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyAty_ViewBinding(StudyAty target, View source) {
    this.target = target;

    target.shakyStl = Utils.findRequiredViewAsType(source, R.id.aty_shaky_stl, "field 'shakyStl'", SlidingTabLayout.class);
    target.shakyAty = Utils.findRequiredViewAsType(source, R.id.aty_layout_head, "field 'shakyAty'", RelativeLayout.class);
    target.shakyVp = Utils.findRequiredViewAsType(source, R.id.aty_shaky_vp, "field 'shakyVp'", ViewPager.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_title, "field 'headTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shakyStl = null;
    target.shakyAty = null;
    target.shakyVp = null;
    target.headTitle = null;
  }
}
