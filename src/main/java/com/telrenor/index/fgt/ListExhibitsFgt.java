/*
 * Hosts a ViewPager with three fixed tabs, each a DiscoverExhibitsFgt built with the tab title, a
 * null exhibition id and an empty venue id, and links the sliding tab bar to that pager. The pages
 * use a fragment manager passed to newInstance, or the child fragment manager when none is set.
 */
package com.telrenor.index.fgt;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telrenor.common.BaseFgt;
import com.telrenor.common.widget.CustomSlidingTabLayout;
import com.telrenor.index.R;
import com.telrenor.index.adapter.ViewPagerAdapter;
import com.telrenor.index.beans.CMSBean;

import java.util.ArrayList;
import java.util.List;

public class ListExhibitsFgt extends BaseFgt {

    @BindView(R.id.fgt_list_sliding)
    CustomSlidingTabLayout slidingTabLayout;
    @BindView(R.id.fgt_list_view_pager)
    ViewPager viewPager;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private List<CMSBean.TitlemaResBean.SubcolumnlistBean.TitlelistBean> list;

    /**
     * Set only through the private constructor and not stored in the arguments, so a fragment
     * Android recreates through the public constructor leaves it null.
     */
    private FragmentManager fragmentManager;

    /**
     * Android needs this public no-argument constructor to recreate the fragment.
     */
    public ListExhibitsFgt() {
    }

    private ListExhibitsFgt(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


    public static ListExhibitsFgt newInstance(String param1, FragmentManager fragmentManager) {
        ListExhibitsFgt fragment = new ListExhibitsFgt(fragmentManager);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<Fragment> fragments = new ArrayList<>();
        String[] titles = new String[]{"华夏之光", "探索与发现", "科技与生活"};
        for (int i = 0; i < titles.length; i++) {
            // Page i is built with titles[i], so tab labels and pages stay in the same order.
            fragments.add(DiscoverExhibitsFgt.newInstance(titles[i], null, ""));
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(
                fragmentManager != null ? fragmentManager : getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The titles array must hold one entry per page in the adapter, in the same order.
        slidingTabLayout.setViewPager(viewPager, titles);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_list_exhibit_fgt;
    }

    @Override
    protected void initialized() {


    }

    @Override
    protected void httpRequest() {

    }


}
