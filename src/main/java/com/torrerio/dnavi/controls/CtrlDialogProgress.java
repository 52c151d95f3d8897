/*
 * A dialog that shows only a message, with no buttons, built by newInstance and laid out from
 * dialog_progress. It has no click or timer handling, and an outside touch does not cancel it, so
 * the code that shows it must also dismiss it.
 */
package com.torrerio.dnavi.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.a3dnavi.R;

public class CtrlDialogProgress extends CtrlDialogBase {
    private TextView mTextView;

    public static CtrlDialogProgress newInstance(String msg) {
        CtrlDialogProgress dialog = new CtrlDialogProgress();
        Bundle args = new Bundle();
        setMsg(args, msg);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected String getDialogTag() {
        // The same "tips" tag is used by CtrlDialogTips.
        return "tips";
    }

    // Setting the layout for the dialog
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_progress, container, false);
        mTextView = view.findViewById(R.id.alert_textView);
        setMessage(mMsgText);
        return view;
    }

    private void setMessage(String msg) {
        mTextView.setText(msg);
    }

}
