/*
 * Shows a wheel picker for year and month, plus day when haveDay is set, and reports the choice
 * through SelectBirthdayListener as a display string and a dash-separated string when save is
 * pressed. onCreate inflates the layout, applies an optional greyscale filter and calls
 * initWheelView, which styles the wheel and registers a listener that rewrites date and
 * date_commit on each scroll. onClick dismisses first and then, on save, reads the wheel's current
 * selection only if no scroll has happened. setYearRange and setRightButton reach views created in
 * onCreate, so they need the dialog to have been created first.
 */
package com.telrenor.common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrenor.common.R;
import com.telrenor.common.wheel.DatePickerView;
import com.sylarix.libutils.other.PreferencesUtils;
import com.zyyoona7.picker.base.BaseDatePickerView;
import com.zyyoona7.picker.listener.OnDateSelectedListener;

import java.util.Date;

public class DateDialog extends Dialog implements View.OnClickListener {
    private DatePickerView wl_dialog;
    private Context context;
    /**
     * Empty until the wheel reports a selection; onClick treats that emptiness as a save with no
     * scrolling.
     */
    private String date = "";
    /**
     * Set only in year-month-day mode; the ints are joined without zero padding, so year 2020,
     * month 3, day 7 gives "2020-3-7". Without days it stays empty and is passed on as-is.
     */
    private String date_commit = "";
    private boolean haveDay;
    private SelectBirthdayListener selectBirthdayListener;

    /**
     * 设置回调函数（主界面实现）
     */
    @FunctionalInterface
    public interface SelectBirthdayListener {
        void onSelectBirthday(String date, String date_commit);
    }

    public DateDialog(Context context, boolean haveDay, SelectBirthdayListener selectBirthdayListener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.selectBirthdayListener = selectBirthdayListener;
        this.haveDay = haveDay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_birthday);

        // When the string stored under "appGrey" equals "0", the whole window is drawn through a
        // zero-saturation colour matrix on a hardware layer and so renders in greyscale; any other
        // value leaves colours unchanged.
        String isgreycolor = PreferencesUtils.getString(context, "appGrey", "");
        if (isgreycolor.equals("0")) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        wl_dialog = findViewById(R.id.wl_dialog);
        findViewById(R.id.dialog_date_save).setOnClickListener(this);
        findViewById(R.id.dialog_date_cancel).setOnClickListener(this);

        initWheelView();
    }

    /**
     * wl_dialog is assigned in onCreate, so calling this before the dialog has been created throws
     * a NullPointerException.
     */
    public void setYearRange(int startYear, int endYear) {
        wl_dialog.setYearRange(startYear, endYear);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dismisses on every click, so cancel only closes the dialog and save closes it before
        // notifying the listener.
        dismiss();
        if (v.getId() == R.id.dialog_date_save) {
            if (date.isEmpty()) {//未滚动选择时取当前选中项
                if (haveDay) {//年月日
                    date = wl_dialog.getSelectedYear() + "年" + wl_dialog.getSelectedMonth() + "月" + wl_dialog.getSelectedDay() + "日";
                    date_commit = wl_dialog.getSelectedYear() + "-" + wl_dialog.getSelectedMonth() + "-" + wl_dialog.getSelectedDay();
                } else {
                    date = wl_dialog.getSelectedYear() + "年" + wl_dialog.getSelectedMonth() + "月";
                }
            }
            selectBirthdayListener.onSelectBirthday(date, date_commit);
        }
    }

    private void initWheelView() {
        //设置是否显示文本标签
        wl_dialog.setShowLabel(false);

        //设置年、月、日的显示格式
        wl_dialog.getYearWv().setIntegerNeedFormat("%d年");
        wl_dialog.getMonthWv().setIntegerNeedFormat("%d月");
        wl_dialog.setHaveDay(haveDay);
        if (haveDay) {
            wl_dialog.getDayWv().setIntegerNeedFormat("%d日");
        }

        //设置文本大小
        wl_dialog.setTextSize(23, true);
        //设置未选中项的颜色值
        wl_dialog.setNormalItemTextColor(context.getResources().getColor(R.color.whell_text_unselected));
        //设置选中项的颜色值
        wl_dialog.setSelectedItemTextColor(context.getResources().getColor(R.color.whell_text_selected));
        // 设置是否显示分割线
        wl_dialog.setShowDivider(true);
        //设置分割线的颜色值
        wl_dialog.setDividerColor(context.getResources().getColor(R.color.whell_divider));
        //设置分割线的高度
        wl_dialog.setDividerHeight(0.5f, true);

        // 设置日期变化监听
        wl_dialog.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(BaseDatePickerView basePickerView, int year, int month, int day, @Nullable Date date) {
                if (haveDay) {//年月日
                    DateDialog.this.date = year + "年" + month + "月" + day + "日";
                    DateDialog.this.date_commit = year + "-" + month + "-" + day;
                } else {
                    DateDialog.this.date = year + "年" + month + "月";
                }
            }
        });
    }

    /**
     * Looks the button up on each call, so it works only after setContentView in onCreate has run.
     */
    public void setRightButton(String content) {
        ((TextView) findViewById(R.id.dialog_date_save)).setText(content);
    }
}
