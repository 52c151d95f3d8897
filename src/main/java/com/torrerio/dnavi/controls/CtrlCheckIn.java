/*
 * A bottom-sheet panel with a single check-in button. A click is passed to the
 * OnCtrlCheckInListener that the owner sets, and the button starts visible only when LayerData's
 * mAutoPunchOut flag is false.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBottomSheet;
import com.torrerio.searrch.LayerData;

public class CtrlCheckIn extends PLBottomSheet {
    private TextView mBtnCheckIn;
    private OnCtrlCheckInListener mListener;

    public CtrlCheckIn(@NonNull Context context) {
        super(context);
    }

    public CtrlCheckIn(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlCheckIn(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CtrlCheckIn(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected boolean isPreventTouch() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mapctrl_checkin;
    }

    @Override
    protected void init(Context context) {
        // Clicks made before a listener is set are dropped. The LayerData flag is read only once,
        // here, so later changes to it must reach the button through showCheckIn.
        mBtnCheckIn = findViewById(R.id.btn_mark);
        mBtnCheckIn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCheckIn();
            }
        });
        showCheckIn(!LayerData.getInstance().mAutoPunchOut);
    }

    public void setOnCtrlCheckInListener(OnCtrlCheckInListener listener) {
        mListener = listener;
    }

    /**
     * GONE is used rather than INVISIBLE, so the hidden button takes no space in the sheet.
     */
    public void showCheckIn(boolean isOn) {
        mBtnCheckIn.setVisibility(isOn ? View.VISIBLE : View.GONE);
    }

    public interface OnCtrlCheckInListener {
        void onCheckIn();
    }
}
