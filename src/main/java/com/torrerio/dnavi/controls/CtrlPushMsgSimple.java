/*
 * Shows a push message as one clickable line of text. The view is visible only while the map level
 * is above the threshold kept in the base class, and clicking the text sends the current message
 * to the listener's onGoto.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.entity.PushMessage;

/***
 * 只有一行文字
 */
public class CtrlPushMsgSimple extends CtrlPushMsgBase {

    public CtrlPushMsgSimple(@NonNull Context context) {
        super(context);
    }

    public CtrlPushMsgSimple(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlPushMsgSimple(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CtrlPushMsgSimple(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mapctrl_pushmsg_simple;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The whole text line acts as a go link, in addition to any go button present in the
        // layout.
        mTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onGoto(mPushMessage);
                }
            }
        });
    }

    @Override
    public void setPushMessage(PushMessage pushMessage) {
        super.setPushMessage(pushMessage);
        // A null message and a message with null text both become an empty string, so the suffix
        // is always shown.
        String text = pushMessage != null ? pushMessage.pushMessage : "";
        if(text==null)
            text = "";
        // Overwrites the plain text the base class has just set, appending the fixed suffix.
        mTextView.setText(String.format("%s带我去 →", text));
    }

    @Override
    protected void update() {
        int visiblity = getVisibility();
        System.out.println("------CtrlPushMsgSimple-------update------>"+visiblity);
        // At or below the threshold the full card is used instead, so this view hides. Above it,
        // the view is shown when canShow holds; when canShow is false the current visibility is
        // left unchanged.
        if (!isSimplePushMsg()) {
            if (visiblity != View.GONE) {
                setVisibility(View.GONE);
            }
            return;
        } else {
            if (canShow() && visiblity != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
        }
    }
}
