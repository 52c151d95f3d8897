/*
 * Shows a list of venues received through the fragment arguments. Callers can replace or filter
 * that list. A tap asks the server whether the chosen venue is formally published. The tapped
 * venue's id, name and province code are kept in fields between the click and the reply, so
 * onCompleted reads whatever the latest click stored. A published venue opens the venues route;
 * any other reply shows a centered custom toast.
 */
package com.telrenor.museum.fgt;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.speech.EventListener;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.SoftKeyBroadManager;
import com.telrenor.museum.R;
import com.telrenor.museum.adapter.Play_Name_Adapter;
import com.telrenor.museum.beans.PlayBean;
import com.telrenor.museum.beans.VolunteerBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Play_StadiumName_Fgt extends BaseFgt implements EventListener, TextView.OnEditorActionListener, OnRefreshListener,
        SoftKeyBroadManager.SoftKeyboardStateListener
{
    @BindView(R.id.rec)
    RecyclerView mRec;
    @BindView(R.id.sm)
    SmartRefreshLayout mSm;
    @BindView(R.id.fgt_play_tv_empty)
    TextView mTv_Empty;
    /**
     * A new list is built on each non-null filter call, and venueListBeans then points at it.
     */
    private ArrayList<PlayBean.VenueListBean> matchedVenues;
    /**
     * The list the adapter currently shows. Click positions index into it, so it must stay in step
     * with what the adapter was last refreshed with.
     */
    private List<PlayBean.VenueListBean> venueListBeans;
    /**
     * The full unfiltered list that every filter searches. onCreate and setData set it to the same
     * list object as venueListBeans.
     */
    private List<PlayBean.VenueListBean> allVenueBeans;
    private ApiAdapter apiAdapter;
    private Play_Name_Adapter play_name_adapter;
    /**
     * These three fields are set from the tapped item before the publish request. onCompleted
     * reads them back to build the navigation bundle.
     */
    private String areaCode;
    private String venueId;
    private String venueName;


    @Override
    protected int getLayoutContent() {
        return R.layout.fgt_play_all_layout;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    protected void initialized() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Shows the empty label when no venues arrived; the recycler is not made visible again
        // here.
        if (venueListBeans == null || venueListBeans.size() == 0) {
            mRec.setVisibility(View.GONE);
            mTv_Empty.setVisibility(View.VISIBLE);
        }

        // The API helper, adapter and click handler are only set up when the arguments supplied a
        // list, even an empty one.
        if (venueListBeans != null) {
            apiAdapter = new ApiAdapter();
            // Pull-to-refresh and load-more are both switched off; the list changes only through
            // setData or setTextData.
            mSm.setEnableRefresh(false);
            mSm.setEnableLoadMore(false);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            mRec.setLayoutManager(layoutManager);
            // The adapter is created with no data and filled from venueListBeans two lines below.
            play_name_adapter = new Play_Name_Adapter(getContext(), null);
            mRec.setAdapter(play_name_adapter);
            play_name_adapter.refresh(venueListBeans);


            play_name_adapter.setOnItemClickListener(new Play_Name_Adapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Taps that isFastClick reports as fast repeats are ignored, so a quick double
                    // tap sends a single request.
                    if (!ForbidFastClickUtil.isFastClick()) {
                        buryPoint("逛馆", "P10001");
                        if (venueListBeans != null) {
                            // Reads from venueListBeans, which holds the filtered list after
                            // setTextData, so the position matches the row the user saw.
                            venueId = venueListBeans.get(position).getVenueId();
                            venueName = venueListBeans.get(position).getVenueName();
                            areaCode = venueListBeans.get(position).getProvinceCode();
                            requestInfo(venueListBeans.get(position).getVenueId());
                        }
                    }
                }
            });
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The reply arrives in onCompleted because this fragment is passed as the callback.
     */
    private void requestInfo(String venueId) {
        //判断该场馆是否已正式入驻
        apiAdapter.getVenueFormalPublish(getContext(), venueId, this);
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {


    }

    @Override
    protected void httpRequest() {
    }

    @Override
    public void onSoftKeyboardClosed() {
    }

    /**
     * Filters the full list by substring match on venue name and shows the result. With venues
     * named "City Museum" and "Art Hall", the name "Hall" keeps only "Art Hall". An empty name
     * keeps every venue, since every string contains the empty string. A null name skips filtering
     * and only updates the empty label for the current list.
     */
    public void setTextData(String name) {
        if (name != null) {
            matchedVenues = new ArrayList<>();
            for (int i = 0; i < allVenueBeans.size(); i++) {
                if (allVenueBeans.get(i).getVenueName().contains(name)) {
                    matchedVenues.add(allVenueBeans.get(i));
                }
            }
            venueListBeans = matchedVenues;
            play_name_adapter.refresh(venueListBeans);
        }
        // Only the empty label is toggled here; the recycler's visibility is left as it was.
        if (venueListBeans.size() <= 0) {
            mTv_Empty.setVisibility(View.VISIBLE);
        } else {
            mTv_Empty.setVisibility(View.GONE);
        }
    }


    /**
     * Sets both the shown and the full list to the same object, so later filters search this new
     * list. The recycler and the empty label become visible or hidden according to whether the
     * list has any items.
     */
    public void setData(List<PlayBean.VenueListBean> venueListBeans) {
        if (venueListBeans == null || venueListBeans.size() == 0) {
            mRec.setVisibility(View.GONE);
            mTv_Empty.setVisibility(View.VISIBLE);
        } else {
            mRec.setVisibility(View.VISIBLE);
            mTv_Empty.setVisibility(View.GONE);
        }
        this.venueListBeans = venueListBeans;
        allVenueBeans = venueListBeans;
        play_name_adapter.refresh(venueListBeans);

    }

    /**
     * 滚动控制LayoutManger
     */
    public class CustomLayoutManager extends LinearLayoutManager {
        /**
         * Vertical scrolling is allowed only while this flag is true and the base manager also
         * allows it.
         */
        private boolean isScrollEnabled = true;

        public CustomLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
            return isScrollEnabled && super.canScrollVertically();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast of the serializable argument stored under "ppp1". Both fields refer
            // to the same list until a filter replaces venueListBeans.
            venueListBeans = (List<PlayBean.VenueListBean>) getArguments().getSerializable("ppp1");
            allVenueBeans = venueListBeans;
        }
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Parses the reply as a VolunteerBean. A formalPublish of "1" opens the venues route, passing
     * the last tapped venue's id, name and province code in a bundle under the key "key". Any
     * other value shows a centered custom toast instead.
     */
    @Override
    public void onCompleted(String tag, String response) {
        super.onCompleted(tag, response);
        VolunteerBean info = JSON.parseObject(response, VolunteerBean.class);
        if (info.getFormalPublish().equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putString("venueId", venueId);
            bundle.putString("venueName", venueName);
            bundle.putString("location", areaCode);
            ARouter.getInstance().build("/index/venues").withBundle("key", bundle).navigation();
        } else {
            View layout_gm = View.inflate(getContext(), R.layout.toast_view1, null);
            TextView gm_tv_title = layout_gm.findViewById(R.id.mToast_Text);
            gm_tv_title.setText("场馆已入驻，正在装修...");
            //创建Toast
            Toast toast = new Toast(getContext());
            //设置位置，居中
            toast.setGravity(Gravity.CENTER, 0, 0);
            //设置View
            toast.setView(layout_gm);
            //显示
            toast.show();
        }
    }
}
