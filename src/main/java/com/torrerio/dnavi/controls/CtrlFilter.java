/*
 * A bottom-sheet panel of six filter buttons that act as a single-choice toggle group. init
 * gathers the buttons listed in IDS into mBtns in the same order, so a button's position in that
 * list picks its keyword. Tapping an unselected button selects only that button and reports the
 * matching KEYWORDS entry to the listener. Tapping the selected button clears it and reports a
 * cancel. The header container holds at most one caller-supplied view at a time.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBottomSheet;

import java.util.ArrayList;
import java.util.List;

public class CtrlFilter extends PLBottomSheet implements View.OnClickListener {

    /**
     * These keywords match IDS by position: the button at IDS[i] reports KEYWORDS[i], so both
     * arrays must keep the same order and length.
     */
    private static final String[] KEYWORDS = new String[]{"卫生间", "电梯", "安全通道", "餐厅", "影院", "存包处"};
    private static final int[] IDS = new int[]{R.id.btnFilterWashroom, R.id.btnFilterElevator, R.id.btnFilterExit, R.id.btnFilterRestaurant, R.id.btnFilterCinema, R.id.btnFilterLuggage};

    private ViewGroup mLayoutHeader;

    private List<View> mBtns;
    private OnCtrlFilterListener mListener;

    public CtrlFilter(@NonNull Context context) {
        super(context);
    }

    public CtrlFilter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlFilter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public CtrlFilter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mapctrl_filter;
    }

    @Override
    protected void init(Context context) {
        mLayoutHeader = findViewById(R.id.layout_header);

        // The list keeps the order of IDS, and onClick maps a view back to its keyword through
        // indexOf, so this order ties each button to its keyword.
        mBtns = new ArrayList<>();
        for (int id : IDS) {
            // Every id in IDS must exist in the inflated layout; a null lookup would throw on the
            // next line.
            View view = findViewById(id);
            view.setOnClickListener(CtrlFilter.this);
            mBtns.add(view);
        }

    }

    public void setOnCtrlFilterListener(OnCtrlFilterListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A second tap on the selected button leaves no button selected, and the listener gets a
        // cancel instead of a search.
        if (v.isSelected()) {
            v.setSelected(false);

            if (mListener != null) {
                mListener.onCancelSearch();
            }
        } else {
            // Comparing by identity clears whichever button was selected before, so at most one
            // button stays selected.
            for (View btn : mBtns) {
                btn.setSelected(btn == v);
            }

            int index = mBtns.indexOf(v);
            // A view that is not in mBtns gives index -1 and reports nothing, although the loop
            // above has already deselected every button.
            if (0 <= index && index < KEYWORDS.length) {
                if (mListener != null) {
                    mListener.onSearchKeyWork(KEYWORDS[index]);
                }
            }
        }
    }

    /**
     * Any earlier header view is removed first, and the new one fills the width at its own height.
     */
    public void setHeaderView(View view) {
        mLayoutHeader.removeAllViews();
        mLayoutHeader.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void removeHeaderView() {
        mLayoutHeader.removeAllViews();
    }

    /**
     * Clears the selection silently; unlike tapping the selected button, the listener is not told.
     */
    public void clearSelected(){
        for (View view: mBtns) {
            view.setSelected(false);
        }
    }

    public interface OnCtrlFilterListener {
        void onSearchKeyWork(String keyWords);
        void onCancelSearch();
    }
}
