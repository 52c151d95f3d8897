/*
 * Binds the views of the personal-center fragment layout to MeFgt's fields and sends every
 * clickable view to the fragment's single onViewClicked handler; unbind later undoes both. The
 * constructor looks up each id under the given root view and checks its type before storing it in
 * the fragment. For clickable ids it also keeps the view in a private field of its own. unbind
 * must come after the constructor and at most once. It clears the fragment's fields, then removes
 * each listener through those private fields so the view tree stops referencing the fragment.
 */
package com.telrenor.museum.fgt;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telrenor.me.utils.GradientTextView;
import com.telrenor.museum.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.libview.viewpager.PageIndicator;
import com.zhpan.bannerview.BannerViewPager;

/**
 * 个人中心
 */

public class MeFgt_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until unbind, which
   * sets it to null and uses that null as its already-cleared marker.
   */
  private MeFgt target;

  /**
   * Each View field below holds one view that got a click listener, kept only so unbind can remove
   * that listener later. Some of these views, such as the news and settings ids, have no matching
   * field in the fragment and are reachable only through this binding.
   */
  private View fgtMeUserPhoneView;
  private View fgtMeUserImgView;
  private View meVolunteerTextView;
  private View meFgtNicknameLinearView;
  private View meFgtSinginView;
  private View meFgtIntegralView;
  private View meFgtFootPrintView;
  private View meMedalRelativeView;
  private View meVenueReservationView;
  private View myRouteBgView;
  private View myOrderInformationView;
  private View fgtMeNewsView;
  private View fgtMeSettingsView;
  private View fgtMeAppendLinearView;
  private View fgtMeFinishLinearView;
  private View fgtMeEvaluateLinearView;
  private View fgtMeCollectShowView;
  private View fgtMeCollectExhibitsView;
  private View fgtMeCollectInformationView;
  private View fgtMeCollectShakyView;
  private View fgtMeCollectNoticeLinearView;
  private View fgtMeCollectNewsView;
  private View meFgtLoginTvView;
  private View meFgtRegisterTvView;
  private View layoutNetworkErrorRefreshView;
  private View fgtMeStudyFinishLinearView;
  private View fgtMeStudyView;
  private View fgtMeStudyAppendLinearView;
  private View fgtMeAnswerLinearView;
  private View fgtMeCollectStudyLinearView;
  private View fgtMeReportRelativeView;

  /**
   * Must run on the main thread. Every lookup is required: if an id is missing from source, or its
   * view is not of the requested class, the Utils helper throws IllegalStateException naming the
   * description string. The fragment can therefore only be bound to a layout that contains all of
   * these ids.
   */
  @UiThread
  public MeFgt_ViewBinding(final MeFgt target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable id is looked up once into view, then cast for the
    // fragment field and given its listener, so the field and the listener always refer to the
    // same instance.
    View view;
    // Display-only views are found and type-checked in one call and get no listener; the quoted
    // string only feeds the error message when the lookup fails.
    target.fgtMeUserName = Utils.findRequiredViewAsType(source, R.id.fgt_me_user_name, "field 'fgtMeUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fgt_me_user_phone, "field 'fgtMeUserPhone' and method 'onViewClicked'");
    target.fgtMeUserPhone = Utils.castView(view, R.id.fgt_me_user_phone, "field 'fgtMeUserPhone'", TextView.class);
    // Kept for unbind. The cast result is the same object, but this untyped copy lets unbind clear
    // the listener after it has already nulled the fragment's field.
    fgtMeUserPhoneView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, and re-enables itself through a runnable posted to the clicked view, so a
    // quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target. Every clickable view calls this same method with
        // itself, so onViewClicked has to tell the sources apart by the view passed in.
        target.onViewClicked(v);
      }
    });
    // Same steps as the phone view: one lookup, a typed field, a kept copy and a debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.fgt_me_user_img, "field 'fgtMeUserImg' and method 'onViewClicked'");
    target.fgtMeUserImg = Utils.castView(view, R.id.fgt_me_user_img, "field 'fgtMeUserImg'", ImageView.class);
    fgtMeUserImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These GradientTextView values are bound for display only; none of them gets a listener here.
    target.stayJoin = Utils.findRequiredViewAsType(source, R.id.stay_join, "field 'stayJoin'", GradientTextView.class);
    target.stayAll = Utils.findRequiredViewAsType(source, R.id.stay_all, "field 'stayAll'", GradientTextView.class);
    target.stayEvaluate = Utils.findRequiredViewAsType(source, R.id.stay_evaluate, "field 'stayEvaluate'", GradientTextView.class);
    target.exhibition = Utils.findRequiredViewAsType(source, R.id.exhibition, "field 'exhibition'", GradientTextView.class);
    target.exhibits = Utils.findRequiredViewAsType(source, R.id.exhibits, "field 'exhibits'", GradientTextView.class);
    target.sciencePost = Utils.findRequiredViewAsType(source, R.id.science_post, "field 'sciencePost'", GradientTextView.class);
    target.activity = Utils.findRequiredViewAsType(source, R.id.activity, "field 'activity'", GradientTextView.class);
    target.collectNoticeNum = Utils.findRequiredViewAsType(source, R.id.fgt_me_collect_notice_num, "field 'collectNoticeNum'", GradientTextView.class);
    target.collectNews = Utils.findRequiredViewAsType(source, R.id.fgt_me_collect_news_gt, "field 'collectNews'", GradientTextView.class);
    // The banner pager and its page indicator are bound as two separate views; nothing in this
    // binding links one to the other.
    target.fgtMeBanner = Utils.findRequiredViewAsType(source, R.id.fgt_me_banner, "field 'fgtMeBanner'", BannerViewPager.class);
    target.fgtMePageIndicator = Utils.findRequiredViewAsType(source, R.id.fgt_me_page_indicator, "field 'fgtMePageIndicator'", PageIndicator.class);
    target.volunteerLinear = Utils.findRequiredViewAsType(source, R.id.fgt_ll_volunteer, "field 'volunteerLinear'", LinearLayout.class);
    // Bound without a type check, so me_bottom accepts a view of any class at this id.
    target.me_bottom = Utils.findRequiredView(source, R.id.fgt_me_view, "field 'me_bottom'");
    view = Utils.findRequiredView(source, R.id.fgt_me_volunteer, "field 'meVolunteerTextTv' and method 'onViewClicked'");
    target.meVolunteerTextTv = Utils.castView(view, R.id.fgt_me_volunteer, "field 'meVolunteerTextTv'", TextView.class);
    meVolunteerTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.meFgtLoginLinear = Utils.findRequiredViewAsType(source, R.id.me_fgt_login_linear, "field 'meFgtLoginLinear'", LinearLayout.class);
    // A LinearLayout is cast and checked the same way as a TextView; the whole layout, not a child
    // inside it, receives the click listener.
    view = Utils.findRequiredView(source, R.id.me_fgt_nickname_linear, "field 'meFgtNicknameLinear' and method 'onViewClicked'");
    target.meFgtNicknameLinear = Utils.castView(view, R.id.me_fgt_nickname_linear, "field 'meFgtNicknameLinear'", LinearLayout.class);
    meFgtNicknameLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.meFgtVolunteerRelative = Utils.findRequiredViewAsType(source, R.id.fgt_me_volunteer_relative, "field 'meFgtVolunteerRelative'", RelativeLayout.class);
    target.meFgtNoMore = Utils.findRequiredViewAsType(source, R.id.fgt_me_no_more, "field 'meFgtNoMore'", LinearLayout.class);
    target.fgtMeVolunteerHead = Utils.findRequiredViewAsType(source, R.id.fgt_me_volunteer_head, "field 'fgtMeVolunteerHead'", RelativeLayout.class);
    target.fgtMeHeadRelative = Utils.findRequiredViewAsType(source, R.id.fgt_me_head, "field 'fgtMeHeadRelative'", RelativeLayout.class);
    // The pull-to-refresh container is bound as a plain field; no refresh callbacks are set on it
    // here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_me_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A ViewStub replaces itself in the hierarchy when it is inflated, so after that this field
    // still points to the detached stub rather than to the inflated layout.
    target.viewStubGuide = Utils.findRequiredViewAsType(source, R.id.fgt_me_viewstub, "field 'viewStubGuide'", ViewStub.class);
    // The animation view is bound for display; this binding neither loads nor plays an animation.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.fgt_me_lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.fgt_me_sing_in, "field 'meFgtSingin' and method 'onViewClicked'");
    target.meFgtSingin = Utils.castView(view, R.id.fgt_me_sing_in, "field 'meFgtSingin'", TextView.class);
    meFgtSinginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_integral, "field 'meFgtIntegral' and method 'onViewClicked'");
    target.meFgtIntegral = Utils.castView(view, R.id.fgt_me_integral, "field 'meFgtIntegral'", TextView.class);
    meFgtIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_footprint, "field 'meFgtFootPrint' and method 'onViewClicked'");
    target.meFgtFootPrint = Utils.castView(view, R.id.fgt_me_footprint, "field 'meFgtFootPrint'", TextView.class);
    meFgtFootPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.meRedImg = Utils.findRequiredViewAsType(source, R.id.fgt_me_red_img, "field 'meRedImg'", ImageView.class);
    target.meImgBell = Utils.findRequiredViewAsType(source, R.id.fgt_me_imgv_bell, "field 'meImgBell'", ImageView.class);
    // The network error container is bound as a fragment field here, while its refresh image
    // further down only gets a click listener.
    target.netwrokErrorView = Utils.findRequiredViewAsType(source, R.id.layout_network_error, "field 'netwrokErrorView'", LinearLayout.class);
    target.studyAllGt = Utils.findRequiredViewAsType(source, R.id.fgt_me_study_all_gt, "field 'studyAllGt'", GradientTextView.class);
    target.studyUnAnswerGt = Utils.findRequiredViewAsType(source, R.id.fgt_me_study_un_answer_gt, "field 'studyUnAnswerGt'", GradientTextView.class);
    target.studyAnswerGt = Utils.findRequiredViewAsType(source, R.id.fgt_me_answer_gt, "field 'studyAnswerGt'", GradientTextView.class);
    target.collectStudyGt = Utils.findRequiredViewAsType(source, R.id.fgt_me_collect_study_num, "field 'collectStudyGt'", GradientTextView.class);
    // setOnClickListener also makes the layout clickable, so a tap anywhere in this block that no
    // child consumes reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.fgt_me_medal_relative, "field 'meMedalRelative' and method 'onViewClicked'");
    target.meMedalRelative = Utils.castView(view, R.id.fgt_me_medal_relative, "field 'meMedalRelative'", RelativeLayout.class);
    meMedalRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_venue_reservation_tv, "field 'meVenueReservationTv' and method 'onViewClicked'");
    target.meVenueReservationTv = Utils.castView(view, R.id.fgt_me_venue_reservation_tv, "field 'meVenueReservationTv'", TextView.class);
    meVenueReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.meMedalNumTv = Utils.findRequiredViewAsType(source, R.id.fgt_me_medal_num, "field 'meMedalNumTv'", TextView.class);
    target.meMedalAllNumTv = Utils.findRequiredViewAsType(source, R.id.fgt_me_medal_all_num, "field 'meMedalAllNumTv'", TextView.class);
    target.fgtMeHeadBgBar = Utils.findRequiredViewAsType(source, R.id.fgt_me_head_bg_bar, "field 'fgtMeHeadBgBar'", RelativeLayout.class);
    // Field my_route_bg is bound to id fgt_me_report_relative2, not fgt_me_report_relative. The
    // latter is bound separately at the end as a click-only view, so the two ids reach
    // onViewClicked as distinct views.
    view = Utils.findRequiredView(source, R.id.fgt_me_report_relative2, "field 'my_route_bg' and method 'onViewClicked'");
    target.my_route_bg = Utils.castView(view, R.id.fgt_me_report_relative2, "field 'my_route_bg'", RelativeLayout.class);
    myRouteBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_order_information, "field 'my_order_information' and method 'onViewClicked'");
    target.my_order_information = Utils.castView(view, R.id.fgt_me_order_information, "field 'my_order_information'", TextView.class);
    myOrderInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on each id is click-only. The view is kept in this binding and never stored in the
    // fragment, so the fragment sees it only as the argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fgt_me_news, "method 'onViewClicked'");
    fgtMeNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_settings, "method 'onViewClicked'");
    fgtMeSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_append_linear, "method 'onViewClicked'");
    fgtMeAppendLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_finish_linear, "method 'onViewClicked'");
    fgtMeFinishLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_evaluate_linear, "method 'onViewClicked'");
    fgtMeEvaluateLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_collect_show, "method 'onViewClicked'");
    fgtMeCollectShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_collect_exhibits, "method 'onViewClicked'");
    fgtMeCollectExhibitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_collect_information, "method 'onViewClicked'");
    fgtMeCollectInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_collect_shaky, "method 'onViewClicked'");
    fgtMeCollectShakyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_collect_notice_linear, "method 'onViewClicked'");
    fgtMeCollectNoticeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_collect_news, "method 'onViewClicked'");
    fgtMeCollectNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_fgt_login_tv, "method 'onViewClicked'");
    meFgtLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_fgt_register_tv, "method 'onViewClicked'");
    meFgtRegisterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The error layout's refresh image sends its clicks to the same handler as every other item,
    // so the retry action is chosen inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_network_error_imgv_refresh, "method 'onViewClicked'");
    layoutNetworkErrorRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_study_finish_linear, "method 'onViewClicked'");
    fgtMeStudyFinishLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_study, "method 'onViewClicked'");
    fgtMeStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_study_append_linear, "method 'onViewClicked'");
    fgtMeStudyAppendLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_answer_linear, "method 'onViewClicked'");
    fgtMeAnswerLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_me_collect_study_linear, "method 'onViewClicked'");
    fgtMeCollectStudyLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last clickable view. Like every id above, it must be present, or construction throws
    // before any earlier listener is ever used.
    view = Utils.findRequiredView(source, R.id.fgt_me_report_relative, "method 'onViewClicked'");
    fgtMeReportRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled first while the rest of the method still
    // reaches the fragment.
    MeFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the check above instead of
    // running the teardown again.
    this.target = null;

    // Dropping the fragment's view references means the fragment no longer keeps the old view tree
    // reachable. Fragment code that reads these fields after unbind gets null.
    target.fgtMeUserName = null;
    target.fgtMeUserPhone = null;
    target.fgtMeUserImg = null;
    target.stayJoin = null;
    target.stayAll = null;
    target.stayEvaluate = null;
    target.exhibition = null;
    target.exhibits = null;
    target.sciencePost = null;
    target.activity = null;
    target.collectNoticeNum = null;
    target.collectNews = null;
    target.fgtMeBanner = null;
    target.fgtMePageIndicator = null;
    target.volunteerLinear = null;
    target.me_bottom = null;
    target.meVolunteerTextTv = null;
    target.meFgtLoginLinear = null;
    target.meFgtNicknameLinear = null;
    target.meFgtVolunteerRelative = null;
    target.meFgtNoMore = null;
    target.fgtMeVolunteerHead = null;
    target.fgtMeHeadRelative = null;
    target.refreshLayout = null;
    target.viewStubGuide = null;
    target.lottieAnimationView = null;
    target.meFgtSingin = null;
    target.meFgtIntegral = null;
    target.meFgtFootPrint = null;
    target.meRedImg = null;
    target.meImgBell = null;
    target.netwrokErrorView = null;
    target.studyAllGt = null;
    target.studyUnAnswerGt = null;
    target.studyAnswerGt = null;
    target.collectStudyGt = null;
    target.meMedalRelative = null;
    target.meVenueReservationTv = null;
    target.meMedalNumTv = null;
    target.meMedalAllNumTv = null;
    target.fgtMeHeadBgBar = null;
    target.my_route_bg = null;
    target.my_order_information = null;

    // Listeners are removed through this binding's own copies, because the fragment fields were
    // nulled above and the click-only views never had one. Each listener captured target, so
    // leaving it set would keep the fragment reachable from the view tree.
    fgtMeUserPhoneView.setOnClickListener(null);
    fgtMeUserPhoneView = null;
    fgtMeUserImgView.setOnClickListener(null);
    fgtMeUserImgView = null;
    meVolunteerTextView.setOnClickListener(null);
    meVolunteerTextView = null;
    meFgtNicknameLinearView.setOnClickListener(null);
    meFgtNicknameLinearView = null;
    meFgtSinginView.setOnClickListener(null);
    meFgtSinginView = null;
    meFgtIntegralView.setOnClickListener(null);
    meFgtIntegralView = null;
    meFgtFootPrintView.setOnClickListener(null);
    meFgtFootPrintView = null;
    meMedalRelativeView.setOnClickListener(null);
    meMedalRelativeView = null;
    meVenueReservationView.setOnClickListener(null);
    meVenueReservationView = null;
    myRouteBgView.setOnClickListener(null);
    myRouteBgView = null;
    myOrderInformationView.setOnClickListener(null);
    myOrderInformationView = null;
    fgtMeNewsView.setOnClickListener(null);
    fgtMeNewsView = null;
    fgtMeSettingsView.setOnClickListener(null);
    fgtMeSettingsView = null;
    fgtMeAppendLinearView.setOnClickListener(null);
    fgtMeAppendLinearView = null;
    fgtMeFinishLinearView.setOnClickListener(null);
    fgtMeFinishLinearView = null;
    fgtMeEvaluateLinearView.setOnClickListener(null);
    fgtMeEvaluateLinearView = null;
    fgtMeCollectShowView.setOnClickListener(null);
    fgtMeCollectShowView = null;
    fgtMeCollectExhibitsView.setOnClickListener(null);
    fgtMeCollectExhibitsView = null;
    fgtMeCollectInformationView.setOnClickListener(null);
    fgtMeCollectInformationView = null;
    fgtMeCollectShakyView.setOnClickListener(null);
    fgtMeCollectShakyView = null;
    fgtMeCollectNoticeLinearView.setOnClickListener(null);
    fgtMeCollectNoticeLinearView = null;
    fgtMeCollectNewsView.setOnClickListener(null);
    fgtMeCollectNewsView = null;
    meFgtLoginTvView.setOnClickListener(null);
    meFgtLoginTvView = null;
    meFgtRegisterTvView.setOnClickListener(null);
    meFgtRegisterTvView = null;
    layoutNetworkErrorRefreshView.setOnClickListener(null);
    layoutNetworkErrorRefreshView = null;
    fgtMeStudyFinishLinearView.setOnClickListener(null);
    fgtMeStudyFinishLinearView = null;
    fgtMeStudyView.setOnClickListener(null);
    fgtMeStudyView = null;
    fgtMeStudyAppendLinearView.setOnClickListener(null);
    fgtMeStudyAppendLinearView = null;
    fgtMeAnswerLinearView.setOnClickListener(null);
    fgtMeAnswerLinearView = null;
    fgtMeCollectStudyLinearView.setOnClickListener(null);
    fgtMeCollectStudyLinearView = null;
    // After this last pair, target and every view field of the binding are null, and the instance
    // holds no references to views or to the fragment.
    fgtMeReportRelativeView.setOnClickListener(null);
    fgtMeReportRelativeView = null;
  }
}
