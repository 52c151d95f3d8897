/*
 * Fills twelve view fields of LocateAty from its layout by id and sets each of them back to null
 * in unbind, so those fields must not be used after unbinding. No listeners are attached here. The
 * field types used must match what LocateAty declares, or the assignments will not compile.
 */
package com.telrenor.museum.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telrenor.museum.R;
import com.sylarix.libview.listview.LinearListView;

public class LocateAty_ViewBinding implements Unbinder {
  private LocateAty target;

  @UiThread
  public LocateAty_ViewBinding(LocateAty target) {
    // Searches from the decor view, so every id must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocateAty_ViewBinding(LocateAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the found view is not of the given
    // class; the quoted text only names the field in that error.
    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.aty_locate_relative_bar, "field 'relativeLayoutBar'", RelativeLayout.class);
    target.etxtSearch = Utils.findRequiredViewAsType(source, R.id.aty_locate_etxt_search, "field 'etxtSearch'", EditText.class);
    // Bound as a plain ListView, while linearListViewLetter on the next line is the library's
    // LinearListView.
    target.linearListView = Utils.findRequiredViewAsType(source, R.id.aty_locate_linear, "field 'linearListView'", ListView.class);
    target.linearListViewLetter = Utils.findRequiredViewAsType(source, R.id.aty_locate_linear_list_letter, "field 'linearListViewLetter'", LinearListView.class);
    // findRequiredView only checks that the view is present, so vBackground stays a plain View
    // with no type cast.
    target.vBackground = Utils.findRequiredView(source, R.id.aty_locate_v_bg, "field 'vBackground'");
    target.listViewResult = Utils.findRequiredViewAsType(source, R.id.aty_locate_list_search_result, "field 'listViewResult'", ListView.class);
    target.searchVoiceLinear = Utils.findRequiredViewAsType(source, R.id.aty_search_voice_linear, "field 'searchVoiceLinear'", LinearLayout.class);
    // Two separate LottieAnimationView fields come from different ids, as do the three
    // LinearLayout fields.
    target.searchLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.aty_search_lottieAnimationView, "field 'searchLottieAnimationView'", LottieAnimationView.class);
    target.searchVoiceLottieLinear = Utils.findRequiredViewAsType(source, R.id.aty_search_voice_lottie_linear, "field 'searchVoiceLottieLinear'", LinearLayout.class);
    target.searchVoiceLottieLetterLabel = Utils.findRequiredViewAsType(source, R.id.aty_locate_tv_letter_label, "field 'searchVoiceLottieLetterLabel'", TextView.class);
    target.locateCustomerLav = Utils.findRequiredViewAsType(source, R.id.aty_locate_customer_lav, "field 'locateCustomerLav'", LottieAnimationView.class);
    target.locateSearchLinear = Utils.findRequiredViewAsType(source, R.id.aty_locate_search_linear, "field 'locateSearchLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocateAty target = this.target;
    // The null check makes a repeated unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.locateCustomerLav = null;
    target.locateSearchLinear = null;
  }
}
