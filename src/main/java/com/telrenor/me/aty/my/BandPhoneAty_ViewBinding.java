/*
 * Binds the phone-binding screen's views into BandPhoneAty's fields and sends clicks on the
 * area-code, send-code and next views to the activity's single onClick. The constructor looks up
 * each view by id inside the source view. It keeps the three clickable views in fields so that
 * unbind can detach their listeners later. unbind clears the bindings and the listeners, and a
 * second call throws.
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

/**
 * @包名： com.telrenor.me.aty.my
 * @类描述： 绑定手机号/显示
 */
public class BandPhoneAty_ViewBinding implements Unbinder {

    private BandPhoneAty target;
    private View areaCodeView;

    @UiThread
    public BandPhoneAty_ViewBinding(BandPhoneAty target) {
        // With no source view given, every lookup searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BandPhoneAty_ViewBinding(final BandPhoneAty target, View source) {
        this.target = target;

        target.bandPhoneCet = Utils.findRequiredViewAsType(source, R.id.aty_band_phone_cet, "field 'bandPhoneCet'", ClearEditText.class);
        // The view must exist; if it does not, the description string goes into the exception
        // ButterKnife throws, naming the field and method that needed it.
        View view = Utils.findRequiredView(source, R.id.aty_band_area_code, "field 'bandAreaCodeTv' and method 'onClick'");
        target.bandAreaCodeTv = Utils.castView(view, R.id.aty_band_area_code, "field 'bandAreaCodeTv'", TextView.class);
        areaCodeView = view;
        // Debouncing drops a second tap that arrives before the first has been dispatched, so a
        // quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bandCodeCet = Utils.findRequiredViewAsType(source, R.id.aty_band_code, "field 'bandCodeCet'", ClearEditText.class);
        View view2 = Utils.findRequiredView(source, R.id.aty_band_send_code, "field 'bandSendCodeTv' and method 'onClick'");
        target.bandSendCodeTv = Utils.castView(view2, R.id.aty_band_send_code, "field 'bandSendCodeTv'", TextView.class);
        sendCodeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The next button has no field of its own, only a click handler, so the view is kept here
        // just for unbinding.
        View view3 = Utils.findRequiredView(source, R.id.aty_band_next_but, "method 'onClick'");
        nextView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BandPhoneAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing anything makes a repeated unbind fail at the check above
        // instead of touching views that are already null.
        this.target = null;

        target.bandPhoneCet = null;
        target.bandAreaCodeTv = null;
        target.bandCodeCet = null;
        target.bandSendCodeTv = null;

        // Removing the listeners drops the anonymous listeners' references to the activity, so the
        // views no longer keep it reachable.
        areaCodeView.setOnClickListener(null);
        areaCodeView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }

    /**
     * These are set in the constructor and cleared in unbind in the same way as areaCodeView.
     */
    private View sendCodeView;
    private View nextView;
}
