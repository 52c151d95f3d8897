/*
 * Wheel picker for a duration of one to eight hours. The constructor fixes the value list, and
 * onCreate builds the wheel with each value plus an hour label. The wheel's selection listener
 * stores the index in selectPosition. Save passes timeList.get(selectPosition), the bare number
 * string without the label, to the listener; cancel only dismisses.
 */
package com.telrenor.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.telrenor.common.R;
import com.sylarix.libutils.other.PreferencesUtils;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectCustomeRouteTimeDialog extends Dialog implements View.OnClickListener {
    private SelectVenueListener selectVenueListener;
    private WheelView wl_dialog;
    private Context context;
    private List<String> timeList;
    /**
     * Index into timeList of the chosen item. It starts at 0, the entry "1", and changes only when
     * the wheel reports a selection.
     */
    private int selectPosition = 0;
    public SelectCustomeRouteTimeDialog(Context context,SelectVenueListener selectVenueListener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.selectVenueListener = selectVenueListener;
        // The values are fixed here; the wheel labels are built from them, and the selected index
        // is resolved against this same list.
        timeList = Arrays.asList("1","2","3","4","5","6","7","8");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same grayscale switch as the other dialogs, applied here before setContentView; it
        // changes only the decor view's layer, so the order does not matter.
        if (PreferencesUtils.getString(context,"appGrey","").equals("0")) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        setContentView(R.layout.dialog_select_venue_backup);
        wl_dialog = (WheelView) findViewById(R.id.dialog_select_venue_wl);
        findViewById(R.id.dialog_select_venue_save).setOnClickListener(this);
        findViewById(R.id.dialog_select_venue_cancel).setOnClickListener(this);
        initWheelView();
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs for both buttons before the save check. The listener is called without a
        // null check, so a listener must be supplied if save can be pressed.
        dismiss();
        if (v.getId() == R.id.dialog_select_venue_save) {
            selectVenueListener.onSelectVenue(timeList.get(selectPosition));
        }
    }

    private void initWheelView(){
        ArrayList<String> strings = new ArrayList<>();
        // Labels keep the list order, so wheel position n shows timeList entry n; for example "3"
        // is shown with the hour label appended, but saving still returns "3".
        for(String Time:timeList){
            strings.add(Time + " 小时");
        }
        wl_dialog.setData(strings);
        //textSize = 23 isSp = true
        wl_dialog.setTextSize(23F, true);
        //normalItemTextColor 未选中状态的文字颜色
        wl_dialog.setNormalItemTextColor(context.getResources().getColor(R.color.whell_text_unselected));
        //selectedItemTextColor 选中状态的文字颜色
        wl_dialog.setSelectedItemTextColor(context.getResources().getColor(R.color.whell_text_selected));
        //showDivider
        wl_dialog.setShowDivider(true);
        //dividerColor
        wl_dialog.setDividerColor(context.getResources().getColor(R.color.whell_divider));
        //dividerHeight = 0.5 isDp = true
        wl_dialog.setDividerHeight(0.5F, true);
        wl_dialog.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, Object data, int position) {
                // This position is valid for timeList because the wheel data was built from it
                // one-to-one.
                selectPosition = position;
            }
        });
    }

    @FunctionalInterface
    public interface SelectVenueListener {
        void onSelectVenue(String time);
    }
}
