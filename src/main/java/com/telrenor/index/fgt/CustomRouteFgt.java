/*
 * Shows keyword labels as checkable circles in a KeywordsFlow and reports every check change to
 * the hosting CustomRouteAty, which keeps the selection. Keywords arrive through the fragment
 * arguments and are shortened with line breaks before being fed to the flow. refreshItemState runs
 * the other way, checking or unchecking each circle from a list of selected texts.
 */
package com.telrenor.index.fgt;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telrenor.common.BaseFgt;
import com.telrenor.index.R;
import com.telrenor.index.aty.CustomRouteAty;
import com.telrenor.index.widget.CircleView;
import com.telrenor.index.widget.KeywordsFlow;

import java.util.ArrayList;

public class CustomRouteFgt extends BaseFgt {

    @BindView(R.id.fgt_custom_route_kf)
    KeywordsFlow customRouteKeywordsFlow;//显示内容的控件


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private ArrayList<String> keywords;


    /**
     * keywords holds the keyword labels shown as selectable circles.
     */
    public static CustomRouteFgt newInstance(String param1, ArrayList<String> keywords) {
        CustomRouteFgt fragment = new CustomRouteFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        // The keyword list is stored in the arguments so it comes back when the fragment is
        // recreated.
        args.putStringArrayList(ARG_PARAM2, keywords);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            keywords = getArguments().getStringArrayList(ARG_PARAM2);
        }
    }


    @Override
    protected int getLayoutContent() {
        return R.layout.fgt_custom_route;
    }

    @Override
    protected void initialized() {

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        customRouteKeywordsFlow.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The cast means this fragment only works inside CustomRouteAty; any other host
                // throws ClassCastException.
                CustomRouteAty activity = (CustomRouteAty) CustomRouteFgt.this.getActivity();
                if (isChecked) {
                    // The text sent is the shortened label shown on the circle, line break
                    // included, not the original keyword.
                    activity.addItem(buttonView.getText().toString());
                } else {
                    activity.removeItem(buttonView.getText().toString());
                }
                Log.e("=======cbClick", buttonView.getText().toString() + ":" + isChecked);
            }
        });
        // keywords must not be null here, or the loop throws.
        for (String item : keywords) {
            // Example: a 7-character keyword becomes its first 3 characters, a line break and its
            // last 4; a 10-character one becomes characters 1–4, a break, 5–8 and "...". Keywords
            // of 4 or fewer characters are fed unchanged.
            if (item.length() > 4 && item.length() <= 8) {
                item = item.substring(0, item.length() - 4) + "\n" + item.substring(item.length() - 4);
            } else if (item.length() > 8) {
                item = item.substring(0, 4) + "\n" + item.substring(4, 8) + "...";
            }
            customRouteKeywordsFlow.feedKeyword(item);
        }
    }

    @Override
    protected void httpRequest() {

    }

    /**
     * Matching uses contains on the circle's displayed text, so entries in selectedData must carry
     * the same line breaks and "..." as the labels.
     */
    public void refreshItemState(ArrayList<String> selectedData) {
        for (CircleView circleView : customRouteKeywordsFlow.getAddedCircleView()) {
            //如果已选中里边包含这个字符串，就选中这个控件，没有包含就不选中
            if (selectedData.contains(circleView.getText().toString())) {
                circleView.setChecked(true);
            } else {
                circleView.setChecked(false);
            }
        }
    }
}
