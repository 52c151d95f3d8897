/*
 * Lists the user's ticket orders page by page, deletes an order from a swipe menu, and opens an
 * order's details on tap. onCreateView builds the list, reads the stored phone number and sends
 * the request for the first page. orderInformation and orderDelect both send through IndexApi with
 * this fragment as the callback, and onCompleted tells the two answers apart by URL. Each page is
 * appended to mTicketOrderInfoList, the list shared with OrderAdapter, while pull-to-refresh
 * clears it and starts again at page 1. Deletes wait in pendingDeletes in the order they were
 * sent, and each delete answer takes the oldest one off.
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

public class AllFragment extends BaseFgt implements OnLoadMoreListener , OnRefreshListener, SwipeMenuCreator, SwipeMenuItemClickListener {
    private View view;
    private LinearLayoutManager linearLayoutManager;
    private SwipeMenuRecyclerView mRec;
    private LinearLayout mla,null_bg;
    private int adapterPosition;
    /**
     * Queue of rows whose delete request has been sent. onItemClick appends to it, and each
     * removeOrderInfo answer in onCompleted or onFailed takes from the front, matching answers to
     * requests in the order they were sent.
     */
    private List<TickedOrderListBean.TicketOrderInfoListBean> pendingDeletes = new ArrayList<>();
    private  List<TickedOrderListBean.TicketOrderInfoListBean> mTicketOrderInfoList;
    private String phoneNumber;
    private SmartRefreshLayout mSm;
    /**
     * One-based page number. It is set to 1 in onCreateView and updateInfo and raised by
     * onLoadMore.
     */
    private int page;
    private TickedOrderListBean tickedOrderListBean;
    private LoadingDialog loadingDialog;
    private int num = 0,deleteMenuCount = 0;
    private IndexApi indexApi;
    private Context context;
    private ImageView fgt_index_imgv_no_more;
    public OrderAdapter orderAdapter;
    @Override
    protected void httpRequest() {

    }

    @Override
    protected void initialized() {

    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        // Only rows whose adapter view type is 2 get the right-side delete item; all other rows
        // get no menu items.
        if (viewType == 2) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.shape_order_delete_bg)
                    .setImage(R.mipmap.aty_message_tv_delete)
                    .setHeight(ViewGroup.LayoutParams.FILL_PARENT)
                    .setWidth(140);
            deleteMenuCount++;
            rightMenu.addMenuItem(deleteItem);
        }
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        // The row is queued because the removeOrderInfo response removes it later; each response
        // takes the oldest queued row.
        adapterPosition = menuBridge.getAdapterPosition();
        pendingDeletes.add(mTicketOrderInfoList.get(adapterPosition));
        // The order number is read from the row at the swiped position. The request result is
        // matched back through pendingDeletes, not through this position.
        orderDelect(mTicketOrderInfoList.get(adapterPosition).getOrderNumber());
        menuBridge.closeMenu();
    }
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.retfragment, container, false);
        // The context comes from FloorId.mContext under key "1" rather than from the fragment, and
        // it is fetched again the same way before every request.
        context = FloorId.mContext.get("1");
        // Back can cancel the dialog but a tap outside cannot. Only delete requests show it.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        page = 1;
        mSm = view.findViewById(R.id.sm);
        mla = view.findViewById(R.id.la);
        mSm.setOnLoadMoreListener(this);
        mSm.setOnRefreshListener(this);
        String phone = PreferencesUtils.getString(context, "phone", "");
        // Keeps only the last 11 characters, e.g. a 13-character value loses its first 2. A stored
        // value shorter than 11, including the empty default, is kept whole.
        phoneNumber = phone.substring(Math.max(0, phone.length() - 11));

        null_bg = view.findViewById(R.id.bg_img);
        fgt_index_imgv_no_more = view.findViewById(R.id.fgt_index_imgv_no_more);
        mRec = view.findViewById(R.id.rec);
        linearLayoutManager = new LinearLayoutManager(context);
        mRec.setLayoutManager(linearLayoutManager);
        mTicketOrderInfoList = new ArrayList<>();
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
                // mla stays visible while row 0 is at least partly on screen, and is hidden once
                // it scrolls out.
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition==0){
                    mla.setVisibility(View.VISIBLE);
                }else {
                    mla.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        orderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes mTicketOrderInfoList directly. Only the order number is passed
                // on to DrderDetailsAty.
                Intent intent = new Intent(context, DrderDetailsAty.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderNumber", mTicketOrderInfoList.get(position).getOrderNumber());
                intent.putExtras(bundle);
                startActivity(intent);
                // Copies OrderAty.position into OrderAty.tabToRestore after the details screen is
                // started.
                OrderAty.tabToRestore =  OrderAty.position;
            }
        });
        orderInformation();
        return view;
    }

    /**
     * 删除接口
     */
    public void orderDelect(String orderNumber){
        // If the dialog is already showing, show() is skipped, so overlapping deletes share one
        // dialog. onCompleted dismisses it when a removeOrderInfo answer arrives.
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        indexApi = new IndexApi();
        context = FloorId.mContext.get("1");
        String  token = PreferencesUtils.getString(context, "token",""   );
        // If no token is stored, the empty default is sent.
        indexApi.orderDelect(context,token,orderNumber,this);
    }

    /**
     *订单列表
     */
    public void orderInformation(){
        indexApi = new IndexApi();
        context = FloorId.mContext.get("1");
        //页码对象,当前页,默认20条
        SelectSutraRouteRequestBean.PageInfoBean pageInfoBean = new SelectSutraRouteRequestBean.PageInfoBean(page,20,0,0);
        SelectSutraRouteRequestBean selectSutraRouteRequestBean = new SelectSutraRouteRequestBean();
        selectSutraRouteRequestBean.setPageInfo(pageInfoBean);
        // phoneNumber is set in onCreateView, so this request must not be sent before the view
        // exists.
        selectSutraRouteRequestBean.setPhoneNumber(phoneNumber);
        //查看全部
        selectSutraRouteRequestBean.setLookType("1");
        String  token = PreferencesUtils.getString(context, "token",""   );
        indexApi.orderInformation(context,token,selectSutraRouteRequestBean,this);
    }

    @Override
    public void onCompleted(String url, String jsonStr) {
        // The base class handles every answer before the URL checks below.
        super.onCompleted(url, jsonStr);
        if (url.contains("selectOrderListByConditions")) {
            num = 1 ;
            tickedOrderListBean = JSON.parseObject(jsonStr, TickedOrderListBean.class);
             List<TickedOrderListBean.TicketOrderInfoListBean> ticketOrderInfoList = tickedOrderListBean.getTicketOrderInfoList();
        // A null list on page 1 shows the empty background. On later pages a null list changes
        // nothing.
        if(ticketOrderInfoList == null){
            if (page==1) {
                null_bg.setVisibility(View.VISIBLE);
            }
        }else {
            // On page 1, an empty list shows null_bg; on later pages it shows the no-more image
            // instead. A non-empty page is appended after earlier rows and is the only case that
            // hides null_bg.
            if (ticketOrderInfoList.toString().equals("[]")&&page==1){
                null_bg.setVisibility(View.VISIBLE);
            }
            if (ticketOrderInfoList.size() == 0) {
                if (page != 1) {
                    fgt_index_imgv_no_more.setVisibility(View.VISIBLE);

                } else {
                    orderAdapter.notifyDataSetChanged();
                }
            } else {
                null_bg.setVisibility(View.GONE);
                mTicketOrderInfoList.addAll(tickedOrderListBean.getTicketOrderInfoList());
                orderAdapter.notifyDataSetChanged();
            }
        }
        }else if (url.contains("removeOrderInfo")) {
            //删除关联
            List<TickedOrderListBean.TicketOrderInfoListBean> list =orderAdapter.setData(pendingDeletes.remove(0));
            //关闭Dialog
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            // setData receives the oldest queued row. If the list it returns is
            // empty, the empty background is shown.
            if(list.size()==0){
                null_bg.setVisibility(View.VISIBLE);
            }
        }
        // Both finish calls run after every answer that reaches onCompleted, whichever action sent
        // the request.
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
        // page is raised before the request, so the new page is appended below the rows already
        // shown.
        page = page + 1;
        orderInformation();
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.retfragment;
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        updateInfo();
    }
    /**
     * Resets page, hides the "no more" image and clears the rows before fetching. The adapter is
     * notified of the cleared list at once.
     */
    public void updateInfo() {
        page = 1;
        // The no-more image is hidden again because it only ever appears for pages after the
        // first.
        fgt_index_imgv_no_more.setVisibility(View.GONE);
        mTicketOrderInfoList.clear();
        orderAdapter.notifyDataSetChanged();
        orderInformation();
    }
}
