/*
 * Finds each view of the venue screen under a root view, casts it to the expected widget type and
 * stores it in the matching field of a VenuesAty. Twelve of those views also get a click listener
 * that forwards to the activity's single onClick(View), which can tell them apart by view id. Each
 * clickable view is kept in its own field so that unbind can later remove its listener.
 * Construction must come after the activity's layout is in place, and unbind may run only once per
 * binding.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telrenor.common.widget.GradationScrollView;
import com.telrenor.common.widget.MarqueeTextView;
import com.telrenor.index.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sylarix.libview.gridview.NotRollGridView;
import com.sylarix.libview.listview.LinearListView;
import com.sylarix.libview.viewpager.PageIndicator;
import com.youth.banner.Banner;

public class VenuesAty_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private VenuesAty target;

  /**
   * This and the other viewNNNN fields each hold one clickable view, kept only so unbind can
   * remove the listener that was set on it.
   */
  private View view2102;

  private View view2118;

  private View view2119;

  private View view2127;

  private View view2129;

  private View view2131;

  private View view2133;

  private View view2135;

  private View view2136;

  private View view2138;

  private View view2115;

  private View view2114;

  @UiThread
  public VenuesAty_ViewBinding(VenuesAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenuesAty_ViewBinding(final VenuesAty target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a listener, so each is
    // looked up only once.
    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.aty_venues_smart_refresh, "field 'smartRefreshLayout'", RefreshLayout.class);
    // The quoted description only goes into the error message that findRequiredView raises when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.aty_venues_relative_bar, "field 'relativeLayout' and method 'onClick'");
    // castView checks the found view against RelativeLayout; a mismatch between the layout and the
    // field type fails here, at bind time, rather than later at first use.
    target.relativeLayout = Utils.castView(view, R.id.aty_venues_relative_bar, "field 'relativeLayout'", RelativeLayout.class);
    view2102 = view;
    // The debouncing listener lets ButterKnife drop a repeat click that arrives before its pending
    // click has been handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgvBack = Utils.findRequiredViewAsType(source, R.id.aty_venues_imgv_back, "field 'imgvBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aty_venues_tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_venues_imgv_more, "field 'imgvMore' and method 'onClick'");
    target.imgvMore = Utils.castView(view, R.id.aty_venues_imgv_more, "field 'imgvMore'", ImageView.class);
    view2118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbtnPicture = Utils.findRequiredViewAsType(source, R.id.aty_venues_header_rbtn_picture, "field 'rbtnPicture'", RadioButton.class);
    target.rbtnVideo = Utils.findRequiredViewAsType(source, R.id.aty_venues_header_rbtn_video, "field 'rbtnVideo'", RadioButton.class);
    target.rbtnAngle = Utils.findRequiredViewAsType(source, R.id.aty_venues_header_rbtn_angle, "field 'rbtnAngle'", RadioButton.class);
    // The two divider lines are stored as plain View with no cast, so any widget type in the
    // layout is accepted for them.
    target.vLineOne = Utils.findRequiredView(source, R.id.aty_venues_header_v_line_one, "field 'vLineOne'");
    target.vLineTwo = Utils.findRequiredView(source, R.id.aty_venues_header_v_line_two, "field 'vLineTwo'");
    // The scroll container and refresh layout are bound here but get no listener; any scroll or
    // refresh handling is set up by the activity itself.
    target.gradationScrollView = Utils.findRequiredViewAsType(source, R.id.aty_venues_scroll_view, "field 'gradationScrollView'", GradationScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.aty_venues_header_banner, "field 'banner'", Banner.class);
    target.bannerName = Utils.findRequiredViewAsType(source, R.id.aty_venues_header_banner_name, "field 'bannerName'", TextView.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.aty_venues_header_page_indicator, "field 'pageIndicator'", PageIndicator.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.aty_venues_header_tv_ad, "field 'tvAd'", MarqueeTextView.class);
    target.venuesHeaderRelative = Utils.findRequiredViewAsType(source, R.id.aty_venues_header_relative, "field 'venuesHeaderRelative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.aty_venues_body_tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.aty_venues_body_tv_more, "field 'tvMore'", TextView.class);
    view2127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.aty_venues_header_not_roll_grid_view, "field 'gridView'", NotRollGridView.class);
    target.relativeActivity = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_relative_two, "field 'relativeActivity'", RelativeLayout.class);
    target.recyclerViewHotActivity = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_recycler_view_two, "field 'recyclerViewHotActivity'", RecyclerView.class);
    target.relativeExhibition = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_relative_three, "field 'relativeExhibition'", RelativeLayout.class);
    target.recyclerViewExhibition = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_recycler_view_three, "field 'recyclerViewExhibition'", RecyclerView.class);
    target.relativeFilm = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_relative_four, "field 'relativeFilm'", RelativeLayout.class);
    target.recyclerViewMovie = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_recycler_view_four, "field 'recyclerViewMovie'", RecyclerView.class);
    target.relativeExhibits = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_relative_five, "field 'relativeExhibits'", RelativeLayout.class);
    // LinearListView holders here and below are matched to the section layouts bound just before
    // them; each pair must exist in the layout or binding throws.
    target.linearListView = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_linear_list, "field 'linearListView'", LinearListView.class);
    target.relativeNews = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_relative_six, "field 'relativeNews'", RelativeLayout.class);
    target.linearListViewNews = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_linear_list_news, "field 'linearListViewNews'", LinearListView.class);
    target.relativeVolunteers = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_relative_seven, "field 'relativeVolunteers'", RelativeLayout.class);
    target.linearListViewVolunteers = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_linear_list_volunteers, "field 'linearListViewVolunteers'", LinearListView.class);
    // The ViewStub is bound before it is inflated; once inflated, the stub leaves the hierarchy
    // and this field still points at the old stub object.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.aty_venues_viewstub, "field 'viewStub'", ViewStub.class);
    target.relativeHallWorld = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_relative_hall_world, "field 'relativeHallWorld'", RelativeLayout.class);
    target.linearListViewHallWorld = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_hall_world_linear_list, "field 'linearListViewHallWorld'", LinearListView.class);
    target.appointmentRecycler = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_appointment_recycler, "field 'appointmentRecycler'", RecyclerView.class);
    target.appointRelative = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_appointment_relative, "field 'appointRelative'", RelativeLayout.class);
    target.venueBackImg = Utils.findRequiredViewAsType(source, R.id.venue_back_img, "field 'venueBackImg'", ImageView.class);
    target.venuesBodyNewsTv = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_news, "field 'venuesBodyNewsTv'", TextView.class);
    target.venuesBodyHallTv = Utils.findRequiredViewAsType(source, R.id.aty_venues_body_hall, "field 'venuesBodyHallTv'", TextView.class);
    // The Lottie animation view is a clickable target like the text links, so taps on it reach the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.aty_venues_customer_lav, "field 'venuesCustomerLav' and method 'onClick'");
    target.venuesCustomerLav = Utils.castView(view, R.id.aty_venues_customer_lav, "field 'venuesCustomerLav'", LottieAnimationView.class);
    view2115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.venuesHeaderCard = Utils.findRequiredViewAsType(source, R.id.aty_venues_header_cardview, "field 'venuesHeaderCard'", CardView.class);
    // From here on the "more" links are bound only to get a click listener; the activity has no
    // field for them, so only the viewNNNN fields keep a reference.
    view = Utils.findRequiredView(source, R.id.aty_venues_body_tv_hot_activity_more, "method 'onClick'");
    view2119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_venues_body_tv_hot_exhibition_more, "method 'onClick'");
    view2129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_venues_body_tv_movie_more, "method 'onClick'");
    view2131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_venues_body_tv_hot_exhibits_more, "method 'onClick'");
    view2133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_venues_body_tv_information_more, "method 'onClick'");
    view2135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_venues_body_tv_volunteer_more, "method 'onClick'");
    view2136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_venues_body_tv_hall_world_more, "method 'onClick'");
    view2138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last listener set; unbind removes listeners in a different order than they were added
    // here, which is fine because each field is handled on its own.
    view = Utils.findRequiredView(source, R.id.aty_venues_body_tv_appointment_more, "method 'onClick'");
    view2114 = view;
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
    // Reads the target into a local and clears the field first, so a second unbind call, or a
    // concurrent one on the UI thread, finds null and throws instead of clearing twice.
    VenuesAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected after the activity is destroyed even
    // if the activity object itself lives on.
    target.smartRefreshLayout = null;
    target.relativeLayout = null;
    target.imgvBack = null;
    target.tvTitle = null;
    target.imgvMore = null;
    target.rbtnPicture = null;
    target.rbtnVideo = null;
    target.rbtnAngle = null;
    target.vLineOne = null;
    target.vLineTwo = null;
    target.gradationScrollView = null;
    target.banner = null;
    target.bannerName = null;
    target.pageIndicator = null;
    target.tvAd = null;
    target.venuesHeaderRelative = null;
    target.tvMore = null;
    target.gridView = null;
    target.relativeActivity = null;
    target.recyclerViewHotActivity = null;
    target.relativeExhibition = null;
    target.recyclerViewExhibition = null;
    target.relativeFilm = null;
    target.recyclerViewMovie = null;
    target.relativeExhibits = null;
    target.linearListView = null;
    target.relativeNews = null;
    target.linearListViewNews = null;
    target.relativeVolunteers = null;
    target.linearListViewVolunteers = null;
    target.viewStub = null;
    target.relativeHallWorld = null;
    target.linearListViewHallWorld = null;
    target.appointmentRecycler = null;
    target.appointRelative = null;
    target.venueBackImg = null;
    target.venuesBodyNewsTv = null;
    target.venuesBodyHallTv = null;
    target.venuesCustomerLav = null;
    target.venuesHeaderCard = null;

    // Each listener captures the activity; removing it breaks the link from the view back to the
    // activity, and the view field is then dropped too.
    view2102.setOnClickListener(null);
    view2102 = null;
    view2118.setOnClickListener(null);
    view2118 = null;
    view2127.setOnClickListener(null);
    view2127 = null;
    view2115.setOnClickListener(null);
    view2115 = null;
    view2119.setOnClickListener(null);
    view2119 = null;
    view2129.setOnClickListener(null);
    view2129 = null;
    view2131.setOnClickListener(null);
    view2131 = null;
    view2133.setOnClickListener(null);
    view2133 = null;
    view2135.setOnClickListener(null);
    view2135 = null;
    view2136.setOnClickListener(null);
    view2136 = null;
    view2138.setOnClickListener(null);
    view2138 = null;
    view2114.setOnClickListener(null);
    view2114 = null;
  }
}
