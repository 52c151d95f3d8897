/*
 * Connects BandEmailAty to its layout. It looks up five required views, casts four of them into
 * the activity's fields, and routes taps on the send-code, suffix and next views to the activity's
 * onClick through debouncing listeners. It keeps the three clickable views so that unbind can
 * detach their listeners and clear every field it set.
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

public class BandEmailAty_ViewBinding implements Unbinder {
  private BandEmailAty target;

  private View view2131427445;

  private View view2131427446;

  private View view2131427447;

  @UiThread
  public BandEmailAty_ViewBinding(BandEmailAty target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandEmailAty_ViewBinding(final BandEmailAty target, View source) {
    this.target = target;

    View view;
    target.bandEmailCet = Utils.findRequiredViewAsType(source, R.id.aty_band_email, "field 'bandEmailCet'", ClearEditText.class);
    target.bandCodeCet = Utils.findRequiredViewAsType(source, R.id.aty_band_email_code, "field 'bandCodeCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.aty_band_email_send_code, "field 'bandSendCodeTv' and method 'onClick'");
    target.bandSendCodeTv = Utils.castView(view, R.id.aty_band_email_send_code, "field 'bandSendCodeTv'", TextView.class);
    view2131427446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_band_email_suffix, "field 'bandSendSuffix' and method 'onClick'");
    target.bandSendSuffix = Utils.castView(view, R.id.aty_band_email_suffix, "field 'bandSendSuffix'", TextView.class);
    view2131427447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button gets only a listener, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.aty_band_email_next_but, "method 'onClick'");
    view2131427445 = view;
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
    BandEmailAty target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bandEmailCet = null;
    target.bandCodeCet = null;
    target.bandSendCodeTv = null;
    target.bandSendSuffix = null;

    // Removing each listener drops its reference to the activity, along with the stored view.
    view2131427446.setOnClickListener(null);
    view2131427446 = null;
    view2131427447.setOnClickListener(null);
    view2131427447 = null;
    view2131427445.setOnClickListener(null);
    view2131427445 = null;
  }
}
