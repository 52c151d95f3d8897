// Stand-in for the picker views (com.zyyoona7.picker, not served): up to three wheels side by
// side. With linkage data the second wheel shows the children of the first wheel's item (and the
// third wheel stays empty); a settled wheel reports all picked options to
// OnOptionsSelectedListener.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zyyoona7.picker.listener.OnOptionsSelectedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends LinearLayout {

    private final WheelView<T> mOptionsWv1;
    private final WheelView<T> mOptionsWv2;
    private final WheelView<T> mOptionsWv3;
    private List<List<T>> mLinkage2;
    private OnOptionsSelectedListener<T> mOnOptionsSelectedListener;

    public OptionsPickerView(Context context) {
        this(context, null);
    }

    public OptionsPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionsPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mOptionsWv1 = new WheelView<>(context);
        mOptionsWv2 = new WheelView<>(context);
        mOptionsWv3 = new WheelView<>(context);
        addView(mOptionsWv1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mOptionsWv2, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mOptionsWv3, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        WheelView.OnItemSelectedListener<T> listener = new WheelView.OnItemSelectedListener<T>() {
            @Override
            public void onItemSelected(WheelView<T> wheelView, T data, int position) {
                if (wheelView == mOptionsWv1) {
                    fillWheel2();
                }
                notifySelected();
            }
        };
        mOptionsWv1.setOnItemSelectedListener(listener);
        mOptionsWv2.setOnItemSelectedListener(listener);
        mOptionsWv3.setOnItemSelectedListener(listener);
    }

    /** Two linked wheels: data2.get(i) are the options under data1.get(i). */
    public void setLinkageData(List<T> data1, List<List<T>> data2) {
        mLinkage2 = data2;
        mOptionsWv1.setData(data1);
        mOptionsWv1.setSelectedItemPosition(0);
        fillWheel2();
        mOptionsWv3.setData(null);
    }

    private void fillWheel2() {
        if (mLinkage2 == null) {
            return;
        }
        int p1 = mOptionsWv1.getSelectedItemPosition();
        mOptionsWv2.setData(p1 >= 0 && p1 < mLinkage2.size() ? mLinkage2.get(p1) : null);
        mOptionsWv2.setSelectedItemPosition(0);
    }

    private void notifySelected() {
        if (mOnOptionsSelectedListener == null) {
            return;
        }
        mOnOptionsSelectedListener.onOptionsSelected(
                mOptionsWv1.getSelectedItemPosition(), getOpt1SelectedData(),
                mOptionsWv2.getSelectedItemPosition(), getOpt2SelectedData(),
                mOptionsWv3.getSelectedItemPosition(), getOpt3SelectedData());
    }

    public void setOnOptionsSelectedListener(OnOptionsSelectedListener<T> listener) {
        mOnOptionsSelectedListener = listener;
    }

    public T getOpt1SelectedData() {
        return mOptionsWv1.getSelectedItemData();
    }

    public T getOpt2SelectedData() {
        return mOptionsWv2.getSelectedItemData();
    }

    public T getOpt3SelectedData() {
        return mOptionsWv3.getSelectedItemData();
    }

    public WheelView<T> getOptionsWv1() {
        return mOptionsWv1;
    }

    public WheelView<T> getOptionsWv2() {
        return mOptionsWv2;
    }

    public WheelView<T> getOptionsWv3() {
        return mOptionsWv3;
    }

    public void setTextSize(float textSize, boolean isSp) {
        mOptionsWv1.setTextSize(textSize, isSp);
        mOptionsWv2.setTextSize(textSize, isSp);
        mOptionsWv3.setTextSize(textSize, isSp);
    }

    public void setNormalItemTextColor(int color) {
        mOptionsWv1.setNormalItemTextColor(color);
        mOptionsWv2.setNormalItemTextColor(color);
        mOptionsWv3.setNormalItemTextColor(color);
    }

    public void setSelectedItemTextColor(int color) {
        mOptionsWv1.setSelectedItemTextColor(color);
        mOptionsWv2.setSelectedItemTextColor(color);
        mOptionsWv3.setSelectedItemTextColor(color);
    }

    public void setShowDivider(boolean showDivider) {
        mOptionsWv1.setShowDivider(showDivider);
        mOptionsWv2.setShowDivider(showDivider);
        mOptionsWv3.setShowDivider(showDivider);
    }

    public void setDividerColor(int color) {
        mOptionsWv1.setDividerColor(color);
        mOptionsWv2.setDividerColor(color);
        mOptionsWv3.setDividerColor(color);
    }

    public void setDividerHeight(float height, boolean isDp) {
        mOptionsWv1.setDividerHeight(height, isDp);
        mOptionsWv2.setDividerHeight(height, isDp);
        mOptionsWv3.setDividerHeight(height, isDp);
    }
}
