/*
 * Shows the user's favourites as six tabbed pages: exhibitions, exhibits, science posts,
 * activities, news and notices. ARouter fills bundle, and initBundleData reads the starting tab
 * index from it. initialized then builds one fragment per tab, the pager adapter and the tab bar,
 * and finally selects that index. Each page change sends a tracking point. A "refreshCollection"
 * event or a login success reloads only the fragment the adapter reports as current.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.adapter.CommonViewPagerAdapter;
import com.telrenor.me.fgt.CollectExhibitFgt;
import com.telrenor.me.fgt.CollectHallFgt;
import com.telrenor.me.fgt.CollectNewsFgt;
import com.telrenor.me.fgt.CollectNoticeFgt;
import com.telrenor.me.fgt.CollectShakyFgt;
import com.telrenor.me.fgt.CollectShowFgt;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 展示收藏页(标签版)
 */
@Route(path = "/me/aty/my/collect")
public class CollectAty extends BaseNoTitleAty {
    @BindView(R2.id.aty_layout_head)
    RelativeLayout collectAty;
    @BindView(R2.id.aty_collect_stl)
    SlidingTabLayout collectStl;
    @BindView(R2.id.aty_collect_vp)
    ViewPager collectVp;
    @BindView(R2.id.layout_head_title)
    TextView headTitle;
    /**
     * Filled from the intent's "key" extra by the ARouter injector; it may be null.
     */
    @Autowired(name = "key")
    Bundle bundle;

    /**
     * These codes are the values onLoginSuccess matches against the adapter's current fragment id,
     * in the same order as the tabs.
     */
    public static final String COLUMN_TYPE_SHOW = "01";     // 展览

    public static final String COLUMN_TYPE_EXHIBIT = "02";  // 展品

    public static final String COLUMN_TYPE_HALL = "03";     // 科普贴

    public static final String COLUMN_TYPE_SHAKY = "04";    // 活动

    public static final String COLUMN_TYPE_NEWS = "05";     // 新闻

    public static final String COLUMN_TYPE_NOTICE = "06";   // 公告

    private String userId = "";

    /**
     * Index of the tab to open; it stays 0, the first tab, when no bundle or no "type" entry is
     * given.
     */
    private int type = 0;

    private CollectExhibitFgt collectExhibitFgt;
    private CollectHallFgt collectHallFgt;
    private CollectShakyFgt collectShakyFgt;
    private CollectShowFgt collectShowFgt;
    private CollectNewsFgt collectNewsFgt;
    private CollectNoticeFgt collectNoticeFgt;

    private CommonViewPagerAdapter collectPagerAdapter;
    private String[] tabs;

    @Override
    public void initView() {
        setImmerseLayout(collectAty);
        headTitle.setText("我的收藏");
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_collect_aty;
    }

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_imgv_back;
    }

    @Override
    public void initBundleData() {
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key. An index outside 0..5 is clamped by
            // ViewPager.setCurrentItem.
            type = bundle.getInt("type");
        }
    }

    @Override
    protected void initialized() {
        userId = PreferencesUtils.getString(this, "userId");
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The array order sets both the page titles and the page indices, so it must match the
        // order fragments are added below and the meaning of type.
        tabs = new String[]{"展览", "展品", "科普贴", "活动", "新闻", "公告"};
        collectShowFgt = CollectShowFgt.newInstance(tabs[0], "");
        collectExhibitFgt = CollectExhibitFgt.newInstance(tabs[1], "");
        collectHallFgt = CollectHallFgt.newInstance(tabs[2], "");
        collectShakyFgt = CollectShakyFgt.newInstance(tabs[3], "");
        collectNewsFgt = CollectNewsFgt.newInstance(tabs[4], "");
        collectNoticeFgt = CollectNoticeFgt.newInstance(tabs[5], "");
        //将fragment加入队列中
        fragmentList.add(collectShowFgt);
        fragmentList.add(collectExhibitFgt);
        fragmentList.add(collectHallFgt);
        fragmentList.add(collectShakyFgt);
        fragmentList.add(collectNewsFgt);
        fragmentList.add(collectNoticeFgt);

        //设置adapter
        collectPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        collectVp.setAdapter(collectPagerAdapter);
        collectVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, selecting page 3 sends "我的收藏-活动" with code P10001.
                buryPoint("我的收藏-" + tabs[position], "P10001");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //初始化标签栏
        collectStl.setViewPager(collectVp, tabs);
        // 选中传入的标签
        collectVp.setCurrentItem(type);
    }

    /**
     * Returns the user id cached by initialized or by the last refresh; it is empty before
     * initialized runs.
     */
    public String getUserId_2() {
        return userId;
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        return new BuryPointRequestBean.ReqPointInfoBean(this, "", "99", "我的收藏", "",
                "99", "我的");
    }

    @Subscribe
    public void onEvent(String event) {
        // Any other string event is ignored.
        if (event.equals("refreshCollection")) {
            onLoginSuccess();
        }
    }

    @Override
    public void onLoginSuccess() {
        // The user id is read again because a login may have changed it since initialized.
        userId = PreferencesUtils.getString(this, "userId");
        // Only the page currently shown is refreshed; the other fragments keep their data until
        // they refresh themselves.
        String fragmentId = collectPagerAdapter.currentFragmentId();
        switch (fragmentId) {
            case COLUMN_TYPE_SHOW:
                collectShowFgt.updateInfo();
                break;
            case COLUMN_TYPE_EXHIBIT:
                collectExhibitFgt.updateInfo();
                break;
            case COLUMN_TYPE_HALL:
                collectHallFgt.updateInfo();
                break;
            case COLUMN_TYPE_SHAKY:
                collectShakyFgt.updateInfo();
                break;
            case COLUMN_TYPE_NEWS:
                collectNewsFgt.updateInfo();
                break;
            case COLUMN_TYPE_NOTICE:
                collectNoticeFgt.updateInfo();
                break;
            // An id matching none of the codes refreshes nothing.
            default:
                break;
        }
    }
}
