/*
 * Shows a consent text with two buttons and reports the button pressed through
 * PolicyDialogListener as "right" or "left". onCreate builds the text from inline HTML with
 * getClickableHtml. That method swaps every link span for a ClickableSpan made by
 * setLinkClickable, so a tap opens an in-app route instead of the link's address.
 * LinkMovementMethod is then set on the text view so those spans receive taps.
 */
package com.telrenor.common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrenor.common.R;
import com.sylarix.libutils.other.PreferencesUtils;

/**
 * 服务协议选择弹窗
 */
public class PolicyDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private PolicyDialogListener clickListener;

    @FunctionalInterface
    public interface PolicyDialogListener {
        void onPolicyDialog(String flag);
    }

    public PolicyDialog(Context context, PolicyDialogListener clickListener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_policy);

        // When the string stored under "appGrey" equals "0", the window renders in greyscale
        // through a zero-saturation layer paint.
        String isgreycolor = PreferencesUtils.getString(context, "appGrey", "");
        if (isgreycolor.equals("0")) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        TextView tv = findViewById(R.id.dialog_policy_tv_content);
        tv.setText(getClickableHtml("我们非常重视您的个人信息和隐私保护。为向您提供更好服务，在使用我们的产品前，请您阅读完整版<a href='http://www.sciencehall.example/service'><font color='#20A8FE'>《服务协议》</font></a>和<a href='http://www.sciencehall.example/policy'><font color='#20A8FE'>《隐私条款》</font></a>的所有条款，包括:<br/>1、为向您提供包括账户注册、预约服务在内的基本功能，我们可能会基于具体业务场景收集您的个人信息；<br/>2、基于您的授权，我们可能会收集包括地理位置、设备信息在内的信息，您有权拒绝或取消授权；<br/>3、我们会基于先进的技术和管理措施保护您个人信息的安全；<br/>4、未经您的同意，我们不会将您的个人信息共享给第三方；<br/>5、为向您提供更好的服务，您同意提供及时、详尽及准确的个人资料；<br/>6、您在享用掌上科技馆的同时，授权并同意接受掌上科技馆向您的电子邮件、手机、通信地址等发送商业信息，包括不限于最新的掌上科技馆产品信息等。若您选择不接受掌上科技馆提供的各类信息服务，您可以按照掌上科技馆提供的相应设置拒绝该类信息服务。"));
        // Without this movement method the ClickableSpans are drawn but never receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.dialog_policy_right).setOnClickListener(this);
        findViewById(R.id.dialog_policy_left).setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // With no listener, clicks neither report nor dismiss, so the dialog stays open.
        if (clickListener == null) return;
        if (v.getId() == R.id.dialog_policy_right) {
            clickListener.onPolicyDialog("right");
        } else if (v.getId() == R.id.dialog_policy_left) {
            clickListener.onPolicyDialog("left");
        }
        // Both buttons close the dialog after reporting their flag.
        dismiss();
    }

    private CharSequence getClickableHtml(String html) {
        // The font tags become colour spans and each anchor a URLSpan; the loop below replaces
        // every URLSpan it finds.
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // Start, end and flags are read before removeSpan, because a removed span no longer has a
        // position in the text.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                // Any address containing "service" opens the protocol page; every other address
                // opens the privacy page.
                if (urlSpan.getURL().contains("service")) {
                    bundle.putString("url_behind", "/protocol?type=protocol");
                    bundle.putString("currentPageName", "服务协议");
                } else {
                    bundle.putString("url_behind", "/protocol?type=privacy");
                    bundle.putString("currentPageName", "隐私条款");
                }
                bundle.putString("upPageName", "协议弹窗");
                // Builds a route to this path and passes the bundle under "key"; the router
                // resolves which page opens.
                ARouter.getInstance().build("/me/aty/agreementPolicy").withBundle("key", bundle).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Not calling super leaves out the default link colour and underline, so the
                // colour from the font tags shows through.
                ds.setUnderlineText(false);
            }
        };
        clickableHtmlBuilder.removeSpan(urlSpan);
        // Reusing the original range and flags makes the new span cover exactly the anchor text.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }
}
