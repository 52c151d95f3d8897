/*
 * Butter Knife binder that links PlayFgt's layout views to the fragment's fields and routes five
 * of those views' clicks to the fragment's onClick. The constructor looks up each required view in
 * source, casts it where a field needs it, and attaches a debouncing click listener that forwards
 * the clicked view to target.onClick. The clickable views are also kept in this object's own
 * fields, so unbind can remove their listeners after clearing the fragment's fields. Unbind works
 * once only: it nulls target, and a second call throws.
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
import com.telrenor.museum.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PlayFgt_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. Unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private PlayFgt target;

  /**
   * Each of the five view fields keeps one clickable view, so unbind can remove its listener
   * without going through the fragment.
   */
  private View viewImgvSearch;

  private View viewTvLocate;

  private View viewPlayCustomerLav;

  private View viewAtySearchVoiceLinear;

  private View viewAtySearchLottieAnimationView;

  @UiThread
  public PlayFgt_ViewBinding(final PlayFgt target, View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id or the view has the wrong type. The
    // layout must therefore contain every id used here.
    target.linearLayoutBar = Utils.findRequiredViewAsType(source, R.id.fgt_play_linear_bar, "field 'linearLayoutBar'", RelativeLayout.class);
    View view;
    // The view is found once as a plain View and then cast for the field, so the same instance
    // gets both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.fgt_play_imgv_search, "field 'imgvSearch' and method 'onClick'");
    target.imgvSearch = Utils.castView(view, R.id.fgt_play_imgv_search, "field 'imgvSearch'", ImageView.class);
    viewImgvSearch = view;
    // The debouncing listener filters rapid repeat clicks. It passes the clicked view to
    // target.onClick, which has to tell the controls apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_play_tv_locate, "field 'tvLocate' and method 'onClick'");
    target.tvLocate = Utils.castView(view, R.id.fgt_play_tv_locate, "field 'tvLocate'", TextView.class);
    viewTvLocate = view;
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
    // These two ids are bound here as fields and looked up again further down for click handling.
    // Both lookups return the same view.
    target.searchVoiceLinear = Utils.findRequiredViewAsType(source, R.id.aty_search_voice_linear, "field 'searchVoiceLinear'", LinearLayout.class);
    target.searchLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.aty_search_lottieAnimationView, "field 'searchLottieAnimationView'", LottieAnimationView.class);
    target.searchVoiceLottieLinear = Utils.findRequiredViewAsType(source, R.id.aty_search_voice_lottie_linear, "field 'searchVoiceLottieLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fgt_play_customer_lav, "field 'playCustomerLav' and method 'onClick'");
    target.playCustomerLav = Utils.castView(view, R.id.fgt_play_customer_lav, "field 'playCustomerLav'", LottieAnimationView.class);
    viewPlayCustomerLav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.playBodyBgImg = Utils.findRequiredViewAsType(source, R.id.fgt_play_body_bg_img, "field 'playBodyBgImg'", ImageView.class);
    target.playBgImg = Utils.findRequiredViewAsType(source, R.id.fgt_play_bg, "field 'playBgImg'", ImageView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.mVp, "field 'mVp'", ViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", TabLayout.class);
    // This lookup carries only a method description, so no fragment field is set. The view just
    // gets a listener forwarding to the same onClick.
    view = Utils.findRequiredView(source, R.id.aty_search_voice_linear, "method 'onClick'");
    viewAtySearchVoiceLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_search_lottieAnimationView, "method 'onClick'");
    viewAtySearchLottieAnimationView = view;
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
    // Copying target to a local and nulling the field before any clearing makes a later unbind
    // throw instead of clearing twice.
    PlayFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutBar = null;
    target.imgvSearch = null;
    target.tvLocate = null;
    target.etxtSearch = null;
    target.tvFilmNumber = null;
    target.tvScience = null;
    target.tvActivity = null;
    target.tvExhibit = null;
    target.refreshLayout = null;
    target.searchVoiceLinear = null;
    target.searchLottieAnimationView = null;
    target.searchVoiceLottieLinear = null;
    target.playCustomerLav = null;
    target.playBodyBgImg = null;
    target.playBgImg = null;
    target.mVp = null;
    target.mTab = null;

    // Listeners are removed through the saved view references, because the fragment's own fields
    // are already null at this point.
    viewImgvSearch.setOnClickListener(null);
    viewImgvSearch = null;
    viewTvLocate.setOnClickListener(null);
    viewTvLocate = null;
    viewPlayCustomerLav.setOnClickListener(null);
    viewPlayCustomerLav = null;
    viewAtySearchVoiceLinear.setOnClickListener(null);
    viewAtySearchVoiceLinear = null;
    viewAtySearchLottieAnimationView.setOnClickListener(null);
    viewAtySearchLottieAnimationView = null;
  }
}
