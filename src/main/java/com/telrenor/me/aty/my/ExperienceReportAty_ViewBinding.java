/*
 * Connects the activity's annotated fields to views found by id under a root view, and sends taps
 * on the yearly-report image to the activity's onClick. The constructor binds every field at once
 * and fails if a required view is missing or has the wrong type. unbind reverses this by clearing
 * the fields and the click listener, and it may be called only once.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ExperienceReportAty_ViewBinding implements Unbinder {
  private ExperienceReportAty target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View experienceYearReportView;

  @UiThread
  public ExperienceReportAty_ViewBinding(ExperienceReportAty target) {
    // With no explicit root, the search runs under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceReportAty_ViewBinding(final ExperienceReportAty target, View source) {
    this.target = target;

    View view;
    target.experienceReportRefresh = Utils.findRequiredViewAsType(source, R.id.aty_experience_report_refresh, "field 'experienceReportRefresh'", SmartRefreshLayout.class);
    target.experienceReportRecycler = Utils.findRequiredViewAsType(source, R.id.aty_experience_report_recycler, "field 'experienceReportRecycler'", SwipeMenuRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.aty_experience_year_report, "field 'experienceYearReport' and method 'onClick'");
    target.experienceYearReport = Utils.castView(view, R.id.aty_experience_year_report, "field 'experienceYearReport'", ImageView.class);
    experienceYearReportView = view;
    // Clicks pass through a debouncing listener that drops rapid repeats before reaching onClick,
    // which applies its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.experienceReportNumLinear = Utils.findRequiredViewAsType(source, R.id.aty_experience_report_num, "field 'experienceReportNumLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceReportAty target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.experienceReportRefresh = null;
    target.experienceReportRecycler = null;
    target.empty = null;
    target.experienceYearReport = null;
    target.experienceReportNumLinear = null;

    experienceYearReportView.setOnClickListener(null);
    experienceYearReportView = null;
  }
}
