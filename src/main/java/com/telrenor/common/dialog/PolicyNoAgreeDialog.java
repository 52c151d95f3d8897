/*
 * Shows a modal saying the service agreement and the privacy policy must be accepted. It offers
 * two buttons that report "right" or "left" to a PolicyDialogListener and then close the dialog.
 * onCreate inflates the layout, may draw the window in grayscale, and fills the message through
 * getClickableHtml. That method parses the HTML and has setLinkClickable swap each URLSpan for a
 * ClickableSpan. A tap on a link does not open its web address; it navigates through ARouter to an
 * in-app agreement page, with a bundle chosen by whether the link's URL contains "service".
 */
package com.telrenor.common.dialog;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrenor.common.R;
import com.sylarix.libutils.other.PreferencesUtils;

public class PolicyNoAgreeDialog extends Dialog implements View.OnClickListener {

    private PolicyDialogListener clickListener;
    private Context context;

    public PolicyNoAgreeDialog(Context context, PolicyDialogListener clickListener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_policy);

        // When the stored "appGrey" preference equals "0", a color matrix with saturation 0 is set
        // as the paint of a hardware layer on the decor view, so the whole dialog draws in
        // grayscale. Any other value, including the empty default, leaves colors unchanged.
        if (PreferencesUtils.getString(context,"appGrey","").equals("0")) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        TextView contentTv = (TextView) findViewById(R.id.dialog_no_policy_tv_content);
        contentTv.setText(getClickableHtml("您需要同意<a href='http://www.museum.example/service'>" +
                "<font color='#20A8FE'>《服务协议》</font></a>和" +
                "<a href='http://www.museum.example/policy'><font color='#20A8FE'>" +
                "《隐私政策》</font></a>才能继续使用掌上科技馆的服务"));
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would do nothing.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.dialog_no_policy_right).setOnClickListener(this);
        findViewById(R.id.dialog_no_policy_left).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With a null listener the buttons do nothing at all, not even dismiss the dialog.
        if (clickListener == null) {
            return;
        }
        if (v.getId() == R.id.dialog_no_policy_right) {
            clickListener.onPolicyDialog("right");
        } else if (v.getId() == R.id.dialog_no_policy_left) {
            clickListener.onPolicyDialog("left");
        }
        // Both buttons report first and then fall through to dismiss.
        dismiss();
    }

    @FunctionalInterface
    public interface PolicyDialogListener {
        void onPolicyDialog(String tag);
    }

    /**
     * Returns the parsed HTML as a SpannableStringBuilder in which each anchor's URLSpan is
     * replaced by a ClickableSpan. Font color spans from the markup are kept.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(
                spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(),
                URLSpan.class);
        // The span array is fetched before the loop, so removing spans from the builder inside
        // setLinkClickable does not change which spans the loop visits.
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }

        return clickableHtmlBuilder;
    }


    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {
        // Start, end and flags are read before removeSpan, because once the span is removed the
        // builder no longer reports them; the new span reuses them to cover exactly the same text.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The page is picked by a substring test on the link URL. The first link contains
                // "service" and gets type=protocol; any other link, here the second, gets
                // type=privacy.
                if (urlSpan.getURL().contains("service")) {
                    bundle.putString("url_behind", "/protocol?type=protocol");
                    bundle.putString("currentPageName","服务协议");
                } else {
                    bundle.putString("url_behind", "/protocol?type=privacy");
                    bundle.putString("currentPageName","隐私条款");
                }
                bundle.putString("upPageName","协议弹窗");
                ARouter.getInstance().build("/me/aty/agreementPolicy")
                        .withBundle("key", bundle)
                        .navigation();
            }

            // Not calling super keeps the default link styling away, so no underline is drawn and
            // the font color from the markup stays.
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setUnderlineText(false);
            }
        };
        // The URLSpan is removed so that only the new ClickableSpan is left on that text to handle
        // a tap.
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }
}
