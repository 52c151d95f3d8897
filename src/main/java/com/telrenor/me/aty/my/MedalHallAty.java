/*
 * Shows the user's medal hall: summary text and a progress bar at the top, and four groups of
 * medals in a list below that does not scroll by itself. initView splits one background image
 * across two header views and creates an empty list that it shares with the adapter. getInfo runs
 * on first load and on every restart. It clears that list and sends two requests, the medal list
 * and the medal count. When the medal list response arrives, onCompleted fills in the summary and
 * rebuilds the groups, or refreshes the token and loads again.
 */
package com.telrenor.me.aty.my;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.me.R;
import com.telrenor.me.adapter.MedalTypeAdapter;
import com.telrenor.me.api.SelectMedalApi;
import com.telrenor.me.bean.SelectMedalAppListBean;
import com.telrenor.me.bean.SelectMedalTypeBean;
import com.telrenor.me.bean.commit.SelectMedalAppListRequestBean;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Class desc：勋章馆
 */

@Route(path = "/me/medalHall")
public class MedalHallAty extends BaseNoTitleAty {

    /**
     * The header layout is passed to setImmerseLayout, and the two image views under it share one
     * background image.
     */
    @BindView(R.id.aty_layout_head)
    RelativeLayout medalHallHeadAty;
    @BindView(R.id.aty_medal_hall_head_img)
    ImageView medalHeadImg;
    @BindView(R.id.aty_medal_hall_head_two_img)
    ImageView medalHeadTwoImg;
    @BindView(R.id.aty_medal_recycle)
    RecyclerView medalRecycleView;
    @BindView(R.id.aty_medal_hall_beat_user_tv)
    TextView medalHallBeatUserTv;
    @BindView(R.id.aty_medal_hall_get_tv)
    TextView medalHallGetTv;
    @BindView(R.id.aty_medal_hall_all_tv)
    TextView meadlHallAllTv;
    @BindView(R.id.aty_medal_hall_pb)
    ProgressBar medalHallProgressBar;

