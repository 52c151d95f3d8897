/*
 * Presents a two-level province and city wheel built from an AreaCodeSelectBean and reports the
 * chosen pair to a SelectCityListener. ParseHelper fills two lists, the picker links them, and a
 * selection listener keeps cityName and cityCode in step with the wheels. Save dismisses the
 * dialog and passes the province and city names joined by a space, together with the city's code
 * value; cancel only dismisses. A grey-mode preference desaturates the window as in the other
 * dialogs.
 */
package com.telrenor.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telrenor.common.R;
import com.telrenor.common.beans.me.AreaCodeSelectBean;
import com.telrenor.common.wheel.CityEntity;
import com.telrenor.common.wheel.ParseHelper;
import com.sylarix.libutils.other.PreferencesUtils;
import com.zyyoona7.picker.OptionsPickerView;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市列表
 */
public class CityDialog extends Dialog implements View.OnClickListener {

    private SelectCityListener mSelectCityListener;
    private AreaCodeSelectBean areaCodeSelectBean;
    /**
     * Starts empty. onClick reads an empty name as "no selection event yet" and falls back to the
     * wheels' current items.
     */
    private String cityName = "";
    private String cityCode = "";
    private Context context;
    /**
     * The picker is set in onCreate and read by both onClick and the selection listener, so it
     * must exist before any click arrives.
     */
    private OptionsPickerView wl_dialog;

    public CityDialog(Context context, AreaCodeSelectBean areaCodeSelectBean, SelectCityListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.areaCodeSelectBean = areaCodeSelectBean;
        this.mSelectCityListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city);
        // 灰度模式：使用饱和度为0的画笔
        if (PreferencesUtils.getString(context, "appGrey", "").equals("0")) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            View decorView = getWindow().getDecorView();
            decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        //初始化选择器
        wl_dialog = findViewById(R.id.wl_dialog);

        //点击监听
        findViewById(R.id.dialog_date_save).setOnClickListener(this);
        findViewById(R.id.dialog_date_cancel).setOnClickListener(this);
        // Runs after the picker is looked up, because initWheelView configures and fills
        // wl_dialog.
        initWheelView();
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss the dialog, but only save calls the listener, so cancel reports
        // nothing.
        dismiss();
        if (v.getId() == R.id.dialog_date_save) {
            // If the wheel was never scrolled the listener has not fired and cityName is still
            // empty, so the current selection is read here instead. Once cityName is set it is never
            // cleared, so later saves reuse the last selection.
            if (cityName.isEmpty()) {
                CityEntity province = (CityEntity) wl_dialog.getOpt1SelectedData();
                CityEntity city = (CityEntity) wl_dialog.getOpt2SelectedData();
                // Province name "A" and city name "B" give "A B". The code comes from the city
                // alone.
                cityName = province.getCodeName() + " " + city.getCodeName();
                cityCode = city.getCodeValue();
            }
            mSelectCityListener.onSelectCity(cityName, cityCode);
        }
    }

    private void initWheelView() {
        // Each of the three wheels gets width 0 and weight 1, which splits the row into equal
        // thirds, while data is bound for only two levels.
        wl_dialog.getOptionsWv1().setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        wl_dialog.getOptionsWv2().setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        wl_dialog.getOptionsWv3().setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        wl_dialog.setTextSize(23, true);
        wl_dialog.setNormalItemTextColor(context.getResources().getColor(R.color.whell_text_unselected));
        wl_dialog.setSelectedItemTextColor(context.getResources().getColor(R.color.whell_text_selected));
        wl_dialog.setShowDivider(true);
        wl_dialog.setDividerColor(context.getResources().getColor(R.color.whell_divider));
        wl_dialog.setDividerHeight(0.5f, true);

        //只展示两级联动数据
        ArrayList<CityEntity> provinces = new ArrayList<>(1);
        ArrayList<List<CityEntity>> citiesByProvince = new ArrayList<>(1);
        //初始化联动数据
        ParseHelper.initTwoLevelCityList(areaCodeSelectBean, provinces, citiesByProvince);

        //添加监听及绑定数据
        wl_dialog.setLinkageData(provinces, citiesByProvince);

        // cityName and cityCode change only when both levels have data. A partial selection keeps
        // the previous values.
        wl_dialog.setOnOptionsSelectedListener(new OnOptionsSelectedListener<CityEntity>() {
            @Override
            public void onOptionsSelected(int options1Position, @Nullable CityEntity options1Data, int option2Position, @Nullable CityEntity options2Data, int options3Position, @Nullable CityEntity options3Data) {
                // For example, scrolling to province P and city C sets cityName to "P C" and
                // cityCode to C's code value.
                if (options1Data != null && options2Data != null) {
                    cityName = options1Data.getCodeName() + " " + options2Data.getCodeName();
                    cityCode = options2Data.getCodeValue();
                }
            }
        });
    }

    /**
     * It has a single method, so callers can pass a lambda that takes the name and the code.
     */
    @FunctionalInterface
    public interface SelectCityListener {
        void onSelectCity(String cityName, String cityCode);
    }
}
