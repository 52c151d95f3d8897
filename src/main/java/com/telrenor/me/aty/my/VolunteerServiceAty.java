/*
 * Hosts a two-tab pager, service and training, and exposes the volunteer id and statuses passed in
 * the launch bundle. initView reads those values, builds both fragments from the tabs array,
 * attaches the pager to the tab strip and logs a page event on each tab change. getInfo sends the
 * service-history request after login succeeds and again on any returned activity result, with
 * page reset to 1. Each request shows a progress dialog that onCompleted or onFailed removes.
 * initView uses the bound views directly, so view binding has to happen before it runs.
 */
package com.telrenor.me.aty.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.beans.me.ReqInfoCommonBean;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.adapter.CommonViewPagerAdapter;
import com.telrenor.me.adapter.VolunteerServiceAdapter;
import com.telrenor.me.api.VolunteerApi;
import com.telrenor.me.bean.VolunteerServiceBean;
import com.telrenor.me.bean.commit.VolunteerServiceRequestBean;
import com.telrenor.me.fgt.VolunteerServiceFgt;
import com.telrenor.me.fgt.VolunteerTrainFgt;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 志愿者服务与培训累计
 */
@Route(path = "/me/aty/my/volunteerService")
public class VolunteerServiceAty extends BaseNoTitleAty {
    /**
     * Page number sent as currentPage in getInfo; it starts at 1 and is only set back to 1 before
     * a fresh load.
     */
    private int page = 1;
    @BindView(R2.id.aty_layout_head)
    RelativeLayout layoutHead;
    @BindView(R2.id.layout_head_title)
    TextView layoutHeadTitle;
    @BindView(R2.id.aty_volunteer_service_stl)
    SlidingTabLayout volunteerServiceStl;
    @BindView(R2.id.aty_volunteer_service_vp)
    ViewPager volunteerServiceVp;
    private CommonViewPagerAdapter servicePagerAdapter;
    private String lastSceneId;
    private List<VolunteerServiceBean.ServiceHistoryListBean> serviceList;
    private VolunteerServiceAdapter volunteerServiceAdapter;

    private String userId;
    private String[] tabs;
    /**
     * Index of the tab shown first; 0 selects the service tab.
     */
    private int type = 0;
    @Autowired(name = "key")
    Bundle volunteerBundle;
    /**
     * Empty until initView copies the bundle values; Bundle.getString gives null for a missing
     * key, so these can become null.
     */
    private String volunteerId = "";
    private String volunteerStatus = "";
    private String applicationStatus = "";
    private VolunteerApi volunteerApi;

