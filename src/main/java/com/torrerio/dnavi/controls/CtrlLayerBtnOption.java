/*
 * A layer-menu option toggle whose appearance comes from its own layout. Checked state, view
 * lookup and XML attribute handling are all inherited from CtrlLayerBtnBase. CtrlLayer uses this
 * type for the on/off options, and a tap flips the state.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;

public class CtrlLayerBtnOption extends CtrlLayerBtnBase {


    public CtrlLayerBtnOption(@NonNull Context context) {
        super(context);
    }

    public CtrlLayerBtnOption(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlLayerBtnOption(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CtrlLayerBtnOption(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Read during the base constructor, so it returns only a constant layout id.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.mapctrl_layerbtn_option;
    }
}
