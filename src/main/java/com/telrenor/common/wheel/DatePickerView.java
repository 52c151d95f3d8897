/*
 * Subclasses the picker library's date picker so it inflates this module's own layout, and adds a
 * switch that hides or shows the day wheel, so the same view can pick only a year and month.
 */
package com.telrenor.common.wheel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.telrenor.common.R;

/**
 * 功能：通用的年月日选择器
 */
public class DatePickerView extends com.zyyoona7.picker.DatePickerView {


    public DatePickerView(Context context) {
        super(context);
    }

    public DatePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DatePickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getDatePickerViewLayoutId() {
        return R.layout.layout_date_picker_view;
    }

    public void setHaveDay(boolean flag){
        if(flag){
            // GONE, unlike INVISIBLE, takes the day wheel out of the layout as well as out of
            // sight.
            findViewById(R.id.wv_day).setVisibility(VISIBLE);
        }else{
            findViewById(R.id.wv_day).setVisibility(GONE);
        }
    }
}
