/*
 * A message dialog that closes when its view is tapped. When it is built with newInstanceAutoHide
 * and a positive period, a TimerUtils callback also dismisses it after onStart starts the timer.
 * The period is held in a field, not in the arguments Bundle, so it is 0 after the fragment is
 * recreated and the auto-hide is then skipped.
 */
package com.torrerio.dnavi.controls;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.base.TimerUtils;

public class CtrlDialogTips extends CtrlDialogBase {
    private TextView mTextView;
    /**
     * 0 means no auto-hide; only newInstanceAutoHide sets this field.
     */
    private long mPeriod;
    private TimerUtils mTimerUtils;

    public static CtrlDialogTips newInstance(String msg) {
        CtrlDialogTips dialog = new CtrlDialogTips();
        Bundle args = new Bundle();
        setMsg(args, msg);
        dialog.setArguments(args);
        return dialog;
    }
    /**
     * 弹出窗口并，自动退出
     * @param msg
     */
    public static CtrlDialogTips newInstanceAutoHide(String msg, long period) {
        CtrlDialogTips dialog = new CtrlDialogTips();
        Bundle args = new Bundle();
        setMsg(args, msg);
        dialog.setArguments(args);
        dialog.setPeriod(period);
        return dialog;
    }

    @Override
    protected String getDialogTag() {
        return "tips";
    }

    // Setting the layout for the dialog
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_msgtips, container, false);
        mTextView = view.findViewById(R.id.alert_textView);
        setMessage(mMsgText);

        // Tapping the content closes the dialog even though an outside touch does not.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the dialog becomes visible again, so startAutoHide stops any
        // earlier timer before it creates a new one.
        if (mPeriod > 0) {
            startAutoHide(mPeriod);
        }
    }

    private void setPeriod(long period) {
        mPeriod = period;
    }

    private void startAutoHide(long period) {
        if (mTimerUtils != null) {
            mTimerUtils.stopTimer();
        }
        // The same period is passed as both TimerUtils arguments. The callback stops the timer
        // before it dismisses, and it checks getDialog for null in case the dialog is already
        // gone.
        mTimerUtils = new TimerUtils(period, period, new TimerUtils.Callback() {
            @Override
            public void onTimer() {
                mTimerUtils.stopTimer();
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        mTimerUtils.startTimer();
    }

    private void setMessage(String msg) {
        mTextView.setText(msg);
    }

}
