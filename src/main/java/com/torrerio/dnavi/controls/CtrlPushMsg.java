/*
 * Shows a push message as a card with an image, a two-line text area and buttons, visible only
 * while the map level is at or below the threshold kept in the base class. Setting a message loads
 * its picture, rewraps its text and attaches an animation to the shadow card. The text is wrapped
 * by hand: the first line may use the whole text width, while the second gets only the room left
 * of the go button and ends in dots when cut off. A layout-change listener repeats the wrapping
 * after each layout, because view widths are zero until the first one.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;
import com.loopeer.shadow.ShadowView;
import com.torrerio.dnavi.entity.PushMessage;

public class CtrlPushMsg extends CtrlPushMsgBase {

    /**
     * Assigned in init, which the base constructor calls before this class's field initializers
     * run; giving this field an initializer would overwrite the value set there.
     */
    private Context context;
    protected ShadowView shadowView_pushmsg;

    public CtrlPushMsg(@NonNull Context context) {
        super(context);
    }

    public CtrlPushMsg(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlPushMsg(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CtrlPushMsg(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mapctrl_pushmsg;
    }

    @Override
    protected void init(final Context context) {
        super.init(context);
        this.context = context;
        shadowView_pushmsg = findViewById(R.id.shadowView_pushmsg);
        // The widths read by setWrapperText are zero before the first layout, so the text is
        // rewrapped after every layout change once a message is set.
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (mPushMessage != null) {
                    setWrapperText(mPushMessage.pushMessage);
                }
            }
        });
    }

    @Override
    public void setPushMessage(PushMessage pushMessage) {
        super.setPushMessage(pushMessage);
        // A null message or a null pic passes null to GlideTools together with the placeholder
        // resource.
        GlideTools.setPreviewImage(mImageView, pushMessage != null ? pushMessage.pic : null, R.mipmap.mapctrl_pushmsg_placeholder, 5);
        if (pushMessage != null) {
            setWrapperText(pushMessage.pushMessage);
        }
        // Uses the context stored in init to load the animation each time a message is set.
        shadowView_pushmsg.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_bottom_to_top));
    }

    @Override
    protected void update() {
        int visiblity = getVisibility();
        // Above the level threshold the one-line variant takes over, so this card hides whatever
        // canShow says. Otherwise visibility follows canShow, and it is only changed when it
        // differs from the current value.
        if (isSimplePushMsg()) {
            if (visiblity != View.GONE) {
                setVisibility(View.GONE);
            }
            return;
        } else {
            if (canShow() && visiblity != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            } else if (!canShow() && visiblity != View.GONE) {
                setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appended to a cut-off second line; its measured width is reserved before characters are
     * added.
     */
    final String DOTS = "……";

    /**
     * 将文字件转成指定宽度的转行，并根据按钮来重新处理排版
     *
     * @param str
     */
    private void setWrapperText(String str) {
        if (str == null) {
            return;
        }
        // Line breaks are removed so that the wrapping depends only on measured width.
        str = str.trim().replaceAll("\r\n", "").replaceAll("\n", "");
        TextPaint tp = mTextView.getPaint();
        float width1 = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
        // Measured from the text view's left edge to the go button's left edge, so the second line
        // stops short of the button.
        float width2 = mBtnGo.getLeft() - mTextView.getLeft() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
        String wrapperText = getWrapperText(tp, str, width1, width2);
        // Skips setting the same text again when a layout pass produces an unchanged wrap.
        if (TextUtils.equals(mTextView.getText(), wrapperText)) {
            return;
        }
        mTextView.setText(wrapperText);
        return;
    }

    private String getWrapperText(Paint tp, String str, float width1, float width2) {
        String line1 = readLine(tp, str, width1, false);
        // Only the text left over after line one goes to line two, with dots if it is still too
        // long. If line one holds everything, line two is empty. For example, if line one fits
        // "ABCD" of "ABCDEFG", line two is built from "EFG".
        String line2 = line1.length() < str.length() ? readLine(tp, str.substring(line1.length()), width2, true) : "";
        // The result always has two newline-ended lines, even when the second line is empty.
        return line1 + "\n" + line2 + "\n";
    }

    /**
     * Returns str whole when it fits, with no dots even if showDots is set. Otherwise it adds
     * characters while their summed single-character widths stay within width minus the dots'
     * width. For example, with width 100, dots 20 and each char 15, the budget is 80: five chars
     * fit (75), the sixth (90) stops the loop, and the result is five chars plus dots.
     */
    String readLine(Paint tp, String str, float width, boolean showDots) {
        if (tp.measureText(str) <= width) {
            return str;
        }
        float dw = showDots ? tp.measureText(DOTS) : 0;
        StringBuilder result = new StringBuilder();
        float measure = 0.0f;
        for (int i = 0; i < str.length(); i++) {
            char cp = str.charAt(i);
            measure += tp.measureText(cp + "");
            if (measure <= width - dw) {
                result.append(cp);
            } else {
                break;
            }
        }
        if (showDots) {
            result.append(DOTS);
        }
        return result.toString();
    }


}
