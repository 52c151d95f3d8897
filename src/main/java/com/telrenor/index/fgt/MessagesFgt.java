/*
 * Shows a paged list of the user's push messages for one tab, with pull-to-refresh, load-more, a
 * swipe-to-delete button and item taps that route to a message detail page. The tab label from the
 * arguments picks requestType. That value, the stored userId and the current page go to
 * apiPush.innerMsgQuery, and both query and delete results come back through onCompleted or
 * onFailed, told apart by API name. Rows build up in recordsNewsListData, the same list the
 * adapter was given, so every reset clears it and notifies before page 1 is asked for again. A
 * delete saves the swiped row's position and removes that row only after innerMsgDel succeeds. The
 * EventBus event "refresh_message_list" also reloads from page 1; it is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.telrenor.index.fgt;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.ApiPush;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.widget.SpacesItemDecoration;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.MessagesAdapter;
import com.telrenor.index.beans.MessageBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 消息列表
 */
public class MessagesFgt extends BaseFgt implements OnLoadMoreListener, MessagesAdapter.OnMessageItemListener, OnRefreshListener, SwipeMenuCreator, SwipeMenuItemClickListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R2.id.fgt_normal_exhibition_refresh_layout)
    RefreshLayout smartRefreshLayout;
    @BindView(R2.id.fgt_normal_exhibition_recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R2.id.fgt_message_tv_empty)
    TextView tvEmpty;
    private ApiPush apiPush;
    /**
     * Handed to MessagesAdapter in onActivityCreated and then only cleared or appended to in
     * place, so the adapter shows each change once notifyDataSetChanged runs.
     */
    private List<MessageBean.MsgQueryResultVosBean.RecordsBean> recordsNewsListData;
    private MessagesAdapter adapter;
    private String mParam1; //全部/未读/已读
    private String mParam2;
    private String requestType;
    /**
     * One-based page number. It goes up before a load-more request and back down when that page is
     * empty or fails, so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Set when a swipe button is tapped and read in onCompleted once the delete succeeds, so that
     * row can be removed.
     */
    private int deletePosition;

    /**
     * The labels go into the fragment arguments rather than into fields, so onCreate can read them
     * again after the fragment is recreated.
     */
    public static MessagesFgt newInstance(String param1, String param2) {
        MessagesFgt fragment = new MessagesFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // Maps the tab label to the request code the server expects, for example "未读" (unread)
            // becomes "2".
            switch (mParam1){
                case "全部":
                    requestType = "1";
                    break;
                case "未读":
                    requestType = "2";
                    break;
                case "已读":
                    requestType = "3";
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment itself handles both refresh and load-more, so both gestures come back to
        // onRefresh and onLoadMore.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // The list is created before the adapter so both hold the same instance; the refresh paths
        // depend on that.
        recordsNewsListData = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new MessagesAdapter(recordsNewsListData);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(30));
        //侧滑删除
        recyclerView.setSwipeMenuCreator(this);
        //侧滑删除
        recyclerView.setSwipeMenuItemClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnMessageItemListener(this);
        // Resets paging each time the view is set up again, so a rebuilt view starts from the
        // first page.
        page = 1;
        showProgressDialog();
        getHttpRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_messages_fgt;
    }

    @Override
    protected void initialized() {
        // getHttpRequest uses apiPush, so it must be created here before the first request.
        apiPush = new ApiPush();
    }

    @Override
    protected void httpRequest() {

    }

    /**
     * 查看消息列表接口
     */
    private void getHttpRequest() {
        // Asks for 20 rows of the current page. The userId falls back to an empty string when none
        // is stored, and this fragment receives the result.
        apiPush.innerMsgQuery(getContext(), requestType, PreferencesUtils.getString(getContext(), "userId", ""), "q", page, 20, this);
    }

    /**
     * 侧滑删除
     *
     * @param leftMenu
     * @param rightMenu
     * @param viewType  这个参数的这里用不上，先不要管
     */
    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        // 添加右侧删除按钮。
        SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                .setBackground(R.drawable.shape_message_delete_bg)
                .setImage(R.mipmap.aty_message_tv_delete) // 图标。
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(140);
        // The single right-side button fills the row's height and is 140 wide.
        rightMenu.addMenuItem(deleteItem); // 添加菜单到右侧。
    }


    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        // The position is kept in a field because the row can only be removed when the
        // asynchronous delete reply arrives.
        deletePosition = menuBridge.getAdapterPosition();
        String pushIds = adapter.getList().get(deletePosition).getPushId();
        showProgressDialog();
        // The menu is closed straight after the request is sent, without waiting for the reply.
        apiPush.innerMsgDel(getContext(), "q", pushIds, "q", this);

        // 关闭被点击的菜单。
        menuBridge.closeMenu();
    }

    @Override
    public void onCompleted(String apiName, String t) {
        // Query and delete replies share this callback, so the API name decides which branch runs;
        // the cleanup after both branches always runs.
        if (apiName.contains("innerMsgQuery")) {
            int code = HttpRequestUtils.getInstance().connectSuccess(getContext(), "消息", t);
            if (code == HttpRequestUtils.STATE_SUCCESS) {
                MessageBean messageBean = JSON.parseObject(t, MessageBean.class);
                if (messageBean.getMsgQueryResultVos().getRecords().size() == 0) {
                    // An empty later page keeps load-more on, shows a toast and steps the page
                    // back, so the rows already loaded stay in place.
                    if (page != 1) {
                        //加载更多
                        page--;
                        smartRefreshLayout.setEnableLoadMore(true);
                        showToast(getString((R.string.no_data_more)));
                        tvEmpty.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        //没数据
                        smartRefreshLayout.setEnableLoadMore(false);
                        tvEmpty.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        recordsNewsListData.addAll(messageBean.getMsgQueryResultVos().getRecords());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-empty page is appended, not swapped in; for example, a second page of
                    // 20 rows takes the list from 20 to 40.
                    smartRefreshLayout.setEnableLoadMore(true);
                    tvEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recordsNewsListData.addAll(messageBean.getMsgQueryResultVos().getRecords());
                    adapter.notifyDataSetChanged();
                }
            } else if (code == HttpRequestUtils.STATE_REFRESH) {
                // Once the token is refreshed, the list is cleared and reloaded from page 1.
                HttpRequestUtils.getInstance().refreshToken(getContext(), "消息", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        page = 1;
                        recordsNewsListData.clear();
                        adapter.notifyDataSetChanged();
                        getHttpRequest();
                    }
                });
            } else if (page > 1) {
                page--;
            }
        }
        if (apiName.contains("innerMsgDel")) {
            int code = HttpRequestUtils.getInstance().connectSuccess(getContext(), "消息", t);
            if (code == HttpRequestUtils.STATE_SUCCESS) {
                //删除Item
                adapter.deleteItem(deletePosition);
            } else if (code == HttpRequestUtils.STATE_REFRESH) {
                // After a token refresh the whole list is reloaded from page 1, and the delete is
                // not sent again.
                HttpRequestUtils.getInstance().refreshToken(getContext(), "消息", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        page = 1;
                        recordsNewsListData.clear();
                        adapter.notifyDataSetChanged();
                        getHttpRequest();
                    }
                });
            }
        }
        // Stops both spinners and removes the network-error view and the dialog after every reply,
        // whatever the code.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        removeNetworkError();
        removeProgressDialog();
    }

    @Override
    public void onFailed(String apiName, int code, String msg) {
        super.onFailed(apiName, code, msg);
        // Only a "no network" failure shows the network error view. Other failures stop the
        // spinners and the dialog. A failed later page steps the page back,
        // unless the network error view's retry asks for it again.
        if ("no network".equals(msg)) {
            showNetworkError(code, msg);
        }
        // The API-name check keeps delete failures from changing the page.
        if (apiName.contains("innerMsgQuery") && page > 1 && !"no network".equals(msg)) {
            page--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        removeProgressDialog();
    }

    @Override
    public void onMessageItemClick(int position, String pushId, String readFlag) {
        buryPoint("消息","P10001");
        //item点击事件
        Bundle bundle = new Bundle();
        bundle.putString("messageId", pushId);
        bundle.putString("status", readFlag);
        // The message id and its read flag go to the detail route inside a bundle under "key".
        ARouter.getInstance().build("/index/message/detail").withBundle("key", bundle).navigation();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing and notifying before the request removes stale rows right away instead of
        // waiting for the reply.
        page = 1;
        recordsNewsListData.clear();
        adapter.notifyDataSetChanged();
        getHttpRequest();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; onCompleted or onFailed step it back if that page turns
        // out empty or fails.
        page++;
        getHttpRequest();
    }

    @Subscribe
    public void onEvent(String event) {
        // Any other string event is ignored; this one reloads from page 1 just as a
        // pull-to-refresh does.
        if ("refresh_message_list".equals(event)) {
            page = 1;
            recordsNewsListData.clear();
            adapter.notifyDataSetChanged();
            getHttpRequest();
        }
    }
}
