/*
 * Wheel picker over email suffix entries supplied by the caller, showing each entry's code value.
 * The wheel listener records the selected index. Save reports only that int position, so the
 * caller looks the entry up in its own list. Cancel and the container view only dismiss.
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
import com.telrenor.common.beans.EmailSuffixBean;
import com.sylarix.libutils.other.PreferencesUtils;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SelectSuffixDialog extends Dialog implements View.OnClickListener {
    private SelectVenueListener selectVenueListener;
    private WheelView wl_dialog;
    private Context context;
    /**
     * The caller's list is stored as given, not copied, and is read once in initWheelView to build
     * the labels.
     */
    private List<EmailSuffixBean.EmailsBean> suffixList;
    /**
     * Starts at 0, so saving without scrolling reports the first entry.
     */
    private int selectPosition = 0;

    public SelectSuffixDialog(Context context, List<EmailSuffixBean.EmailsBean> suffixList, SelectVenueListener selectVenueListener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.suffixList = suffixList;
        this.selectVenueListener = selectVenueListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_venue_backup);

        if (PreferencesUtils.getString(context,"appGrey","").equals("0")) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        wl_dialog = (WheelView) findViewById(R.id.dialog_select_venue_wl);
        // A tap on this container reaches onClick and dismisses without reporting, the same as
        // cancel.
        findViewById(R.id.dialog_select_venue_linear).setOnClickListener(this);
        findViewById(R.id.dialog_select_venue_save).setOnClickListener(this);
        findViewById(R.id.dialog_select_venue_cancel).setOnClickListener(this);
        initWheelView();
    }

    @Override
    public void onClick(View v) {
        // Every registered view dismisses first; only save goes on to the listener, which is
        // called without a null check.
        dismiss();
        if (v.getId() == R.id.dialog_select_venue_save) {
            // The wheel data was built in suffixList order, so this position indexes that list
            // directly.
            selectVenueListener.onSelectVenue(selectPosition);
        }
    }

    private void initWheelView(){
        ArrayList<String> strings = new ArrayList<>();
        // With an empty list the wheel has no items, but save still reports position 0, so the
        // caller must check the position before indexing.
        for(EmailSuffixBean.EmailsBean suffixBean:suffixList){
            strings.add(suffixBean.getCodeValue());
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
                selectPosition = position;
            }
        });
    }

    @FunctionalInterface
    public interface SelectVenueListener {
        void onSelectVenue(int position);
    }
}