    private VolunteerServiceFgt volunteerServiceFgt;
    private VolunteerTrainFgt volunteerTrainFgt;

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_volunteer_service_aty;
    }

    @Override
    public void initBundleData() {

    }

    /**
     * The launch values are read first so the getters return them once the fragments are created.
     */
    @Override
    public void initView() {
        layoutHeadTitle.setText("服务与培训");
        if (volunteerBundle != null) {
            volunteerId = volunteerBundle.getString("volunteerId");
            applicationStatus = volunteerBundle.getString("applicationStatus");
            volunteerStatus = volunteerBundle.getString("volunteerStatus");
        }
        volunteerApi = new VolunteerApi();
        serviceList = new ArrayList<>();
        setImmerseLayout(layoutHead);
        ArrayList<Fragment> listFragment = new ArrayList<>();
        tabs = new String[]{"服务", "培训"};
        // Fragment order in listFragment must match tabs, because onPageSelected names events with
        // tabs[i] and the tab strip gets the same array.
        volunteerServiceFgt = VolunteerServiceFgt.newInstance(tabs[0], "");
        volunteerTrainFgt = VolunteerTrainFgt.newInstance(tabs[1], "");
        listFragment.add(volunteerServiceFgt);
        listFragment.add(volunteerTrainFgt);
        servicePagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), listFragment);
        volunteerServiceVp.setAdapter(servicePagerAdapter);
        volunteerServiceVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // For example, selecting page 1 logs the name "服务与培训-培训".
                buryPoint("服务与培训-" + tabs[i], "P10001");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        volunteerServiceStl.setViewPager(volunteerServiceVp, tabs);
        // Shows the tab at index type, the service tab by default.
        volunteerServiceVp.setCurrentItem(type);
    }

    @Override
    protected void initialized() {

    }

    //初始化方法监听
    @OnClick({R2.id.aty_volunteer_service_tv})
    void onClick(View v) {
        // Checks the id even though the annotation binds only this view.
        if (v.getId() == R.id.aty_volunteer_service_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("url_behind", "/protocol?type=time");
            bundle.putString("upPageName", "志愿者-服务与培训");
            bundle.putString("currentPageName", "服务时间计算规则");
            // Opens the agreement page, passing the rule page's URL path and the previous and
            // current page names in a Bundle under "key".
            ARouter.getInstance().build("/me/aty/agreementPolicy").withBundle("key", bundle).navigation();
        }

    }

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_imgv_back;
    }


    /**
     * Runs for any request or result code and ignores data; every return reloads the first page of
     * history and records a refresh event.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // volunteerApi is set in initView, so nothing is reloaded if initView has not run.
        if (volunteerApi != null) {
            page = 1;
            // Clears the collected rows before the first page is fetched again.
            serviceList.clear();
            getInfo();
            buryPointRefresh();
        }

    }

    /*加载志愿服务历史接口参数*/
    private void getInfo() {
        showProgressDialog();
        VolunteerServiceRequestBean volunteerServiceRequestBean = new VolunteerServiceRequestBean();
        ReqInfoCommonBean reqInfo = new ReqInfoCommonBean();
        reqInfo.setInterfaceType("q");
        reqInfo.setUserId(userId);
        // The volunteer id here comes from saved preferences, not from the launch bundle's
        // volunteerId field.
        reqInfo.setVolunteerId(PreferencesUtils.getString(this, "volunteerId", ""));
        VolunteerServiceRequestBean.PageInfoBean pageInfoBean = new VolunteerServiceRequestBean.PageInfoBean();
        // Requests 20 rows of the page held in page; with page 1 that is the first 20 entries.
        pageInfoBean.setPageSize(20);
        pageInfoBean.setCurrentPage(this.page);
        volunteerServiceRequestBean.setPageInfo(pageInfoBean);
        volunteerServiceRequestBean.setReqInfo(reqInfo);
        showProgressDialog();
        // The activity is passed as the callback, so the reply reaches onCompleted or onFailed,
        // which remove the dialog.
        volunteerApi.SelectMyServiceHistory(VolunteerServiceAty.this, TokenMessageUtils.getInstance().getToken(this), volunteerServiceRequestBean, this);
    }


    @Override
    public void onLoginSuccess() {
        // userId must be read before getInfo, which puts it in the request.
        userId = PreferencesUtils.getString(this, "userId");
        getInfo();
    }

    @Subscribe
    public void onEvent(String content) {
        if ("refreshVolunteer".equals(content)) {

        }
    }


    /*响应接收数据*/
    @Override
    public void onCompleted(String tag, String result) {
        // The progress dialog from getInfo is removed here on success and in onFailed on failure.
        super.onCompleted(tag, result);
        removeProgressDialog();
    }

    @Override
    public void onFailed(String tag, int errorNo, String strMsg) {
        super.onFailed(tag, errorNo, strMsg);
        removeProgressDialog();
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Identifies this page, "志愿者-服务与培训" under "志愿者", for the base class's page-view event.
        return new BuryPointRequestBean.ReqPointInfoBean(this, "", "99", "志愿者-服务与培训", "", "99", "志愿者");
    }

    private void buryPointRefresh() {
        // Uses the same page names as initBuryPointDate so refresh events match the page-view
        // event.
        BuryPointUtils.getInstance().buryPointRefresh(this, "志愿者-服务与培训", "志愿者");
    }


    /**
     * Public so code holding this activity can read the launch values.
     */
    public String getVolunteerId() {
        return volunteerId;
    }

    public String getVolunteerStatus() {
        return volunteerStatus;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }
}
