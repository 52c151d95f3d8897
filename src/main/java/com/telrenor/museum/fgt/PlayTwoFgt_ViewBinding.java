/*
 * Looks up the views of the PlayTwoFgt layout by resource id, stores them in the fragment's
 * fields, and sends clicks on four of them to the fragment's one onClick method through debouncing
 * listeners. The constructor does all the binding at once from a root view. unbind later nulls the
 * fragment's view fields and detaches the listeners. The four private View fields keep the
 * clickable views so unbind can still reach them. A binding can be unbound only once: a second
 * unbind throws, because target is already null.
 */
package com.telrenor.museum.fgt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.museum.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PlayTwoFgt_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value here is what marks the
   * binding as already released.
   */
  private PlayTwoFgt target;

  /**
   * This field and the three below keep the views that received click listeners, so unbind can
   * remove those listeners even after the fragment's own fields are nulled.
   */
  private View imgvSearchView;

  private View tvLocateView;

  private View playCustomerLavView;

  private View searchVoiceLinearView;

  @UiThread
  public PlayTwoFgt_ViewBinding(final PlayTwoFgt target, View source) {
    this.target = target;

    // Reused for each clickable lookup: findRequiredView fetches the raw view, castView types it
    // for the fragment field, and that same object gets the listener and is kept for unbind.
    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view has
    // the wrong type; the quoted description goes into that error message.
    target.linearLayoutBar = Utils.findRequiredViewAsType(source, R.id.fgt_play_linear_bar, "field 'linearLayoutBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fgt_play_imgv_search, "field 'imgvSearch' and method 'onClick'");
    target.imgvSearch = Utils.castView(view, R.id.fgt_play_imgv_search, "field 'imgvSearch'", ImageView.class);
    imgvSearchView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread runs
    // its posted re-enable, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick, which has to tell the views apart by
        // p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_play_tv_locate, "field 'tvLocate' and method 'onClick'");
    target.tvLocate = Utils.castView(view, R.id.fgt_play_tv_locate, "field 'tvLocate'", TextView.class);
    tvLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etxtSearch = Utils.findRequiredViewAsType(source, R.id.fgt_play_tv_search, "field 'etxtSearch'", EditText.class);
    target.tvFilmNumber = Utils.findRequiredViewAsType(source, R.id.fgt_play_tv_film_number, "field 'tvFilmNumber'", TextView.class);
    target.tvScience = Utils.findRequiredViewAsType(source, R.id.fgt_play_tv_science, "field 'tvScience'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.fgt_play_tv_activity, "field 'tvActivity'", TextView.class);
    target.tvExhibit = Utils.findRequiredViewAsType(source, R.id.fgt_play_tv_exhibit, "field 'tvExhibit'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_play_refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.playBodyBgImg = Utils.findRequiredViewAsType(source, R.id.fgt_play_body_bg_img, "field 'playBodyBgImg'", ImageView.class);
    target.playBgImg = Utils.findRequiredViewAsType(source, R.id.fgt_play_bg, "field 'playBgImg'", ImageView.class);
    target.searchVoiceLinear = Utils.findRequiredViewAsType(source, R.id.aty_search_voice_linear, "field 'searchVoiceLinear'", LinearLayout.class);
    target.searchLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.aty_search_lottieAnimationView, "field 'searchLottieAnimationView'", LottieAnimationView.class);
    target.searchVoiceLottieLinear = Utils.findRequiredViewAsType(source, R.id.aty_search_voice_lottie_linear, "field 'searchVoiceLottieLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fgt_play_customer_lav, "field 'playCustomerLav' and method 'onClick'");
    target.playCustomerLav = Utils.castView(view, R.id.fgt_play_customer_lav, "field 'playCustomerLav'", LottieAnimationView.class);
    playCustomerLavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fgtPlaySliding = Utils.findRequiredViewAsType(source, R.id.fgt_play_tab_layout, "field 'fgtPlaySliding'", SlidingTabLayout.class);
    target.fgtPlayViewPager = Utils.findRequiredViewAsType(source, R.id.fgt_play_viewpager, "field 'fgtPlayViewPager'", ViewPager.class);
    // This is the same id already bound to searchVoiceLinear. It is looked up again here only to
    // attach the click listener, so the field and the listener end up on the same view.
    view = Utils.findRequiredView(source, R.id.aty_search_voice_linear, "method 'onClick'");
    searchVoiceLinearView = view;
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
    PlayTwoFgt target = this.target;
    // A repeated unbind fails here instead of silently running the null-outs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field leaves the fragment holding no references to a destroyed view
    // hierarchy.
    target.linearLayoutBar = null;
    target.imgvSearch = null;
    target.tvLocate = null;
    target.etxtSearch = null;
    target.tvFilmNumber = null;
    target.tvScience = null;
    target.tvActivity = null;
    target.tvExhibit = null;
    target.refreshLayout = null;
    target.playBodyBgImg = null;
    target.playBgImg = null;
    target.searchVoiceLinear = null;
    target.searchLottieAnimationView = null;
    target.searchVoiceLottieLinear = null;
    target.playCustomerLav = null;
    target.fgtPlaySliding = null;
    target.fgtPlayViewPager = null;

    // The anonymous listeners capture target, so detaching them drops the last link from the views
    // back to the fragment.
    imgvSearchView.setOnClickListener(null);
    imgvSearchView = null;
    tvLocateView.setOnClickListener(null);
    tvLocateView = null;
    playCustomerLavView.setOnClickListener(null);
    playCustomerLavView = null;
    searchVoiceLinearView.setOnClickListener(null);
    searchVoiceLinearView = null;
  }
}
