/*
 * Serves a fixed list of fragments to a ViewPager and maps the page now shown to a short type
 * code. setPrimaryItem records the visible fragment each time the pager changes its primary page,
 * and currentFragmentId reads that record. It matches the recorded fragment by class and, for
 * three classes, also by a label string the fragment exposes. Until the pager has set a primary
 * item, currentFragment is null and the code is empty.
 */
package com.telrenor.me.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telrenor.common.BaseFgt;
import com.telrenor.me.fgt.CollectExhibitFgt;
import com.telrenor.me.fgt.CollectHallFgt;
import com.telrenor.me.fgt.CollectNewsFgt;
import com.telrenor.me.fgt.CollectNoticeFgt;
import com.telrenor.me.fgt.CollectShakyFgt;
import com.telrenor.me.fgt.CollectShowFgt;
import com.telrenor.me.fgt.FootExhibitFgt;
import com.telrenor.me.fgt.FootHallFgt;
import com.telrenor.me.fgt.FootNewsFgt;
import com.telrenor.me.fgt.FootNoticeFgt;
import com.telrenor.me.fgt.FootShakyFgt;
import com.telrenor.me.fgt.FootShowFgt;
import com.telrenor.me.fgt.FootVideoFgt;
import com.telrenor.me.fgt.FootVolunteerFgt;
import com.telrenor.me.fgt.IntegralDetailFgt;
import com.telrenor.me.fgt.IntegralExchangeHistoryFgt;
import com.telrenor.me.fgt.ShakyFgt;

import java.util.List;

public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Page i is always fragments.get(i), so the order of the list defines the order of the pages.
     */
    List<Fragment> fragments;
    private BaseFgt currentFragment;

    public CommonViewPagerAdapter(@NonNull FragmentManager supportFragmentManager, List<Fragment> fragments) {
        super(supportFragmentManager);
        this.fragments = fragments;
    }

    //重写这个方法，将设置每个Tab的内容
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast requires every fragment in the list to extend BaseFgt; otherwise it throws
        // ClassCastException.
        currentFragment = (BaseFgt) object;
        super.setPrimaryItem(container, position, object);
    }

    /**
     * The checks run top to bottom and the first match wins. Codes repeat across classes: "02",
     * for example, comes back for both FootVideoFgt and CollectExhibitFgt. The caller therefore
     * has to know which set of pages this pager holds.
     */
    public String currentFragmentId() {
        if (currentFragment instanceof FootShakyFgt) {
            return "01";
        } else if (currentFragment instanceof FootVideoFgt) {
            return "02";
        } else if (currentFragment instanceof FootVolunteerFgt) {
            return "11";
        } else if (currentFragment instanceof FootShowFgt) {
            return "03";
        } else if (currentFragment instanceof FootExhibitFgt) {
            return "04";
        } else if (currentFragment instanceof FootHallFgt) {
            return "07";
        } else if (currentFragment instanceof FootNoticeFgt) {
            return "08";
        } else if (currentFragment instanceof FootNewsFgt) {
            return "06";
        } else if (currentFragment instanceof CollectExhibitFgt) {
            return "02";
        } else if (currentFragment instanceof CollectHallFgt) {
            return "03";
        } else if (currentFragment instanceof CollectNoticeFgt) {
            return "06";
        } else if (currentFragment instanceof CollectShakyFgt) {
            return "04";
        } else if (currentFragment instanceof CollectShowFgt) {
            return "01";
        } else if (currentFragment instanceof CollectNewsFgt) {
            return "05";
        } else if (currentFragment instanceof ShakyFgt) {
            // The label must not be null, because equals is called on it. Any label other than the
            // two listed yields "03".
            String type = ((ShakyFgt) currentFragment).getShakyType();
            if (type.equals("全部")) {
                return "01";
            } else if (type.equals("待参加")) {
                return "02";
            } else {
                return "03";
            }
        } else if (currentFragment instanceof IntegralDetailFgt) {
            // Unlike the other two label checks, an unknown label here yields an empty code
            // instead of "03".
            String type = ((IntegralDetailFgt) currentFragment).getIntegralType();
            if (type.equals("全部明细")) {
                return "01";
            } else if (type.equals("获得")) {
                return "02";
            } else if (type.equals("扣减")) {
                return "03";
            } else {
                return "";
            }
        } else if (currentFragment instanceof IntegralExchangeHistoryFgt) {
            // Labels other than the two listed fall through to "03".
            String type = ((IntegralExchangeHistoryFgt) currentFragment).getIntegralExchangeType();
            if (type.equals("未使用")) {
                return "01";
            } else if (type.equals("已使用")) {
                return "02";
            } else {
                return "03";
            }
        }
        // This is reached when no page has been recorded yet or when the recorded page's class is
        // not listed above.
        return "";
    }
}