    /**
     * The adapter holds this same list object, so clearing or adding here and then notifying the
     * adapter updates the screen.
     */
    private ArrayList<SelectMedalTypeBean> medalTypeList;
    private MedalTypeAdapter medalTypeAdapter;

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_medal_hall_aty;
    }

    @Override
    public void initView() {
        setImmerseLayout(medalHallHeadAty);

        // 背景图切为上下两部分：状态栏加标题栏高度的头部与其余部分
        Bitmap medalHallHeadBgBitmap = BitmapFactory.decodeResource(getResources(), com.telrenor.me.R.mipmap.medal_hall_bg);
        // The cut height is the status bar height plus the padding_50 dimension in pixels. For
        // example, a 60 px status bar and a 150 px dimension put the cut at 210 px.
        int height = getStatusBarHeight() + getResources().getDimensionPixelOffset(R.dimen.padding_50);
        Bitmap headBitmap = Bitmap.createBitmap(medalHallHeadBgBitmap, 0, 0, medalHallHeadBgBitmap.getWidth(), height);
        // The lower part starts at the cut and takes the rest, so together the two parts cover the
        // whole image. The image must be taller than the cut, or createBitmap throws.
        Bitmap headTwoBitmap = Bitmap.createBitmap(medalHallHeadBgBitmap, 0, height, medalHallHeadBgBitmap.getWidth(), medalHallHeadBgBitmap.getHeight() - height);
        medalHeadImg.setBackground(new BitmapDrawable(getResources(), headBitmap));
        medalHeadTwoImg.setBackground(new BitmapDrawable(getResources(), headTwoBitmap));

        // Vertical scrolling is switched off on the layout manager, so the list never scrolls by
        // itself.
        medalRecycleView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        medalTypeList = new ArrayList<>();

        medalTypeAdapter = new MedalTypeAdapter(medalTypeList, this);
        medalRecycleView.setAdapter(medalTypeAdapter);
    }

    @Override
    protected int setBackButtonId() {
        return com.telrenor.me.R.id.layout_head_transparent_imgv_back;
    }

    @Override
    protected void initialized() {
        getInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The same load runs again each time the activity comes back from the stopped state.
        getInfo();
    }

    private void getInfo() {
        showProgressDialog();
        // Clearing first stops a reload from appending a second set of four groups. The adapter is
        // notified of the clear at once and again once a response arrives.
        if (medalTypeList != null && medalTypeList.size() != 0) {
            medalTypeList.clear();
            medalTypeAdapter.notifyDataSetChanged();
        }
        // Both requests share one request bean that carries only the user id, and only
        // selectMedalAppList also takes the token. Each passes this activity as its callback.
        SelectMedalApi api = new SelectMedalApi();
        SelectMedalAppListRequestBean requestBean = new SelectMedalAppListRequestBean();
        requestBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        api.selectMedalAppList(this, PreferencesUtils.getString(this, "token", ""), requestBean, this);
        api.medalNum(this, requestBean, this);
    }

    @Override
    public void onCompleted(String apiName, String message) {
        // The response is matched by a substring of the api name. Any other response skips the
        // parsing but still reaches removeProgressDialog.
        if (apiName.contains("selectMedalAppList")) {
            // After a token refresh the load is retried. Any other value only dismisses the
            // progress dialog.
            switch (HttpRequestUtils.getInstance().connectSuccess(this, "", message)) {
                case HttpRequestUtils.STATE_SUCCESS:
                    SelectMedalAppListBean bean = JSON.parseObject(message, SelectMedalAppListBean.class);
                    // The summary strings are shown exactly as received. The percentage must be an
                    // integer string, because Integer.parseInt throws on a value such as "45.5" or
                    // an empty one.
                    medalHallBeatUserTv.setText(bean.getMedalList().getPercentRanking());
                    medalHallGetTv.setText(bean.getMedalList().getCollectNum());
                    meadlHallAllTv.setText(bean.getMedalList().getTotalNum());
                    medalHallProgressBar.setProgress(Integer.parseInt(bean.getMedalList().getPercentage()));

                    // Each group gets a title and the server's list. If that list holds fewer than
                    // two medals, a placeholder entry is appended through getMedalList. For
                    // example, one medal becomes two entries and an empty list becomes one.
                    List<SelectMedalAppListBean.MedalListBean.MedalTypeInfoBean.InteractBean> studyList = bean.getMedalList().getMedalTypeInfo().getStudy();
                    SelectMedalTypeBean studyGroup = new SelectMedalTypeBean("线上学习", studyList);
                    if (studyList.size() < 2) {
                        studyGroup.getMedalList().add(new SelectMedalAppListBean.MedalListBean.MedalTypeInfoBean.InteractBean("敬请期待"));
                    }
                    medalTypeList.add(studyGroup);

                    List<SelectMedalAppListBean.MedalListBean.MedalTypeInfoBean.InteractBean> interactList = bean.getMedalList().getMedalTypeInfo().getInteract();
                    SelectMedalTypeBean interactGroup = new SelectMedalTypeBean("线上互动", interactList);
                    if (interactList.size() < 2) {
                        interactGroup.getMedalList().add(new SelectMedalAppListBean.MedalListBean.MedalTypeInfoBean.InteractBean("敬请期待"));
                    }
                    medalTypeList.add(interactGroup);

                    List<SelectMedalAppListBean.MedalListBean.MedalTypeInfoBean.InteractBean> experienceList = bean.getMedalList().getMedalTypeInfo().getExperience();
                    SelectMedalTypeBean experienceGroup = new SelectMedalTypeBean("线下体验", experienceList);
                    if (experienceList.size() < 2) {
                        experienceGroup.getMedalList().add(new SelectMedalAppListBean.MedalListBean.MedalTypeInfoBean.InteractBean("敬请期待"));
                    }
                    medalTypeList.add(experienceGroup);

                    List<SelectMedalAppListBean.MedalListBean.MedalTypeInfoBean.InteractBean> rareList = bean.getMedalList().getMedalTypeInfo().getRare();
                    SelectMedalTypeBean rareGroup = new SelectMedalTypeBean("成就激励", rareList);
                    if (rareList.size() < 2) {
                        rareGroup.getMedalList().add(new SelectMedalAppListBean.MedalListBean.MedalTypeInfoBean.InteractBean("敬请期待"));
                    }
                    // The four groups are always added in this fixed order: study, interaction,
                    // experience, rare.
                    medalTypeList.add(rareGroup);

                    medalTypeAdapter.notifyDataSetChanged();
                    break;
                case HttpRequestUtils.STATE_REFRESH:
                    // Once the token is refreshed, initialized calls getInfo again, which clears
                    // the list and reloads it.
                    HttpRequestUtils.getInstance().refreshToken(this, "", new HttpRequestUtils.TokenRefeshedListener() {
                        @Override
                        public void onTokenRefreshed() {
                            initialized();
                        }
                    });
                    break;
            }
        }
        // This runs for every response, including failures and the refresh case. A retried load
        // opens its own dialog again through getInfo.
        removeProgressDialog();
    }
}
