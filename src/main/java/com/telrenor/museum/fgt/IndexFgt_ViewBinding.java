/*
 * Looks up the index screen's views in a layout `source` and stores them into fields of an
 * `IndexFgt` target, using Butter Knife's `Utils` helpers. Twelve of those views get a click
 * listener, and every listener forwards to the same `target.onClick`, which must tell them apart
 * by view. The binding keeps its own reference to each clicked view so that `unbind` can detach
 * the listeners after it has nulled the target's fields. `unbind` may run only once per binding; a
 * second call throws.
 */
package com.telrenor.museum.fgt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telrenor.common.widget.GradationScrollView;
import com.telrenor.museum.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sylarix.libview.listview.LinearListView;
import com.sylarix.libview.viewpager.PageIndicator;
import com.youth.banner.Banner;

/**
 * Ties one `IndexFgt` to one inflated layout from construction until `unbind`; the `View` fields
 * below exist only to undo the click wiring.
 */
public class IndexFgt_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until `unbind`; null means the bindings are cleared, and
   * `unbind` uses that as its guard.
   */
  private IndexFgt target;

  /**
   * Same view as `target.tvArrow`, kept here because `unbind` nulls the target's field before it
   * removes the listener.
   */
  private View tvArrowView;

  private View tvSearchView;

  private View imgvScanningView;

  /**
   * Shares its name with `target.lottieAnimationView`, but this is the binding's own untyped copy,
   * used only to clear the listener.
   */
  private View lottieAnimationView;

  private View imgvVenueChangeView;

  private View imgvActivityChangeView;

  private View imgvExhibitionChangeView;

  private View imgvFilmsChangeView;

  private View imgvExhibitsChangeView;

  private View fgtIndexYearReportView;

  private View indexCustomerLavView;

  /**
   * The bell container has no field on the target, so this is the only reference to it; `unbind`
   * needs it to detach the listener.
   */
  private View imgvBellRelativeView;

  /**
   * Must run on the main thread; any missing id or wrong view type throws during construction,
   * leaving the target partly bound.
   */
  @UiThread
  public IndexFgt_ViewBinding(final IndexFgt target, View source) {
    this.target = target;

    View view;
    // The string argument is used only in the exception message when the id is absent from
    // `source`.
    target.linearLayoutBar = Utils.findRequiredViewAsType(source, R.id.fgt_index_linear_bar, "field 'linearLayoutBar'", LinearLayout.class);
    // Clickable views are found first as plain `View`s and cast afterwards, because the same
    // object must serve as the typed field and as the listener host; the message names both uses.
    view = Utils.findRequiredView(source, R.id.fgt_index_tv_locate, "field 'tvArrow' and method 'onClick'");
    target.tvArrow = Utils.castView(view, R.id.fgt_index_tv_locate, "field 'tvArrow'", TextView.class);
    tvArrowView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, then
    // calls `doClick` for a click that gets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so `onClick` must branch on its id;
        // renaming an id in the layout silently changes which branch runs.
        target.onClick(p0);
      }
    });
    target.indexSearchLinear = Utils.findRequiredViewAsType(source, R.id.fgt_index_search_linear, "field 'indexSearchLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fgt_index_tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.fgt_index_tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_index_imgv_scanning, "field 'imgvScanning' and method 'onClick'");
    target.imgvScanning = Utils.castView(view, R.id.fgt_index_imgv_scanning, "field 'imgvScanning'", ImageView.class);
    imgvScanningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bell icon itself gets no listener; its clicks are handled by the surrounding container
    // bound near the end of the constructor.
    target.imgvBell = Utils.findRequiredViewAsType(source, R.id.fgt_index_imgv_bell, "field 'imgvBell'", ImageView.class);
    target.imgvNewMessage = Utils.findRequiredViewAsType(source, R.id.fgt_index_imgv_new_message, "field 'imgvNewMessage'", ImageView.class);
    // `castView` fails if the layout's element is not a `LottieAnimationView`, even though
    // `findRequiredView` succeeded.
    view = Utils.findRequiredView(source, R.id.fgt_index_lottieAnimationView, "field 'lottieAnimationView' and method 'onClick'");
    target.lottieAnimationView = Utils.castView(view, R.id.fgt_index_lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    lottieAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_index_refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.gradationScrollView = Utils.findRequiredViewAsType(source, R.id.fgt_index_gradation_scroll, "field 'gradationScrollView'", GradationScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.fgt_index_banner, "field 'banner'", Banner.class);
    // Bound without a cast, so any view type in the layout satisfies `vBg`.
    target.vBg = Utils.findRequiredView(source, R.id.fgt_index_tv_bg, "field 'vBg'");
    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.fgt_index_tv_venue_name, "field 'tvVenueName'", TextView.class);
    target.tvBannerName = Utils.findRequiredViewAsType(source, R.id.fgt_index_tv_name, "field 'tvBannerName'", TextView.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.fgt_index_page_indicator, "field 'pageIndicator'", PageIndicator.class);
    // Each content section follows the same triple of container, change button and list;
    // `relativeVenues` pairs with `imgvVenueChange` and `recyclerViewRecommend`.
    target.relativeVenues = Utils.findRequiredViewAsType(source, R.id.fgt_index_body_relative_one, "field 'relativeVenues'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fgt_index_body_imgv_venue_change, "field 'imgvVenueChange' and method 'onClick'");
    target.imgvVenueChange = Utils.castView(view, R.id.fgt_index_body_imgv_venue_change, "field 'imgvVenueChange'", ImageView.class);
    imgvVenueChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.fgt_index_body_recycler_view_one, "field 'recyclerViewRecommend'", RecyclerView.class);
    // Second section, bound in the same pattern as the first.
    target.relativeActivity = Utils.findRequiredViewAsType(source, R.id.fgt_index_body_relative_two, "field 'relativeActivity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fgt_index_body_imgv_activity_change, "field 'imgvActivityChange' and method 'onClick'");
    target.imgvActivityChange = Utils.castView(view, R.id.fgt_index_body_imgv_activity_change, "field 'imgvActivityChange'", ImageView.class);
    imgvActivityChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewHotActivity = Utils.findRequiredViewAsType(source, R.id.fgt_index_body_recycler_view_two, "field 'recyclerViewHotActivity'", RecyclerView.class);
    // Third section; its button and list follow the same sequence.
    target.relativeExhibition = Utils.findRequiredViewAsType(source, R.id.fgt_index_body_relative_three, "field 'relativeExhibition'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fgt_index_body_imgv_exhibition_change, "field 'imgvExhibitionChange' and method 'onClick'");
    target.imgvExhibitionChange = Utils.castView(view, R.id.fgt_index_body_imgv_exhibition_change, "field 'imgvExhibitionChange'", ImageView.class);
    imgvExhibitionChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewHotExhibition = Utils.findRequiredViewAsType(source, R.id.fgt_index_body_recycler_view_three, "field 'recyclerViewHotExhibition'", RecyclerView.class);
    // Fourth section, again a container, a change button and a list.
    target.relativeFilm = Utils.findRequiredViewAsType(source, R.id.fgt_index_body_relative_four, "field 'relativeFilm'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fgt_index_body_imgv_films_change, "field 'imgvFilmsChange' and method 'onClick'");
    target.imgvFilmsChange = Utils.castView(view, R.id.fgt_index_body_imgv_films_change, "field 'imgvFilmsChange'", ImageView.class);
    imgvFilmsChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewFilm = Utils.findRequiredViewAsType(source, R.id.fgt_index_body_recycler_view_four, "field 'recyclerViewFilm'", RecyclerView.class);
    // Fifth section; its list is a `RecyclerView` like the others, while a `LinearListView`
    // follows separately.
    target.relativeExhibits = Utils.findRequiredViewAsType(source, R.id.fgt_index_body_relative_five, "field 'relativeExhibits'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fgt_index_body_imgv_exhibits_change, "field 'imgvExhibitsChange' and method 'onClick'");
    target.imgvExhibitsChange = Utils.castView(view, R.id.fgt_index_body_imgv_exhibits_change, "field 'imgvExhibitsChange'", ImageView.class);
    imgvExhibitsChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearListView = Utils.findRequiredViewAsType(source, R.id.fgt_index_body_linear_list, "field 'linearListView'", LinearListView.class);
    // The year-report image is both a field and a click source, so its view is stored for `unbind`
    // like the others.
    view = Utils.findRequiredView(source, R.id.fgt_index_year_report, "field 'fgtIndexYearReport' and method 'onClick'");
    target.fgtIndexYearReport = Utils.castView(view, R.id.fgt_index_year_report, "field 'fgtIndexYearReport'", ImageView.class);
    fgtIndexYearReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fgtIndexRl = Utils.findRequiredViewAsType(source, R.id.fgt_index_rl, "field 'fgtIndexRl'", RelativeLayout.class);
    // A second Lottie view with its own click wiring; it goes through the same `onClick` as the
    // first.
    view = Utils.findRequiredView(source, R.id.fgt_index_customer_lav, "field 'indexCustomerLav' and method 'onClick'");
    target.indexCustomerLav = Utils.castView(view, R.id.fgt_index_customer_lav, "field 'indexCustomerLav'", LottieAnimationView.class);
    indexCustomerLavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The only clicked view with no target field; the message names just the method, so a missing
    // id reports only the click binding.
    view = Utils.findRequiredView(source, R.id.fgt_index_imgv_bell_relative, "method 'onClick'");
    imgvBellRelativeView = view;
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
    // Reads the field into a local first, because the field is nulled before the target's members
    // are cleared.
    IndexFgt target = this.target;
    // A second `unbind` reaches this check with a null target and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` early makes any later or nested `unbind` fail at the guard above.
    this.target = null;

    // Dropping every view reference lets the fragment outlive its layout without holding the old
    // view tree.
    target.linearLayoutBar = null;
    target.tvArrow = null;
    target.indexSearchLinear = null;
    target.tvSearch = null;
    target.imgvScanning = null;
    target.imgvBell = null;
    target.imgvNewMessage = null;
    target.lottieAnimationView = null;
    target.refreshLayout = null;
    target.gradationScrollView = null;
    target.banner = null;
    target.vBg = null;
    target.tvVenueName = null;
    target.tvBannerName = null;
    target.pageIndicator = null;
    target.relativeVenues = null;
    target.imgvVenueChange = null;
    target.recyclerViewRecommend = null;
    target.relativeActivity = null;
    target.imgvActivityChange = null;
    target.recyclerViewHotActivity = null;
    target.relativeExhibition = null;
    target.imgvExhibitionChange = null;
    target.recyclerViewHotExhibition = null;
    target.relativeFilm = null;
    target.imgvFilmsChange = null;
    target.recyclerViewFilm = null;
    target.relativeExhibits = null;
    target.imgvExhibitsChange = null;
    target.linearListView = null;
    target.fgtIndexYearReport = null;
    target.fgtIndexRl = null;
    target.indexCustomerLav = null;

    // Listeners are detached through the binding's saved references, since the matching target
    // fields are already null; each anonymous listener captures `target`, so leaving it attached
    // would keep the fragment reachable from the view.
    tvArrowView.setOnClickListener(null);
    tvArrowView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imgvScanningView.setOnClickListener(null);
    imgvScanningView = null;
    // Detaches the first Lottie view's listener through the binding's own field, not through
    // `target.lottieAnimationView`, which is already null.
    lottieAnimationView.setOnClickListener(null);
    lottieAnimationView = null;
    imgvVenueChangeView.setOnClickListener(null);
    imgvVenueChangeView = null;
    imgvActivityChangeView.setOnClickListener(null);
    imgvActivityChangeView = null;
    imgvExhibitionChangeView.setOnClickListener(null);
    imgvExhibitionChangeView = null;
    imgvFilmsChangeView.setOnClickListener(null);
    imgvFilmsChangeView = null;
    imgvExhibitsChangeView.setOnClickListener(null);
    imgvExhibitsChangeView = null;
    fgtIndexYearReportView.setOnClickListener(null);
    fgtIndexYearReportView = null;
    indexCustomerLavView.setOnClickListener(null);
    indexCustomerLavView = null;
    // The bell container is detached last; it is reachable only through this field.
    imgvBellRelativeView.setOnClickListener(null);
    imgvBellRelativeView = null;
  }
}
