/*
 * Binds SearchAty's view fields to views in its layout, sends clicks on six of them to
 * target.onClick, and undoes both in unbind. Each required lookup throws when the id is missing or
 * the view has the wrong type, naming the field in its message. Views with click handlers are also
 * kept in this object's fields so unbind can remove their listeners. unbind runs only once: the
 * target reference serves as the bound marker, and a second call throws IllegalStateException.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telrenor.index.R;
import com.sylarix.libview.gridview.NotRollGridView;
import com.sylarix.libview.listview.LinearListView;

public class SearchAty_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; cleared first in unbind.
   */
  private SearchAty target;

  /**
   * Kept only so unbind can detach each click listener.
   */
  private View imgvSearchView;
  private View tvCancelView;
  private View imgvDeleteView;
  private View searchVoiceLinearView;
  private View lottieView;
  private View customerLavView;

  @UiThread
  public SearchAty_ViewBinding(SearchAty target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAty_ViewBinding(final SearchAty target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click handler.
    View view;
    target.relativeBar = Utils.findRequiredViewAsType(source, R.id.aty_search_relative_bar, "field 'relativeBar'", RelativeLayout.class);
    target.imgvBack = Utils.findRequiredViewAsType(source, R.id.aty_search_imgv_back, "field 'imgvBack'", ImageView.class);
    target.etxtSearch = Utils.findRequiredViewAsType(source, R.id.aty_search_etxt_search, "field 'etxtSearch'", EditText.class);
    target.searchLinear = Utils.findRequiredViewAsType(source, R.id.aty_search_linear, "field 'searchLinear'", LinearLayout.class);
    // Looked up as a plain View first, so the same reference can be cast for the field and given
    // the listener; the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.aty_search_imgv_search, "field 'imgvSearch' and method 'onClick'");
    target.imgvSearch = Utils.castView(view, R.id.aty_search_imgv_search, "field 'imgvSearch'", ImageView.class);
    imgvSearchView = view;
    // Each click is forwarded to the activity's single onClick with the clicked view, so SearchAty
    // tells the six views apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_search_tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.aty_search_tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound in one step, with no listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.aty_search_scroll, "field 'scrollView'", ScrollView.class);
    target.tvLabelHot = Utils.findRequiredViewAsType(source, R.id.aty_search_tv_label_hot, "field 'tvLabelHot'", TextView.class);
    target.gridViewHot = Utils.findRequiredViewAsType(source, R.id.aty_search_not_roll_grid_view_hot, "field 'gridViewHot'", NotRollGridView.class);
    target.tvLabelHistory = Utils.findRequiredViewAsType(source, R.id.aty_search_tv_label_history, "field 'tvLabelHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_search_imgv_delete, "field 'imgvDelete' and method 'onClick'");
    target.imgvDelete = Utils.castView(view, R.id.aty_search_imgv_delete, "field 'imgvDelete'", ImageView.class);
    imgvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridViewHistory = Utils.findRequiredViewAsType(source, R.id.aty_search_not_roll_grid_view_history, "field 'gridViewHistory'", NotRollGridView.class);
    target.listResult = Utils.findRequiredViewAsType(source, R.id.aty_search_linear_list_result, "field 'listResult'", LinearListView.class);
    target.listViewResult = Utils.findRequiredViewAsType(source, R.id.aty_search_result_list, "field 'listViewResult'", ListView.class);
    // The field holds the stub itself, not whatever it later inflates.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.aty_search_view_stub, "field 'viewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.aty_search_voice_linear, "field 'searchVoiceLinear' and method 'onClick'");
    target.searchVoiceLinear = Utils.castView(view, R.id.aty_search_voice_linear, "field 'searchVoiceLinear'", LinearLayout.class);
    searchVoiceLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_search_lottieAnimationView, "field 'searchLottieAnimationView' and method 'onClick'");
    target.searchLottieAnimationView = Utils.castView(view, R.id.aty_search_lottieAnimationView, "field 'searchLottieAnimationView'", LottieAnimationView.class);
    lottieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchVoiceLottieLinear = Utils.findRequiredViewAsType(source, R.id.aty_search_voice_lottie_linear, "field 'searchVoiceLottieLinear'", LinearLayout.class);
    // This view's id lies outside the aty_search prefix, but its clicks go to the same onClick.
    view = Utils.findRequiredView(source, R.id.aty_customer_lav, "field 'customerLav' and method 'onClick'");
    target.customerLav = Utils.castView(view, R.id.aty_customer_lav, "field 'customerLav'", LottieAnimationView.class);
    customerLavView = view;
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
    SearchAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    // Dropping every view reference means the activity no longer holds these views after
    // unbinding.
    target.relativeBar = null;
    target.imgvBack = null;
    target.etxtSearch = null;
    target.searchLinear = null;
    target.imgvSearch = null;
    target.tvCancel = null;
    target.scrollView = null;
    target.tvLabelHot = null;
    target.gridViewHot = null;
    target.tvLabelHistory = null;
    target.imgvDelete = null;
    target.gridViewHistory = null;
    target.listResult = null;
    target.listViewResult = null;
    target.viewStub = null;
    target.searchVoiceLinear = null;
    target.searchLottieAnimationView = null;
    target.searchVoiceLottieLinear = null;
    target.customerLav = null;

    // Listeners are removed so these views no longer call into the activity.
    imgvSearchView.setOnClickListener(null);
    imgvSearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    imgvDeleteView.setOnClickListener(null);
    imgvDeleteView = null;
    searchVoiceLinearView.setOnClickListener(null);
    searchVoiceLinearView = null;
    lottieView.setOnClickListener(null);
    lottieView = null;
    customerLavView.setOnClickListener(null);
    customerLavView = null;
  }
}
