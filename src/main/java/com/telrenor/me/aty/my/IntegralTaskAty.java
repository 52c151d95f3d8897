/*
 * Shows the list of points tasks and sends the user to the screen where each task can be done.
 * initialized creates the API and an empty list, shows a progress dialog and sends the task query.
 * onCompleted hides the dialog. For the task-query tag, it parses the reply, builds a new adapter
 * over the returned list and installs a click handler that routes by task title. onLoginSuccess
 * sends the same query again.
 */
package com.telrenor.me.aty.my;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseAty;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.IntegralTaskBean;
import com.telrenor.common.beans.me.IntegralCommitBean;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.me.R;
import com.telrenor.me.adapter.IntegralAdapter;
import com.sylarix.libutils.activity.AppManager;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分任务界面
 */
@Route(path = "/me/aty/my/integralTask")
public class IntegralTaskAty extends BaseAty {
    private int RESULET_CODE_HALL_SHARE = 101;
    private int RESULET_CODE_SIGN = 102;
    @BindView(R.id.aty_integral_list)
    ListView integralList;
    private IntegralAdapter integralAdapter;
    /**
     * Replaced, not appended to, by each successful reply; only the list from a reply is ever
     * handed to an adapter.
     */
    private List<IntegralTaskBean.ResultInfoBean> integralListData;
    private IntegralApi integralApi;


    @Override
    public void initView() {
        tvBaseTitle.setText("积分任务");
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_integral_task_aty;
    }


    @Override
    protected void initialized() {
        integralApi = new IntegralApi();
        integralListData = new ArrayList<>();

        // The dialog is removed at the start of onCompleted for every tag and status, so any reply
        // closes it.
        showProgressDialog();
        integralTasklInfo();

    }

    /**
     * Builds the query body from fixed request fields, the stored user id and type "2", and sends
     * it with the stored token. A missing preference is sent as an empty string. The reply returns
     * through onCompleted because this activity is passed as the callback.
     */
    private void integralTasklInfo() {

        IntegralCommitBean integralCommitBean = new IntegralCommitBean();
        IntegralCommitBean.ReqInfoBean reqInfoBean = new IntegralCommitBean.ReqInfoBean();
        reqInfoBean.setInterfaceType("Q001");
        reqInfoBean.setRequestType("101010");
        reqInfoBean.setUser("coder");
        reqInfoBean.setPasswd("YOUR_PASSWORD");
        integralCommitBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        integralCommitBean.setReqInfo(reqInfoBean);
        integralCommitBean.setType("2");
        integralApi.IntegralTask(this, PreferencesUtils.getString(this, "token", ""), integralCommitBean, this);
    }


    @Override
    public void onCompleted(String tag, String result) {
        removeProgressDialog();
        super.onCompleted(tag, result);
        // Replies with other tags only dismiss the dialog and reach the base class.
        if (tag.contains("user/queryCredictsTask")) {
            int status = HttpRequestUtils.getInstance().connectSuccess(this, "积分", result);
            if (status == HttpRequestUtils.STATE_SUCCESS) {
                IntegralTaskBean integralTaskBean = JSON.parseObject(result, IntegralTaskBean.class);
                // Each successful reply builds a fresh adapter and listener, so a repeat query
                // after login or a token refresh replaces the shown rows rather than adding to
                // them.
                integralListData = integralTaskBean.getResultInfo();
                integralAdapter = new IntegralAdapter(integralListData, this);
                integralList.setAdapter(integralAdapter);
                integralAdapter.setOnDoQuestClickListener(new IntegralAdapter.onQuestClickListener() {
                    @Override
                    public void onClick(String title) {
                        // Taps that ForbidFastClickUtil reports as too quick are dropped.
                        if (!ForbidFastClickUtil.isFastClick()) {
                            // Titles are matched by substring in this order, and the first match
                            // wins. For example, a title containing both 科普 and 积分 goes to the
                            // hall branch, not to finish().
                            if (title.contains("科普")) {
                                // Posts the tab event first, then closes screens back to the home
                                // activity; the 体验报告 branch uses the same pair.
                                EventBus.getDefault().post("returnToHall");
                                AppManager.getInstance().returnHomeActivity();
                            } else if (title.contains("体验报告")) {
                                EventBus.getDefault().post("returnToPerson");
                                AppManager.getInstance().returnHomeActivity();
                            } else if (title.contains("第三方账号")) {
                                ARouter.getInstance().build("/me/aty/my/accountSafe").navigation();
                            } else if (title.contains("完善个人信息")) {
                                ARouter.getInstance().build("/me/aty/my/dateEdit").navigation();
                            } else if (title.contains("消息")) {
                                ARouter.getInstance().build("/index/message").navigation();
                            } else if (title.contains("积分")) {
                                // A task whose title contains 积分 just closes this screen.
                                finish();
                            } else {
                                // Any other title returns to the index tab and then posts exactly
                                // one scroll event chosen from the title. A title matching none of
                                // the checks below scrolls to the top.
                                EventBus.getDefault().post("returnToIndex");
                                if (title.contains("影讯")) {

                                    EventBus.getDefault().post("scrollToFilm");
                                } else if (title.contains("活动")) {
                                    EventBus.getDefault().post("scrollToActivity");
                                } else if (title.contains("展览")) {
                                    EventBus.getDefault().post("scrollToExhibition");
                                } else if (title.contains("展品") || title.equalsIgnoreCase("讲解音视频")) {
                                    EventBus.getDefault().post("scrollToExhibits");
                                } else {
                                    EventBus.getDefault().post("scrollToTop");
                                }
                                AppManager.getInstance().returnHomeActivity();
                            }

                        }

                    }
                });
            } else if (status == HttpRequestUtils.STATE_REFRESH) {
                // Sends the same query again once the token is refreshed. Any status other than
                // STATE_SUCCESS or STATE_REFRESH ends here.
                HttpRequestUtils.getInstance().refreshToken(this, "积分", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        integralTasklInfo();
                    }
                });
            }
        }


    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Builds this screen's tracking record from the activity and fixed labels.
        return new BuryPointRequestBean.ReqPointInfoBean(this, "", "99", "积分", "", "99", "我的");
    }

    @Override
    public void onLoginSuccess() {
        // Re-reads the token and user id from preferences and queries the task list again.
        integralTasklInfo();
    }
}
