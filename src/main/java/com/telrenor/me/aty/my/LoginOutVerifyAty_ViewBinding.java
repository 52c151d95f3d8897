/*
 * Binds the logout verification screen's views into a LoginOutVerifyAty, wires two of them to its
 * onClick method, and undoes both in unbind. The constructor looks up each required view in the
 * source hierarchy and stores it in the activity's fields. It also keeps the two clickable views
 * in its own fields so that unbind can detach their listeners. Construction must run on the UI
 * thread before the activity reads those fields, and unbind may succeed only once.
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

public class LoginOutVerifyAty_ViewBinding implements Unbinder {
    private LoginOutVerifyAty target;

    private View codeViewRef;
    private View nextViewRef;

    @UiThread
    public LoginOutVerifyAty_ViewBinding(LoginOutVerifyAty target) {
        // With no source given, the search root is the activity window's decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginOutVerifyAty_ViewBinding(final LoginOutVerifyAty target, View source) {
        this.target = target;
        View view;
        target.loginOutVerifyTv = Utils.findRequiredViewAsType(source, R.id.aty_login_out_verify_phone, "field 'loginOutVerifyTv'", TextView.class);
        // One view is both the code input field and a click target, so it is found once, then cast
        // and stored in both places.
        view = Utils.findRequiredView(source, R.id.aty_login_out_verify_code, "field 'loginOutVerifyCodeEt' and method 'onClick'");
        target.loginOutVerifyCodeEt = Utils.castView(view, R.id.aty_login_out_verify_code, "field 'loginOutVerifyCodeEt'", ClearEditText.class);
        codeViewRef = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to the
        // activity's shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.loginOutVerifyGetCodeTv = Utils.findRequiredViewAsType(source, R.id.aty_login_out_verify_get_code, "field 'loginOutVerifyGetCodeTv'", TextView.class);
        // The next button gets no activity field; only its listener is bound, and the reference is
        // kept so that listener can be cleared later.
        view = Utils.findRequiredView(source, R.id.aty_login_out_verify_next, "method 'onClick'");
        nextViewRef = view;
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
        LoginOutVerifyAty target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared references.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.loginOutVerifyTv = null;
            target.loginOutVerifyCodeEt = null;
            target.loginOutVerifyGetCodeTv = null;
            // Listeners are removed before the references are dropped, so the views no longer hold
            // the activity through the anonymous listeners.
            codeViewRef.setOnClickListener(null);
            codeViewRef = null;
            nextViewRef.setOnClickListener(null);
            nextViewRef = null;
        }
    }
}
