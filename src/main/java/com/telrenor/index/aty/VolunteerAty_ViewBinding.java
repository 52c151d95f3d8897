/*
 * Binds VolunteerAty's views from its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and wires the search image's clicks to onClick. unbind
 * clears those fields and the click listener, and may run only once.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.index.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.libview.viewpager.PageIndicator;
import com.youth.banner.Banner;

public class VolunteerAty_ViewBinding implements Unbinder {
  private VolunteerAty target;

  /**
   * Keeps the clicked view so that unbind can remove its listener.
   */
  private View view2131428197;

  @UiThread
  public VolunteerAty_ViewBinding(VolunteerAty target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerAty_ViewBinding(final VolunteerAty target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent or has the wrong type, and the
    // quoted text names the field in that message.
    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.aty_layout_head_search, "field 'relativeLayoutBar'", RelativeLayout.class);
    target.volunteerHeadBgView = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_head_bg_img, "field 'volunteerHeadBgView'", ImageView.class);
    target.volunteerHeadBodyView = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_body_bg_img, "field 'volunteerHeadBodyView'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_banner, "field 'banner'", Banner.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_tv_date, "field 'tvDate'", TextView.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_page_indicator, "field 'pageIndicator'", PageIndicator.class);
    target.volunteerTabLayout = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_tablayout, "field 'volunteerTabLayout'", SlidingTabLayout.class);
    target.volunteerVp = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_viewpager, "field 'volunteerVp'", ViewPager.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_transparent_search_title, "field 'headTitle'", TextView.class);
    // One lookup serves both the headSearch field and the click handler.
    view = Utils.findRequiredView(source, R.id.layout_head_transparent_search_img, "field 'headSearch' and method 'onClick'");
    target.headSearch = Utils.castView(view, R.id.layout_head_transparent_search_img, "field 'headSearch'", ImageView.class);
    view2131428197 = view;
    // The debouncing listener drops clicks that arrive too close to the previous one, then
    // forwards the click to onClick.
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
    VolunteerAty target = this.target;
    // A second unbind call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.relativeLayoutBar = null;
    target.volunteerHeadBgView = null;
    target.volunteerHeadBodyView = null;
    target.banner = null;
    target.tvDate = null;
    target.pageIndicator = null;
    target.volunteerTabLayout = null;
    target.volunteerVp = null;
    target.smartRefreshLayout = null;
    target.headTitle = null;
    target.headSearch = null;

    view2131428197.setOnClickListener(null);
    view2131428197 = null;
  }
}
