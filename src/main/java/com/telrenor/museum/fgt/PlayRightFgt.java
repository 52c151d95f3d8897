/*
 * Fragment that loads the user's venue list from the server and shows it in two lists: a fixed,
 * non-scrolling list of venues and a two-column grid of "forced" venues with a header image.
 * onActivityCreated wires both RecyclerViews to adapters that start empty, shows a progress dialog
 * and calls requestInfo. requestInfo passes this fragment as the callback, so results arrive in
 * onCompleted, which fills the adapters and keeps the parsed response in playBean, or in onFailed.
 * Taps on either list read playBean or adapter data and route to venue or panorama pages. A speech
 * recognition event manager is created with the view and cancelled on pause and destroy.
 */
package com.telrenor.museum.fgt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.SoftKeyBroadManager;
import com.telrenor.museum.MainActivity;
import com.telrenor.museum.R;
import com.telrenor.museum.adapter.PlayNewAdapter;
import com.telrenor.museum.adapter.PlayOtherAdapter;
import com.telrenor.museum.beans.PlayBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.Map;

public class PlayRightFgt extends BaseFgt implements PlayOtherAdapter.OnSupportBuildItemClickListener, EventListener, TextView.OnEditorActionListener, OnRefreshListener, SoftKeyBroadManager.SoftKeyboardStateListener, PlayNewAdapter.OnItemClickListener, PlayNewAdapter.On360ClickListener {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final int REQUEST_CODE_AUDIO = 102;

    private String mParam1;
    private String mParam2;

    String[] permissionRecordAudio = {
            Manifest.permission.RECORD_AUDIO,
    };

    @BindView(R.id.fgt_play_tv_empty)
    TextView tvEmpty;
    @BindView(R.id.fgt_play_linear_list)
    RecyclerView listView;
    @BindView(R.id.fgt_play_other_recycler)
    RecyclerView playOtherRecycler;
    @BindView(R.id.fgt_play_other_venue)
    ImageView playOtherVenue;

    /**
     * Last successful list response, null until the first one arrives; onItemClick indexes its
     * venue list by the tapped position.
     */
    private PlayBean playBean;
    /**
     * Speech SDK event manager created in onActivityCreated with this fragment as listener, so its
     * events go to onEvent.
     */
    EventManager asr;

    private SoftKeyBroadManager softKeyBroadManager;
    private ApiAdapter apiAdapter;
    private PlayNewAdapter playAdapter;
    private PlayOtherAdapter playOtherAdapter;

    public PlayRightFgt() {
    }


