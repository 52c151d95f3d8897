/*
 * Lists the user's venue bookings in a ListView, 20 per page, with pull-to-refresh and load-more.
 * initView ties the adapter to the shared myVenueAppointmentListData list, and initialized fetches
 * page 1. A refresh, a load-more or onRestart changes page and calls getInfo. onCompleted or
 * onFailed then appends rows, rolls page back, or retries after a token refresh, and ends the
 * loading states. Tapping a row opens the booking detail route with that row's subscribeId and
 * venueId.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseAty;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.me.R;
import com.telrenor.me.adapter.MyVenueAppointmentAdapter;
import com.telrenor.me.api.MyApi;
import com.telrenor.me.bean.MyVenueAppointmentBean;
import com.telrenor.me.bean.commit.VenueAppointmentRequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/me/myVenueAppointment")
public class MyVenueAppointmentAty extends BaseAty implements OnRefreshListener, OnLoadMoreListener {
    /**
     * The 1-based page number of the last request. It is raised before a load-more and lowered
     * again when that request fails, so the next load-more asks for the same page.
     */
    private int page = 1;

    @BindView(R.id.aty_my_venue_appointment_refresh)
    SmartRefreshLayout venueAppointmentRefresh;
    //场地预约LV
    @BindView(R.id.aty_my_venue_appointment_lv)
    ListView venueAppointmentLv;
    @BindView(R.id.empty)
    LinearLayout empty;
    /**
     * The adapter holds this same list. Code changes the list in place and then calls
     * notifyDataSetChanged, so the list must not be replaced with a new object.
     */
    private List<MyVenueAppointmentBean.SiteSubscribeInfoListBean> myVenueAppointmentListData;
    private MyVenueAppointmentAdapter myVenueAppointmentAdapter;
    private MyApi myApi;

    @Override
    public void initView() {
        tvBaseTitle.setText("场地预约");
        myVenueAppointmentListData = new ArrayList<>();
        venueAppointmentRefresh.setOnLoadMoreListener(this);//上拉加载
        venueAppointmentRefresh.setOnRefreshListener(this);
        myVenueAppointmentAdapter = new MyVenueAppointmentAdapter(this, myVenueAppointmentListData);
        // The empty layout is shown whenever the adapter has no rows, for example after a page-1
        // response with no bookings.
        venueAppointmentLv.setEmptyView(empty);
        venueAppointmentLv.setAdapter(myVenueAppointmentAdapter);
        venueAppointmentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a tap that follows another too quickly, so the detail page is not opened
                // twice.
                if(!ForbidFastClickUtil.isFastClick()){
                    Bundle bundle = new Bundle();
                    bundle.putString("subscribeId",myVenueAppointmentListData.get(position).getSubscribeId());
                    bundle.putString("venueId",myVenueAppointmentListData.get(position).getVenueId());
                    ARouter.getInstance().build("/me/myVenueAppointmentDetail").withBundle("key",bundle).navigation();
                }
            }
        });
        // getInfo calls myApi, so myApi must exist before any fetch starts.
        myApi = new MyApi();
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_my_venue_appointment_aty;
    }

    @Override
    protected void initialized() {
        getInfo();
    }

    /**
     * Shows the progress dialog and requests page `page` with a page size of 20, using the stored
     * token ("" if none). This activity is the callback, and onCompleted picks out the reply by
     * the "siteSubscribe/mySiteSubscribe" text in what.
     */
    private void getInfo() {
        showProgressDialog();
        VenueAppointmentRequestBean venueAppointmentRequestBean = new VenueAppointmentRequestBean();
        VenueAppointmentRequestBean.PageInfoBean pageInfoBean = new VenueAppointmentRequestBean.PageInfoBean();
        pageInfoBean.setCurrentPage(page);
        pageInfoBean.setPageSize(20);
        venueAppointmentRequestBean.setPageInfo(pageInfoBean);
        myApi.venueAppointment(this, PreferencesUtils.getString(this, "token", ""), venueAppointmentRequestBean, this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // After page 1 has loaded, the first load-more requests page 2. If that reply fails or is
        // rejected, page returns to 1.
        page++;
        getInfo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // The list is cleared before the request so the page-1 rows are not added on top of the
        // old ones.
        myVenueAppointmentListData.clear();
        myVenueAppointmentAdapter.notifyDataSetChanged();
        getInfo();
    }

    @Override
    public void onCompleted(String what, String result) {
        super.onCompleted(what, result);
        if (what.contains("siteSubscribe/mySiteSubscribe")) {
            int success = HttpRequestUtils.getInstance().connectSuccess(this, "场地预约", result);
            // Any other value only ends the loading state.
            if (success == HttpRequestUtils.STATE_SUCCESS) {
                MyVenueAppointmentBean venueAppointmentBean = JSON.parseObject(result, MyVenueAppointmentBean.class);
                // An empty later page turns off load-more and shows a toast, and page stays at
                // that number until a refresh resets it to 1. An empty page 1 adds nothing, and
                // the notify lets the empty view show.
                if (venueAppointmentBean.getSiteSubscribeInfoList().size() == 0) {
                    if (page != 1) {
                        venueAppointmentRefresh.setEnableLoadMore(false);
                        showToast(getString(R.string.no_data_more));
                    } else {
                        myVenueAppointmentListData.addAll(venueAppointmentBean.getSiteSubscribeInfoList());
                        myVenueAppointmentAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any non-empty page turns load-more back on, since an earlier empty page may
                    // have turned it off. Paging ends only on an empty reply, so a short last page
                    // still allows one more request.
                    venueAppointmentRefresh.setEnableLoadMore(true);
                    myVenueAppointmentListData.addAll(venueAppointmentBean.getSiteSubscribeInfoList());
                    myVenueAppointmentAdapter.notifyDataSetChanged();
                }
            } else if (success == HttpRequestUtils.STATE_REFRESH) {
                // After a new token is obtained, the list restarts from page 1.
                HttpRequestUtils.getInstance().refreshToken(this, "场地预约", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        page = 1;
                        myVenueAppointmentListData.clear();
                        getInfo();
                    }
                });
            } else if (page > 1) {
                page--;
            }
        }
        // This runs for every response, including ones for other requests, so the refresh and
        // load-more animations and the dialog always stop.
        venueAppointmentRefresh.finishLoadMore();
        venueAppointmentRefresh.finishRefresh();
        removeProgressDialog();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        myVenueAppointmentListData.clear();
        myVenueAppointmentAdapter.notifyDataSetChanged();
        getInfo();
    }

    @Override
    public void onFailed(String what, int errCode, String message) {
        super.onFailed(what, errCode, message);
        removeProgressDialog();
        // Rolls page back just as a failed reply does in onCompleted.
        if (page > 1) {
            page--;
        }
        if (venueAppointmentRefresh != null) {
            venueAppointmentRefresh.finishRefresh();
            venueAppointmentRefresh.finishLoadMore();
        }
    }
}
