/*
 * Shows the user's total points above three tabbed lists of point records: all, gained and
 * deducted. initView reads the stored credentials and connects a ViewPager of three
 * IntegralDetailFgt instances to the sliding tabs. initialized creates the API and requests the
 * total. onCompleted shows the total, or refreshes the token and asks again. After a login, the
 * credentials are read again and only the fragment that matches the adapter's current id is
 * reloaded. Each page change sends a tracking event named after the tab.
 */
package com.telrenor.me.aty.my;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.me.IntegralCommitBean;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.adapter.CommonViewPagerAdapter;
import com.telrenor.me.fgt.IntegralDetailFgt;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.ArrayList;

/**
 *  积分明细
 */

@Route(path = "/me/aty/my/integralDetails")
public class IntegralDetailsAty extends BaseNoTitleAty {
    /**
     * onLoginSuccess compares these codes with the adapter's currentFragmentId(); any other id
     * reloads nothing.
     */
    public static final String COLUMN_TYPE_ALL = "01";
    public static final String COLUMN_TYPE_GET = "02";
    public static final String COLUMN_TYPE_LOSE = "03";
    @BindView(R2.id.aty_layout_head)
    RelativeLayout integralAty;
    @BindView(R2.id.layout_head_title)
    TextView headTitle;
    @BindView(R2.id.aty_integral_details_num)
    TextView integralDetailsNum;
    @BindView(R2.id.aty_integral_details_stl)
    SlidingTabLayout integralDetailsStl;
    @BindView(R2.id.aty_integral_details_vp)
    ViewPager integralDetailsVp;

    /**
     * The index order is shared by the tab titles, the fragment list and the pager positions, so
     * onPageSelected can index it directly with the page position.
     */
    private String[] tabs; //选项卡标题的数组
    private CommonViewPagerAdapter integralDetailPagerAdapter; //ViewPagerAdapter适配器
    private IntegralDetailFgt integralDetailFgt_all;
    private IntegralDetailFgt integralDetailFgt_get;
    private IntegralDetailFgt integralDetailFgt_lose;
    private IntegralApi integralApi;
    private String userId;
    /**
     * Replaced by the stored value in initView and again in onLoginSuccess.
     */
    private String clientId = "";
    private String deviceId;

    @Override
    public void initView() {
        setImmerseLayout(integralAty);
        headTitle.setText("积分明细");

        // getInfo later sends the userId read here, and the getters below return these values.
        userId = PreferencesUtils.getString(this, "userId");
        clientId = PreferencesUtils.getString(this, "clientId");
        deviceId = GetForMessageUtils.getIMEI(this);

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        tabs = new String[]{"全部明细", "获得", "扣减"};
        integralDetailFgt_all = IntegralDetailFgt.newInstance(tabs[0], "");
        integralDetailFgt_get = IntegralDetailFgt.newInstance(tabs[1], "");
        integralDetailFgt_lose = IntegralDetailFgt.newInstance(tabs[2], "");

        // The order of insertion fixes the page positions: all at 0, gained at 1, deducted at 2.
        fragmentList.add(integralDetailFgt_all);
        fragmentList.add(integralDetailFgt_get);
        fragmentList.add(integralDetailFgt_lose);
        //创建pagerAdapter
        integralDetailPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        //给ViewPager设置适配器
        integralDetailsVp.setAdapter(integralDetailPagerAdapter);


        integralDetailsVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // For example, moving to page 1 sends the event name "积分明细-获得".
                buryPoint("积分明细-" + tabs[i],"P10001");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Called after the adapter is set, so the tab strip can map its titles to the pager's
        // pages.
        integralDetailsStl.setViewPager(integralDetailsVp, tabs);//关联Tab和ViewPager
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_integral_details_aty;
    }

    /**
     * Return the credentials read in initView and refreshed in onLoginSuccess; they stay null
     * until initView has run.
     */
    public String getUserId_2() {
        return userId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDeviceId_2() {
        return deviceId;
    }

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_imgv_back;
    }

    @Override
    protected void initialized() {

        // Created just before getInfo, which needs it; a getInfo call made earlier would find the
        // API null.
        integralApi = new IntegralApi();
        getInfo();
    }

    private void getInfo() {
        IntegralCommitBean requestData = new IntegralCommitBean();
        IntegralCommitBean.ReqInfoBean reqInfo = new IntegralCommitBean.ReqInfoBean();
        reqInfo.setInterfaceType("Q001");
        reqInfo.setRequestType("101010");
        reqInfo.setUser("YOUR_USER");
        reqInfo.setPasswd("YOUR_PASSWORD");
        requestData.setUserId(userId);
        requestData.setReqInfo(reqInfo);
        // The token falls back to an empty string when none is stored. This activity is passed as
        // the callback, so the reply arrives in onCompleted.
        integralApi.IntegralTotal(this, PreferencesUtils.getString(this, "token",""), requestData, this);
    }

    @Override
    public void onCompleted(String actionName, String response) {
        super.onCompleted(actionName, response);
        // The reply is matched by a substring of the action name; every other action is handled
        // only by super.onCompleted.
        if (actionName.contains("adaptor/user/queryTotalCredicts")) {
            int requestCode;
            // Any other code leaves the shown total unchanged.
            requestCode = HttpRequestUtils.getInstance().connectSuccess(this, "积分明细", response);
            if (requestCode == HttpRequestUtils.STATE_SUCCESS) {
                // A missing resultInfo key becomes an empty string, which is shown as "0".
                Object resultInfo = JSONUtils.parseKeyAndValueToMap(response).get("resultInfo");
                String msg = resultInfo == null ? "" : "" + resultInfo;
                if(TextUtils.isEmpty(msg)){
                    integralDetailsNum.setText("0");
                }else {
                    // Longer totals are cut to eight characters plus "...": "123456789" shows as
                    // "12345678...", and an eight-character value is shown whole.
                    if(msg.length()>8){
                        msg = msg.substring(0,8) + "...";
                    }
                    integralDetailsNum.setText(msg);
                }
            }else if (requestCode == HttpRequestUtils.STATE_REFRESH) {
                // After the token is refreshed, the same request is sent again; its reply passes
                // through this method once more, so another refresh result starts another refresh.
                HttpRequestUtils.getInstance().refreshToken(this, "积分明细", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getInfo();
                    }
                });
            }
        }
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        return new BuryPointRequestBean.ReqPointInfoBean(this, "", "99", "积分明细", "", "99", "积分");
    }

    @Override
    public void onLoginSuccess() {
        // Credentials are read again because the login may have changed them; the fragments can
        // read the new values through the getters.
        userId = PreferencesUtils.getString(this, "userId");
        clientId = PreferencesUtils.getString(this, "clientId");
        deviceId = GetForMessageUtils.getIMEI(this);
        // Only the fragment the adapter reports as current is reloaded; the other two keep their
        // current content.
        switch (integralDetailPagerAdapter.currentFragmentId()){
            case COLUMN_TYPE_ALL:
                integralDetailFgt_all.updateInfo();
                break;
            case COLUMN_TYPE_GET:
                integralDetailFgt_get.updateInfo();
                break;
            case COLUMN_TYPE_LOSE:
                integralDetailFgt_lose.updateInfo();
                break;
            default:
                break;
        }
    }
}
