/*
 * Binds an IdentityPhoneFragment to the views under a source view. Two ClearEditText fields and
 * two TextViews are looked up by id and written into the fragment. Three views get debounced click
 * listeners, and all three forward to the fragment's one onClick method. unbind may run once after
 * construction: it clears the fragment's view fields and removes the listeners, and a second call
 * throws IllegalStateException.
 */
package com.telrenor.me.fgt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;
import com.sylarix.libview.edittext.ClearEditText;

public class IdentityPhoneFragment_ViewBinding implements Unbinder {
  private IdentityPhoneFragment target;

  /**
   * Kept only so unbind can detach the click listeners; they are the same View objects found in
   * the constructor.
   */
  private View sendCodeClickView;
  private View bandAreaClickView;
  private View nextClickView;

  @UiThread
  public IdentityPhoneFragment_ViewBinding(final IdentityPhoneFragment target, View source) {
    this.target = target;

    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.fgt_identify_phone_num, "field 'phoneNum'", ClearEditText.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.fgt_identify_phone_code, "field 'phoneCode'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fgt_identify_phone_get_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.fgt_identify_phone_get_code, "field 'sendCode'", TextView.class);
    sendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_band_area_code, "field 'bandAreaCodeTv' and method 'onClick'");
    target.bandAreaCodeTv = Utils.castView(view, R.id.aty_band_area_code, "field 'bandAreaCodeTv'", TextView.class);
    bandAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The next button is looked up only to receive a click listener; no fragment field is assigned
    // from it.
    view = Utils.findRequiredView(source, R.id.fgt_identity_phone_next, "method 'onClick'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityPhoneFragment target = this.target;
    // A null target marks a binding that is already unbound, so a repeated call fails here instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.phoneCode = null;
    target.sendCode = null;
    target.bandAreaCodeTv = null;

    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    bandAreaClickView.setOnClickListener(null);
    bandAreaClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
