/*
 * Shows one ticket order, picked by the "orderNumber" extra and the stored phone, and counts down
 * the payment window of an unpaid order. Loading is two chained requests: the dataBaseRefre answer
 * triggers the theorder query, and the handler's message 1 turns the query's parsed answer into
 * views. onRestart runs the chain again. The main-thread handler also takes message 2 from a
 * one-second countdown timer while an unpaid order is under 15 minutes old. It takes message 3
 * from the timers the two action buttons start, and opens the order web page on the third tick.
 * Two parallel sets of views exist, and each order status shows one set and hides the other.
 */
package com.telrenor.index;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseAty;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.index.adapter.TheOrderDetailsAdapter;
import com.telrenor.index.api.IndexApi;
import com.telrenor.index.beans.request.DatabaserefreshBean;
import com.telrenor.index.beans.request.DeoderRequestBean;
import com.telrenor.index.beans.request.TheOrderDetailsBean;
import com.telrenor.index.dialog.BacktothatDialog;
import com.telrenor.index.widget.OrderWebAty;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.listener.UIRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is the ApiListener of both requests, so onComplete tells the answers apart only by
 * apiName.
 */
public class DrderDetailsAty extends BaseAty implements UIRefreshListener, ApiListener {

    private Bundle extras;
    /**
     * Reassigned by every response, the refresh answer included. Message 1, the refund-rule
     * dialogs and message 3 read whichever answer was parsed last.
     */
    private TheOrderDetailsBean theOrderDetailsBean;
    /**
     * Order part of the last query answer, set by message 1. The countdown timer's thread reads
     * its creation time every tick, and message 3 reads its order id.
     */
    private TheOrderDetailsBean.OrderInfoListsBean mOrderInfoLists;
    private ArrayList<TheOrderDetailsBean.TicketInfoListBean.AllTicketInfoListBean> allTicketInfoListBeans;
    private TheOrderDetailsAdapter theOrderDetailsAdapter;
    /**
     * timer is the payment countdown and is replaced on each message 1. timer2 and timer3 are the
     * jump timers of mBtn_refund_for_ticket and mBtn_ticket_changing.
     */
    private Timer timer,timer1,timer2,timer3;
    private String orderzz,orderNumber,orderNumber2,orderzz2,id_2;
    /**
     * Seconds past the last whole minute since the order was created, 0 to 59. The countdown
     * timer's thread writes it and message 2 reads it.
     */
    private long secondsLeft;
    /**
     * Whole minutes since the order was created, counted across hours and days. It is written and
     * read alongside secondsLeft.
     */
    private long minutes;
    /**
     * Last 11 characters of the stored phone, sent with both requests.
     */
    private String phoneNumber,substring2;

    private IndexApi indexApi;

    private ImageView mOrder_state_img,mBack_Img;
    private ImageView mOrder_state_img2,mBack_Img2;
    private TextView mText_order_money,mText_warning,mText_Exhibition,mText_order_pice,mText_order_time,mText_time,mText_Order_Numer;
    private RelativeLayout mRe_5,mRe_6,mRe_52;
    private TextView mBtn_refund_for_ticket,mText_DaojiShi;
    private TextView mBtn_ticket_changing;
    /**
     * Both lists are given the same adapter instance in message 1.
     */
    private RecyclerView mRec,mRec2;
    private TextView mText_order_money2,mText_warning2,mText_Exhibition2,mText_order_pice2,mText_order_time2,mText_time2,mText_DaojiShi2,mText_Order_Numer2;
    /**
     * mRe_6, the action row, is only made visible in the branches that also show this view.
     * mScrollView2 is the set shown without it.
     */
    private ScrollView mScrollView;
    private ScrollView mScrollView2;

    /**
     * Counts message 3 ticks from both jump timers together. It is reset to 0 only when the web
     * page opens, so ticks from a cancelled earlier timer still count.
     */
    private int num=0;

    @Override
    protected int getLayoutContent() {
        // The layout is set by setContentView in onCreate instead.
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drder_details_aty);

        // onDestroy cancels this timer without a null check, so it has to exist from here on.
        timer1 = new Timer();

