// Stand-in for the picker views (com.zyyoona7.picker, not served): the date picked on a date
// picker (month 1-12).
package com.zyyoona7.picker.listener;

import androidx.annotation.Nullable;

import com.zyyoona7.picker.base.BaseDatePickerView;

import java.util.Date;

public interface OnDateSelectedListener {
    void onDateSelected(BaseDatePickerView datePickerView, int year, int month, int day, @Nullable Date date);
}
