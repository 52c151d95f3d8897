/*
 * Connects RegisterAty's registration screen to its layout. The constructor looks up required
 * views under a root view and stores six of them in the activity's fields. It sends clicks from
 * eight views to the activity's single onClick through debouncing listeners, and keeps each
 * clickable view in a private field so unbind can detach its listener later. Build one instance on
 * the UI thread after the layout is set. unbind clears the activity's fields and the listeners,
 * and a second call throws.
 */
package com.telrenor.me.aty.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;
import com.sylarix.libview.edittext.ClearEditText;

public class RegisterAty_ViewBinding implements Unbinder {
  private RegisterAty target;

  private View view7f0b010f;

  private View view7f0b010a;

  private View view7f0b010c;

  private View view7f0b0112;

  private View view7f0b0110;

  private View view7f0b010b;

  private View view7f0b0113;

  private View view7f0b0114;

  @UiThread
  public RegisterAty_ViewBinding(RegisterAty target) {
    // This form uses the window's decor view as the lookup root, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAty_ViewBinding(final RegisterAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.aty_register_get_code, "field 'registerGetCode' and method 'onClick'");
    // castView fails with the given description if the found view is not a TextView, so a layout
    // type change shows up at bind time.
    target.registerGetCode = Utils.castView(view, R.id.aty_register_get_code, "field 'registerGetCode'", TextView.class);
    // Kept only so unbind can remove this listener; the activity field alone would not reach the
    // view once it is nulled.
    view7f0b010f = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs, so one tap cannot
    // trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to this same onClick, so the activity must
        // tell the views apart by p0's id.
        target.onClick(p0);
      }
    });
    // These views take no clicks, so they are only found, checked for type and assigned; unbind
    // just nulls the fields.
    target.phoneCet = Utils.findRequiredViewAsType(source, R.id.aty_register_phone_cet, "field 'phoneCet'", ClearEditText.class);
    target.codeCet = Utils.findRequiredViewAsType(source, R.id.aty_register_code_cet, "field 'codeCet'", ClearEditText.class);
    target.registerCb = Utils.findRequiredViewAsType(source, R.id.aty_register_cb, "field 'registerCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.aty_register_area_code, "field 'registerAreaCodeTv' and method 'onClick'");
    target.registerAreaCodeTv = Utils.castView(view, R.id.aty_register_area_code, "field 'registerAreaCodeTv'", TextView.class);
    view7f0b010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_register_but, "field 'registerBut' and method 'onClick'");
    target.registerBut = Utils.castView(view, R.id.aty_register_but, "field 'registerBut'", Button.class);
    view7f0b010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view takes a click handler but no activity field, so it is held only in the private
    // field below.
    view = Utils.findRequiredView(source, R.id.aty_register_see, "method 'onClick'");
    view7f0b0112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_register_login, "method 'onClick'");
    view7f0b0110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_register_back, "method 'onClick'");
    view7f0b010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_register_service_agree, "method 'onClick'");
    view7f0b0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_register_service_policy, "method 'onClick'");
    view7f0b0114 = view;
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
    RegisterAty target = this.target;
    // The target being null shows unbind already ran, so a second call fails rather than touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerGetCode = null;
    target.phoneCet = null;
    target.codeCet = null;
    target.registerCb = null;
    target.registerAreaCodeTv = null;
    target.registerBut = null;

    // Removing the listeners matters because each anonymous listener captures the activity, and
    // the views would otherwise keep it reachable.
    view7f0b010f.setOnClickListener(null);
    view7f0b010f = null;
    view7f0b010a.setOnClickListener(null);
    view7f0b010a = null;
    view7f0b010c.setOnClickListener(null);
    view7f0b010c = null;
    view7f0b0112.setOnClickListener(null);
    view7f0b0112 = null;
    view7f0b0110.setOnClickListener(null);
    view7f0b0110 = null;
    view7f0b010b.setOnClickListener(null);
    view7f0b010b = null;
    view7f0b0113.setOnClickListener(null);
    view7f0b0113 = null;
    view7f0b0114.setOnClickListener(null);
    view7f0b0114 = null;
  }
}
