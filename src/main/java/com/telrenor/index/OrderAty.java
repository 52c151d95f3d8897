/*
 * Shows ticket purchase records in six tabbed pages, loading them from a server when the activity
 * is created and again on each restart. initView wires the pager and tab strip and reads the saved
 * phone from preferences. It also registers the activity in FloorId.mContext under key "1" and
 * sends the first request, passing this activity as the callback. onRestart bumps restartCount and
 * sends the request again. onCompleted, overridden from the base class, rebuilds all six
 * fragments, reattaches the adapter and tabs, and selects tab 0 or tabToRestore. onDestroy removes
 * the registration.
 */
package com.telrenor.index;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.index.adapter.MyPagerAdapter;
import com.telrenor.index.adapter.No_Touch_pager;
import com.telrenor.index.api.IndexApi;
import com.telrenor.index.beans.request.DatabaserefreshBean;
import com.telrenor.index.fragment.AllFragment;
import com.telrenor.index.fragment.CallFragment;
import com.telrenor.index.fragment.ComFragment;
import com.telrenor.index.fragment.PartFragment;
import com.telrenor.index.fragment.PayFragment;
import com.telrenor.index.fragment.RetFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.torrerio.dnavi.map.FloorId;

import java.util.ArrayList;

/**
 * 购票记录
 */
public class OrderAty extends BaseNoTitleAty implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Static, so these are shared by all instances and outlive the activity; tabToRestore picks the tab
     * selected when the data is reloaded.
     */
    public static int position = 0;
    public static int tabToRestore = 0;
    private TabLayout mTab;
    private No_Touch_pager mVp;
    private ImageView mTs_img;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> tabTitles;
    private MyPagerAdapter pagerAdapter;
    private ImageView mBack;
    private IndexApi indexApi;
    private String phone;
    private String phoneNumber;
    private int restartCount = 0;

    @Override
    protected void onRestart() {
        super.onRestart();
        // restartCount counts restarts; onCompleted treats restartCount == 0 as the first load and
        // anything else as a reload.
        restartCount += 1;
        getAddressInfo();
    }

    @Override
    public void initView() {
        mVp = findViewById(R.id.vp);
        mTab = findViewById(R.id.mTab);
        mTs_img = findViewById(R.id.ts_img);
        indexApi = new IndexApi();
        // Falls back to an empty string when no phone is saved, which leaves phoneNumber empty
        // too.
        phone = PreferencesUtils.getString(this, "phone", "");
        // 取手机号末尾 11 位
        phoneNumber = phone.substring(Math.max(0, phone.length() - 11));
        mBack = (ImageView) findViewById(R.id.layout_head_transparent_imgv_back);
        fragmentList = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("待支付");
        tabTitles.add("已完成");
        tabTitles.add("已取消");
        tabTitles.add("已退票");
        tabTitles.add("部分退票");
        // onDestroy removes this same key and activity pair, so the entry lives only as long as
        // the activity.
        FloorId.mContext.put("1", this);
        // Built once over fragmentList and tabTitles; onCompleted refills fragmentList before each
        // setAdapter call.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, tabTitles);
        // First request: restartCount is still 0 here, so its reply takes the first-load branch in
        // onCompleted.
        getAddressInfo();
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a custom TextView from tab_textsize showing its title;
                // onTabUnselected sets the custom view back to null.
                TextView tabView = (TextView) LayoutInflater.from(OrderAty.this).inflate(R.layout.tab_textsize, null);
                tabView.setText(tab.getText());
                tab.setCustomView(tabView);
                // Stores the selected index in the static field, where it can be read as
                // OrderAty.position.
                position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_order_aty;
    }

    /**
     * Shows a progress dialog and sends the record request for phoneNumber with an empty order
     * number; onCompleted removes the dialog.
     */
    private void getAddressInfo() {
        showProgressDialog();
        DatabaserefreshBean.RouteListBean routeListBean = new DatabaserefreshBean.RouteListBean();
        routeListBean.setPhoneNumber(phoneNumber);
        routeListBean.setOrderNumberTicketzz("");
        // The token is read again on every request, and is empty if none is saved.
        String token = PreferencesUtils.getString(this, "token", "");
        indexApi.dataBaseRefre(this, token, routeListBean, this);

    }

    @Override
    protected void initialized() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    private AllFragment allFragment;

    @Override
    public void onCompleted(String requestName, String entity) {
        super.onCompleted(requestName, entity);
        // Cleared first so the list holds exactly the six new fragments after a reload, not
        // twelve.
        fragmentList.clear();
        // The first load selects tab 0; a load started from onRestart selects tab tabToRestore instead.
        if (restartCount == 0) {
            allFragment = new AllFragment();
            callFragment = new CallFragment();
            comFragment = new ComFragment();
            partFragment = new PartFragment();
            payFragment = new PayFragment();
            retFragment = new RetFragment();
            // Six pages, one for each of the six titles in tabTitles.
            fragmentList.add(allFragment);
            fragmentList.add(callFragment);
            fragmentList.add(comFragment);
            fragmentList.add(partFragment);
            fragmentList.add(payFragment);
            fragmentList.add(retFragment);
            // setAdapter runs after the list is filled so the pager sees all six pages;
            // setupWithViewPager then builds the tabs from that pager.
            mVp.setAdapter(pagerAdapter);
            mTab.setupWithViewPager(mVp);
            // Selects the first tab and page.
            mTab.getTabAt(0).select();
        } else {
            allFragment = new AllFragment();
            callFragment = new CallFragment();
            comFragment = new ComFragment();
            partFragment = new PartFragment();
            payFragment = new PayFragment();
            retFragment = new RetFragment();
            fragmentList.add(allFragment);
            fragmentList.add(callFragment);
            fragmentList.add(comFragment);
            fragmentList.add(partFragment);
            fragmentList.add(payFragment);
            fragmentList.add(retFragment);
            mVp.setAdapter(pagerAdapter);
            mTab.setupWithViewPager(mVp);
            // getTabAt returns null for an index outside 0..5, so tabToRestore must stay in that range.
            mTab.getTabAt(tabToRestore).select();
        }
        // Closes the dialog opened in getAddressInfo.
        removeProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the registration made in initView.
        FloorId.mContext.remove("1", this);
    }

    @Override
    protected int setBackButtonId() {
        // Returns 0 as the back button id; mBack's own click listener finishes the activity.
        return 0;
    }

    private PayFragment payFragment;
    private ComFragment comFragment;
    private CallFragment callFragment;
    private RetFragment retFragment;
    private PartFragment partFragment;
}
