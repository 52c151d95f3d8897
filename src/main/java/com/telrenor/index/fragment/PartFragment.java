/*
 * Shows one user's orders in pages of 20, with pull-to-refresh, pull-up paging and a swipe-left
 * delete button on each row. onCreateView builds the views and asks for page 1. IndexApi reports
 * back through onCompleted and onFailed on this fragment, which tell list loads from deletes by
 * whether the method or url contains "selectOrderListByConditions" or "removeOrderInfo". Rows live
 * in mTicketOrderInfoList, which OrderAdapter holds by reference, so each change here is followed
 * by a notify call. page, pendingDeletes and that list carry state from one request to its
 * response.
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the refresh, load-more, swipe-menu creator and swipe-menu click listener,
 * and passes itself to IndexApi as the receiver of every response.
 */
public class PartFragment extends BaseFgt implements OnLoadMoreListener, OnRefreshListener, SwipeMenuCreator, SwipeMenuItemClickListener {
    private View view;
    private Context context;
    private SmartRefreshLayout mSm;
    private SwipeMenuRecyclerView mRec;
    private LinearLayoutManager linearLayoutManager;
    public OrderAdapter orderAdapter;
    /**
     * One-based page number sent with each list request: set to 1 by onCreateView and updateInfo,
     * raised by one in onLoadMore.
     */
    private int page;
    private IndexApi indexApi;
    /**
     * The same list object is handed to OrderAdapter, so list responses append to it and
     * updateInfo clears it without replacing the adapter.
     */
    private List<TickedOrderListBean.TicketOrderInfoListBean> mTicketOrderInfoList;
    /**
     * Holds at most the last 11 characters of the stored phone value and is sent with every list
     * request.
     */
    private String phoneNumber;
    private TickedOrderListBean tickedOrderListBean;
    /**
     * Visible only while the scroll listener sees row 0 as the first visible row.
     */
    private LinearLayout mla;
    private LoadingDialog loadingDialog;
    private int num = 0;
    private int adapterPosition;
    /**
     * First-in, first-out queue of rows whose delete request is still in flight. onItemClick adds
     * to it, and the removeOrderInfo response or failure takes the front row.
     */
    private List<TickedOrderListBean.TicketOrderInfoListBean> pendingDeletes = new ArrayList<>();

    /**
     * Background for an empty first page. fgt_index_imgv_no_more shows when a later page comes
     * back empty.
     */
    private LinearLayout null_bg;
    private ImageView fgt_index_imgv_no_more;

    @Override
    protected int getLayoutContent() {
        return R.layout.retfragment;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void httpRequest() {

    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        // Each row gets one delete button on the right, 140 wide and the full row height. No
        // left-menu items are added.
        SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                .setBackground(R.drawable.shape_order_delete_bg)
                .setImage(R.mipmap.aty_message_tv_delete)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(140);
        rightMenu.addMenuItem(deleteItem);

    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        // The row is queued because the removeOrderInfo response drops it later; each response
        // takes the oldest queued row.
        adapterPosition = menuBridge.getAdapterPosition();
        pendingDeletes.add(mTicketOrderInfoList.get(adapterPosition));
        // The server deletes by the order number of the swiped row. The row stays in the list
        // until the removeOrderInfo response arrives.
        orderDelect(mTicketOrderInfoList.get(adapterPosition).getOrderNumber());
        menuBridge.closeMenu();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.retfragment, container, false);
        context = FloorId.mContext.get("1");

        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);

        page = 1;
        mSm = view.findViewById(R.id.sm);
        mla = view.findViewById(R.id.la);
        mSm.setOnLoadMoreListener(this);
        mSm.setOnRefreshListener(this);

        // A stored phone shorter than 11 characters, including the empty default, is used whole.
        String phone = PreferencesUtils.getString(context, "phone", "");
        // For example, a 13-character value starts at index 2, which keeps its last 11 characters.
        phoneNumber = phone.substring(Math.max(0, phone.length() - 11));

        null_bg = view.findViewById(R.id.bg_img);
        fgt_index_imgv_no_more = view.findViewById(R.id.fgt_index_imgv_no_more);

        mRec = view.findViewById(R.id.rec);

        linearLayoutManager = new LinearLayoutManager(context);
        mRec.setLayoutManager(linearLayoutManager);
        mTicketOrderInfoList = new ArrayList<>();
        // The adapter and this fragment share one list, so an addAll or clear here needs a notify
        // call before the screen matches.
        orderAdapter = new OrderAdapter(context, mTicketOrderInfoList);
        mRec.setSwipeMenuCreator(this);
        mRec.setSwipeMenuItemClickListener(this);
        mRec.setAdapter(orderAdapter);


