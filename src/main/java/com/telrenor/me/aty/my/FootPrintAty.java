/*
 * Shows the user's browsing history as eight tabbed pages, each a fragment held in a ViewPager,
 * and lets the user clear the records of the page in view. initialized reads the stored user id,
 * builds the fragments in the same order as the tab titles, attaches them to the pager and then
 * binds the tab strip to it. The header's clear button opens a confirmation dialog whose
 * confirming branch sends a clear request through FootApi. onCompleted and onLoginSuccess both
 * pick the fragment to act on by the column code the adapter reports for the current page, matched
 * against the COLUMN_TYPE constants.
 */
package com.telrenor.me.aty.my;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.DateUtils;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.adapter.CommonViewPagerAdapter;
import com.telrenor.me.api.FootApi;
import com.telrenor.me.bean.commit.FootClearRequestBean;
import com.telrenor.me.fgt.FootExhibitFgt;
import com.telrenor.me.fgt.FootHallFgt;
import com.telrenor.me.fgt.FootNewsFgt;
import com.telrenor.me.fgt.FootNoticeFgt;
import com.telrenor.me.fgt.FootShakyFgt;
import com.telrenor.me.fgt.FootShowFgt;
import com.telrenor.me.fgt.FootVideoFgt;
import com.telrenor.me.fgt.FootVolunteerFgt;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/me/aty/my/footPrint")
public class FootPrintAty extends BaseNoTitleAty {
    /**
     * Column codes that the adapter's currentFragmentId is compared against in onCompleted and
     * onLoginSuccess; each maps to one fragment field, and a code not listed here leaves those
     * switches doing nothing.
     */
    public static final String COLUMN_TYPE_SHAKEY = "01";
    public static final String COLUMN_TYPE_VIDEO = "02";
    public static final String COLUMN_TYPE_SHOW = "03";
    public static final String COLUMN_TYPE_EXHIBIT = "04";
    public static final String COLUMN_TYPE_HALL = "07";
    public static final String COLUMN_TYPE_NEWS = "06";
    public static final String COLUMN_TYPE_NOTICE = "08";
    public static final String COLUMN_TYPE_VOLUNTEER = "11";

    /**
     * Kept as fields, not only in the pager's list, so the switches can call deleteMyfootprint or
     * updateInfo on the fragment for the current page.
     */
    private FootShowFgt footShowFgt;
    private FootExhibitFgt footExhibitFgt;
    private FootVideoFgt footVideoFgt;
    private FootHallFgt footHallFgt;
    private FootShakyFgt footShakyFgt;
    private FootNewsFgt footNewsFgt;
    private FootNoticeFgt footNoticeFgt;
    private FootVolunteerFgt footVolunteerFgt;
    /**
     * Tab titles; index i is both fragment i's title and page i's tracking label, so this array
     * and the fragments list must stay in the same order.
     */
    private String[] tabs;
    /**
     * Starts empty and is filled from preferences in initialized and again after a login; it goes
     * into every clear request.
     */
    private String userId = "";
    @BindView(R2.id.aty_foot_print_stl)
    SlidingTabLayout footPrintStl;
    @BindView(R2.id.aty_layout_head)
    RelativeLayout footPrintAty;
    @BindView(R2.id.aty_foot_print_vp)
    ViewPager footPrintVp;
    @BindView(R2.id.layout_head_title)
    TextView headTitle;
    @BindView(R2.id.layout_head_right_img)
    TextView commonHeadRightImg;
    private CommonViewPagerAdapter commonViewPagerAdapter;
    private FootApi footApi;

