/*
 * Binds thirteen views of IntegralSelectVenueAty by id. It wires six of them (the city label, the
 * voice-search area, its animation, the letter label, the cancel text and the cancel button) to
 * the activity's single onClick, which tells them apart by the view passed in. Each clickable view
 * is also kept in its own field so unbind can detach its listener. The binding must be unbound
 * exactly once; after that the activity's view fields are null.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telrenor.me.R;
import com.sylarix.libview.listview.LinearListView;

public class IntegralSelectVenueAty_ViewBinding implements Unbinder {
  private IntegralSelectVenueAty target;

  /**
   * Clickable views held only so that unbind can remove their listeners; they stay set from
   * construction until unbind.
   */
  private View view7f0b01c4;

  private View view7f0b0116;

  private View view7f0b0115;

  private View view7f0b01cb;

  private View view7f0b01ca;

  private View view7f0b01b6;

  @UiThread
  public IntegralSelectVenueAty_ViewBinding(IntegralSelectVenueAty target) {
    // Looks the views up in the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralSelectVenueAty_ViewBinding(final IntegralSelectVenueAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type, so a layout
    // that lacks this view or uses another type fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.dialog_venue_header_tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.dialog_venue_header_tv_city, "field 'tvCity'", TextView.class);
    view7f0b01c4 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been posted
    // back to the main thread, so a double tap calls onClick once; every clickable view here
    // forwards to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.dialog_venue_relative_bar, "field 'relativeLayoutBar'", RelativeLayout.class);
    target.etxtSearch = Utils.findRequiredViewAsType(source, R.id.dialog_venue_etxt_search, "field 'etxtSearch'", EditText.class);
    // Both lists are bound as ListView, while linearListViewLetter uses the library's
    // LinearListView type; any layout change must keep these types.
    target.linearListView = Utils.findRequiredViewAsType(source, R.id.dialog_venue_linear, "field 'linearListView'", ListView.class);
    target.linearListViewLetter = Utils.findRequiredViewAsType(source, R.id.dialog_venue_linear_list_letter, "field 'linearListViewLetter'", LinearListView.class);
    // Bound without a cast, so any view type in the layout is accepted for vBackground.
    target.vBackground = Utils.findRequiredView(source, R.id.dialog_venue_v_bg, "field 'vBackground'");
    target.listViewResult = Utils.findRequiredViewAsType(source, R.id.dialog_venue_list_search_result, "field 'listViewResult'", ListView.class);
    view = Utils.findRequiredView(source, R.id.aty_search_voice_linear, "field 'searchVoiceLinear' and method 'onClick'");
    target.searchVoiceLinear = Utils.castView(view, R.id.aty_search_voice_linear, "field 'searchVoiceLinear'", LinearLayout.class);
    view7f0b0116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_search_lottieAnimationView, "field 'searchLottieAnimationView' and method 'onClick'");
    target.searchLottieAnimationView = Utils.castView(view, R.id.aty_search_lottieAnimationView, "field 'searchLottieAnimationView'", LottieAnimationView.class);
    view7f0b0115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This container is looked up but gets no listener, unlike the voice area and the animation
    // bound around it.
    target.searchVoiceLottieLinear = Utils.findRequiredViewAsType(source, R.id.aty_search_voice_lottie_linear, "field 'searchVoiceLottieLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_venue_tv_letter_label, "field 'searchVoiceLottieLetterLabel' and method 'onClick'");
    target.searchVoiceLottieLetterLabel = Utils.castView(view, R.id.dialog_venue_tv_letter_label, "field 'searchVoiceLottieLetterLabel'", TextView.class);
    view7f0b01cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_venue_tv_cancel, "field 'cancelText' and method 'onClick'");
    target.cancelText = Utils.castView(view, R.id.dialog_venue_tv_cancel, "field 'cancelText'", TextView.class);
    view7f0b01ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_select_venue_cancel_button, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.dialog_select_venue_cancel_button, "field 'cancelButton'", ImageView.class);
    view7f0b01b6 = view;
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
    IntegralSelectVenueAty target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released with the activity; code that runs
    // after unbind must not use them.
    target.tvCity = null;
    target.relativeLayoutBar = null;
    target.etxtSearch = null;
    target.linearListView = null;
    target.linearListViewLetter = null;
    target.vBackground = null;
    target.listViewResult = null;
    target.searchVoiceLinear = null;
    target.searchLottieAnimationView = null;
    target.searchVoiceLottieLinear = null;
    target.searchVoiceLottieLetterLabel = null;
    target.cancelText = null;
    target.cancelButton = null;

    // Listeners are removed before the references are dropped, so a click that reaches a view
    // after unbind cannot call into the activity.
    view7f0b01c4.setOnClickListener(null);
    view7f0b01c4 = null;
    view7f0b0116.setOnClickListener(null);
    view7f0b0116 = null;
    view7f0b0115.setOnClickListener(null);
    view7f0b0115 = null;
    view7f0b01cb.setOnClickListener(null);
    view7f0b01cb = null;
    view7f0b01ca.setOnClickListener(null);
    view7f0b01ca = null;
    view7f0b01b6.setOnClickListener(null);
    view7f0b01b6 = null;
  }
}
