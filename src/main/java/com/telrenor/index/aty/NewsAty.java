/*
 * Shows a venue's announcements and news as tabs of a pager. initView binds an empty fragment list
 * to the pager adapter. initialized requests the venue's column names, passing this activity as
 * the reply callback. A successful reply builds up to two tabs from the returned columns, while a
 * failed request builds a fixed announcement tab and news tab. Both callbacks append to the list
 * created in initView and then select the news tab when the launch type is "news".
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.ViewPagerAdapter;
import com.telrenor.index.api.IndexApi;
import com.telrenor.index.beans.NewsTitleBean;
import com.telrenor.index.fgt.AnnouncementFgt;
import com.telrenor.index.fgt.NewsFgt;

import java.util.ArrayList;

@Route(path = "/index/news")
public class NewsAty extends BaseNoTitleAty {

    @BindView(R2.id.aty_layout_head_search)
    RelativeLayout relativeLayoutBar;
    @BindView(R2.id.aty_news_sliding)
    SlidingTabLayout slidingTabLayout;
    @BindView(R2.id.aty_news_view_pager)
    ViewPager viewPager;

    private ArrayList<Fragment> fragmentArrayList;
    private ViewPagerAdapter viewPagerAdapter;
    private IndexApi indexApi;

    @Autowired(name = "key")
    Bundle venuesBundle;
    private String venuesId;
    private String newsId;
    private String announcementId;
    private String type;

    @Override
    public void initView() {
        // 设置沉浸式 actionBar
        setImmerseLayout(relativeLayoutBar);
        // The adapter shares this list, so the callbacks add fragments here and then call
        // notifyDataSetChanged.
        fragmentArrayList = new ArrayList<Fragment>();
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentArrayList);
        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_news_aty;
    }

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_search_back;
    }

    @Override
    public void initBundleData() {
        if (venuesBundle != null) {
            venuesId = venuesBundle.getString("venueId");
            announcementId = venuesBundle.getString("announcementId");
            newsId = venuesBundle.getString("newsId");
            type = this.venuesBundle.getString("type");
        }
    }

    @Override
    protected void initialized() {
        indexApi = new IndexApi();
        // The reply arrives through onFailed or onCompleted on this activity.
        indexApi.getNoticeName(this, venuesId, this);
    }

    @Override
    public void onFailed(String apiName, int errorCode, String errorMsg) {
        super.onFailed(apiName, errorCode, errorMsg);
        // The fallback order is fixed: announcements first, then news, which is why a "news" type
        // selects tab 1.
        fragmentArrayList.add(AnnouncementFgt.newInstance(venuesId, announcementId));
        fragmentArrayList.add(NewsFgt.newInstance(venuesId, newsId));
        viewPagerAdapter.notifyDataSetChanged();
        String[] mTitles = {
                "公告", "新闻",
        };
        slidingTabLayout.setViewPager(viewPager, mTitles);
        if ("news".equals(type)) {
            slidingTabLayout.setCurrentTab(1);
        } else {
            slidingTabLayout.setCurrentTab(0);
        }
    }

    @Override
    public void onCompleted(String apiName, String message) {
        super.onCompleted(apiName, message);
        // Only a getNoticeName reply with STATE_SUCCESS builds the tabs; other replies just close
        // the progress dialog.
        if (apiName.contains("getNoticeName") && HttpRequestUtils.getInstance().connectSuccess(this, "", message) == HttpRequestUtils.STATE_SUCCESS) {
            NewsTitleBean bean = JSON.parseObject(message, NewsTitleBean.class);
            // At most two columns become tabs. For example, a reply with three columns yields two
            // tabs, and one with none yields zero.
            int count = Math.min(bean.getNoticeAndNews().size(), 2);
            String[] mTitles = new String[count];
            int newsTab = -1;
            for (int i = 0; i < count; i++) {
                mTitles[i] = bean.getNoticeAndNews().get(i).getColumnName();
                String announcementOrNews = bean.getNoticeAndNews().get(i).getType();
                // Only column type "3" becomes an announcement fragment. Any other type, even an
                // empty one, becomes news. newsTab remembers the first news position, so the types
                // ["3","1"] give newsTab 1.
                if (!TextUtils.isEmpty(announcementOrNews) && announcementOrNews.equals("3")) {
                    fragmentArrayList.add(AnnouncementFgt.newInstance(venuesId, announcementId));
                } else {
                    fragmentArrayList.add(NewsFgt.newInstance(venuesId, newsId));
                    if (newsTab < 0) {
                        newsTab = i;
                    }
                }
            }
            viewPagerAdapter.notifyDataSetChanged();
            // A reply without columns leaves the page without tabs.
            if (count > 0) {
                slidingTabLayout.setViewPager(viewPager, mTitles);
                // If the launch asked for news but no news column came back, the first tab is
                // shown instead.
                if ("news".equals(type) && newsTab >= 0) {
                    slidingTabLayout.setCurrentTab(newsTab);
                } else {
                    slidingTabLayout.setCurrentTab(0);
                }
            }

        }
        // Every reply reaching onCompleted closes the progress dialog, whether or not it built
        // tabs.
        removeProgressDialog();
    }
}
