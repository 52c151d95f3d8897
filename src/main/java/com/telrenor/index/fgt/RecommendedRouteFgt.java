/*
 * Shows the elements of one route, whose ID comes from the fragment arguments, in a list that
 * cannot be pulled to refresh or load more. Tapping an element's punch-in control goes one of two
 * ways. A user whose stored login flag is "true" gets a punch-in request through IndexApi. Anyone
 * else gets a dialog that offers to open the login screen. The request's outcome comes back to
 * this fragment's onCompleted or onFailed, and both of these only clear progress and error
 * indicators. The public getters expose the route ID, image list and "could go" flag to the host
 * RecommendedRouteAty.
 */
package com.telrenor.index.fgt;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.beans.RecommendedClickRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.RecommendedListAdapter;
import com.telrenor.index.api.IndexApi;
import com.telrenor.index.aty.RecommendedRouteAty;
import com.telrenor.index.beans.QueryRouteInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐路线
 */

public class RecommendedRouteFgt extends BaseFgt {
    /**
     * Argument keys: param1 holds the route name and param2 the route ID, and onCreate reads both
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R2.id.fgt_recommended_route)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.fgt_recommended_route_list)
    RecyclerViewEmptySupport recommendedList;
    @BindView(R2.id.fgt_recommended_route_msg)
    TextView recommendedMsg;
    @BindView(R2.id.fgt_recommended_route_time)
    TextView recommendedRouteTime;
    @BindView(R2.id.fgt_recommended_route_reason)
    TextView recommendedRouteReason;
    @BindView(R2.id.fgt_recommended_route_empty)
    TextView recommendedRouteEmpty;

    private String routeName;
    //路线ID
    private String routeID;
    private RecommendedRouteAty recommendedRouteAty;
    private RecommendedListAdapter recommendedListAdapter;
    private List<QueryRouteInfoBean.RouteInfoBean.ElementListBean> elementListData;
    private List<QueryRouteInfoBean.RouteInfoBean.ImgListBean> imgList;
    private QueryRouteInfoBean queryRouteInfoBean;

    /**
     * Stores both values in the arguments bundle, which Android keeps when it recreates the
     * fragment, so the values survive recreation.
     */
    public static RecommendedRouteFgt newInstance(String param1, String param2) {
        RecommendedRouteFgt fragment = new RecommendedRouteFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, routeName and routeID stay null, and a punch-in request then carries
        // a null route ID.
        if (getArguments() != null) {
            routeName = getArguments().getString(ARG_PARAM1);
            routeID = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_recommended_route;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void httpRequest() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Refresh and load-more are both turned off, so the list changes only through
        // elementListData, which starts empty here.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        // httpRequest has an empty body in this class, so this call sends nothing.
        httpRequest();
        elementListData = new ArrayList<>();
        recommendedList.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendedListAdapter = new RecommendedListAdapter(getContext(), elementListData);
        recommendedList.setAdapter(recommendedListAdapter);
        // The host must be a RecommendedRouteAty, or this cast throws ClassCastException.
        recommendedRouteAty = (RecommendedRouteAty) getActivity();

        //列表item的点击
        recommendedListAdapter.setOnItemClickListener(new RecommendedListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The result of isFastClick is discarded, so a plain item tap does nothing else
                // here.
                ForbidFastClickUtil.isFastClick();
            }
        });

        //列表item的点击打卡
        recommendedListAdapter.setClickItemClickListener(new RecommendedListAdapter.OnClickItemClickListener() {
            @Override
            public void onClickItemClick(int position) {
                // Only a stored "login_status" equal to exactly "true" counts as logged in. A
                // missing, empty or other value opens the login prompt instead of punching in.
                if (TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "login_status", "")) || !PreferencesUtils.getString(getContext(), "login_status", "").equals("true")) {
                    ARouterToLoginAty();
                } else {
                    //打卡
                    RecommendedClickRequestBean recommendedClickRequestBean = new RecommendedClickRequestBean();
                    // position indexes elementListData, so it must be below the list's current
                    // size, or get throws IndexOutOfBoundsException.
                    recommendedClickRequestBean.setElementId(elementListData.get(position).getElementId());
                    recommendedClickRequestBean.setRouteId(routeID);

                    IndexApi indexApi = new IndexApi();

                    // The token defaults to an empty string when none is stored, and it is sent as
                    // is.
                    String token = PreferencesUtils.getString(getContext(), "token", "");
                    // This fragment is passed as the callback, so the punch-in result arrives in
                    // onCompleted or onFailed below.
                    indexApi.punchCard(getContext(), token, recommendedClickRequestBean, RecommendedRouteFgt.this);

                }
            }
        });
    }

    /**
     * Builds a new dialog on each call, with a cancel button and a go-to-login button.
     */
    private void ARouterToLoginAty() {
        CommonDialog commonDialog = new CommonDialog(getContext(), getString(R.string.login_user), getString(R.string.cancel), getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialog(String text) {

                // Only the text "right" from the dialog leads to the login screen, with this
                // page's name and column type "05" packed under "key". Any other text just closes
                // the dialog.
                if (text.equals("right")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("upPageName", "推荐路线");
                    bundle.putString("upColumnType", "05");
                    ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation();
                }
            }
        });
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }

    }

    /**
     * Runs the base failure handling first, then hides the progress dialog.
     */
    @Override
    public void onFailed(String url, int errorCode, String errorMsg) {
        super.onFailed(url, errorCode, errorMsg);
        removeProgressDialog();
    }

    /**
     * Ignores both the URL and the response body. Every completed request, the punch-in included,
     * only hides the progress and network-error views.
     */
    @Override
    public void onCompleted(String url, String s) {
        removeProgressDialog();
        removeNetworkError();
    }

    public List<QueryRouteInfoBean.RouteInfoBean.ImgListBean> getImgList() {
        return imgList;
    }

    /**
     * Returns a one-element list holding routeID, which is null if no arguments were given.
     */
    public List<String> getIds() {
        List<String> list = new ArrayList<>();
        list.add(routeID);
        return list;
    }

    /**
     * Returns "0" while queryRouteInfoBean is null, and otherwise the route info's couldGo value.
     */
    public String getCouldGo() {
        String couldGo = "0";
        if (queryRouteInfoBean != null) {
            couldGo = queryRouteInfoBean.getRouteInfo().getCouldGo();
        }
        return couldGo;
    }
}
