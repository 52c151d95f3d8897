/*
 * Binds the views of a fragment's layout to that fragment's fields and sends clicks from four of
 * those views to its single onClick method. The constructor looks up each required view by id in
 * the given view tree, casts it to the field's type and stores it on the target. Each clickable
 * view is also kept in a field of this object, so unbind can detach its listener after the
 * target's fields have been cleared. unbind may run only once per binding, because a second call
 * throws.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telrenor.museum.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sylarix.libview.listview.LinearListView;

public class StrollMuseumFgt_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it stays set until unbind, and null afterwards marks the
   * bindings as already cleared.
   */
  private StrollMuseumFgt target;

  /**
   * Kept apart from the target's field so that unbind can still reach the view to remove its click
   * listener.
   */
  private View searchImgvView;

  private View locateTvView;

  private View customerLavView;

  private View searchVoiceLinearView;

  @UiThread
  public StrollMuseumFgt_ViewBinding(final StrollMuseumFgt target, View source) {
    this.target = target;

    // Butter Knife's lookup throws when the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.linearLayoutBar = Utils.findRequiredViewAsType(source, R.id.fgt_play_linear_bar, "field 'linearLayoutBar'", RelativeLayout.class);
    View view;
    // Fetched as a plain View first because the same view serves both a field, after the cast, and
    // a click handler.
    view = Utils.findRequiredView(source, R.id.fgt_play_imgv_search, "field 'imgvSearch' and method 'onClick'");
    target.imgvSearch = Utils.castView(view, R.id.fgt_play_imgv_search, "field 'imgvSearch'", ImageView.class);
    searchImgvView = view;
    // Debounced listener, so a quick second tap does not dispatch again; all four clickable views
    // call the same onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgt_play_tv_locate, "field 'tvLocate' and method 'onClick'");
    target.tvLocate = Utils.castView(view, R.id.fgt_play_tv_locate, "field 'tvLocate'", TextView.class);
    locateTvView = view;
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
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.fgt_play_tv_empty, "field 'tvEmpty'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_play_refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fgt_play_linear_list, "field 'listView'", LinearListView.class);
    target.playOtherRecycler = Utils.findRequiredViewAsType(source, R.id.fgt_play_other_recycler, "field 'playOtherRecycler'", RecyclerView.class);
    target.searchVoiceLinear = Utils.findRequiredViewAsType(source, R.id.aty_search_voice_linear, "field 'searchVoiceLinear'", LinearLayout.class);
    target.searchLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.aty_search_lottieAnimationView, "field 'searchLottieAnimationView'", LottieAnimationView.class);
    target.searchVoiceLottieLinear = Utils.findRequiredViewAsType(source, R.id.aty_search_voice_lottie_linear, "field 'searchVoiceLottieLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fgt_play_customer_lav, "field 'playCustomerLav' and method 'onClick'");
    target.playCustomerLav = Utils.castView(view, R.id.fgt_play_customer_lav, "field 'playCustomerLav'", LottieAnimationView.class);
    customerLavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.playBodyBgImg = Utils.findRequiredViewAsType(source, R.id.fgt_play_body_bg_img, "field 'playBodyBgImg'", ImageView.class);
    target.playBgImg = Utils.findRequiredViewAsType(source, R.id.fgt_play_bg, "field 'playBgImg'", ImageView.class);
    target.playOtherVenue = Utils.findRequiredViewAsType(source, R.id.fgt_play_other_venue, "field 'playOtherVenue'", ImageView.class);
    // Same id that filled searchVoiceLinear; it is looked up a second time only to attach the
    // click listener, with no cast or field.
    view = Utils.findRequiredView(source, R.id.aty_search_voice_linear, "method 'onClick'");
    searchVoiceLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, and throws if this binding was already unbound.
   */
  @Override
  @CallSuper
  public void unbind() {
    StrollMuseumFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call sees null and fails at the check above.
    this.target = null;

    target.linearLayoutBar = null;
    target.imgvSearch = null;
    target.tvLocate = null;
    target.etxtSearch = null;
    target.tvFilmNumber = null;
    target.tvScience = null;
    target.tvActivity = null;
    target.tvExhibit = null;
    target.tvEmpty = null;
    target.refreshLayout = null;
    target.listView = null;
    target.playOtherRecycler = null;
    target.searchVoiceLinear = null;
    target.searchLottieAnimationView = null;
    target.searchVoiceLottieLinear = null;
    target.playCustomerLav = null;
    target.playBodyBgImg = null;
    target.playBgImg = null;
    target.playOtherVenue = null;

    // Removing each listener drops the anonymous class that captured the fragment, so the views no
    // longer reach it through the listener.
    searchImgvView.setOnClickListener(null);
    searchImgvView = null;
    locateTvView.setOnClickListener(null);
    locateTvView = null;
    customerLavView.setOnClickListener(null);
    customerLavView = null;
    searchVoiceLinearView.setOnClickListener(null);
    searchVoiceLinearView = null;
  }
}
