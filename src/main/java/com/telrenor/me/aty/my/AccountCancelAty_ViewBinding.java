/*
 * Binds AccountCancelAty's header layout and title fields, and routes clicks on the confirm and
 * leave buttons to its onClick through debouncing listeners. unbind nulls the fields and detaches
 * both listeners, and a second call throws because target is already null.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class AccountCancelAty_ViewBinding implements Unbinder {
    private AccountCancelAty target;

    private View view2131427423;
    private View view2131427422;

    @UiThread
    public AccountCancelAty_ViewBinding(AccountCancelAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountCancelAty_ViewBinding(final AccountCancelAty target, View source) {
        this.target = target;

        View view;
        target.accountCancelAty = Utils.findRequiredViewAsType(source, R.id.aty_layout_head, "field 'accountCancelAty'", RelativeLayout.class);
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_title, "field 'headTitle'", TextView.class);
        // The two buttons have no field. Their views are kept only so unbind can remove the
        // listeners, which capture the activity.
        view = Utils.findRequiredView(source, R.id.aty_account_cancel_sure, "method 'onClick'");
        view2131427423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aty_account_cancel_out, "method 'onClick'");
        view2131427422 = view;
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
        AccountCancelAty target = this.target;
        // Clearing target before the rest makes any repeated unbind fail fast instead of running
        // the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountCancelAty = null;
        target.headTitle = null;

        view2131427423.setOnClickListener(null);
        view2131427423 = null;
        view2131427422.setOnClickListener(null);
        view2131427422 = null;
    }
}
