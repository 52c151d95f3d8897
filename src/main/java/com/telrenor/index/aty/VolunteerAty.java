/*
 * Shows the volunteer screen: a header whose background is cut from one image, a banner of up to
 * four recruitment or news pictures, and a ViewPager with a recruitment fragment and a news
 * fragment under tabs, wrapped in pull-to-refresh. initBundleData takes venueId and columnId from
 * the routed bundle, and initialized sends a rotation-chart request and a recruitNewsList request
 * for that venue. onCompleted parses the recruitNewsList reply into volunteerVenuesBean, which
 * onPageSelected and OnBannerClick then read by banner index. Pull-to-refresh is passed to the
 * fragment on the current page, and the refresh keeps running until finishRefresh is called.
 */
package com.telrenor.index.aty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.adapter.VolunteerFgtAdapter;
import com.telrenor.common.api.ApiActivity;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.index.R;
import com.telrenor.index.api.IndexApi;
import com.telrenor.index.beans.VolunteerVenuesBean;
import com.telrenor.index.fgt.VolunteerLeftFgt;
import com.telrenor.index.fgt.VolunteerRightFgt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libview.viewpager.PageIndicator;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 志愿者招募
 */
@Route(path = "/index/volunteer")
public class VolunteerAty extends BaseNoTitleAty implements OnBannerListener, ViewPager.OnPageChangeListener, OnRefreshListener {


    //背景轮播布局
    @BindView(R.id.aty_volunteer_banner)
    Banner banner;

    //头布局背景图片
    @BindView(R.id.aty_volunteer_head_bg_img)
    ImageView volunteerHeadBgView;

    //头部图片
    @BindView(R.id.aty_volunteer_body_bg_img)
    ImageView volunteerHeadBodyView;


    //展示文字
    @BindView(R.id.aty_volunteer_tv_date)
    TextView tvDate;

    //banner指示器
    @BindView(R.id.aty_volunteer_page_indicator)
    PageIndicator pageIndicator;

    //tablayout
    @BindView(R.id.aty_volunteer_tablayout)
    SlidingTabLayout volunteerTabLayout;

    //viewpager
    @BindView(R.id.aty_volunteer_viewpager)
    ViewPager volunteerVp;

    //上述baneer里面的顶部布局包裹
    @BindView(R.id.aty_layout_head_search)
    RelativeLayout relativeLayoutBar;