    @Override
    public void initView() {
        setImmerseLayout(footPrintAty);
        headTitle.setText("浏览记录");
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_foot_print_aty;
    }

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_imgv_back;
    }

    @Override
    protected void initialized() {
        userId = PreferencesUtils.getString(FootPrintAty.this, "userId");
        // The right header view is a text button on this screen, relabelled as the clear action.
        commonHeadRightImg.setText("清空");
        List<Fragment> fragments = new ArrayList<>();
        tabs = new String[]{"展览", "展品", "影讯", "科普贴", "活动", "新闻", "公告", "志愿者"};
        // Each fragment gets the tab title at the same index; the second argument is passed empty
        // for every page.
        footShowFgt = FootShowFgt.newInstance(tabs[0], "");
        footExhibitFgt = FootExhibitFgt.newInstance(tabs[1], "");
        footVideoFgt = FootVideoFgt.newInstance(tabs[2], "");
        footHallFgt = FootHallFgt.newInstance(tabs[3], "");
        footShakyFgt = FootShakyFgt.newInstance(tabs[4], "");
        footNewsFgt = FootNewsFgt.newInstance(tabs[5], "");
        footNoticeFgt = FootNoticeFgt.newInstance(tabs[6], "");
        footVolunteerFgt = FootVolunteerFgt.newInstance(tabs[7], "");
        // Adding order sets the page order, matching tabs so position 0 is 展览 and position 7 is
        // 志愿者.
        fragments.add(footShowFgt);
        fragments.add(footExhibitFgt);
        fragments.add(footVideoFgt);
        fragments.add(footHallFgt);
        fragments.add(footShakyFgt);
        fragments.add(footNewsFgt);
        fragments.add(footNoticeFgt);
        fragments.add(footVolunteerFgt);
        commonViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
        footPrintVp.setAdapter(commonViewPagerAdapter);
        //切换页面时埋点
        footPrintVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
               // Sends one tracking event per page switch, labelled with the tab title; for
               // example, selecting position 2 sends "浏览记录-影讯".
               buryPoint("浏览记录-"+tabs[position], "P10001");
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // Runs only after setAdapter above, so the pager already owns its eight pages when the tab
        // strip is bound with one title per page.
        footPrintStl.setViewPager(footPrintVp, tabs);//后设置数据源
        // Created last; it is used only once the clear dialog is confirmed, which can happen only
        // after initialized has run.
        footApi = new FootApi();
    }

    @OnClick(R2.id.layout_head_right_img)
    public void onClick(View view) {
        int id = view.getId();
        // The id check repeats the binding's filter, so any other view routed here does nothing.
        if (id == R.id.layout_head_right_img) {
            CommonDialog commonDialog = new CommonDialog(FootPrintAty.this, getResources().getString(R.string.foot_record),
                    "否", "是", new CommonDialog.CommonDialogListener() {
                @Override
                public void onCommonDialog(String isClick) {
                    // Only the "right" choice sends the request; any other value the dialog
                    // reports closes it without a call.
                    if (isClick.equals("right")) {
                        FootClearRequestBean footClearRequestBean = new FootClearRequestBean();
                        FootClearRequestBean.DataBean dataBean = new FootClearRequestBean.DataBean();
                        dataBean.setUserId(userId);
                        dataBean.setIdentity("01");
                        // Only the records of the page in view are targeted, identified by the
                        // column code the adapter reports for it.
                        dataBean.setColumnType(commonViewPagerAdapter.currentFragmentId());
                        dataBean.setSerialNumber("serialNumber");
                        dataBean.setDate(DateUtils.getCurrentDate());
                        footClearRequestBean.setData(dataBean);
                        FootClearRequestBean.ReqInfoBean reqInfoBean = new FootClearRequestBean.ReqInfoBean();
                        reqInfoBean.setRequestType("Q001");
                        reqInfoBean.setInterfaceType("d");
                        reqInfoBean.setUser("pointuser");
                        reqInfoBean.setPasswd("YOUR_PASSWORD");
                        footClearRequestBean.setReqInfo(reqInfoBean);
                        // The saved token goes with the request, and this activity is passed as
                        // the last argument; the response is handled in onCompleted below.
                        footApi.FootClear(FootPrintAty.this, TokenMessageUtils.getInstance().getToken(FootPrintAty.this), footClearRequestBean, FootPrintAty.this);
                    }
                }
            });
            commonDialog.changeButtonBg();
            if (!commonDialog.isShowing()) {
                commonDialog.show();
            }
        }
    }

    @Override
    public void onCompleted(String url, String response) {
        // The base class handles the response first; this override reacts only to URLs containing
        // deleteMyfootprint, matched by substring.
        super.onCompleted(url, response);
        if (url.contains("deleteMyfootprint")) {
            Log.e("=====clear_url=====", url);
            Log.e("=====clear_json=====", response);
            // Dispatches on the page in view when the response arrives, so only that fragment is
            // told to delete its records.
            switch (commonViewPagerAdapter.currentFragmentId()) {
                case COLUMN_TYPE_SHAKEY:
                    footShakyFgt.deleteMyfootprint();
                    break;
                case COLUMN_TYPE_VIDEO:
                    footVideoFgt.deleteMyfootprint();
                    break;
                case COLUMN_TYPE_SHOW:
                    footShowFgt.deleteMyfootprint();
                    break;
                case COLUMN_TYPE_EXHIBIT:
                    footExhibitFgt.deleteMyfootprint();
                    break;
                case COLUMN_TYPE_HALL:
                    footHallFgt.deleteMyfootprint();
                    break;
                case COLUMN_TYPE_NEWS:
                    footNewsFgt.deleteMyfootprint();
                    break;
                case COLUMN_TYPE_NOTICE:
                    footNoticeFgt.deleteMyfootprint();
                    break;
                case COLUMN_TYPE_VOLUNTEER:
                    footVolunteerFgt.deleteMyfootprint();
                    break;
            }
        }
    }

    /**
     * Returns the id as last read from preferences, or an empty string before initialized has run.
     */
    public String getUserId_2() {
        return userId;
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        return new BuryPointRequestBean.ReqPointInfoBean(this, "", "99", "浏览记录", "","99", "我的");
    }
    @Override
    public void onLoginSuccess() {
        // Re-reads the id so later clear requests use the newly logged-in user, then refreshes
        // only the fragment for the current page.
        userId = PreferencesUtils.getString(FootPrintAty.this, "userId");
        switch (commonViewPagerAdapter.currentFragmentId()) {
            case COLUMN_TYPE_SHAKEY:
                footShakyFgt.updateInfo();
                break;
            case COLUMN_TYPE_VIDEO:
                footVideoFgt.updateInfo();
                break;
            case COLUMN_TYPE_SHOW:
                footShowFgt.updateInfo();
                break;
            case COLUMN_TYPE_EXHIBIT:
                footExhibitFgt.updateInfo();
                break;
            case COLUMN_TYPE_HALL:
                footHallFgt.updateInfo();
                break;
            case COLUMN_TYPE_NEWS:
                footNewsFgt.updateInfo();
                break;
            case COLUMN_TYPE_NOTICE:
                footNoticeFgt.updateInfo();
                break;
            case COLUMN_TYPE_VOLUNTEER:
                footVolunteerFgt.updateInfo();
                break;
        }

    }

    /**
     * GONE removes the clear button from the header layout entirely rather than leaving an empty
     * gap; true makes it visible again.
     */
    public void showClearButton(boolean showClear) {
        commonHeadRightImg.setVisibility(showClear ? View.VISIBLE : View.GONE);
    }
}
