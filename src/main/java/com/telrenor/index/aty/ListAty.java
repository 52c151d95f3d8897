/*
 * Two-tab screen. initView builds one fragment per tab and gives them to a ViewPager through
 * ViewPagerAdapter. It then attaches the SlidingTabLayout with matching titles. The top bar is
 * passed to setImmerseLayout first.
 */
package com.telrenor.index.aty;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.index.R;
import com.telrenor.index.adapter.ViewPagerAdapter;
import com.telrenor.index.fgt.ListExhibitsFgt;
import com.telrenor.index.fgt.NormalExhibitionFgt;

import java.util.ArrayList;

@Route(path = "/index/list")
public class ListAty extends BaseNoTitleAty {

    @BindView(R.id.aty_list_relative_bar)
    RelativeLayout relativeLayoutBar;

    @BindView(R.id.aty_list_sliding)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.aty_list_view_pager)
    ViewPager viewPager;

    @Override
    public void initView() {

        setImmerseLayout(relativeLayoutBar);

        ArrayList<Fragment> fragmentList = new ArrayList<>();

        // Titles pair with fragmentList by index, so "展览" labels NormalExhibitionFgt and "展品"
        // labels ListExhibitsFgt; a new tab must be added to both in the same order.
        String[] titles = new String[]{"展览", "展品"};

        fragmentList.add(NormalExhibitionFgt.newInstance("展览", ""));
        fragmentList.add(ListExhibitsFgt.newInstance("展品", getSupportFragmentManager()));

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));

        slidingTabLayout.setViewPager(viewPager, titles);

    }

    @Override
    protected void initialized() {

    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_list_aty;
    }

    @Override
    protected int setBackButtonId() {
        // Returns -1 where other screens return a view id, such as the back image id in
        // LoadAndDownloadVideoAty.
        return -1;
    }
}
