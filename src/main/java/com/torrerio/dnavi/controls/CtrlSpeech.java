/*
 * A frame that inflates its speech button layout into itself from every constructor and holds an
 * enable flag. The flag starts false and is only stored and returned; nothing in this class reads
 * it to change the view.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;

/**
 * 语音按钮
 */
public class CtrlSpeech extends FrameLayout {
    private boolean mEnable = false;
    public CtrlSpeech(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CtrlSpeech(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CtrlSpeech(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CtrlSpeech(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated views become children of this frame.
        LayoutInflater.from(context).inflate(R.layout.mapctrl_speech, this, true);
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }
    public boolean isEnable(){
        return mEnable;
    }

}
