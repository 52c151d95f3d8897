/*
 * Finds VolunteerServiceAty's header, title, tab strip and pager views under a root view and
 * stores them in the activity's fields. It also sends clicks on the rule link view to the
 * activity's onClick through a debouncing listener. The one-argument constructor uses the activity
 * window's decor view as the root. unbind clears those fields and the listener and can run only
 * once.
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

public class VolunteerServiceAty_ViewBinding implements Unbinder {
  private VolunteerServiceAty target;

  private View view2131427648;

  @UiThread
  public VolunteerServiceAty_ViewBinding(VolunteerServiceAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerServiceAty_ViewBinding(final VolunteerServiceAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.aty_layout_head, "field 'layoutHead'", RelativeLayout.class);
    target.layoutHeadTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_title, "field 'layoutHeadTitle'", TextView.class);
    target.volunteerServiceStl = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_service_stl, "field 'volunteerServiceStl'", SlidingTabLayout.class);
    target.volunteerServiceVp = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_service_vp, "field 'volunteerServiceVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.aty_volunteer_service_tv, "method 'onClick'");
    // Kept so unbind can remove the click listener.
    view2131427648 = view;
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
    VolunteerServiceAty target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHead = null;
    target.layoutHeadTitle = null;
    target.volunteerServiceStl = null;
    target.volunteerServiceVp = null;

    view2131427648.setOnClickListener(null);
    view2131427648 = null;
  }
}
