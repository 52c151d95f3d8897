/*
 * Shows a paged list of footprint records of type "ZL", loaded 20 at a time through FootApi, with
 * pull-to-refresh and load-more on the SmartRefreshLayout. onActivityCreated wires the adapter to
 * footShowListData and asks for page 1; getFootInfo sends each request, and onCompleted or
 * onFailed handle the reply by appending rows, retrying after a token refresh or stepping page
 * back. updateInfo resets to page 1 and empties the list; pull-to-refresh and deleteMyfootprint
 * both use it. The host must be a FootPrintAty, which supplies the user id and the clear button.
 */
package com.telrenor.me.fgt;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.adapter.FootAdapter;
import com.telrenor.me.api.FootApi;
import com.telrenor.me.aty.my.FootPrintAty;
import com.telrenor.me.bean.FootBean;
import com.telrenor.me.bean.commit.FootRequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 展览足迹fragment
 */

public class FootShowFgt extends BaseFgt implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Host cast in onActivityCreated; getFootInfo reads the user id from it.
     */
    private FootPrintAty activity;

    @BindView(R2.id.fgt_foot_show_list)
    ListView footShowList;
    @BindView(R2.id.fgt_foot_show_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.empty)
    LinearLayout emptyView;

    /**
     * One-based number of the last requested page; load-more raises it, updateInfo resets it and
     * failed replies lower it when above 1.
     */
    private int page = 1;
    private FootAdapter footShowAdapter;
    /**
     * List shared with footShowAdapter; every append or clear is followed by notifyDataSetChanged.
     */
    private List<FootBean.DataBean> footShowListData;
    private FootApi footApi;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Mirrors the visibility hint; onCompleted updates the clear button only while it is true.
     */
    boolean isCurrentFgt = false;

    public FootShowFgt() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FootShowFgt.
     */
    public static FootShowFgt newInstance(String param1, String param2) {
        // Stores both strings in the argument bundle under ARG_PARAM1 and ARG_PARAM2.
        FootShowFgt fragment = new FootShowFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        footApi = new FootApi();
        activity = (FootPrintAty) getActivity();
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        footShowListData = new ArrayList<>();
        // The adapter keeps the list assigned just above, so later changes must use this same
        // field.
        footShowAdapter = new FootAdapter(footShowListData, getContext(), FootAdapter.FootFlag.SHOW);
        footShowList.setEmptyView(emptyView);
        footShowList.setAdapter(footShowAdapter);
        footShowAdapter.SetOnClickListener(new FootAdapter.HolderClickListener() {
            @Override
            public void onHolderClick(Object object) {
                // Rapid repeat taps are dropped by isFastClick.
                if (!ForbidFastClickUtil.isFastClick()) {
                    // Assumes the clicked object is an ExhibitionListBean; another type throws
                    // ClassCastException.
                    FootBean.DataBean.ExhibitionListBean exhibitionListBean = (FootBean.DataBean.ExhibitionListBean) object;
                    // A record with validStatus "1" or onState "0" only shows a toast and is not
                    // opened.
                    if (exhibitionListBean.getValidStatus().equals("1") || exhibitionListBean.getOnState().equals("0")) {
                        showToast(getContext().getString(R.string.foot_no_exhibition));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("exhibitionId", exhibitionListBean.getExhibitionId());
                        bundle.putString("upPageName", "浏览记录");
                        bundle.putString("venueId", exhibitionListBean.getVenueId());
                        bundle.putString("upColumnType", "99");
                        bundle.putString("location", exhibitionListBean.getAreaCode());
                        // Opens the exhibition detail route with the bundle under "key".
                        ARouter.getInstance().build("/index/exhibition/details").withBundle("key", bundle).navigation();
                    }
                }
            }
        });
        page = 1;
        // Loads page 1 once the adapter is in place.
        getFootInfo();
    }


    /**
     * Sends page, size 20, the host's user id and type "ZL"; replies come back to this fragment
     * with a tag containing "footprint".
     */
    private void getFootInfo() {
        FootRequestBean footRequestBean = new FootRequestBean();
        footRequestBean.setPageNo(String.valueOf(page));
        footRequestBean.setPageSize(String.valueOf(20));
        footRequestBean.setUserId(activity.getUserId_2());
        footRequestBean.setFootprintType("ZL");
        showProgressDialog();
        footApi.Foot(getActivity(), TokenMessageUtils.getInstance().getToken(getContext()), footRequestBean, this);

    }

    @Override
    protected void httpRequest() {

    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_foot_show_fgt;
    }

    @Override
    protected void initialized() {
        // Gives setUserVisibleHint a non-null list before onActivityCreated runs.
        footShowListData = new ArrayList<>();

    }

    @Override
    public void onCompleted(String tag, String strResult) {
        removeProgressDialog();
        if (tag.contains("footprint")) {
            // After a token refresh the same page is requested again. Other values leave the list
            // unchanged.
            int success = HttpRequestUtils.getInstance().connectSuccess(getContext(), "浏览记录-展览", strResult);
            if (success == HttpRequestUtils.STATE_SUCCESS) {
                FootBean footListBean = JSON.parseObject(strResult, FootBean.class);
                List<FootBean.DataBean> dataBeen = footListBean.getData();
                // An empty first page just refreshes so the empty view shows; an empty later page
                // shows a "no more data" toast.
                if (dataBeen.size() == 0) {
                    if (page != 1)
                        showToast(getContext().getString(R.string.no_data_more));
                    else {
                        footShowAdapter.notifyDataSetChanged();
                    }
                } else {
                    footShowListData.addAll(dataBeen);
                    footShowAdapter.notifyDataSetChanged();
                }
                // Shows the clear button only while this tab is visible and holds rows.
                if (isCurrentFgt)
                    ((FootPrintAty) getActivity()).showClearButton(footShowListData.size() > 0 ? true : false);
            } else if (success == HttpRequestUtils.STATE_REFRESH) {
                HttpRequestUtils.getInstance().refreshToken(getContext(), "浏览记录-展览", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getFootInfo();
                    }
                });

            } else if (page > 1) {
                page--;
            }
            // Ends both animations whichever gesture started the request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        // Collection replies parse RespInfo as a nested map and toast either the success text or
        // the server's ErrorMessage.
        if (tag.contains("starCollection")) {
            Map<String, String> responseMap = JSONUtils.parseKeyAndValueToMap(strResult);
            Map<String, String> RespInfo = JSONUtils.parseKeyAndValueToMap(responseMap.get("RespInfo"));
            if (RespInfo.get("ErrorCode").equals("05230100")) {
                showToast(getResources().getString(R.string.collect_success));
            } else {
                showToast(RespInfo.get("ErrorMessage"));
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Nothing loaded yet, so load-more stops the spinner without a request.
        if (footShowListData.size() == 0) {
            smartRefreshLayout.finishLoadMore();
            return;
        }
        page++;
        getFootInfo();
        buryPointRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        updateInfo();
        buryPointRefresh();
    }

    private void buryPointRefresh() {
        BuryPointUtils.getInstance().buryPointRefresh(getContext(), "浏览记录-展览", "我的");

    }


    /**
     * Reloads from page 1 without the analytics call that pull-to-refresh makes.
     */
    public void deleteMyfootprint() {
        updateInfo();
    }

    /**
     * Clearing first hides old rows while page 1 loads.
     */
    public void updateInfo() {
        page = 1;
        footShowListData.clear();
        footShowAdapter.notifyDataSetChanged();
        getFootInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//fragment可见时，更新清除按钮
        super.setUserVisibleHint(isVisibleToUser);
        isCurrentFgt = isVisibleToUser;
        // Skipped while the list is still null.
        if (isCurrentFgt && footShowListData != null) {
            ((FootPrintAty) getActivity()).showClearButton(isCurrentFgt && footShowListData.size() > 0);
        }
    }

    @Override
    public void onFailed(String tag, int errorCode, String errorMsg) {
        super.onFailed(tag, errorCode, errorMsg);
        removeProgressDialog();
        // Only failed footprint requests step page back.
        if (tag.contains("footprint") && page > 1) {
            page--;
        }
        // Null after the view binding is cleared, so the animations are ended only while it is
        // bound.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
