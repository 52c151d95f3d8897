/*
 * Shows a paged list of hall items with an optional image carousel above it, loaded through
 * HallIndexApi and opened through ARouter on click. initialized sets up the list and adapter over
 * auditoriumList and asks for page 1. getHallDetailInfo builds the request from page and the
 * second argument, and the answer comes back to onCompleted or onFailed, which append items, build
 * the carousel once, and stop the load-more spinner. The host drives paging through onLoadMore,
 * which raises page, and through refresh, which clears the lists and starts again at page 1.
 * auditoriumList, bannerList and bannerImgUrl are shared by the loaders and the click handlers.
 */
package com.telrenor.museum.fgt;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GlideRoundTransform;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.hall.api.HallIndexApi;
import com.telrenor.hall.bean.request.HallScienceRequestBean;
import com.telrenor.museum.R;
import com.telrenor.museum.adapter.HallContentrAdapter;
import com.telrenor.museum.beans.HallDetailBean;
import com.telrenor.common.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libview.viewpager.LoadMorePageIndicator;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HallDetailFgt extends BaseFgt implements ViewPager.OnPageChangeListener, HallContentrAdapter.OnHallContentItemClickListener, OnBannerListener {


    /**
     * The view fields below are filled in by HallDetailFgt_ViewBinding and set back to null on
     * unbind.
     */
    @BindView(R.id.fgt_hall_detail_content)
    RecyclerViewEmptySupport list_content;
    @BindView(R.id.fgt_hall_banner)
    Banner fgtMeBanner;
    @BindView(R.id.fgt_hall_page_indicator)
    LoadMorePageIndicator fgtMePageIndicator;
    @BindView(R.id.fgt_hall_banner_rl)
    RelativeLayout fgtHallBannerRl;
    @BindView(R.id.fgt_hall_detail_scroll)
    NestedScrollView fgtHallScrollView;
    @BindView(R.id.hall_empty)
    LinearLayout emptyView;

    /**
     * Image URLs handed to the carousel; while this is empty, the next successful load builds the
     * carousel, and refresh clears it to force that.
     */
    private ArrayList<String> bannerImgUrl;
    /**
     * Items of every page loaded so far, in order; the adapter is built over this same list, so it
     * is changed in place and never replaced.
     */
    private List<HallDetailBean.AuditoriumListBean> auditoriumList;
    /**
     * Slides of the latest successful response, replaced on each one; banner clicks index into it.
     */
    private List<HallDetailBean.ActivityArticleCarouselListBean> bannerList;
    private HallContentrAdapter hallContentrAdapter;
    private HallIndexApi hallIndexApi;
    /**
     * 1-based number of the last page asked for; onLoadMore raises it and a failed load-more
     * lowers it back.
     */
    private int page = 1;

    private String login_status;
    /**
     * Given by onLoadMore; it is null until the first load-more, so the finishLoadMore calls check
     * it.
     */
    private SmartRefreshLayout refreshLayout;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    /**
     * Puts both strings into the arguments Bundle, which onCreate reads back; the second becomes
     * the request label in getHallDetailInfo.
     */
    public static HallDetailFgt newInstance(String param1, String param2) {
        HallDetailFgt fragment = new HallDetailFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is made without newInstance; both params then
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_hall_detail_fgt;
    }

    @Override
    protected void initialized() {
        bannerImgUrl = new ArrayList<>();
        auditoriumList = new ArrayList<>();
        // Nested scrolling is off so the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        list_content.setHasFixedSize(true);
        list_content.setNestedScrollingEnabled(false);
        list_content.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        list_content.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_gray));
        hallContentrAdapter = new HallContentrAdapter(getContext(), auditoriumList);
        hallContentrAdapter.setHallContentItemClickListener(new HallContentrAdapter.OnHallContentItemClickListener() {
            @Override
            public void onHallContentItemClick(int position) {
                // Taps that isFastClick reports as too quick are dropped, so a double tap opens
                // the detail page once.
                if (!ForbidFastClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("upPageName", "科普堂");
                    bundle.putString("articleId", auditoriumList.get(position).getAuditoriumId());
                    bundle.putString("columnId",auditoriumList.get(position).getColumnId());
                        // Labels are joined with commas and the last comma is cut off, e.g. labels
                        // a and b give "a,b," and then "a,b"; an item with no labels sends a fixed
                        // default label.
                        if (auditoriumList.get(position).getLabelList().size() == 0) {
                            bundle.putString("columSortLabel", "科普");
                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (String label : auditoriumList.get(position).getLabelList()) {
                                stringBuilder.append(label + ",");
                            }
                            bundle.putString("columSortLabel", stringBuilder.toString().substring(0, stringBuilder.length() - 1));
                        }

                    bundle.putString("upColumnId", "");
                    bundle.putString("pageName", "科普详情");
                    bundle.putString("status", "1");
                    // This listener always opens the article detail route; unlike
                    // onHallContentItemClick, it does not check the item for a panorama URL.
                    ARouter.getInstance().build("/hall/aty/hallArticleDetail").withBundle("key", bundle).navigation();
                }

            }
        });
        list_content.setEmptyView(emptyView);
        list_content.setAdapter(hallContentrAdapter);
        // page is reset before the first request so that it asks for page 1.
        page = 1;
        getHallDetailInfo();

        fgtMeBanner.setOnBannerListener(this);
    }

    @Override
    protected void httpRequest() {

    }

    /**
     * Sends one request for the current page, 20 items per page, with the label from the
     * arguments; the response comes back to this fragment's onCompleted or onFailed. A non-empty
     * login_status preference adds the stored userId, which defaults to an empty string; otherwise
     * the request carries no user.
     */
    private void getHallDetailInfo() {
        hallIndexApi = new HallIndexApi();
        login_status = PreferencesUtils.getString(getContext(), "login_status");
        HallScienceRequestBean hallIndexRequestBean = new HallScienceRequestBean();
        HallScienceRequestBean.ReqInfoBean reqInfoBean = new HallScienceRequestBean.ReqInfoBean();
        HallScienceRequestBean.PageInfoBean pageInfoBean = new HallScienceRequestBean.PageInfoBean();
        pageInfoBean.setCurrentPage(page);
        pageInfoBean.setPageSize(20);
        if (TextUtils.isEmpty(login_status)) {
            hallIndexRequestBean.setLabel(mParam2);
            hallIndexRequestBean.setPageInfo(pageInfoBean);
            hallIndexRequestBean.setReqInfo(reqInfoBean);
            hallIndexApi.GetHall(getContext(), "", hallIndexRequestBean, this);
        } else {
            hallIndexRequestBean.setLabel(mParam2);
            hallIndexRequestBean.setPageInfo(pageInfoBean);
            hallIndexRequestBean.setReqInfo(reqInfoBean);
            hallIndexRequestBean.setUserId(PreferencesUtils.getString(getActivity(), "userId", ""));
            hallIndexApi.GetHall(getContext(), "", hallIndexRequestBean, this);
        }
    }

    @Override
    public void onCompleted(String method, String json) {
        // Stops when the fragment is no longer attached, before getContext or getResources are
        // used.
        if (!isAdded()) {
            return;
        }
        // Only STATE_SUCCESS is parsed. Other results skip to the end, so the load-more indicator
        // still stops.
        int connectResult = HttpRequestUtils.getInstance().connectSuccess(getContext(), "科普堂-详情", json);
        if (connectResult == HttpRequestUtils.STATE_SUCCESS) {
            // Items of this page are appended, so earlier pages stay in the list.
            HallDetailBean bean = JSON.parseObject(json, HallDetailBean.class);
            auditoriumList.addAll(bean.getAuditoriumList());
            bannerList = bean.getActivityArticleCarouselList();
            // With slides, the carousel area is shown; it is only filled while bannerImgUrl is
            // empty, i.e. on the first successful load after initialized or refresh, so later
            // pages do not rebuild it.
            if (bean.getActivityArticleCarouselList().size() > 0) {
                fgtHallBannerRl.setVisibility(View.VISIBLE);
                if (bannerImgUrl.size() < 1) {
                    for (HallDetailBean.ActivityArticleCarouselListBean banner : bean.getActivityArticleCarouselList()) {
                        bannerImgUrl.add(banner.getImageUrl());
                        // The carousel is configured and started on each pass with the URLs
                        // gathered so far; the last pass leaves it with all slides, e.g. 3 slides
                        // give an indicator maximum of 3.
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.NONE).transform(new GlideRoundTransform(10));
                        fgtMeBanner.stopAutoPlay();
                        fgtMePageIndicator.setMaxPage(bannerImgUrl.size());
                        fgtMeBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
                        fgtMeBanner.setDelayTime(4000);
                        fgtMeBanner.setOnPageChangeListener(this);
                        fgtMeBanner.setBannerAnimation(Transformer.DepthPage);
                        fgtMeBanner.setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                // Each slide loads centre-cropped with rounded corners and skips
                                // the disk cache; the bundled hall_banner image shows while
                                // loading and on error.
                                Glide.with(context).load(path).placeholder(R.mipmap.hall_banner).error(R.mipmap.hall_banner).apply(options).into(imageView);
                            }
                        });
                        fgtMeBanner.setImages(bannerImgUrl);
                        fgtMeBanner.start();
                    }
                }
            } else {
                // A response without slides hides the area only if no carousel was built before,
                // so a later page does not hide the slides from page 1.
                if (bannerImgUrl.size() <= 0) {
                    fgtHallBannerRl.setVisibility(View.GONE);
                }
            }
            // An empty later page marks the end of the list and shows a toast; an empty first page
            // shows no toast.
            if (bean.getAuditoriumList().size() == 0 && page != 1) {
                showToast(getResources().getString(R.string.no_data_more));
            }
            hallContentrAdapter.notifyDataSetChanged();
        } else if (page > 1) {
            page--;
        }
        // The spinner is stopped on every attached outcome, success or not.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onFailed(String method, int errCode, String errMsg) {
        // The base handler runs only while attached; the page rollback and spinner stop run either
        // way.
        if (isAdded()) {
            super.onFailed(method, errCode, errMsg);
        }
        if (page > 1) {
            page--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the page indicator on the slide the carousel now shows.
        if (fgtMePageIndicator != null) {
            fgtMePageIndicator.setPage(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.e("StateChanged", "" + state);
    }


    /**
     * This can be called before the views are bound, hence the null check; auto-play runs only
     * while the fragment is visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (fgtMeBanner == null) {
            return;
        }
        if (isVisibleToUser) {
            fgtMeBanner.startAutoPlay();
        } else {
            fgtMeBanner.stopAutoPlay();
        }
    }

    @Override
    public void onStop() {
        // Auto-play stops while the fragment is stopped and restarts in onStart.
        super.onStop();
        fgtMeBanner.stopAutoPlay();
    }

    @Override
    public void onStart() {
        super.onStart();
        fgtMeBanner.startAutoPlay();
    }


    /**
     * Builds the same Bundle as the listener in initialized; an item with a panorama URL opens the
     * panorama route with that URL, and any other item opens the article detail route.
     */
    @Override
    public void onHallContentItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("upPageName", "科普堂");
        bundle.putString("articleId", auditoriumList.get(position).getAuditoriumId());
        bundle.putString("upColumnId", "");
            if (auditoriumList.get(position).getLabelList().size() == 0) {
                bundle.putString("columSortLabel", "科普");
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                for (String label : auditoriumList.get(position).getLabelList()) {
                    stringBuilder.append(label + ",");
                }
                bundle.putString("columSortLabel", stringBuilder.toString().substring(0, stringBuilder.length() - 1));
            }
        bundle.putString("columnId",auditoriumList.get(position).getColumnId());
        bundle.putString("pageName", "科普详情");
        bundle.putString("status", "1");
        if (!TextUtils.isEmpty(auditoriumList.get(position).getTencentUrl())) {
            bundle.putString("url", auditoriumList.get(position).getTencentUrl());
            ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
        } else {
            ARouter.getInstance().build("/hall/aty/hallArticleDetail").withBundle("key", bundle).navigation();
        }

    }

    /**
     * Called by the host on load-more; it keeps the layout so that onCompleted or onFailed can end
     * its spinner, then asks for the next page.
     */
    public void onLoadMore(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        page++;
        getHallDetailInfo();
    }

    /**
     * Resets to page 1: it clears the slide URLs so the next success rebuilds the carousel,
     * empties the shared list and tells the adapter at once, then reloads. The null checks allow a
     * call before the views are bound.
     */
    public void refresh() {
        if (fgtMePageIndicator != null) {
            fgtMePageIndicator.setMaxPage(0);
        }
        if (fgtMeBanner != null) {
            fgtMeBanner.stopAutoPlay();
        }
        page = 1;
        bannerImgUrl.clear();
        auditoriumList.clear();
        hallContentrAdapter.notifyDataSetChanged();
        getHallDetailInfo();
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes bannerList, the slides of the latest successful response.
        Bundle bundle = new Bundle();
        bundle.putString("upPageName", "科普堂");
        bundle.putString("articleId", bannerList.get(position).getArticleId());
        bundle.putString("upColumnId", "");
            // A slide carries its labels as one string; a slide without labels sends the default.
            if (TextUtils.isEmpty(bannerList.get(position).getLabelList())) {
                bundle.putString("columSortLabel", "科普");
            } else {
                bundle.putString("columSortLabel", bannerList.get(position).getLabelList());
            }
        bundle.putString("columnId", bannerList.get(position).getColumnId());
        bundle.putString("pageName", "科普详情");
        bundle.putString("status", "1");
        // A slide has no panorama address of its own: the listed item of the same article gives it.
        String tencentUrl = "";
        // If several items share the article id, the last one wins; no match leaves the address
        // empty, which opens the article detail route.
        for (HallDetailBean.AuditoriumListBean item : auditoriumList) {
            if (item.getAuditoriumId().equals(bannerList.get(position).getArticleId())) {
                tencentUrl = item.getTencentUrl();
            }
        }
        if (!TextUtils.isEmpty(tencentUrl)) {
            bundle.putString("url", tencentUrl);
            ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
        } else {
            ARouter.getInstance().build("/hall/aty/hallArticleDetail").withBundle("key", bundle).navigation();
        }
    }


    /**
     * Scrolls the outer view to the top and does nothing when the views are not bound.
     */
    public void scrollTop() {
        if (fgtHallScrollView != null) {
            fgtHallScrollView.scrollTo(0, 0);
        }
    }
}
