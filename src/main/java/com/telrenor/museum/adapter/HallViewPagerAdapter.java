package com.telrenor.museum.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telrenor.index.adapter.ViewPagerAdapter;

import java.util.List;

/**
 * Pager of the hall tab's content pages, one fragment a selected column.
 */
public class HallViewPagerAdapter extends ViewPagerAdapter {

    public HallViewPagerAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
