/*
 * Binds the views of a HallColumnAty screen to its fields and sends clicks on eleven of them to
 * its one onClick(View) method. It also undoes all of this on unbind. The constructor finds each
 * view in a source view, which by default is the window's decor view, and assigns it to the
 * matching field of target. For clickable views it also keeps a reference in one of the numbered
 * View fields and attaches a debouncing listener. unbind clears target's view fields, detaches
 * each stored listener and drops the references. It may run only once, and afterwards the binding
 * no longer refers to the activity or any of its views.
 */
package com.telrenor.hall.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.airbnb.lottie.LottieAnimationView;
import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.common.widget.SeekBarAndText;
import com.telrenor.hall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HallColumnAty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private HallColumnAty target;

  /**
   * Each numbered View field holds a view that was given a click listener, so unbind can detach it
   * later. Eight of these views are also reachable through target's fields, but the last three
   * click-only views are held only here.
   */
  private View view2131427623;

  private View view2131427703;

  private View view2131427627;

  private View view2131427629;

  private View view2131427635;

  private View view2131427599;

  private View view2131427414;

  private View view2131427600;

  private View view2131427605;

  private View view2131427625;

  private View view2131427626;

  /**
   * Uses the whole window as the search root, so the activity's layout must already be set or the
   * required lookups fail.
   */
  @UiThread
  public HallColumnAty_ViewBinding(HallColumnAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Requires every listed id under source; a missing view or a view of the wrong type throws at
   * once, so the screen never runs with a half-filled field.
   */
  @UiThread
  public HallColumnAty_ViewBinding(final HallColumnAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. It is used for views that only need a
    // field and no listener.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_title, "field 'headTitle'", TextView.class);
    target.hallColumnAty = Utils.findRequiredViewAsType(source, R.id.aty_layout_head, "field 'hallColumnAty'", RelativeLayout.class);
    target.hallColumnHeadBgView = Utils.findRequiredViewAsType(source, R.id.aty_hall_column_head_bg_img, "field 'hallColumnHeadBgView'", ImageView.class);
    target.hallColumnHeadBodyView = Utils.findRequiredViewAsType(source, R.id.aty_hall_column_body_bg_img, "field 'hallColumnHeadBodyView'", ImageView.class);
    target.hallColumnRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hall_column, "field 'hallColumnRecyclerView'", RecyclerViewEmptySupport.class);
    target.columnScroll = Utils.findRequiredViewAsType(source, R.id.aty_hall_column_scroll, "field 'columnScroll'", NestedScrollView.class);
    // Clickable views are found first and cast second, because the same uncast View is also stored
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.aty_hall_column_top_img, "field 'hallColumnTopImg' and method 'onClick'");
    target.hallColumnTopImg = Utils.castView(view, R.id.aty_hall_column_top_img, "field 'hallColumnTopImg'", ImageView.class);
    view2131427623 = view;
    // Every listener calls the same target.onClick, so the activity must tell the views apart by
    // v.getId(). DebouncingOnClickListener drops a repeat click that arrives before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_hall_column_top_title, "field 'hallColumnTopTitle' and method 'onClick'");
    target.hallColumnTopTitle = Utils.castView(view, R.id.aty_hall_column_top_title, "field 'hallColumnTopTitle'", TextView.class);
    view2131427703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_hall_column_play, "field 'hallColumnTopPlay' and method 'onClick'");
    target.hallColumnTopPlay = Utils.castView(view, R.id.aty_hall_column_play, "field 'hallColumnTopPlay'", ImageView.class);
    view2131427627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain field bindings resume here. Any of these views can be replaced in the layout without
    // touching the listener bookkeeping.
    target.hallColumnRefresh = Utils.findRequiredViewAsType(source, R.id.aty_hall_column_refresh_layout, "field 'hallColumnRefresh'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
    target.columnImg = Utils.findRequiredViewAsType(source, R.id.aty_hall_column_img, "field 'columnImg'", ImageView.class);
    target.wifiLinear = Utils.findRequiredViewAsType(source, R.id.aty_hall_column_video_wifi_linaer, "field 'wifiLinear'", LinearLayout.class);
    // Same pattern as the top image: both a field and a listener, with the raw view kept in
    // view2131427629 for unbind.
    view = Utils.findRequiredView(source, R.id.aty_hall_column_video_wifi_play, "field 'wifiPlayButton' and method 'onClick'");
    target.wifiPlayButton = Utils.castView(view, R.id.aty_hall_column_video_wifi_play, "field 'wifiPlayButton'", TextView.class);
    view2131427629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.columnContentTv = Utils.findRequiredViewAsType(source, R.id.aty_hall_column_content_tv, "field 'columnContentTv'", TextView.class);
    target.columnTitleTv = Utils.findRequiredViewAsType(source, R.id.aty_hall_column_title_tv, "field 'columnTitleTv'", TextView.class);
    target.columnNumTv = Utils.findRequiredViewAsType(source, R.id.aty_hall_column_num_tv, "field 'columnNumTv'", TextView.class);
    target.columnTimeTv = Utils.findRequiredViewAsType(source, R.id.aty_hall_column_time_tv, "field 'columnTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_hall_column_more_tv, "field 'columnMoreTv' and method 'onClick'");
    target.columnMoreTv = Utils.castView(view, R.id.aty_hall_column_more_tv, "field 'columnMoreTv'", TextView.class);
    view2131427635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.columnContentTwoTv = Utils.findRequiredViewAsType(source, R.id.aty_hall_column_content_two_tv, "field 'columnContentTwoTv'", TextView.class);
    // The video player is bound only as a field. No click on it is routed through onClick.
    target.hallColumnVideoView = Utils.findRequiredViewAsType(source, R.id.aty_hall_column_video_view, "field 'hallColumnVideoView'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.aty_hall_audio_play, "field 'hallColumnAudioPlay' and method 'onClick'");
    target.hallColumnAudioPlay = Utils.castView(view, R.id.aty_hall_audio_play, "field 'hallColumnAudioPlay'", LottieAnimationView.class);
    view2131427599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hallColumnAudioLayout = Utils.findRequiredViewAsType(source, R.id.aty_hall_column_audio_layout, "field 'hallColumnAudioLayout'", LinearLayout.class);
    target.seekBarAndText = Utils.findRequiredViewAsType(source, R.id.aty_hall_columna_seekbar, "field 'seekBarAndText'", SeekBarAndText.class);
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.aty_hall_column_search_title, "field 'searchTitle'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.aty_hall_column_search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aty_hall_column_imgv_search, "field 'imgvSearch' and method 'onClick'");
    target.imgvSearch = Utils.castView(view, R.id.aty_hall_column_imgv_search, "field 'imgvSearch'", ImageView.class);
    view2131427414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view with id layout_head_right_img is cast to TextView here. A layout that makes it an
    // ImageView would throw during the cast.
    view = Utils.findRequiredView(source, R.id.layout_head_right_img, "field 'searchButton' and method 'onClick'");
    target.searchButton = Utils.castView(view, R.id.layout_head_right_img, "field 'searchButton'", TextView.class);
    view2131427600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views get only a listener and no field in target. The description string names
    // only the method, and that string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.hall_choice_data, "method 'onClick'");
    view2131427605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_search_tv_cancel, "method 'onClick'");
    view2131427625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_search_search_out, "method 'onClick'");
    view2131427626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Callers overriding this must call super, because clearing the fields and listeners happens
   * here.
   */
  @Override
  @CallSuper
  public void unbind() {
    HallColumnAty target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled by the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing fields, so the activity is no longer
    // reachable through this object even if a later step throws.
    this.target = null;

    // Fields are nulled so the activity no longer holds views of its old layout. Code that reads
    // them after unbind sees null.
    target.headTitle = null;
    target.hallColumnAty = null;
    target.hallColumnHeadBgView = null;
    target.hallColumnHeadBodyView = null;
    target.hallColumnRecyclerView = null;
    target.columnScroll = null;
    target.hallColumnTopImg = null;
    target.hallColumnTopTitle = null;
    target.hallColumnTopPlay = null;
    target.hallColumnRefresh = null;
    target.emptyView = null;
    target.columnImg = null;
    target.wifiLinear = null;
    target.wifiPlayButton = null;
    target.columnContentTv = null;
    target.columnTitleTv = null;
    target.columnNumTv = null;
    target.columnTimeTv = null;
    target.columnMoreTv = null;
    target.columnContentTwoTv = null;
    target.hallColumnVideoView = null;
    target.hallColumnAudioPlay = null;
    target.hallColumnAudioLayout = null;
    target.seekBarAndText = null;
    target.searchTitle = null;
    target.search = null;
    target.imgvSearch = null;
    target.searchButton = null;

    // Each listener holds target, so it is removed from its view before the reference is dropped.
    // This assumes the constructor completed, because a null view here would throw.
    view2131427623.setOnClickListener(null);
    view2131427623 = null;
    view2131427703.setOnClickListener(null);
    view2131427703 = null;
    view2131427627.setOnClickListener(null);
    view2131427627 = null;
    view2131427629.setOnClickListener(null);
    view2131427629 = null;
    view2131427635.setOnClickListener(null);
    view2131427635 = null;
    view2131427599.setOnClickListener(null);
    view2131427599 = null;
    view2131427414.setOnClickListener(null);
    view2131427414 = null;
    view2131427600.setOnClickListener(null);
    view2131427600 = null;
    view2131427605.setOnClickListener(null);
    view2131427605 = null;
    view2131427625.setOnClickListener(null);
    view2131427625 = null;
    view2131427626.setOnClickListener(null);
    view2131427626 = null;
  }
}