    /**
     * The strings are put into the arguments Bundle rather than fields, so onCreate can still read
     * them when the fragment is recreated.
     */
    public static PlayRightFgt newInstance(String param1, String param2) {
        PlayRightFgt fragment = new PlayRightFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTransparentBarTextColor(false);

        // 将背景图按状态栏加标题栏的高度切分为上下两部分
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.fgt_index_bg);
        int height = getStatusBarHeight(getContext()) + getResources().getDimensionPixelOffset(R.dimen.padding_50);
        // Bitmap.createBitmap throws IllegalArgumentException if height exceeds the decoded image;
        // e.g. a 1334-pixel image split at 200 gives a 200-pixel top and a 1134-pixel bottom
        // starting at y=200.
        Bitmap topBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), height);
        Bitmap bottomBitmap = Bitmap.createBitmap(bitmap, 0, height, bitmap.getWidth(), bitmap.getHeight() - height);

        // Two columns of forced venues laid out vertically, with item heights allowed to differ.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        playOtherRecycler.setLayoutManager(staggeredGridLayoutManager);
        // Both adapters start with null data; onCompleted fills or clears them through refresh.
        playOtherAdapter = new PlayOtherAdapter(getContext(), null);
        playOtherAdapter.setOnSupportItemClickListener(this);
        playOtherRecycler.setAdapter(playOtherAdapter);


        // This list does not scroll vertically on its own, so it takes no vertical scroll
        // gestures.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        playAdapter = new PlayNewAdapter(getContext(), null);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(playAdapter);
        playAdapter.setOnClickListener(this);
        playAdapter.setOn360ClickListener(this);

        // The dialog shown here is removed in both onCompleted and onFailed, whatever the outcome.
        showProgressDialog();
        requestInfo("", "");

        asr = EventManagerFactory.create(getContext(), "asr");
        asr.registerListener(this);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Hiding and showing a fragment does not rerun onActivityCreated, so the bar text
            // colour is set again each time it becomes visible.
            setTransparentBarTextColor(false);

        }
    }

    @Override
    protected void initialized() {
        apiAdapter = new ApiAdapter();

    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_play_right_fgt;
    }

    @Override
    protected void httpRequest() {
        requestInfo("", "");
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            goToSearch();
            return true;
        }
        return false;
    }


    private void goToSearch() {

    }

    @Override
    public void onItemClick(int position) {
        if (!ForbidFastClickUtil.isFastClick()) {
            buryPoint("逛馆", "P10001");
            String venueId = "";
            String venueName = "";
            String location = "";
            if (playBean != null) {
                venueId = playBean.getVenueList().get(position).getVenueId();
                venueName = playBean.getVenueList().get(position).getVenueName();
                location = playBean.getVenueList().get(position).getProvinceCode();
            }
            Bundle bundle = new Bundle();
            bundle.putString("venueId", venueId);
            bundle.putString("venueName", venueName);
            bundle.putString("location", location);
            // The venue page receives all three values inside one Bundle under "key".
            ARouter.getInstance().build("/index/venues").withBundle("key", bundle).navigation();

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 256 with RESULT_OK triggers a reload; any other result leaves the
        // lists as they are.
        if (requestCode == 256) {
            if (resultCode == Activity.RESULT_OK) {

                requestInfo("", "");
            }
        }

    }

    @Override
    public void onFailed(String url, int code, String err) {
        super.onFailed(url, code, err);
        if ("no network".equals(err)) {
            showNetworkError(code, err);
        }
        removeProgressDialog();

    }

    @Override
    public void onCompleted(String url, String jsonString) {

        Map<String, String> rspMap = JSONUtils.parseKeyAndValueToMap(jsonString);
        String respInfoJson;
        respInfoJson = rspMap.get("RespInfo");
        Map<String, String> respInfo = JSONUtils.parseKeyAndValueToMap(respInfoJson);
        String errorCode = respInfo.get("errorCode");
        switch (errorCode) {
            case "00000000":

                if (url.contains("strollPavilion")) {
                    playBean = JSON.parseObject(jsonString, PlayBean.class);
                    if (playBean.getVenueList().isEmpty()&&playBean.getForcedVenues().isEmpty()) {
                        playAdapter.refresh(null);
                        playOtherAdapter.refresh(null);
                        tvEmpty.setVisibility(View.VISIBLE);
                        playOtherVenue.setVisibility(View.GONE);
                    } else {
                        playAdapter.refresh(playBean.getVenueList());
                        tvEmpty.setVisibility(View.GONE);

                        if (playBean.getForcedVenues().isEmpty()) {//为空时的处理
                            playOtherVenue.setVisibility(View.GONE);
                            playOtherAdapter.refresh(null);

                        } else {
                            playOtherVenue.setVisibility(View.VISIBLE);
                            playOtherAdapter.refresh(playBean.getForcedVenues());
                        }
                    }
                }

                break;
            default:
                // Any other code shows the server's errorMessage and leaves the current lists
                // unchanged.
                showToast(respInfo.get("errorMessage"));
                break;
        }
        // Runs after both success and error codes, so a completed response always clears the
        // dialog and any network error view.
        removeProgressDialog();
        removeNetworkError();

    }

    //请求逛馆列表
    private void requestInfo(String preLongitude, String preLatitude) {
         // The stored userId falls back to an empty string when none is saved; this fragment is
         // the callback, so the reply lands in onCompleted or onFailed.
         apiAdapter.strollPavilion(getContext(), "", PreferencesUtils.getString(getContext(), "userId", ""), "q", preLongitude, preLatitude, PlayRightFgt.this);

    }

    private String getCity() {
        return PreferencesUtils.getString(getContext(), "locateCityPlay", "全国");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    //实现软键盘弹出通知
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        int keyHeight = softKeyBroadManager.getLastSoftKeyboardHeightInPx();
        RelativeLayout.LayoutParams layoutParamsRelat = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom margin is the keyboard height minus the status bar and the host's radio
        // button height; e.g. 800 - 60 - 140 = 600 pixels. The cast requires the host activity to
        // be MainActivity, otherwise a ClassCastException is thrown.
        layoutParamsRelat.setMargins(getResources().getDimensionPixelOffset(R.dimen.padding_88), 0, getResources().getDimensionPixelOffset(R.dimen.padding_88), keyHeight - getStatusBarHeight(getContext()) - ((MainActivity) getActivity()).getRadioButtonHeight());
        layoutParamsRelat.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

    }

    //实现软键盘关闭通知
    @Override
    public void onSoftKeyboardClosed() {
    }

    @Override
    public void onSupportBuildItemClickListener(int position, String url, String name) {
        if (!ForbidFastClickUtil.isFastClick()) {
            if (TextUtils.isEmpty(url)) {
                showToast("该场馆暂无资源,敬请期待");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("status", "3");
                ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
            }
        }
    }

    @Override
    public void on360ClickListener(int position, String url) {
        if (!ForbidFastClickUtil.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("status", "2");
            ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (asr != null) {
            asr.send("asr.cancel", "{}", null, 0, 0);
            goneVoiceLinear();
        }

    }

    private void goneVoiceLinear(){
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (asr != null) {
            asr.send("asr.cancel", "{}", null, 0, 0);
            asr.unregisterListener(this);
        }

    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
    }

}
