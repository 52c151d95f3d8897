/*
 * A detail panel that only supplies its own layout and otherwise behaves exactly like the base
 * panel, with no extra views or actions.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;

/**
 * 搜索咨询结果详情 - 卫生间
 */
public class CtrlSearchDetailSimple extends CtrlSearchDetailBase {
    public CtrlSearchDetailSimple(@NonNull Context context) {
        super(context);
    }

    public CtrlSearchDetailSimple(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlSearchDetailSimple(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CtrlSearchDetailSimple(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bottom_washroom_interactive;
    }
}
