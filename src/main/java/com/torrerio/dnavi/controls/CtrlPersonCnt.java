/*
 * Shows a person count next to a coloured icon, built from the mapctrl_personcnt layout. setCount
 * chooses the icon from PersonCntStatus and writes the count, and clear resets the control to zero
 * with the blue icon.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.entity.PersonCntStatus;

public class CtrlPersonCnt extends FrameLayout {
    ImageView mImageView;
    TextView mLabelTitle;
    TextView mLabelCnt;

    public CtrlPersonCnt(Context context) {
        super(context);
        init(context);
    }

    public CtrlPersonCnt(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CtrlPersonCnt(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CtrlPersonCnt(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.mapctrl_personcnt, this, true);
        mImageView = (ImageView) findViewById(R.id.imageView);
        mLabelTitle = (TextView) findViewById(R.id.titleView);
        mLabelCnt = (TextView) findViewById(R.id.countView);
    }

    public void setCount(int cnt, PersonCntStatus ps) {
        // Negative counts are clamped to zero, so -3 is shown as "0".
        if (cnt < 0) cnt = 0;
        // ps must not be null, because switching on a null enum throws a NullPointerException.
        switch (ps) {
            case blue:
                mImageView.setImageResource(R.mipmap.mapctrl_personcnt_blue);
                break;
            case yellow:
                mImageView.setImageResource(R.mipmap.mapctrl_personcnt_yellow);
                break;
            case red:
                mImageView.setImageResource(R.mipmap.mapctrl_personcnt_red);
                break;
        }

        mLabelCnt.setText(String.valueOf(cnt));
    }

    public void clear() {
        setCount(0, PersonCntStatus.blue);
    }
}
