/*
 * Binds the phone-login fragment's views: it finds a text view, a check box and a button by id and
 * stores them in the fragment's fields, then attaches debounced click listeners to four views that
 * all forward to the fragment's onClick. The constructor does every lookup at once and fails if
 * any id is missing. unbind reverses each step and may run only once.
 */
package com.telrenor.me.fgt;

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

public class LoginPhoneFragment_ViewBinding implements Unbinder {
    private LoginPhoneFragment target;

    /**
     * These four fields keep each view that received a listener, so unbind can still reach those
     * views and detach the listeners after the fragment's own fields are cleared.
     */
    private View view7f0b034c;
    private View view7f0b034d;
    private View view7f0b0214;
    private View view7f0b0216;

    @UiThread
    public LoginPhoneFragment_ViewBinding(final LoginPhoneFragment target, View source) {
        this.target = target;

        View view;
        target.loginPhoneTv = Utils.findRequiredViewAsType(source, R.id.login_phone_tv, "field 'loginPhoneTv'", TextView.class);
        target.loginPhoneCb = Utils.findRequiredViewAsType(source, R.id.fgt_login_phone_cb, "field 'loginPhoneCb'", CheckBox.class);
        // One lookup serves both the field and the click binding; the quoted text appears only in
        // the error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.login_phone_one_key, "field 'loginPhoneOneKey' and method 'onClick'");
        target.loginPhoneOneKey = Utils.castView(view, R.id.login_phone_one_key, "field 'loginPhoneOneKey'", Button.class);
        view7f0b034c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The register, agree and policy views only get listeners and no field, so the fragment
        // tells clicks apart by the view passed to onClick.
        view = Utils.findRequiredView(source, R.id.login_phone_register, "method 'onClick'");
        view7f0b034d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fgt_login_phone_agree, "method 'onClick'");
        view7f0b0214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fgt_login_phone_policy, "method 'onClick'");
        view7f0b0216 = view;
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
        LoginPhoneFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginPhoneTv = null;
        target.loginPhoneCb = null;
        target.loginPhoneOneKey = null;

        // Removing the listeners stops these views from forwarding clicks to a fragment whose
        // bound fields are now null.
        view7f0b034c.setOnClickListener(null);
        view7f0b034c = null;
        view7f0b034d.setOnClickListener(null);
        view7f0b034d = null;
        view7f0b0214.setOnClickListener(null);
        view7f0b0214 = null;
        view7f0b0216.setOnClickListener(null);
        view7f0b0216 = null;
    }
}
