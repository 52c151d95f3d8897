/*
 * Connects IntegralAty to its layout: the constructor fills twenty-one activity fields with views
 * found by id, and attaches a debouncing click listener to ten views, each of which calls the
 * activity's one onClick. Three of those ten views also fill activity fields. The other seven are
 * only click targets and are held just in this binder. unbind undoes all of it once: it clears the
 * activity's fields and detaches every listener, so the views stop holding a reference to the
 * activity.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value means the bindings are already
   * cleared.
   */
  private IntegralAty target;

  /**
   * The ten views that carry listeners are kept here only so unbind can detach those listeners
   * later; seven of them have no matching field on the activity.
   */
  private View integralHeadRightView;
  private View integralAllVenueView;
  private View integralTitleStatusView;
  private View integralDeductLinearView;
  private View integralDiscountLinearView;
  private View integralTicketsLinearView;
  private View integralExchangeRecordsView;
  private View integralHeadRelativeView;
  private View integralDetailView;
  private View integralTaskMoreView;

  @UiThread
  public IntegralAty_ViewBinding(IntegralAty target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; a missing required id throws instead of leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralAty_ViewBinding(final IntegralAty target, View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the exception that ButterKnife throws when the id
    // is missing or the view has the wrong type.
    target.integralAty = Utils.findRequiredViewAsType(source, R.id.aty_layout_head, "field 'integralAty'", RelativeLayout.class);
    target.integralHeadTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_title, "field 'integralHeadTitle'", TextView.class);
    // The lookup and the cast are done in two steps, so one View instance both fills the typed
    // field and receives the listener below.
    view = Utils.findRequiredView(source, R.id.layout_head_right, "field 'integralHeadRight' and method 'onClick'");
    target.integralHeadRight = Utils.castView(view, R.id.layout_head_right, "field 'integralHeadRight'", TextView.class);
    integralHeadRightView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap normally runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so the activity's onClick must tell the
        // ten sources apart by their view id.
        target.onClick(p0);
      }
    });
    target.integralTaskRecycler = Utils.findRequiredViewAsType(source, R.id.aty_integral_task_recycler, "field 'integralTaskRecycler'", RecyclerView.class);
    target.integralDeductTv = Utils.findRequiredViewAsType(source, R.id.aty_integral_deduct_tv, "field 'integralDeductTv'", TextView.class);
    target.integralDeductView = Utils.findRequiredView(source, R.id.aty_integral_deduct_view, "field 'integralDeductView'");
    target.integralDiscountTv = Utils.findRequiredViewAsType(source, R.id.aty_integral_discount_tv, "field 'integralDiscountTv'", TextView.class);
    target.integralDiscountView = Utils.findRequiredView(source, R.id.aty_integral_discount_view, "field 'integralDiscountView'");
    target.integralTicketsTv = Utils.findRequiredViewAsType(source, R.id.aty_integral_tickets_tv, "field 'integralTicketsTv'", TextView.class);
    target.integralTicketsView = Utils.findRequiredView(source, R.id.aty_integral_tickets_view, "field 'integralTicketsView'");
    target.integralFilterRecycler = Utils.findRequiredViewAsType(source, R.id.aty_integral_filter_recycler, "field 'integralFilterRecycler'", RecyclerViewEmptySupport.class);
    target.integralPriceRadioGroup = Utils.findRequiredViewAsType(source, R.id.aty_integral_filter_gp, "field 'integralPriceRadioGroup'", RadioGroup.class);
    target.integralRefresh = Utils.findRequiredViewAsType(source, R.id.aty_integral_refresh_layout, "field 'integralRefresh'", SmartRefreshLayout.class);
    target.integralHeadBgView = Utils.findRequiredViewAsType(source, R.id.aty_integral_head_bg_img, "field 'integralHeadBgView'", ImageView.class);
    target.integralHeadBodyView = Utils.findRequiredViewAsType(source, R.id.aty_integral_body_bg_img, "field 'integralHeadBodyView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.aty_integral_all_venue, "field 'integralAllVenueTv' and method 'onClick'");
    target.integralAllVenueTv = Utils.castView(view, R.id.aty_integral_all_venue, "field 'integralAllVenueTv'", TextView.class);
    integralAllVenueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.integralAllNum = Utils.findRequiredViewAsType(source, R.id.aty_integral_num, "field 'integralAllNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_integral_title_status, "field 'integralTitleStatus' and method 'onClick'");
    target.integralTitleStatus = Utils.castView(view, R.id.aty_integral_title_status, "field 'integralTitleStatus'", TextView.class);
    integralTitleStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.integralHeadImg = Utils.findRequiredViewAsType(source, R.id.aty_integral_head_img, "field 'integralHeadImg'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
    target.filterEmptyLinear = Utils.findRequiredViewAsType(source, R.id.aty_integral_filter_empty_linear, "field 'filterEmptyLinear'", LinearLayout.class);
    // No activity field is filled here; this view is looked up only to receive a click listener.
    view = Utils.findRequiredView(source, R.id.aty_integral_deduct_linear, "method 'onClick'");
    integralDeductLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_integral_discount_linear, "method 'onClick'");
    integralDiscountLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_integral_tickets_linear, "method 'onClick'");
    integralTicketsLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_integral_exchange_records_tv, "method 'onClick'");
    integralExchangeRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_integral_head_relative, "method 'onClick'");
    integralHeadRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_integral_detail_tv, "method 'onClick'");
    integralDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_integral_task_more_tv, "method 'onClick'");
    integralTaskMoreView = view;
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
    // Copies the field to a local before clearing it, so the rest of the method still reaches the
    // activity.
    IntegralAty target = this.target;
    // A second unbind fails here rather than throwing a NullPointerException on the nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralAty = null;
    target.integralHeadTitle = null;
    target.integralHeadRight = null;
    target.integralTaskRecycler = null;
    target.integralDeductTv = null;
    target.integralDeductView = null;
    target.integralDiscountTv = null;
    target.integralDiscountView = null;
    target.integralTicketsTv = null;
    target.integralTicketsView = null;
    target.integralFilterRecycler = null;
    target.integralPriceRadioGroup = null;
    target.integralRefresh = null;
    target.integralHeadBgView = null;
    target.integralHeadBodyView = null;
    target.integralAllVenueTv = null;
    target.integralAllNum = null;
    target.integralTitleStatus = null;
    target.integralHeadImg = null;
    target.emptyView = null;
    target.filterEmptyLinear = null;

    // Each listener captures the activity, so it is detached before the reference is dropped;
    // otherwise a view that outlives this binder would keep the activity reachable.
    integralHeadRightView.setOnClickListener(null);
    integralHeadRightView = null;
    integralAllVenueView.setOnClickListener(null);
    integralAllVenueView = null;
    integralTitleStatusView.setOnClickListener(null);
    integralTitleStatusView = null;
    integralDeductLinearView.setOnClickListener(null);
    integralDeductLinearView = null;
    integralDiscountLinearView.setOnClickListener(null);
    integralDiscountLinearView = null;
    integralTicketsLinearView.setOnClickListener(null);
    integralTicketsLinearView = null;
    integralExchangeRecordsView.setOnClickListener(null);
    integralExchangeRecordsView = null;
    integralHeadRelativeView.setOnClickListener(null);
    integralHeadRelativeView = null;
    integralDetailView.setOnClickListener(null);
    integralDetailView = null;
    integralTaskMoreView.setOnClickListener(null);
    integralTaskMoreView = null;
  }
}
