/*
 * A message dialog with up to two buttons. The static factories store the message and the button
 * texts in the arguments Bundle and attach the listeners, and onCreateView shows a button only
 * when its text is non-empty. newInstance gives both buttons or only the first, and newInstance2
 * gives only the second. A click passes this dialog and the clicked view to that button's
 * listener, which must dismiss the dialog itself if it should close.
 */
package com.torrerio.dnavi.controls;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.a3dnavi.R;

/**
 * 一个butto或两个button;弹出对话框，提供按钮反馈
 */
public class CtrlDialogBox extends CtrlDialogBase {
    private TextView mTextView;
    private TextView mBtn1;
    private TextView mBtn2;


    public static CtrlDialogBox newInstance(String msg, String btn1Text, OnCtrlDialogClickListener listener1, String btn2Text, OnCtrlDialogClickListener listener2) {
        CtrlDialogBox dialog = new CtrlDialogBox();
        Bundle args = new Bundle();
        setMsg(args, msg);
        setBtn1(args, btn1Text);
        setBtn2(args, btn2Text);
        dialog.setArguments(args);
        dialog.setOnCtrlDialogClickListener1(listener1);
        dialog.setOnCtrlDialogClickListener2(listener2);
        return dialog;
    }

    public static CtrlDialogBox newInstance(String msg, String btn1Text, OnCtrlDialogClickListener listener1) {
        CtrlDialogBox dialog = new CtrlDialogBox();
        Bundle args = new Bundle();
        setMsg(args, msg);
        setBtn1(args, btn1Text);
        dialog.setArguments(args);
        dialog.setOnCtrlDialogClickListener1(listener1);
        return dialog;
    }

    public static CtrlDialogBox newInstance2(String msg, String btn2Text, OnCtrlDialogClickListener listener2) {
        CtrlDialogBox dialog = new CtrlDialogBox();
        Bundle args = new Bundle();
        setMsg(args, msg);
        setBtn2(args, btn2Text);
        dialog.setArguments(args);
        dialog.setOnCtrlDialogClickListener2(listener2);
        return dialog;
    }


    @Override
    protected String getDialogTag() {
        return "confirm";
    }

    // Setting the layout for the dialog
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_msgbox, container, false);
        mTextView = view.findViewById(R.id.alert_textView);
        mBtn1 = view.findViewById(R.id.alert_btn1);
        mBtn2 = view.findViewById(R.id.alert_btn2);

        //初始化，以便外部重用
        mTextView.setText("");
        mBtn1.setVisibility(View.GONE);
        mBtn2.setVisibility(View.GONE);

        setMessage(mMsgText);
        setBtn1(mBtn1Text);
        setBtn2(mBtn2Text);

        return view;
    }

    private void setMessage(String msg) {
        mTextView.setText(msg);
    }

    /**
     * A null or empty text leaves the button GONE with no click handler. The listener field is
     * read at click time, so a listener set after the view is built still takes effect.
     */
    private void setBtn1(String btn1Text) {
        if (mBtn1 != null && !TextUtils.isEmpty(btn1Text)) {
            mBtn1.setVisibility(View.VISIBLE);
            mBtn1.setText(btn1Text);
            mBtn1.setOnClickListener(v -> {
                if (mClickListener1 != null) {
                    mClickListener1.onClick(CtrlDialogBox.this, v);
                }
            });
        }
    }
    /**
     * Same rule as setBtn1, applied to the second button and mClickListener2.
     */
    private void setBtn2(String btn2Text) {
        if (mBtn2 != null && !TextUtils.isEmpty(btn2Text)) {
            mBtn2.setVisibility(View.VISIBLE);
            mBtn2.setText(btn2Text);
            mBtn2.setOnClickListener(v -> {
                if (mClickListener2 != null) {
                    mClickListener2.onClick(CtrlDialogBox.this, v);
                }
            });
        }
    }

}
