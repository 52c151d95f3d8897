/*
 * A map-type button in the layer menu whose appearance comes from its own layout. Checked state,
 * view lookup and XML attribute handling are all inherited from CtrlLayerBtnBase. CtrlLayer uses
 * this type for the 2D, 3D and panoramic choices.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;

public class CtrlLayerBtnType extends CtrlLayerBtnBase {

    public CtrlLayerBtnType(@NonNull Context context) {
        super(context);
    }

    public CtrlLayerBtnType(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlLayerBtnType(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CtrlLayerBtnType(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Read during the base constructor, so it returns only a constant layout id.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.mapctrl_layerbtn_type;
    }
}
