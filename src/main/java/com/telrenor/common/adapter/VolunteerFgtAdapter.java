/*
 * Pages a fixed list of fragments in a view pager: the page count is the list size and each
 * position returns the fragment at that index, so the list must not be null.
 */
package com.telrenor.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class VolunteerFgtAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    public VolunteerFgtAdapter(FragmentManager fm, List<Fragment> fragments) { super(fm); this.fragments = fragments; }
    @Override public Fragment getItem(int position) { return fragments.get(position); }
    @Override public int getCount() { return fragments.size(); }
}
