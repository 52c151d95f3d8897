/*
 * Shows a list of flowing venues passed in through the fragment arguments, lets a host filter or
 * replace it, and on tap asks the server whether the venue is formally published before opening
 * its page. onCreate reads the list under "ppp2" into both the shown list and the full list.
 * onActivityCreated then builds the RecyclerView and its adapter. setData and setTextData later
 * replace or filter the shown list through that adapter, so they need onActivityCreated to have
 * created it from a non-null list. A tap stores the venue's id, name and province code, shows a
 * progress dialog and requests getVenueFormalPublish with this fragment as callback, and
 * onCompleted reads the stored values to navigate or show a toast.
 */
package com.telrenor.museum.fgt;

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
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.SoftKeyBroadManager;
import com.telrenor.museum.R;
import com.telrenor.museum.adapter.PlayAdapter;
import com.telrenor.museum.adapter.PlayOtherAdapter;
import com.telrenor.museum.adapter.Play_Flow_Adapter;
import com.telrenor.museum.beans.PlayBean;
import com.telrenor.museum.beans.VolunteerBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libview.listview.LinearListView;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

/**
 * The fragment itself is passed as the request callback in requestInfo, so the server reply comes
 * back through onCompleted below.
 */
public class Play_FlowScience_Fgt extends BaseFgt implements PlayAdapter.On360ClickListener, PlayOtherAdapter.OnSupportBuildItemClickListener, EventListener, LinearListView.OnItemClickListener, TextView.OnEditorActionListener, OnRefreshListener, SoftKeyBroadManager.SoftKeyboardStateListener {
    @BindView(R.id.rec)
    RecyclerView mRec;
    @BindView(R.id.sm)
    SmartRefreshLayout mSm;
    @BindView(R.id.fgt_play_tv_empty)
    TextView mTv_Empty;
    /**
     * The list the adapter currently shows. It may be a filtered subset, and tap positions index
     * into it.
     */
    private List<PlayBean.FlowingVenuesBean> venueListBeans;
    private Play_Flow_Adapter play_name_adapter;
    private ApiAdapter apiAdapter;
    /**
     * Result of the last setTextData filter; after filtering it is the same object as
     * venueListBeans.
     */
    private ArrayList<PlayBean.FlowingVenuesBean> matchedVenues;
    /**
     * Full list that every filter searches. It is assigned the same reference as venueListBeans,
     * and it stays whole because filtering gives venueListBeans a new list instead of changing
     * this one.
     */
    private List<PlayBean.FlowingVenuesBean> allVenueBeans;
    /**
     * This field and the two below are set on tap and read by onCompleted to build the navigation
     * bundle.
     */
    private String venueId;
    private String venueName;
    private String areaCode;
    @Override
    protected int getLayoutContent() {
        return R.layout.fgt_play_all_layout;
    }


    @Override
    protected void initialized() {

    }

    @Override
    protected void httpRequest() {

    }

    @Override
    public void on360ClickListener(int position, String url) {
    }