    //刷新控件
    @BindView(R.id.aty_volunteer_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    //顶部标题
    @BindView(R.id.layout_head_transparent_search_title)
    TextView headTitle;

    //顶部搜索按钮
    @BindView(R.id.layout_head_transparent_search_img)
    ImageView headSearch;


    /**
     * Set from the "key" extra before initBundleData reads it, and null when the screen was opened
     * without that extra.
     */
    @Autowired(name = "key")
    Bundle volunteerBundle;


    //左侧志愿者招募fgt
    private VolunteerLeftFgt volunteerLeftFgt;

    //右侧新闻动态fgt
    private VolunteerRightFgt volunteerRightFgt;


    //场馆id
    private String venueId;

    //栏目id
    private String columnId;

    //活动相关网络请求
    private ApiActivity apiActivity;

    //首页模块接口
    private IndexApi indexApi;

    //从后台获取到的数据实体类
    private VolunteerVenuesBean volunteerVenuesBean;

    @Override
    public void initView() {
        setImmerseLayout(relativeLayoutBar);
        headTitle.setText("志愿者");
        headSearch.setVisibility(View.GONE);

        //处理背景图片拼接的背景
        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.aty_hot_activity_bg);
        // The cut line is the status bar height plus the padding_50 dimension, so the top slice
        // exactly covers the bar area. For example, a 72 px status bar and 150 px padding give
        // 222, so image rows 0 to 221 go behind the bar.
        int heightPixels = getStatusBarHeight() + getResources().getDimensionPixelOffset(R.dimen.padding_50);

        //切成两半，上半部分作为图片顶部背景，下半部分作为列表头部背景
        Bitmap headBgBitmap = Bitmap.createBitmap(originalBitmap, 0,
                0, originalBitmap.getWidth(), heightPixels);
        // The lower slice starts where the upper one ends and takes the remaining height, so the
        // two slices cover the whole image with no overlap.
        Bitmap headBodyBitmap = Bitmap.createBitmap(originalBitmap, 0,
                heightPixels, originalBitmap.getWidth(), originalBitmap.getHeight() - heightPixels);

        volunteerHeadBgView.setBackground(new BitmapDrawable(getResources(), headBgBitmap));

        volunteerHeadBodyView.setBackground(new BitmapDrawable(getResources(), headBodyBitmap));

        // Starts the banner with a four-page indicator and no images so it is set up before data
        // arrives; onCompleted calls initBanner again with the real count and picture URLs.
        initBanner(4, null);

        //两个fgt
        ArrayList<Fragment> volunteerFgtList = new ArrayList<>();
        volunteerLeftFgt = new VolunteerLeftFgt();
        volunteerRightFgt = new VolunteerRightFgt();
        volunteerFgtList.add(volunteerLeftFgt);
        volunteerFgtList.add(volunteerRightFgt);


        // Index 0 is the recruitment fragment and index 1 the news fragment; the tab titles and
        // onRefresh depend on this order.
        VolunteerFgtAdapter volunteerPagerAdapter = new VolunteerFgtAdapter(getSupportFragmentManager(),
                volunteerFgtList);
        volunteerVp.setAdapter(volunteerPagerAdapter);

        volunteerTabLayout.setViewPager(volunteerVp, new String[]{"志愿者招募", "新闻动态"});

        // Only pull-down refresh is used, and this activity receives it in onRefresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick(R.id.layout_head_transparent_search_img)
    public void onClick(View view) {
        // Repeated fast taps are dropped before any navigation happens.
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.layout_head_transparent_search_img:
                //  赛选搜索活动
                Bundle bundle = new Bundle();
                // The search screen gets the request type "FC" and the current venueId, wrapped
                // under the same "key" this screen reads its own data from.
                bundle.putString("requestType", "FC");
                bundle.putString("venueId", venueId);
                ARouter.getInstance().build("/index/search").withBundle("key", bundle).navigation();
                break;
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_volunteer_aty;
    }

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_search_back;
    }

    @Override
    public void initBundleData() {
        // Without a routed bundle, venueId and columnId stay null and are sent as null in the
        // requests below.
        if (volunteerBundle != null) {
            venueId = volunteerBundle.getString("venueId");
            columnId = volunteerBundle.getString("columnId");
        }
    }

    @Override
    protected void initialized() {
        apiActivity = new ApiActivity();
        indexApi = new IndexApi();
        // The dialog stays up until onCompleted or onFailed removes it.
        showProgressDialog();
        //获取banner轮播图
        apiActivity.selectRotationchart(VolunteerAty.this, venueId, VolunteerAty.this);
        getBannerInfo();
    }

    @Override
    public void onPageSelected(int i) {
        //更新指示器和当前标题
        if (pageIndicator != null && volunteerVenuesBean != null && !volunteerVenuesBean.getRecruitNewsList().isEmpty()) {
            pageIndicator.setPage(i);

            // The caption only changes for a non-empty title; otherwise the previous page's text
            // stays.
            String title = volunteerVenuesBean.getRecruitNewsList().get(i).getTitle();
            if (title != null && !TextUtils.isEmpty(title)) {
                tvDate.setText(volunteerVenuesBean.getRecruitNewsList().get(i).getTitle());
            }

        }
    }


    @Override
    public void OnBannerClick(int i) {
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }

