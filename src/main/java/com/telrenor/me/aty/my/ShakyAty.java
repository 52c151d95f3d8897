/*
 * Shows a three-tab pager of ShakyFgt pages titled 我的活动 and posts evaluations that arrive through
 * the event bus. The tab to open comes from the "type" int in the routed bundle: initBundleData
 * reads it, and initialized() applies it after building the pages, the API object and the shared
 * request bean. onEvent fills that one request bean and sends it, and onCompleted handles the
 * addActivityComment reply, reusing the same bean when a token refresh needs a resend. Pages are
 * refreshed through the three fragment fields, chosen by the adapter's current id after login or
 * by visibility after a successful comment.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;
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
import com.telrenor.common.dialog.CommonDialog;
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

@Route(path = "/me/aty/my/shaky")
public class ShakyAty extends BaseNoTitleAty {

    @BindView(R2.id.aty_shaky_stl)
    SlidingTabLayout shakyStl;
    @BindView(R2.id.aty_layout_head)
    RelativeLayout shakyAty;
    @BindView(R2.id.aty_shaky_vp)
    ViewPager shakyVp;
    @BindView(R2.id.layout_head_title)
    TextView headTitle;

    /**
     * Kept so that onLoginSuccess and updateInfo can reload single pages. They are created in
     * initialized() and are null before it runs, which is why updateInfo checks them.
     */
    private ShakyFgt shakyFgt_all;
    private ShakyFgt shakyFgt_uncommitted;
    private ShakyFgt shakyFgt_not_evaluated;
    private CommonViewPagerAdapter shakyPageAdapter;

    /**
     * The router injector fills this from the Parcelable extra "key". It is null when that extra
     * is absent.
     */
    @Autowired(name = "key")
    Bundle bundle;

    private EvaluationApi evaluationApi;
    /**
     * A single bean is reused for every send, so a resend after a token refresh posts the values
     * most recently filled by onEvent.
     */
    private EvaluationRequestBean evaluationRequestBean;
    /**
     * Holds the index of the tab to open. It stays 0 (全部) when the bundle is missing or has no
     * "type" entry, because Bundle.getInt returns 0 for an absent key.
     */
    private int type = 0;
    /**
     * Index i is the title of page i, used both by the tab strip and for the tracking name built
     * in onPageSelected.
     */
    private String[] tabs;

    /**
     * These ids are compared with shakyPageAdapter.currentFragmentId() in onLoginSuccess, and "01"
     * is also passed to the tracking bean.
     */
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
        headTitle.setText("我的活动");
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_shaky_aty;
    }

    @Override
    public void initBundleData() {
        // type only takes effect if this runs before initialized() calls setCurrentItem.
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Override
    protected void initialized() {
        // Insertion order fixes the page order: 0 全部, 1 待参加, 2 待评论. It must stay aligned with tabs
        // and with the type value from the bundle.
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
                // For example, swiping to position 1 records "我的活动-待参加" under code P10001.
                buryPoint("我的活动-" + tabs[position], "P10001");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The strip gets the same titles array, so its tab count matches the three pages.
        shakyStl.setViewPager(shakyVp, tabs);

        // ViewPager clamps out-of-range values, so a type of 5 opens the last tab and a negative
        // type opens the first.
        shakyVp.setCurrentItem(type);

        // onEvent and onCompleted both use these two objects, so they rely on initialized() having
        // run first.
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
        // Only the page whose id the adapter reports is reloaded, and an id other than "01" to
        // "03" reloads nothing. The id must not be null, because a switch on a null String throws
        // NullPointerException.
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

        // Only events whose message is "refresh" lead to a send; all other events are ignored.
        if (evaluateBean.getMessage().equals("refresh")) {

            // The nested request info combines the user id stored in preferences with the event's
            // activity and venue ids. The fixed "2" and "u" values are sent unchanged.
            ReqInfoCommonBean reqInfobean = new ReqInfoCommonBean();
            reqInfobean.setActivityId(evaluateBean.getActivityId());
            reqInfobean.setBusinessGroup("2");
            reqInfobean.setInterfaceType("u");
            reqInfobean.setUserId(PreferencesUtils.getString(this, "userId"));
            reqInfobean.setVenueId(evaluateBean.getVenueId());



            // Filling the shared bean overwrites the previous evaluation, and this is what the
            // token-refresh branch in onCompleted will resend.
            evaluationRequestBean.setReqInfo(reqInfobean);
            evaluationRequestBean.setActivityId(evaluateBean.getActivityId());
            evaluationRequestBean.setCountEvaluation(evaluateBean.getCountEvaluation());
            evaluationRequestBean.setSceneId(evaluateBean.getSceneId());
            evaluationRequestBean.setUserType(evaluateBean.getUserType());
            evaluationRequestBean.setVenueId(evaluateBean.getVenueId());
            evaluationRequestBean.setCommentContent(evaluateBean.getCommentContent());

            // The activity passes itself as the callback, so the reply arrives in onCompleted. The
            // token falls back to an empty string when none is stored.
            evaluationApi.evaluation(this,
                    PreferencesUtils.getString(this, "token", ""),
                    evaluationRequestBean,
                    this);
        }
    }

    @Override
    public void onCompleted(String url, String value) {
        // The base handling runs for every reply, and only URLs containing addActivityComment are
        // processed further here.
        super.onCompleted(url, value);
        if (url.contains("addActivityComment")) {

            // The status picks the success or token-refresh path, and the error code is read
            // separately for the forbidden-comment case.
            int status = HttpRequestUtils.getInstance().connectSuccess(this, "我的活动", value, false);

            String errorCode = HttpRequestUtils.getInstance().getErrorCode(value);
            HttpRequestUtils.getInstance().getErrorMessage(value);

            // Error code "00000003" is checked before STATE_REFRESH, so it shows the dialog instead
            // of refreshing the token.
            if (status == HttpRequestUtils.STATE_SUCCESS) {
                showToast("评论成功");
                // On success, only the fragments currently visible reload, through updateInfo
                // below.
                updateInfo();
            } else if (errorCode.equals("00000003")) {

                // The notice shows the appraiseForbidden string, and its listener ignores the tag
                // it receives.
                CommonDialog commonDialog = new CommonDialog(this, getResources().getString(R.string.appraiseForbidden), "我知道了", "我知道了", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String tag) {

                    }
                });
                commonDialog.invisibalRightButton();
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }

            } else if (status == HttpRequestUtils.STATE_REFRESH) {

                //刷新token
                HttpRequestUtils.getInstance().refreshToken(ShakyAty.this, "我的活动", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        // This resends the stored request bean and reads the token from
                        // preferences again, so a token saved during the refresh is used. The
                        // reply comes back through onCompleted.
                        evaluationApi.evaluation(
                                ShakyAty.this,
                                PreferencesUtils.getString(ShakyAty.this, "token", ""),
                                evaluationRequestBean,
                                ShakyAty.this);
                    }
                });
            }
        }
    }

    /**
     * Each fragment is reloaded only if it exists and is visible; hidden pages are left as they
     * are.
     */
    private void updateInfo() {
        if (shakyFgt_all != null) {
            if (shakyFgt_all.isVisible()) {
                shakyFgt_all.updateInfo();
            }
        }
        if (shakyFgt_uncommitted != null) {
            if (shakyFgt_uncommitted.isVisible()) {
                shakyFgt_uncommitted.updateInfo();
            }
        }
        if (shakyFgt_not_evaluated != null) {
            if (shakyFgt_not_evaluated.isVisible()) {
                shakyFgt_not_evaluated.updateInfo();
            }
        }
    }

}