    @Override
    public void onSupportBuildItemClickListener(int position, String key, String value) {

    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Created before any tap can call requestInfo, which uses it.
        apiAdapter = new ApiAdapter();
        // With a non-null but empty list, both blocks run: the recycler is hidden, but the adapter
        // is still attached so a later setData can fill it.
        if (venueListBeans == null || venueListBeans.size() == 0) {
            mRec.setVisibility(View.GONE);
            mTv_Empty.setVisibility(View.VISIBLE);
        }
        if (venueListBeans != null) {
            mRec.setLayoutManager(new LinearLayoutManager(getContext()));
            play_name_adapter = new Play_Flow_Adapter(getContext(), null);
            mRec.setAdapter(play_name_adapter);
            play_name_adapter.refresh(venueListBeans);
            // Pull-to-refresh and load-more are turned off because the list arrives from outside,
            // through the arguments or setData.
            mSm.setEnableRefresh(false);
            mSm.setEnableLoadMore(false);
            play_name_adapter.setOnItemClickListener(new Play_Flow_Adapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // isFastClick returning true means the tap came too soon after the previous
                    // one, so the tap is dropped.
                    if (!ForbidFastClickUtil.isFastClick()) {
                        buryPoint("逛馆", "P10001");
                        if (venueListBeans != null) {
                            // The selection is stored before the request because the reply carries
                            // only the publish flag, and onCompleted needs these values to open
                            // the venue.
                            venueId = venueListBeans.get(position).getVenueId();
                            venueName = venueListBeans.get(position).getVenueName();
                            areaCode = venueListBeans.get(position).getProvinceCode();
                            requestInfo(venueListBeans.get(position).getVenueId());
                        }
                    }
                }
            });
        }
        // The parent's onActivityCreated runs after the views are set up.
        super.onActivityCreated(savedInstanceState);
    }

    private void requestInfo(String id) {
        showProgressDialog();
        apiAdapter.getVenueFormalPublish(getContext(), id, this);
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {

    }

    @Override
    public void onSoftKeyboardClosed() {

    }

    /**
     * Null text leaves the list as it is and only updates the empty text. Matching is a
     * case-sensitive substring test on the venue name: "Sci" keeps "Science Hall" but not "science
     * hall". The result replaces venueListBeans; each call filters the full list last received.
     */
    public void setTextData(String text) {
        if (text != null) {
            matchedVenues = new ArrayList<>();
            for (int i = 0; i < allVenueBeans.size(); i++) {
                if (allVenueBeans.get(i).getVenueName().contains(text)) {
                    matchedVenues.add(allVenueBeans.get(i));
                }
            }
            venueListBeans = matchedVenues;
            play_name_adapter.refresh(venueListBeans);
        }
        // This check also runs for null text, so the empty text follows whichever list is current.
        // Unlike setData, it never changes mRec's visibility.
        if (venueListBeans.size() <= 0) {
            mTv_Empty.setVisibility(View.VISIBLE);
        } else {
            mTv_Empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The argument is cast unchecked from Serializable. Without arguments, both lists stay
            // null and onActivityCreated builds no adapter.
            venueListBeans = (List<PlayBean.FlowingVenuesBean>) getArguments().getSerializable("ppp2");
            // Same reference, not a copy; later filters replace venueListBeans and leave this list
            // intact.
            allVenueBeans = venueListBeans;
        }
    }

    public void setData(List<PlayBean.FlowingVenuesBean> venueListBeans) {
        if (venueListBeans == null || venueListBeans.size() == 0) {
            mRec.setVisibility(View.GONE);
            mTv_Empty.setVisibility(View.VISIBLE);
        } else {
            mRec.setVisibility(View.VISIBLE);
            mTv_Empty.setVisibility(View.GONE);
        }
        this.venueListBeans = venueListBeans;
        // Resets the filter base, so the next setTextData searches this new list instead of the
        // list from the arguments.
        allVenueBeans = venueListBeans;
        play_name_adapter.refresh(venueListBeans);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onCompleted(String requestTag, String response) {
        super.onCompleted(requestTag, response);
        // A formalPublish value of "1" opens /index/venues with venueId, venueName and the
        // province code as "location" inside a bundle under "key". Any other value shows a
        // centered custom toast with the message below.
        VolunteerBean bean = JSON.parseObject(response, VolunteerBean.class);
        if (bean.getFormalPublish().equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putString("venueId", venueId);
            bundle.putString("venueName", venueName);
            bundle.putString("location", areaCode);
            ARouter.getInstance().build("/index/venues").withBundle("key", bundle).navigation();
        } else {
            View view = View.inflate(getContext(), R.layout.toast_view1, null);
            TextView textView = view.findViewById(R.id.mToast_Text);
            textView.setText("场馆已入驻，正在装修...");
            Toast toast = new Toast(getContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.show();
        }
        // Placed after both branches so the dialog shown in requestInfo is closed whichever way
        // the reply goes.
        removeProgressDialog();
    }
}