        String phone = PreferencesUtils.getString(this, "phone", "");
         orderzz = PreferencesUtils.getString(this, "orderzz", "");
        // Only the last 11 characters of the stored phone are sent. A stored value shorter than 11
        // characters is kept whole.
        phoneNumber = phone.substring(Math.max(0, phone.length() - 11));

        indexApi = new IndexApi();
        // Binds every view, so it has to run before the layout managers and click listeners below
        // touch them.
        init();
         // The starting intent must carry extras. A missing "orderNumber" key gives an empty
         // string, which is sent as is.
         orderNumber = getIntent().getExtras().getString("orderNumber","");

        // Both lists refuse vertical scrolling. Each list gets its own manager instance, because a
        // LayoutManager can be attached to only one RecyclerView.
        LinearLayoutManager linManager1 = new LinearLayoutManager(DrderDetailsAty.this) {
            //禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        LinearLayoutManager linManager2 = new LinearLayoutManager(DrderDetailsAty.this) {
            //禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };

        mRec.setLayoutManager(linManager1);
        mRec2.setLayoutManager(linManager2);

        mBack_Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBack_Img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts the request chain. The progress dialog stays up until the query answers or a
        // request fails.
        getAddressInfo();

        mBtn_ticket_changing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap creates a new timer that posts message 3 every second, starting one
                // second after the tap; the one of an earlier tap is cancelled first.
                if (timer3 != null){
                    timer3.cancel();
                }
                timer3= new Timer();
                timer3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(3);
                    }
                }, 1000, 1000);
                showToast("即将跳转至示例场馆票务系统，请稍后...");

            }
        });
        // Same pattern as the change button, with timer2. Both buttons post message 3 and share
        // num, so a single tap opens the page at the third tick, about three seconds later.
        mBtn_refund_for_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (timer2 != null){
                    timer2.cancel();
                }
                timer2= new Timer();
                timer2.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(3);
                    }
                }, 1000, 1000);
                showToast("即将跳转至示例场馆票务系统，请稍后...");

            }
        });
        // Shows the refund and change rules from the last parsed response. The dialog's callback
        // does nothing here.
        mRe_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BacktothatDialog(DrderDetailsAty.this,theOrderDetailsBean.getRefundChangeContent(),
                        new BacktothatDialog.BackDialogListener() {
                            @Override
                            public void onCompileDialog(String msg) {
                            }
                        }).show();
            }
        });
        mRe_52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BacktothatDialog(DrderDetailsAty.this,theOrderDetailsBean.getRefundChangeContent(),
                        new BacktothatDialog.BackDialogListener() {
                            @Override
                            public void onCompileDialog(String msg) {

                            }
                        }).show();
            }
        });
    }

    /**
     * Binds the two parallel view sets. Every name ending in 2 belongs to the second set, which
     * has no action buttons or refund-rule row of its own.
     */
    private void init() {

        mOrder_state_img = findViewById(R.id.order_state_img);
        mText_DaojiShi = findViewById(R.id.text_daojishi);
        mText_Order_Numer = findViewById(R.id.order_numer);
        mText_order_time = findViewById(R.id.txt_order_time);
        mScrollView = findViewById(R.id.sr);
        mText_time = findViewById(R.id.txt_time);
        mRe_5 = findViewById(R.id.re_5);
        mText_order_pice = findViewById(R.id.txt_order_pice);
        mText_order_money = findViewById(R.id.txt_order_money);
        mText_warning = findViewById(R.id.txt_warning);
        mBack_Img = findViewById(R.id.layout_head_transparent_imgv_back);
        mText_Exhibition = findViewById(R.id.txt_exhibition);
        mBtn_refund_for_ticket = findViewById(R.id.btn_refund_for_ticket);
        mBtn_ticket_changing = findViewById(R.id.btn_ticket_changing);
        mRe_6 = findViewById(R.id.re_6);
        mRec = findViewById(R.id.rec);

        mOrder_state_img2 = findViewById(R.id.order_state_img2);
        mText_DaojiShi2 = findViewById(R.id.text_daojishi2);
        mText_Order_Numer2 = findViewById(R.id.order_numer2);
        mText_order_time2 = findViewById(R.id.txt_order_time2);
        mScrollView2 = findViewById(R.id.sr2);
        mText_time2 = findViewById(R.id.txt_time2);
        mRe_52 = findViewById(R.id.re_52);
        mText_order_pice2 = findViewById(R.id.txt_order_pice2);
        mText_order_money2 = findViewById(R.id.txt_order_money2);
        mText_warning2 = findViewById(R.id.txt_warning2);
        mBack_Img2 = findViewById(R.id.layout_head_transparent_imgv_back2);
        mText_Exhibition2 = findViewById(R.id.txt_exhibition2);
        mRec2 = findViewById(R.id.rec2);
    }

    /**
     * Drops tickets that share a certificateNum, editing the list in place and returning the same
     * list. For each i, j walks down from the end. On a match the j-th goes if the i-th is
     * labelled 已改签; otherwise the i-th goes and later elements shift down. Removal uses
     * remove(Object), which drops the first element equal to the one fetched. Lists of size 0 or 1
     * come back unchanged. Example: for [X(已改签), Y, X'], where X and X' share a number, i=0 and
     * j=2 match, X' is dropped, and the result is [X, Y].
     */
    private static List<TheOrderDetailsBean.TicketInfoListBean.AllTicketInfoListBean> qudiao(List<TheOrderDetailsBean.TicketInfoListBean.AllTicketInfoListBean> list){

        for (int i = 0; i < list.size()-1; i++) {
            for (int j = list.size()-1; j > i ; j--) {
                if (list.get(j).getCertificateNum().equals(list.get(i).getCertificateNum())){
                    if (list.get(i).getTicketStatusLabel().equals("已改签")){
                        list.remove(list.get(j));
                    }else {
                        list.remove(list.get(i));
                    }
                }
            }
        }
        return list;
    }

    /**
     * Second request of the chain, sent once the refresh answers. It asks with look type "0" and
     * zeroed page info. The answer returns to onComplete under an apiName containing
     * selectOrderListByConditions.
     */
    private void orderInformation() {

        DeoderRequestBean bean = new DeoderRequestBean();
        bean.setLookType("0");
        bean.setOrderNumber(orderNumber);
        bean.setPhoneNumber(phoneNumber);
        DeoderRequestBean.PageInfoBean pageInfo = new DeoderRequestBean.PageInfoBean(0, 0, 0, 0);
        bean.setPageInfo(pageInfo);
        String token = PreferencesUtils.getString(this, "token", "");
        // The activity itself is passed as the listener, so this answer also arrives in
        // onComplete.
        indexApi.theorder(DrderDetailsAty.this, token, bean, this);
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void showToast(String text) {
        ToastUtil.showToast(this, text);
    }

    @Override
    public void onCompleted(String apiName, String response) {

    }

    @Override
    public void onComplete(String apiName, String response) {

        // Every response is parsed into the shared field before the branch, the refresh answer
        // included.
        theOrderDetailsBean = JSON.parseObject(response, TheOrderDetailsBean.class);

        if (apiName.contains("selectOrderListByConditions")){
            removeProgressDialog();
            // A refused query (a lapsed sign-in, an order gone) holds no order; the server's
            // message is shown instead.
            if (theOrderDetailsBean.getOrderInfoLists() == null) {
                // Reads RespInfo.errorMessage from the raw JSON, because the typed bean has no
                // order to show.
                final String refusal = JSON.parseObject(response).getJSONObject("RespInfo").getString("errorMessage");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(refusal);
                    }
                });
                return;
            }
            // The handler runs on the main thread, so message 1 may touch the views even if this
            // callback does not.
            handler.sendEmptyMessage(1);
        }else {
            // Any other apiName, here the refresh answer, chains the query. The progress dialog
            // stays up.
            orderInformation();
        }
    }

    @Override
    public void onError(String apiName, String response) {
        // Only BaseAty's handling runs; unlike onFailed, no toast is added here.
        super.onError(apiName, response);
    }

    @Override
    public void onError(String apiName, int statusCode) {
        super.onError(apiName, statusCode);
    }

    // Either chained request failing ends here, on the main thread, with the loading dialog removed.
    @Override
    public void onFailed(String apiName, int errorCode, String message) {
        super.onFailed(apiName, errorCode, message);
        showToast(message);
    }


    @Override
    protected void onRestart() {
        super.onRestart();

        // Reloads the order each time the activity comes back into view, for example after
        // OrderWebAty closes. Message 1 then replaces the old countdown.
        getAddressInfo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown and the 支付/退票 and 改签/取消订单 timers would go on ticking for a screen
        // that is gone, and open the ticket page after it.
        timer1.cancel();
        if (timer != null) {
            timer.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        if (timer3 != null) {
            timer3.cancel();
        }
    }

    /**
     * First request of the chain. Its answer makes onComplete send the order query.
     */
    private void getAddressInfo() {

        // The progress dialog is removed when the selectOrderListByConditions response arrives,
        // or when either request fails.
        showProgressDialog();
        DatabaserefreshBean.RouteListBean bean = new DatabaserefreshBean.RouteListBean();
        bean.setPhoneNumber(phoneNumber);
        bean.setOrderNumberTicketzz(orderNumber);
        String token = PreferencesUtils.getString(this, "token", "");
        indexApi.dataBaseRefre(this, token, bean, this);

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @SuppressLint("SimpleDateFormat")
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what==1){
                // A reload's answer (see onRestart) replaces the countdown of the answer before.
                if (timer != null) {
                    timer.cancel();
                }

                // Every view write below reads this order part. Both view sets are filled whatever
                // the status, and visibility decides which set is seen.
                mOrderInfoLists = theOrderDetailsBean.getOrderInfoLists();
                mText_order_time.setText(""+mOrderInfoLists.getOrderCreateTime());
                mText_order_time2.setText(""+mOrderInfoLists.getOrderCreateTime());

                mText_time.setText(""+mOrderInfoLists.getUseDate());
                mText_time2.setText(""+mOrderInfoLists.getUseDate());

                mText_order_pice.setText(mOrderInfoLists.getTicketNum()+"张");
                mBtn_refund_for_ticket.setText("退票");
                mBtn_refund_for_ticket.setTextColor(getResources().getColor(R.color.blue));
                mBtn_refund_for_ticket.setBackground(getResources().getDrawable(R.drawable.refundtoticket_shape));
                mBtn_ticket_changing.setText("改签");
                mBtn_ticket_changing.setTextColor(getResources().getColor(R.color.blue));
                mBtn_ticket_changing.setBackground(getResources().getDrawable(R.drawable.refundtoticket_shape));
                mText_order_pice2.setText(mOrderInfoLists.getTicketNum()+"张");
                // A literal ".00" follows whatever the server sends, so a price of 30 shows as
                // ￥30.00.
                mText_order_money.setText("￥"+mOrderInfoLists.getOrderPrice()+".00");
                mText_order_money2.setText("￥"+mOrderInfoLists.getOrderPrice()+".00");
                mText_Order_Numer.setText("订单编号："+orderNumber);
                mText_Order_Numer2.setText("订单编号："+orderNumber);

                // Status "1" reads the first ticket, so the ticket list must not be empty then.
                String ticketStatusLabelId = theOrderDetailsBean.getTicketInfoList().getAllTicketInfoList().get(0).getTicketStatusLabelId();
                // Order status codes drive the layout. "1" is the completed look, "2" unpaid, "3"
                // refunded, "5" cancelled and "4" partial. Any other code leaves visibility as it
                // was.
                if (mOrderInfoLists.getOrderStatusLabelId().equals("1")){
                    // A first ticket with status "3" shows the set without the action row.
                    if (theOrderDetailsBean.getTicketInfoList().getAllTicketInfoList().get(0).getTicketStatusLabelId().equals("3")){
                        mScrollView2.setVisibility(View.VISIBLE);
                        mScrollView.setVisibility(View.GONE);
                        mText_DaojiShi.setVisibility(View.GONE);
                        mRe_6.setVisibility(View.GONE);
                        mText_DaojiShi2.setVisibility(View.GONE);
                        mOrder_state_img.setBackground(getResources().getDrawable(R.mipmap.order_wancheng));
                        mOrder_state_img2.setBackground(getResources().getDrawable(R.mipmap.order_wancheng));

                    }else {
                        mScrollView.setVisibility(View.VISIBLE);
                        mScrollView2.setVisibility(View.GONE);
                        mText_DaojiShi.setVisibility(View.GONE);
                        mRe_6.setVisibility(View.VISIBLE);
                        mText_DaojiShi2.setVisibility(View.GONE);
                        mOrder_state_img.setBackground(getResources().getDrawable(R.mipmap.order_wancheng));
                        mOrder_state_img2.setBackground(getResources().getDrawable(R.mipmap.order_wancheng));

                    }
                }else if (mOrderInfoLists.getOrderStatusLabelId().equals("2")) {
                    mScrollView.setVisibility(View.VISIBLE);
                    mRe_6.setVisibility(View.VISIBLE);
                    mScrollView2.setVisibility(View.GONE);
                    Date mdate = null;
                    Date mdate1 = null;
                    // Now is formatted and parsed back, dropping milliseconds, so the difference
                    // from the creation time is a whole number of seconds.
                    SimpleDateFormat mformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String fdatetime = mformat.format(new Date());

                    try {
                        mdate = mformat.parse(fdatetime);
                        mdate1 = mformat.parse(mOrderInfoLists.getOrderCreateTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Example: for an order created 3 min 20 s ago, time is 200000 ms, day and
                    // hour are 0, minutes is 200000/60000 = 3, and secondsLeft is 200 - 180 = 20.
                    long time = mdate.getTime() - mdate1.getTime();
                    long day = time / (24 * 60 * 60 * 1000);
                    long moured =  time - day*(24 * 60 * 60 * 1000);
                    long hour =  moured / (60 * 60 * 1000);
                    minutes =  (moured -  hour*( 60 * 60 * 1000)) / (60 * 1000);
                    secondsLeft = (time / 1000) - day * (24 * 60 * 60) - hour * (60 * 60) - minutes * 60;
                    // From here minutes counts every minute since creation, not those within the hour.
                    minutes += (day * 24 + hour) * 60;

                    // At 15 minutes or more the order shows the cancelled look, and no countdown
                    // starts. minutes is never below 15 inside, so the second check always passes.
                    if (minutes >=15){
                        if (minutes>0){
                            mOrder_state_img.setBackground(getResources().getDrawable(R.mipmap.order_quxiao));
                            mOrder_state_img2.setBackground(getResources().getDrawable(R.mipmap.order_quxiao));
                            mText_DaojiShi.setVisibility(View.GONE);
                            mText_DaojiShi2.setVisibility(View.GONE);
                            mBtn_refund_for_ticket.setText("退票");
                            mBtn_ticket_changing.setText("改签");
                            mBtn_refund_for_ticket.setTextColor(getResources().getColor(R.color.blue));
                            mBtn_refund_for_ticket.setBackground(getResources().getDrawable(R.drawable.refundtoticket_shape));
                            mBtn_ticket_changing.setBackground(getResources().getDrawable(R.drawable.refundtoticket_shape));
                            if (timer != null) {
                                timer.cancel();
                            }
                        }
                    } else {
                        // Queued, so it runs after this message 1 finishes and repeats the
                        // countdown text from the same minutes and secondsLeft.
                        handler.sendEmptyMessage(2);
                        // minutes stays below 15 here and secondsLeft below 60, so converting the long
                        // through a String into Integer cannot overflow.
                        Integer integer = Integer.parseInt(String.valueOf(minutes));
                        Integer integer1 = Integer.parseInt(String.valueOf(secondsLeft));
                        // Shows what is left of the 15 minute window as minutes and seconds, each 0 to
                        // 59. For the example above that is "11 分 40 秒".
                        mText_DaojiShi.setText((900-60*integer-integer1)/60+ " 分 " + (60-integer1)%60 +" 秒后门票失效，结果以支付成功为准");
                        mText_DaojiShi2.setText((900-60*integer-integer1)/60+ " 分 " + (60-integer1)%60 +" 秒后门票失效，结果以支付成功为准");

                        mText_DaojiShi.setVisibility(View.VISIBLE);
                        mText_DaojiShi2.setVisibility(View.VISIBLE);

                         // Each second, starting one second from now, recomputes the elapsed time
                         // the same way as above on this timer's own thread and posts message 2.
                         timer = new Timer();
                         timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String nowText = format.format(new Date());
                                // 将当前时间和下单时间转换为date类型
                                try {
                                    Date d1 = format.parse(nowText);
                                    Date d2 = format.parse(mOrderInfoLists.getOrderCreateTime());
                                    long diff = d1.getTime() - d2.getTime();// 得到当前时间和开始时间的时间差
                                    long daysLeftText = diff / (1000 * 60 * 60 * 24);// 计算天数
                                    Long.signum(daysLeftText);
                                    long remainder = diff % (1000 * 60 * 60 * 24);// 计算天数后剩余的毫秒数
                                    long hoursLeftText = remainder / (1000 * 60 * 60);// 将剩余的毫秒数转化成小时数
                                    minutes =  (remainder -  hoursLeftText*( 60 * 60 * 1000)) / (60 * 1000);
                                    secondsLeft = (diff / 1000) - daysLeftText * (24 * 60 * 60) - hoursLeftText * (60 * 60) - minutes * 60;
                                    minutes += (daysLeftText * 24 + hoursLeftText) * 60;

                                    // Same 15-minute limit as message 1. It catches the window
                                    // closing between ticks, whatever the seconds value.
                                    if (minutes >=15){
                                        if (minutes>0){
                                            // The views belong to the main thread, not to this timer's.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mOrder_state_img.setBackground(getResources().getDrawable(R.mipmap.order_quxiao));
                                                    mOrder_state_img2.setBackground(getResources().getDrawable(R.mipmap.order_quxiao));
                                                    mText_DaojiShi.setVisibility(View.GONE);
                                                    mText_DaojiShi2.setVisibility(View.GONE);
                                                    mBtn_refund_for_ticket.setText("退票");
                                                    mBtn_ticket_changing.setText("改签");
                                                    mBtn_refund_for_ticket.setTextColor(getResources().getColor(R.color.blue));
                                                    mBtn_refund_for_ticket.setBackground(getResources().getDrawable(R.drawable.refundtoticket_shape));
                                                    mBtn_ticket_changing.setBackground(getResources().getDrawable(R.drawable.refundtoticket_shape));
                                                }
                                            });
                                            // Cancelling from inside its own task stops later
                                            // ticks. This run still posts message 2 below.
                                            timer.cancel();
                                        }
                                    }
                                    handler.sendEmptyMessage(2);
                                } catch (Exception e) {

                                }
                            }
                        }, 1000, 1000);

                        // The unpaid look turns the two buttons into 支付 and 取消订单. Their click
                        // listeners are unchanged, so they still start the jump timers.
                        mOrder_state_img.setBackground(getResources().getDrawable(R.mipmap.order_daizhifu));
                        mOrder_state_img2.setBackground(getResources().getDrawable(R.mipmap.order_daizhifu));
                        mBtn_refund_for_ticket.setText("支付");
                        mBtn_ticket_changing.setText("取消订单");
                        mBtn_refund_for_ticket.setTextColor(getResources().getColor(R.color.white));
                        mBtn_refund_for_ticket.setBackground(getResources().getDrawable(R.drawable.order_pay_btn_shape));
                    }
                }else if (mOrderInfoLists.getOrderStatusLabelId().equals("3")) {
                    // Refunded: the set without the action row is shown, with the refund image.
                    mRe_6.setVisibility(View.GONE);
                    mText_DaojiShi.setVisibility(View.GONE);
                    mScrollView.setVisibility(View.GONE);
                    mScrollView2.setVisibility(View.VISIBLE);
                    mOrder_state_img.setBackground(getResources().getDrawable(R.mipmap.order_tuipiao));
                    mOrder_state_img2.setBackground(getResources().getDrawable(R.mipmap.order_tuipiao));
                }else if (mOrderInfoLists.getOrderStatusLabelId().equals("5")){
                    // Cancelled: the set without the action row is shown, with both countdown
                    // texts hidden.
                    mRe_6.setVisibility(View.GONE);
                    mScrollView.setVisibility(View.GONE);
                    mScrollView2.setVisibility(View.VISIBLE);
                    mText_DaojiShi.setVisibility(View.GONE);
                    mText_DaojiShi2.setVisibility(View.GONE);
                    mOrder_state_img.setBackground(getResources().getDrawable(R.mipmap.order_quxiao));
                    mOrder_state_img2.setBackground(getResources().getDrawable(R.mipmap.order_quxiao));
                } else if (mOrderInfoLists.getOrderStatusLabelId().equals("4")) {
                    // Partial: the set with the action row is shown, with the partial image.
                    mScrollView.setVisibility(View.VISIBLE);
                    mRe_6.setVisibility(View.VISIBLE);
                    mScrollView2.setVisibility(View.GONE);
                    mOrder_state_img.setBackground(getResources().getDrawable(R.mipmap.order_bufen));
                    mOrder_state_img2.setBackground(getResources().getDrawable(R.mipmap.order_bufen));
                }

                mText_warning.setText(theOrderDetailsBean.getContent());
                mText_warning2.setText(theOrderDetailsBean.getContent());

                mText_Exhibition.setText(theOrderDetailsBean.getHallName());
                mText_Exhibition2.setText(theOrderDetailsBean.getHallName());

                // One adapter, built straight from the parsed ticket list, serves both lists. Each
                // message 1 replaces it.
                theOrderDetailsAdapter = new TheOrderDetailsAdapter(DrderDetailsAty.this, theOrderDetailsBean.getTicketInfoList().getAllTicketInfoList(), id_2);
                mRec.setAdapter(theOrderDetailsAdapter);
                mRec2.setAdapter(theOrderDetailsAdapter);
            }

            // Reads minutes and secondsLeft as last written by message 1 or by the timer's thread.
            if (msg.what == 2){
                Integer integer = Integer.parseInt(String.valueOf(minutes));
                Integer integer1 = Integer.parseInt(String.valueOf(secondsLeft));

                // 14 - integer equals -1 only when integer is 15, so this switch happens at
                // exactly 15 minutes 0 seconds elapsed.
                if ((14-integer) ==-1 && integer1 == 0){
                    mOrder_state_img.setBackground(getResources().getDrawable(R.mipmap.order_quxiao));
                    mOrder_state_img2.setBackground(getResources().getDrawable(R.mipmap.order_quxiao));
                    mText_DaojiShi.setVisibility(View.GONE);
                    mText_DaojiShi2.setVisibility(View.GONE);
                    mBtn_refund_for_ticket.setText("退票");
                    mBtn_ticket_changing.setText("改签");
                    mBtn_refund_for_ticket.setTextColor(getResources().getColor(R.color.blue));
                    mBtn_refund_for_ticket.setBackground(getResources().getDrawable(R.drawable.refundtoticket_shape));
                    mBtn_ticket_changing.setBackground(getResources().getDrawable(R.drawable.refundtoticket_shape));
                   // Stops the countdown timer, so no further message 2 is posted from it.
                   timer.cancel();
                }else {
                    // Same formula as the first text. With 4 min 59 s elapsed it gives (900 - 240
                    // - 59)/60 = 10 分 and (60 - 59)%60 = 1 秒.
                    mText_DaojiShi.setText((900-60*integer-integer1)/60+  " 分 " + (60-integer1)%60 + " 秒后门票失效，结果以支付成功为准");
                    mText_DaojiShi2.setText((900-60*integer-integer1)/60+  " 分 " + (60-integer1)%60 + " 秒后门票失效，结果以支付成功为准");
                }
            }
            // Counts ticks from either jump timer. The page opens on the third, then the counter
            // resets.
            if (msg.what == 3){
                num++;
                if (num>=3){
                    Integer orderId = Integer.valueOf(mOrderInfoLists.getOrderId());
                    Intent intent = new Intent(DrderDetailsAty.this, OrderWebAty.class);
                    Bundle bundle = new Bundle();

                    // The "OrderNumer" key carries the ticket page address from the last parsed
                    // response, not the order number.
                    bundle.putString("OrderNumer", theOrderDetailsBean.getJumpBuyTicketBucketsUrl());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Both jump timers stop, whichever one reached the third tick, so the page
                    // opens once per round of three ticks.
                    if (timer2 != null){
                        timer2.cancel();
                    }
                    if (timer3 != null){
                        timer3.cancel();
                    }
                    num = 0;
                }
            }
        }
    };



}
