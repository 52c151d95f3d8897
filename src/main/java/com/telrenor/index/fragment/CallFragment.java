/*
 * Shows a paged list of ticket orders for the stored phone number and passes the row of a
 * swipe-menu tap to a delete call. onCreateView builds the list and sends the first request
 * through IndexApi, which replies to onCompleted with the method name and the JSON body.
 * onCompleted either appends the parsed rows and updates the empty and end-of-list views, or, for
 * a delete reply, hands a row to the adapter's setData. Pull-to-refresh resets to page 1 and
 * clears the rows, while load-more raises page by one and asks again. The page field and
 * mTicketOrderInfoList are the state those gestures and replies share.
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

public class CallFragment extends BaseFgt implements  OnLoadMoreListener,
        OnRefreshListener,SwipeMenuCreator, SwipeMenuItemClickListener {
    private Context context;
    private SmartRefreshLayout mSm;
    private LinearLayout mla;
    /**
     * Page number sent with the next list request. It is 1 after onCreateView or updateInfo and
     * rises by one on each load-more.
     */
    private int page;
    private SwipeMenuRecyclerView mRec;
    private List<TickedOrderListBean.TicketOrderInfoListBean> mTicketOrderInfoList;
    private IndexApi indexApi;
    private TickedOrderListBean tickedOrderListBean;
    public OrderAdapter orderAdapter;
    private String phoneNumber;
    private int num=0;
    private ImageView fgt_index_imgv_no_more;
    private LoadingDialog loadingDialog;
    /**
     * 布局管理器
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Position of the last tapped swipe-menu row, kept so the removeOrderInfo reply can find that
     * row again.
     */
    private int adapterPosition;
    private LinearLayout null_bg;
    private View view;

    /**
     * Sends the order number of the row at the menu's position for deletion and stores that
     * position for the reply.
     */
    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        adapterPosition=menuBridge.getAdapterPosition();
        orderDelect(mTicketOrderInfoList.get(adapterPosition).getOrderNumber());
        menuBridge.closeMenu();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.retfragment,container,false);
        // Context stored under key "1" in FloorId.mContext, used here for preferences, the layout
        // manager and the adapter.
        context= FloorId.mContext.get("1");
        loadingDialog=new LoadingDialog(getActivity());
        // Back can close the dialog, but a touch outside it cannot.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        page=1;
        mSm=view.findViewById(R.id.sm);
        mla=view.findViewById(R.id.la);
        mSm.setOnLoadMoreListener(this);
        mSm.setOnRefreshListener(this);
        //获取后11位
        String phone= PreferencesUtils.getString(context,"phone","");
        // A stored phone shorter than 11 characters, or the default "", is used as it is. A
        // 14-character value keeps only its last 11.
        phoneNumber = phone.length() >= 11 ? phone.substring(phone.length() - 11) : phone;
        null_bg=view.findViewById(R.id.bg_img);
        fgt_index_imgv_no_more=view.findViewById(R.id.fgt_index_imgv_no_more);
        mRec=view.findViewById(R.id.rec);
        linearLayoutManager = new LinearLayoutManager(context);
        mRec.setLayoutManager(linearLayoutManager);
        mTicketOrderInfoList=new ArrayList<>();
        orderAdapter=new OrderAdapter(context,mTicketOrderInfoList);
        mRec.setSwipeMenuCreator(this);
        //点击事件
        mRec.setSwipeMenuItemClickListener(this);
        mRec.setAdapter(orderAdapter);
        mRec.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // mla is shown only while position 0 is the first visible row, that is while the list
            // sits at its top. Any other first position hides it.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (linearLayoutManager.findFirstVisibleItemPosition()==0){
                    mla.setVisibility(View.VISIBLE);
                }else {
                    mla.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // A row tap opens DrderDetailsAty with that row's order number under the key
        // "orderNumber".
        orderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener(){
            @Override
            public void onClick(int position) {
                Intent intent=new Intent(context, DrderDetailsAty.class);
                Bundle bundle=new Bundle();
                bundle.putString("orderNumber",mTicketOrderInfoList.get(position).getOrderNumber());
                intent.putExtras(bundle);
                startActivity(intent);
                // Copies OrderAty.position into OrderAty.tabToRestore after the details screen is
                // started.
                OrderAty.tabToRestore=OrderAty.position;
            }
        });
        // The first request uses the page value of 1 set above.
        orderInformation();
        return view;
    }

    /**
     * Adds no items to either the left or the right menu.
     */
    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
    }

    @Override
    protected void initialized() {

    }

    /**
     * Returns the same layout that onCreateView inflates itself.
     */
    @Override
    protected int getLayoutContent() {
        return R.layout.retfragment;
    }

    @Override
    protected void httpRequest() {

    }

    //删除订单
    public  void orderDelect(String orderNumber){
        // The dialog is shown once per delete, and the removeOrderInfo branch of onCompleted
        // dismisses it.
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        indexApi=new IndexApi();
        context= FloorId.mContext.get("1");
        // The default "" is passed on unchanged when no token is stored.
        String token= PreferencesUtils.getString(context,"token","");
        indexApi.orderDelect(context,token,orderNumber,this);
    }
   //显示订单情况
    public void orderInformation(){
        indexApi=new IndexApi();
        context= FloorId.mContext.get("1");
        // The request carries the current page with the fixed values 20, 0 and 0, the trimmed
        // phone number and look type "2".
        SelectSutraRouteRequestBean selectSutraRouteRequestBean=new SelectSutraRouteRequestBean();
        //分页
        selectSutraRouteRequestBean.setPageInfo(new SelectSutraRouteRequestBean.PageInfoBean(page,20,0,0));
        selectSutraRouteRequestBean.setPhoneNumber(phoneNumber);
        //订单状态
        selectSutraRouteRequestBean.setLookType("2");
        String  token=PreferencesUtils.getString(context,"token","");
        indexApi.orderInformation(context,token,selectSutraRouteRequestBean,this);
    }

    /**
     * Branches on which call replied by checking whether the method name contains it. Both refresh
     * animations are finished at the end for either branch and for any other method, so whichever
     * gesture is running stops.
     */
    @Override
    public void onCompleted(String method, String json) {
        super.onCompleted(method, json);
        if (method.contains("selectOrderListByConditions")){
            num=1;
            tickedOrderListBean= JSON.parseObject(json,TickedOrderListBean.class);
            List<TickedOrderListBean.TicketOrderInfoListBean> ticketOrderInfoList = tickedOrderListBean.getTicketOrderInfoList();
            // On page 1 a null or empty list shows null_bg, and an empty list also notifies the
            // adapter. On a later page an empty list shows only the end marker, so page 3 with 0
            // rows leaves the rows of pages 1 and 2 in place. A non-empty page hides null_bg and
            // appends, so 20 rows after 20 gives 40. A null list on a later page changes nothing.
            if(ticketOrderInfoList ==null&&page==1)
            {
                null_bg.setVisibility(View.VISIBLE);
            }else if (ticketOrderInfoList != null) {
                if(ticketOrderInfoList.toString().equals("[]")&&page==1){
                    null_bg.setVisibility(View.VISIBLE);
                }
                if (ticketOrderInfoList.size()==0){
                    if (page!=1){
                        fgt_index_imgv_no_more.setVisibility(View.VISIBLE);
                    }else
                        orderAdapter.notifyDataSetChanged();
                } else {
                    null_bg.setVisibility(View.GONE);
                    mTicketOrderInfoList.addAll(tickedOrderListBean.getTicketOrderInfoList());
                    orderAdapter.notifyDataSetChanged();
                }
            }

        }
        else  if(method.contains("removeOrderInfo")) {
            // Passes the row at the stored adapterPosition to setData. The returned list shadows
            // the field only inside this branch, and its size decides whether null_bg appears.
            List<TickedOrderListBean.TicketOrderInfoListBean> mTicketOrderInfoList = orderAdapter.setData(this.mTicketOrderInfoList.get(adapterPosition));
            if(loadingDialog!=null){
                if(loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }
            if (mTicketOrderInfoList.size()==0){
                null_bg.setVisibility(View.VISIBLE);
            }
        }
        mSm.finishRefresh();
        mSm.finishLoadMore();
    }

    //上拉加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page's rows are appended in onCompleted rather than replacing the current ones.
        page++;
        orderInformation();
    }
    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pull-to-refresh restarts the list from page 1 through updateInfo.
        updateInfo();
    }

    //页面更新
    public void updateInfo() {
        // Resets paging, hides the end marker and clears the rows before the request. The adapter
        // is notified of the cleared rows at once.
        page = 1;
        fgt_index_imgv_no_more.setVisibility(View.GONE);
        mTicketOrderInfoList.clear();
        orderAdapter.notifyDataSetChanged();
        orderInformation();
    }
}
