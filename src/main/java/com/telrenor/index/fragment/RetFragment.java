/*
 * Loads a paged list of the user's ticket orders into a swipe-menu RecyclerView, with
 * pull-to-refresh and load-more, and lets a swipe-menu click delete an order. Requests go through
 * IndexApi with this fragment as the callback, so onCompleted handles both the list reply and the
 * delete reply, telling them apart by API name. The page counter, the order list shared with
 * OrderAdapter, and the position saved on a swipe click are all fields, read again when the
 * matching reply arrives.
 */
package com.telrenor.index.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.index.DrderDetailsAty;
import com.telrenor.index.OrderAty;
import com.telrenor.index.R;
import com.telrenor.index.adapter.OrderAdapter;
import com.telrenor.index.api.IndexApi;
import com.telrenor.index.beans.request.SelectSutraRouteRequestBean;
import com.telrenor.index.beans.request.TickedOrderListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.dialog.LoadingDialog;
import com.sylarix.libutils.other.PreferencesUtils;
import com.torrerio.dnavi.map.FloorId;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RetFragment extends BaseFgt implements OnLoadMoreListener, OnRefreshListener, SwipeMenuCreator, SwipeMenuItemClickListener {

    private View view;
    private int page;
    private SmartRefreshLayout mSm;
    private ImageView fgt_index_imgv_no_more;
    private LinearLayout mla;
    private Context context;
    private int num = 0;
    private SwipeMenuRecyclerView mRec;
    private List<TickedOrderListBean.TicketOrderInfoListBean> mTicketOrderInfoList;
    public OrderAdapter orderAdapter;
    private String phoneNumber;
    private LinearLayoutManager linearLayoutManager;
    private TickedOrderListBean tickedOrderListBean;
    private LoadingDialog loadingDialog;
    private IndexApi indexApi;
    private LinearLayout null_bg;
    private int adapterPosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.retfragment, container, false);
        // The context comes from FloorId's map under key "1" rather than from getActivity(); every
        // later request and the preferences lookups use it.
        context = FloorId.mContext.get("1");

        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);

        page = 1;
        mSm = (SmartRefreshLayout)view.findViewById(R.id.sm);
        mla = (LinearLayout)view.findViewById(R.id.la);
        mSm.setOnLoadMoreListener(this);
        mSm.setOnRefreshListener(this);
        String phone = PreferencesUtils.getString(context, "phone", "");
        // Keeps at most the last 11 characters of the stored phone: "0012345678901" (13
        // characters) becomes substring(2), "12345678901"; shorter strings pass unchanged, and a
        // missing value gives "".
        phoneNumber = phone.length() > 11 ? phone.substring(phone.length() - 11) : phone;
        null_bg = (LinearLayout) view.findViewById(R.id.bg_img);
        fgt_index_imgv_no_more = (ImageView) view.findViewById(R.id.fgt_index_imgv_no_more);
        mRec = (SwipeMenuRecyclerView) view.findViewById(R.id.rec);
        linearLayoutManager = new LinearLayoutManager(context);
        mRec.setLayoutManager(linearLayoutManager);
        // This list object is handed to the adapter, so later addAll and clear calls on it change
        // what the adapter shows once notified.
        mTicketOrderInfoList = new ArrayList<>();


        orderAdapter = new OrderAdapter(context ,mTicketOrderInfoList);
        mRec.setSwipeMenuCreator( this);
        mRec.setSwipeMenuItemClickListener(this);
        mRec.setAdapter(orderAdapter);
        mRec.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Header mla is shown only while the first item is at least partly visible, and is
                // hidden once the list scrolls past it.
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    mla.setVisibility(View.VISIBLE);
                } else {
                    mla.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        orderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intents = new Intent(context, DrderDetailsAty.class);
                Bundle bundle = new Bundle();
                // The position is an index into mTicketOrderInfoList, so the clicked row must
                // still be in that list.
                bundle.putString("orderNumber",mTicketOrderInfoList.get(position).getOrderNumber());
                intents.putExtras(bundle);
                startActivity(intents);
                // Opening a detail screen always copies OrderAty.position into OrderAty.tabToRestore.
                OrderAty.tabToRestore = OrderAty.position;
            }
        });

        orderInformation();
        return view;
    }



    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        // Saved in a field because the delete reply in onCompleted reads it to find the entry to
        // hand to the adapter; a second swipe click before that reply arrives replaces the saved
        // position.
        adapterPosition = menuBridge.getAdapterPosition();
        orderDelect(mTicketOrderInfoList.get(adapterPosition).getOrderNumber());
        menuBridge.closeMenu();
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.retfragment;
    }

    public void orderDelect(String mOrderNumber){
        // The dialog is dismissed only in the removeOrderInfo branch of onCompleted.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        indexApi = new IndexApi();
        context = FloorId.mContext.get("1");
        // A new IndexApi is built per call, and the token defaults to "" when none is stored.
        String token = PreferencesUtils.getString(context, "token", "");
        indexApi.orderDelect(context,token,mOrderNumber, this);
    }


    public void orderInformation(){
        indexApi = new IndexApi();
        context = FloorId.mContext.get("1");
        SelectSutraRouteRequestBean selectSutraRouteRequest = new SelectSutraRouteRequestBean();
        // Requests the current value of page, so callers set page before calling: 1 on refresh,
        // incremented on load-more.
        SelectSutraRouteRequestBean.PageInfoBean pageInfo = new SelectSutraRouteRequestBean.PageInfoBean(page,20,0,0);
        selectSutraRouteRequest.setPageInfo(pageInfo);
        selectSutraRouteRequest.setPhoneNumber(phoneNumber);
        selectSutraRouteRequest.setLookType("6");
        String token = PreferencesUtils.getString(context, "token", "");
        indexApi.orderInformation(context,token,selectSutraRouteRequest, this);
    }


    @Override
    protected void httpRequest() {

    }

    @Override
    protected void initialized() {

    }

    @Override
    public void onCompleted(String apiName, String result) {
        super.onCompleted(apiName, result);
        // The API name is matched by substring, so any name containing
        // "selectOrderListByConditions" takes this branch.
        if (apiName.contains("selectOrderListByConditions")) {
            num = 1;
            tickedOrderListBean = JSON.parseObject(result, TickedOrderListBean.class);

            List<TickedOrderListBean.TicketOrderInfoListBean> ticketOrderInfoList = tickedOrderListBean.getTicketOrderInfoList();
            // A missing list shows the empty background only on page 1; on later pages a null list
            // changes nothing on screen.
            if(ticketOrderInfoList == null && page == 1){
                null_bg.setVisibility(View.VISIBLE);
            }else if (ticketOrderInfoList != null) {
                // Compares the list's printed form with "[]", which holds for an empty list, so an
                // empty first page also shows the empty background.
                if(ticketOrderInfoList.toString().equals("[]") && page == 1){
                    null_bg.setVisibility(View.VISIBLE);
                }
                if (ticketOrderInfoList.size() == 0) {
                    // An empty later page shows the no-more image; an empty first page only
                    // refreshes the adapter, which shows whatever updateInfo left, normally
                    // nothing.
                    if (page != 1) {
                        fgt_index_imgv_no_more.setVisibility(View.VISIBLE);
                    }else{
                        orderAdapter.notifyDataSetChanged();
                    }
                } else {

                    null_bg.setVisibility(View.GONE);
                    // New rows are appended, not replaced, so page 2 lands after page 1's rows; a
                    // refresh clears the list first in updateInfo.
                    mTicketOrderInfoList.addAll(tickedOrderListBean.getTicketOrderInfoList());
                    orderAdapter.notifyDataSetChanged();
                }
            }
        }else if(apiName.contains("removeOrderInfo")){
            // Uses the position saved in onItemClick; the returned list's size decides whether the
            // empty background appears.
            List<TickedOrderListBean.TicketOrderInfoListBean> mTicketOrderInfo = orderAdapter.setData(mTicketOrderInfoList.get(adapterPosition));
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if(mTicketOrderInfo.size() == 0){
                null_bg.setVisibility(View.VISIBLE);
            }
        }
        // Both finish calls run after every reply, so whichever indicator, refresh or load-more,
        // is active is stopped.
        mSm.finishRefresh();
        mSm.finishLoadMore();
    }
    // 上拉加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The page is raised before the request, so page 2 is fetched after page 1; the reply
            // appends its rows in onCompleted.
            page++;
            orderInformation();



    }
    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        updateInfo();
    }

   public void updateInfo(){
       // Resets to page 1, hides the no-more image and empties the list before asking again, so
       // the reply rebuilds the list from the start.
       page = 1;
       fgt_index_imgv_no_more.setVisibility(View.GONE);
       mTicketOrderInfoList.clear();
       orderAdapter.notifyDataSetChanged();
       orderInformation();
   }
}
