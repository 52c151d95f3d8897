/*
 * Shows a three-tab pager of ShakyFgt pages titled 我的学习单 and posts star ratings that arrive
 * through the event bus. The tab to open comes from the bundle's "type" int, which initialized()
 * applies after building the pages, the API object and the shared request bean. onEvent fills that
 * one bean and sends it, and onCompleted handles the activity/evaluateInsert reply. On success all
 * three pages reload; on a token-refresh status the same bean is sent again.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.EvaluateEventBean;
import com.telrenor.common.beans.me.ReqInfoCommonBean;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.adapter.CommonViewPagerAdapter;
import com.telrenor.me.api.EvaluationApi;
import com.telrenor.me.bean.commit.EvaluationRequestBean;
import com.telrenor.me.fgt.ShakyFgt;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/me/study")
public class StudyAty extends BaseNoTitleAty {

    @BindView(R2.id.aty_shaky_stl)
    SlidingTabLayout shakyStl;
    @BindView(R2.id.aty_layout_head)
    RelativeLayout shakyAty;
    @BindView(R2.id.aty_shaky_vp)
    ViewPager shakyVp;
    @BindView(R2.id.layout_head_title)
    TextView headTitle;

    /**
     * Created in initialized(). onLoginSuccess and onCompleted call into them directly, without
     * null checks.
     */
    private ShakyFgt shakyFgt_all;
    private ShakyFgt shakyFgt_uncommitted;
    private ShakyFgt shakyFgt_not_evaluated;
    private CommonViewPagerAdapter shakyPageAdapter;

    /**
     * Filled from the Parcelable extra "key" and null when that extra is absent.
     */
    @Autowired(name = "key")
    Bundle bundle;
    /**
     * Stays 0 when the bundle is missing or lacks "type", because Bundle.getInt defaults to 0.
     */
    private int type = 0;

    private String[] tabs;

    private EvaluationApi evaluationApi;
    /**
     * A single bean is reused, so the resend after a token refresh posts the values filled by the
     * most recent onEvent.
     */
    private EvaluationRequestBean evaluationRequestBean;

    public static final String COLUMN_TYPE_ALL = "01";
    public static final String COLUMN_TYPE_UNCOMMITTED = "02";
    public static final String COLUMN_TYPE_NOT_EVALUATED = "03";

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_imgv_back;
    }

    @Override
    public void initView() {
        setImmerseLayout(shakyAty);
        headTitle.setText("我的学习单");
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_shaky_aty;
    }

    @Override
    public void initBundleData() {
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Override
    protected void initialized() {
        // The page order 全部, 待参加, 待评论 must match the tabs array and the index passed in "type".
        List<Fragment> listFragments = new ArrayList<>();
        tabs = new String[]{"全部", "待参加", "待评论"};
        shakyFgt_all = ShakyFgt.newInstance(tabs[0], "");
        shakyFgt_uncommitted = ShakyFgt.newInstance(tabs[1], "");
        shakyFgt_not_evaluated = ShakyFgt.newInstance(tabs[2], "");
        listFragments.add(shakyFgt_all);
        listFragments.add(shakyFgt_uncommitted);
        listFragments.add(shakyFgt_not_evaluated);

        shakyPageAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), listFragments) {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // pages are kept instead of being destroyed
            }
        };
        shakyVp.setAdapter(shakyPageAdapter);
        shakyVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2, for example, records "我的活动-待评论" under code P10001.
                buryPoint("我的活动-" + tabs[position], "P10001");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        shakyStl.setViewPager(shakyVp, tabs);

        // Out-of-range values are clamped by ViewPager to the first or last tab.
        shakyVp.setCurrentItem(type);

        evaluationApi = new EvaluationApi();
        evaluationRequestBean = new EvaluationRequestBean();
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        return new BuryPointRequestBean.ReqPointInfoBean(this, "", COLUMN_TYPE_ALL, "我的活动", "",
                "99", "我的");
    }

    @Override
    public void onLoginSuccess() {
        // An id outside "01" to "03" reloads nothing, and a null id would throw, because the
        // switch is on a String.
        switch (shakyPageAdapter.currentFragmentId()) {
            case COLUMN_TYPE_ALL:
                shakyFgt_all.updateInfo();
                break;
            case COLUMN_TYPE_UNCOMMITTED:
                shakyFgt_uncommitted.updateInfo();
                break;
            case COLUMN_TYPE_NOT_EVALUATED:
                shakyFgt_not_evaluated.updateInfo();
                break;
        }
    }

    @Subscribe
    public void onEvent(EvaluateEventBean evaluateBean) {

        // Only "refresh" events send a rating; the event's message must not be null.
        if (evaluateBean.getMessage().equals("refresh")) {
            Log.e("StudyAty", "调用评星接口");
            // The user id comes from preferences, and the activity and venue ids come from the
            // event. The "2" and "u" values are sent as they are.
            ReqInfoCommonBean reqInfobean = new ReqInfoCommonBean();
            reqInfobean.setActivityId(evaluateBean.getActivityId());
            reqInfobean.setBusinessGroup("2");
            reqInfobean.setInterfaceType("u");
            reqInfobean.setUserId(PreferencesUtils.getString(this, "userId"));
            reqInfobean.setVenueId(evaluateBean.getVenueId());



            evaluationRequestBean.setReqInfo(reqInfobean);
            evaluationRequestBean.setActivityId(evaluateBean.getActivityId());
            evaluationRequestBean.setCountEvaluation(evaluateBean.getCountEvaluation());
            evaluationRequestBean.setSceneId(evaluateBean.getSceneId());
            evaluationRequestBean.setUserType(evaluateBean.getUserType());
            evaluationRequestBean.setVenueId(evaluateBean.getVenueId());

            // The reply is delivered to onCompleted because the activity is passed as the
            // callback.
            evaluationApi.evaluation(this,
                    PreferencesUtils.getString(this, "token", ""),
                    evaluationRequestBean,
                    this);
        }
    }

    @Override
    public void onCompleted(String url, String value) {
        super.onCompleted(url, value);
        // Only replies whose URL contains activity/evaluateInsert are handled here, and the URL
        // and body are logged at error level.
        if (url.contains("activity/evaluateInsert")) {
            Log.e("=====total_url=====",url);
            Log.e("=====total_json=====",value);
            // Only the success and token-refresh statuses are acted on; any other status does
            // nothing further here.
            int status = HttpRequestUtils.getInstance().connectSuccess(this, "我的活动", value);
            if (status == HttpRequestUtils.STATE_SUCCESS) {
                showToast("评论成功");
                // All three pages reload whether or not they are visible.
                shakyFgt_all.updateInfo();
                shakyFgt_uncommitted.updateInfo();
                shakyFgt_not_evaluated.updateInfo();
            } else if (status == HttpRequestUtils.STATE_REFRESH) {
                //刷新token
                HttpRequestUtils.getInstance().refreshToken(StudyAty.this, "我的活动", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        // This resends the stored bean and rereads the token from preferences, so
                        // a token saved during the refresh is used.
                        evaluationApi.evaluation(
                                StudyAty.this,
                                PreferencesUtils.getString(StudyAty.this, "token", ""),
                                evaluationRequestBean,
                                StudyAty.this);
                    }
                });
            }
        }
    }

    /**
     * Reloads all three pages without null checks, so it requires initialized() to have run.
     */
    private void updateInfo() {
        shakyFgt_all.updateInfo();
        shakyFgt_uncommitted.updateInfo();
        shakyFgt_not_evaluated.updateInfo();
    }

}