        mRec.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // findFirstVisibleItemPosition is 0 only when the top row shows, so mla shows at
                // the top of the list and hides after the list scrolls down.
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
                Intent intent = new Intent(context, DrderDetailsAty.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderNumber", mTicketOrderInfoList.get(position).getOrderNumber());
                intent.putExtras(bundle);
                startActivity(intent);
                // Copies the current OrderAty.position into OrderAty.tabToRestore just after the
                // details screen is started.
                OrderAty.tabToRestore = OrderAty.position;
            }
        });
        // Requests page 1 as soon as the view is built. The response fills the shared list through
        // onCompleted.
        orderInformation();

        return view;
    }

    public void orderDelect(String value) {
        // The dialog is shown only when it is not already up, so a second delete started before
        // the first returns opens no second dialog.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        indexApi = new IndexApi();
        // The context and token are read again on each call, so a token stored after onCreateView
        // is still used.
        context = FloorId.mContext.get("1");
        String token = PreferencesUtils.getString(context, "token", "");
        indexApi.orderDelect(context, token, value, this);
    }

    public void orderInformation() {
        indexApi = new IndexApi();
        context = FloorId.mContext.get("1");
        SelectSutraRouteRequestBean selectSutraRouteRequestBean = new SelectSutraRouteRequestBean();
        // Asks for page number page with 20 rows per page. The two trailing fields are sent as 0.
        SelectSutraRouteRequestBean.PageInfoBean pageInfoBean = new SelectSutraRouteRequestBean.PageInfoBean(page, 20, 0, 0);
        selectSutraRouteRequestBean.setPageInfo(pageInfoBean);
        selectSutraRouteRequestBean.setPhoneNumber(phoneNumber);
        // lookType "4" is what sets this list's request apart from PayFragment's, which sends "5".
        selectSutraRouteRequestBean.setLookType("4");
        String token = PreferencesUtils.getString(context, "token", "");
        indexApi.orderInformation(context, token, selectSutraRouteRequestBean, this);
    }

    @Override
    public void onCompleted(String method, String s) {
        super.onCompleted(method, s);
        if (method.contains("selectOrderListByConditions")) {
            num = 1;
            tickedOrderListBean = JSON.parseObject(s, TickedOrderListBean.class);
            List<TickedOrderListBean.TicketOrderInfoListBean> ticketOrderInfo = tickedOrderListBean.getTicketOrderInfoList();
            if (ticketOrderInfo == null) {
                //显示背景
                if (page == 1) {
                    null_bg.setVisibility(View.VISIBLE);
                }
            } else {
                // On page 1 an empty list shows the background here, and the size check below then
                // only refreshes the adapter.
                if (ticketOrderInfo.toString().equals("[]") && page == 1) {
                    null_bg.setVisibility(View.VISIBLE);
                }

                if (ticketOrderInfo.size() == 0) {
                    // An empty later page, for example page 3 after 40 rows have loaded, shows the
                    // no-more image and leaves the list as it is.
                    if (page != 1) {
                        fgt_index_imgv_no_more.setVisibility(View.VISIBLE);
                    } else {
                        orderAdapter.notifyDataSetChanged();
                    }
                } else {
                    null_bg.setVisibility(View.GONE);
                    // Appends rather than replaces, so a refresh relies on updateInfo having
                    // cleared the list first.
                    mTicketOrderInfoList.addAll(tickedOrderListBean.getTicketOrderInfoList());
                    orderAdapter.notifyDataSetChanged();
                }
            }
        } else if (method.contains("removeOrderInfo")) {
            // Removes the oldest row queued in onItemClick. The dialog is dismissed only on this
            // branch, since list loads never show it.
            List<TickedOrderListBean.TicketOrderInfoListBean> ticketOrderInfoList = orderAdapter.setData(pendingDeletes.remove(0));
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (ticketOrderInfoList.size() == 0) {
                null_bg.setVisibility(View.VISIBLE);
            }
        }
        // Both calls run after every successful response, deletes included, so whichever refresh
        // or load-more animation is running stops.
        mSm.finishRefresh();
        mSm.finishLoadMore();
    }

    @Override
    public void onFailed(String url, int code, String error) {
        super.onFailed(url, code, error);
        // A failed delete removes nothing, so its row leaves the queue.
        if (url.contains("removeOrderInfo") && !pendingDeletes.isEmpty()) {
            pendingDeletes.remove(0);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page rises before the request. After page 1 has loaded, a pull-up asks for page 2.
        page++;
        orderInformation();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        updateInfo();
    }

    //更新信息
    public void updateInfo() {
        page = 1;
        fgt_index_imgv_no_more.setVisibility(View.GONE);
        // Clearing before the request matters because onCompleted appends. Without it, page 1
        // would be added a second time.
        mTicketOrderInfoList.clear();
        orderAdapter.notifyDataSetChanged();
        orderInformation();
    }
}
