/*
 * Shows the user's points-exchange records as three swipeable tabs (unused, used, expired), each
 * backed by its own IntegralExchangeHistoryFgt. initialized builds the fragments, gives them to a
 * pager adapter, links the pager to the sliding tab strip and records an analytics point on each
 * tab switch. The fragment fields and the adapter are created in initialized, so onLoginSuccess
 * must run after it. onLoginSuccess asks the adapter which page is current and tells only that
 * fragment to refresh.
 */
package com.telrenor.me.aty.my;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.adapter.CommonViewPagerAdapter;
import com.telrenor.me.fgt.IntegralExchangeHistoryFgt;

import java.util.ArrayList;

/**
 * 兑换记录
 */

@Route(path = "/me/integralExchangeHistory")
public class IntegralExchangeHistoryAty extends BaseNoTitleAty {

    @BindView(R2.id.aty_integral_exchange_history_stl)
    SlidingTabLayout integralHeadStl;
    @BindView(R2.id.aty_layout_head)
    RelativeLayout integralHeadRelative;
    @BindView(R2.id.aty_integral_exchange_history_vp)
    ViewPager integralHeadVp;
    @BindView(R2.id.layout_head_title)
    TextView integralHeadTitle;

    /**
     * Tab titles, whose order sets the pager positions; onPageSelected indexes this array with the
     * selected position, so it must keep one entry per fragment.
     */
    private String[] integralHeadTabs;
    private CommonViewPagerAdapter integralExchangeHistoryPageAdapter;

    private IntegralExchangeHistoryFgt integralExchangeHistoryFgt_unused;
    private IntegralExchangeHistoryFgt integralExchangeHistoryFgt_used;
    private IntegralExchangeHistoryFgt integralExchangeHistoryFgt_expired;
    /**
     * Ids compared with the adapter's current fragment id in onLoginSuccess; each maps to the
     * pager position of its tab ("01" to 0, "02" to 1, "03" to 2).
     */
    public static final String COLUMN_TYPE_NOT_USED = "01";
    public static final String COLUMN_TYPE_USED = "02";
    public static final String COLUMN_TYPE_EXPIRED = "03";

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_imgv_back;
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_integral_exchange_history_aty;
    }

    @Override
    protected void initialized() {
        ArrayList<Fragment> fragmentListData = new ArrayList<>();
        integralHeadTabs = new String[]{"未使用","已使用","已过期"};
        // Each fragment gets its tab title as the first argument and an empty second argument; the
        // add order below must match integralHeadTabs so position i shows tab i.
        integralExchangeHistoryFgt_unused = IntegralExchangeHistoryFgt.newInstance(integralHeadTabs[0],"");
        integralExchangeHistoryFgt_used = IntegralExchangeHistoryFgt.newInstance(integralHeadTabs[1],"");
        integralExchangeHistoryFgt_expired = IntegralExchangeHistoryFgt.newInstance(integralHeadTabs[2],"");
        fragmentListData.add(integralExchangeHistoryFgt_unused);
        fragmentListData.add(integralExchangeHistoryFgt_used);
        fragmentListData.add(integralExchangeHistoryFgt_expired);
        integralExchangeHistoryPageAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(),fragmentListData){
            // Left empty without calling super, so the adapter's own removal step is skipped when
            // a page leaves range, and the three fragments held in the fields above remain the
            // ones refreshed later.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }
        };
        integralHeadVp.setAdapter(integralExchangeHistoryPageAdapter);
        integralHeadVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Sends one analytics event per tab switch with the tab title appended; for
                // example, selecting position 2 reports "兑换记录-已过期".
                buryPoint("兑换记录-" + integralHeadTabs[arg0], "P10001");
            }
        });
        // Passing the same titles array keeps the strip labels and the pager positions aligned.
        integralHeadStl.setViewPager(integralHeadVp,integralHeadTabs);
        integralHeadVp.setCurrentItem(0);
    }

    @Override
    public void initView() {
        // Applies the base class's immersive layout to the header bar before the title is set.
        setImmerseLayout(integralHeadRelative);
        integralHeadTitle.setText("兑换记录");
    }

    @Override
    public void onLoginSuccess() {
        // Works in two steps: the id string is first turned into a position, then the position
        // picks the fragment; an id matching none of the three constants leaves index at -1 and no
        // fragment is refreshed.
        String currentId = integralExchangeHistoryPageAdapter.currentFragmentId();
        int index = -1;
        switch (currentId){
            case COLUMN_TYPE_NOT_USED:
                index = 0;
                break;
            case COLUMN_TYPE_USED:
                index = 1;
                break;
            case COLUMN_TYPE_EXPIRED:
                index = 2;
                break;
            default:break;
        }
        switch (index) {
            case 0:
                integralExchangeHistoryFgt_unused.updateInfo();
                break;
            case 1:
                integralExchangeHistoryFgt_used.updateInfo();
                break;
            case 2:
                integralExchangeHistoryFgt_expired.updateInfo();
                break;
            default:break;
        }
    }

}
