/*
 * Connects BandAccountAty's four input and button fields to views in its layout. Clicks on the
 * area-code label, the send-code button and the next button go to the activity's onClick through
 * debouncing listeners. The one-argument constructor searches the window's decor view. unbind
 * clears the fields and detaches the three listeners, and it can be called just once.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;
import com.sylarix.libview.edittext.ClearEditText;

public class BandAccountAty_ViewBinding implements Unbinder {
  private BandAccountAty target;

  /**
   * Each of these fields holds a clicked view, kept only so unbind can remove its listener.
   */
  private View view2131427441;

  private View view2131427450;

  private View view2131427448;

  @UiThread
  public BandAccountAty_ViewBinding(BandAccountAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandAccountAty_ViewBinding(final BandAccountAty target, View source) {
    this.target = target;

    View view;
    target.bandPhoneCet = Utils.findRequiredViewAsType(source, R.id.aty_band_phone_cet, "field 'bandPhoneCet'", ClearEditText.class);
    // The area-code label is both a field and a click target. It is looked up once, cast to
    // TextView, and the same instance is stored for unbind.
    view = Utils.findRequiredView(source, R.id.aty_band_area_code, "field 'bandAreaCodeTv' and method 'onClick'");
    target.bandAreaCodeTv = Utils.castView(view, R.id.aty_band_area_code, "field 'bandAreaCodeTv'", TextView.class);
    view2131427441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bandCodeCet = Utils.findRequiredViewAsType(source, R.id.aty_band_code, "field 'bandCodeCet'", ClearEditText.class);
    // The send-code button is handled the same way: one lookup serves both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.aty_band_send_code, "field 'bandSendCodeTv' and method 'onClick'");
    target.bandSendCodeTv = Utils.castView(view, R.id.aty_band_send_code, "field 'bandSendCodeTv'", TextView.class);
    view2131427450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button gets a click handler only; no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.aty_band_next_but, "method 'onClick'");
    view2131427448 = view;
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
    BandAccountAty target = this.target;
    // The target is nulled first, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bandPhoneCet = null;
    target.bandAreaCodeTv = null;
    target.bandCodeCet = null;
    target.bandSendCodeTv = null;

    // Detaching the listeners drops their references to the activity before the stored views are
    // released.
    view2131427441.setOnClickListener(null);
    view2131427441 = null;
    view2131427450.setOnClickListener(null);
    view2131427450 = null;
    view2131427448.setOnClickListener(null);
    view2131427448 = null;
  }
}
