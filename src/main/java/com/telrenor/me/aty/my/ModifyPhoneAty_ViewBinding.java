/*
 * Wires ModifyPhoneAty's views: the constructor finds each required view by id under the given
 * root, stores five of them in the activity's fields, and attaches debouncing click listeners to
 * the area-code label, the send-code button and the next button, each forwarding to
 * target.onClick. The clickable views are also kept here so unbind can remove their listeners and
 * clear the activity's fields.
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

public class ModifyPhoneAty_ViewBinding implements Unbinder {
  private ModifyPhoneAty target;

  private View view2082;

  private View view2085;

  private View view2083;

  @UiThread
  public ModifyPhoneAty_ViewBinding(ModifyPhoneAty target) {
    // The one-argument form searches from the window's decor view, so the layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneAty_ViewBinding(final ModifyPhoneAty target, View source) {
    this.target = target;

    View view;
    target.modifyPhoneBandTv = Utils.findRequiredViewAsType(source, R.id.aty_modify_phone_band, "field 'modifyPhoneBandTv'", TextView.class);
    // The area-code label is both a field and a click target, so it is looked up once, cast into
    // the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.aty_modify_phone_area_code, "field 'modifyPhoneAreaCodeTv' and method 'onClick'");
    target.modifyPhoneAreaCodeTv = Utils.castView(view, R.id.aty_modify_phone_area_code, "field 'modifyPhoneAreaCodeTv'", TextView.class);
    view2082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.modifyPhoneCet = Utils.findRequiredViewAsType(source, R.id.aty_modify_phone_cet, "field 'modifyPhoneCet'", ClearEditText.class);
    target.modifyPhoneCodeCet = Utils.findRequiredViewAsType(source, R.id.aty_modify_phone_code_cet, "field 'modifyPhoneCodeCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.aty_modify_phone_code_send, "field 'modifyPhoneCodeSendTv' and method 'onClick'");
    target.modifyPhoneCodeSendTv = Utils.castView(view, R.id.aty_modify_phone_code_send, "field 'modifyPhoneCodeSendTv'", TextView.class);
    view2085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button has no field in the activity; it is held only in view2083 so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.aty_modify_phone_next, "method 'onClick'");
    view2083 = view;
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
    ModifyPhoneAty target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyPhoneBandTv = null;
    target.modifyPhoneAreaCodeTv = null;
    target.modifyPhoneCet = null;
    target.modifyPhoneCodeCet = null;
    target.modifyPhoneCodeSendTv = null;

    view2082.setOnClickListener(null);
    view2082 = null;
    view2085.setOnClickListener(null);
    view2085 = null;
    view2083.setOnClickListener(null);
    view2083 = null;
  }
}