        // The banner index i is used directly as the list index, following the same mapping as
        // onPageSelected.
        if (!volunteerVenuesBean.getRecruitNewsList().isEmpty()) {
            //  跳转招募详情
            String type = volunteerVenuesBean.getRecruitNewsList().get(i).getType();
            Bundle recruitNewsBundle = new Bundle();

            //判断动态新闻跳转哪个详情页，0 代表招募
            if (!TextUtils.isEmpty(type) && type.equals("0")) {
                recruitNewsBundle.putString("method", "/recruitmentDetails");
                recruitNewsBundle.putString("pageName", "志愿者招募详情");
            } else {
                //其余则跳转新闻详情
                recruitNewsBundle.putString("method", "/newsInformation");
                recruitNewsBundle.putString("pageName", "志愿者新闻详情");
            }


            // Apart from method and pageName, both kinds of detail get the same fields.
            // volunteerId comes from preferences and defaults to an empty string.
            recruitNewsBundle.putString("admin_id", "");
            recruitNewsBundle.putString("venueId", venueId);
            recruitNewsBundle.putString("service_id", "");
            recruitNewsBundle.putString("volunteerId", PreferencesUtils.getString(this, "volunteerId", ""));
            recruitNewsBundle.putString("activityId", volunteerVenuesBean.getRecruitNewsList().get(i).getId());
            recruitNewsBundle.putString("upPageName", "志愿者");
            recruitNewsBundle.putString("upColumnType", "99");
            recruitNewsBundle.putString("labelList", "");

            recruitNewsBundle.putString("location", volunteerVenuesBean.getRecruitNewsList().get(i).getAreaCode());

            // Both kinds of item go to the same detail route and differ only in the bundle values.
            ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", recruitNewsBundle)
                    .navigation();

        }

    }

    @Override
    public void onFailed(String url, int status, String error) {
        // After the base class handles the failure, the dialog opened in initialized is closed.
        super.onFailed(url, status, error);
        removeProgressDialog();
    }

    @Override
    public void onCompleted(String url, String response) {


        //招募动态
        if (url.contains("recruitNewsList")) {
            volunteerVenuesBean = JSON.parseObject(response, VolunteerVenuesBean.class);
            //获取数据成功
            if ("00000000".equals(volunteerVenuesBean.getRespInfo().getErrorCode())) {
                List<String> bannerList = new ArrayList<>();

                //只显示四张，多余四张的话，默认展示四张
                final int bannerNum = volunteerVenuesBean.getRecruitNewsList().size() <= 4 ? volunteerVenuesBean.getRecruitNewsList().size() : 4;
                for (int i = 0; i < bannerNum; i++) {
                    String imgUrl = volunteerVenuesBean.getRecruitNewsList().get(i).getPicture();
                    bannerList.add(imgUrl);
                }

                initBanner(bannerList.size(), bannerList);
            } else {
                //获取失败提示
                showToast(volunteerVenuesBean.getRespInfo().getErrorMessage());
            }
        }


        // Runs for every completed request, so whichever reply arrives first closes the dialog.
        removeProgressDialog();
    }


    /**
     * 初始化显示图
     *
     * @param maxPage 指示器页数
     * @param imageUrls 图片地址列表，为空时不设置图片
     */
    private void initBanner(int maxPage, List<String> imageUrls) {
        // The custom indicator is paged separately from the banner, because the banner's own
        // indicator is turned off by NOT_INDICATOR.
        pageIndicator.setMaxPage(maxPage);
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        // The banner turns pages automatically every 3000 ms.
        banner.setDelayTime(3000);
        // A null list leaves the banner's current images unchanged.
        if (imageUrls != null) {
            banner.setImages(imageUrls);
        }
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                // Each banner item is cast to a String URL, and the same default picture is used
                // as placeholder, fallback and error image.
                Glide.with(context).load((String) o).placeholder(R.mipmap.article_defult_img)
                        .fallback(R.mipmap.article_defult_img)
                        .error(R.mipmap.article_defult_img)
                        .into(imageView);
            }
        });
        banner.start();
        //banner点击事件
        banner.setOnBannerListener(VolunteerAty.this);
        //banner滚动事件
        banner.setOnPageChangeListener(VolunteerAty.this);
    }

    /**
     * 获取banner里面的图
     */
    private void getBannerInfo() {
        //获取招募活动信息
        indexApi.recruitNewsList(this, venueId, this);
    }


    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //根据当前页刷新对应fgt
        int currentItem = volunteerVp.getCurrentItem();
        // Refreshes only the fragment on screen; a page index other than 0 or 1 does nothing.
        switch (currentItem) {
            case 0:
                volunteerLeftFgt.onRefresh();
                break;

            case 1:
                volunteerRightFgt.onRefresh();
                break;

        }

    }

    /**
     * onRefresh never ends the refresh itself, so the spinner keeps running until this is called.
     */
    public void finishRefresh() {
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Only onPageSelected is needed, so the other page-change callbacks are left empty.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i1) {
    }
}
