/*
 * Supplies a ViewPager with fragments and tab titles from two parallel lists: getItem and getCount
 * read the fragment list, and getPageTitle reads the title at the same index.
 */
package com.telrenor.index.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a list of fragments with one tab title each; titles[i] labels fragments[i].
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<? extends Fragment> fragments;
    private List<String> titles;

    public MyPagerAdapter(@NonNull FragmentManager fm, Context context, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or short title list yields an empty title instead of an exception; for
        // example, three fragments with two titles give position 2 the title "".
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}
