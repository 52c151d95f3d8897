// Stand-in for the picker views (com.zyyoona7.picker, not served): the options picked on the up
// to three linked wheels of an OptionsPickerView (null where a wheel has no data).
package com.zyyoona7.picker.listener;

import androidx.annotation.Nullable;

public interface OnOptionsSelectedListener<T> {
    void onOptionsSelected(int opt1Pos, @Nullable T opt1Data, int opt2Pos, @Nullable T opt2Data,
                           int opt3Pos, @Nullable T opt3Data);
}
