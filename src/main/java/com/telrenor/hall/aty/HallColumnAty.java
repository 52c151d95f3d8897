/*
 * Shows one column's detail screen: a header with the column's cover, name, description, issue
 * count and latest release time, a featured first article that can carry a cover video or audio
 * clip, and a paged list of the other articles. The column id comes from the route bundle. Each
 * request goes through HallColumnApi with the current page, a page size of 20 and an optional
 * title filter, and the answer comes back through onCompleted or onFailed. The shared fields page,
 * isLoadMore, initBanner and titlelistBeanList decide whether a response fills the featured slot
 * and list or appends to the list. Pull-to-refresh, a search submit and a successful return from
 * the article detail screen each reset to page 1 before requesting again, and lifecycle callbacks
 * pause, resume and release the video and audio players.
 */
package com.telrenor.hall.aty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GlideRoundTransform;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.NetWorkStateUtils;
import com.telrenor.common.utils.SoftKeyBroadManager;
import com.telrenor.common.widget.Player;
import com.telrenor.common.widget.RecycleViewDivider;
import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.common.widget.SeekBarAndText;
import com.telrenor.hall.R;
import com.telrenor.hall.adapter.HallColumnAdapter;
import com.telrenor.hall.api.HallColumnApi;
import com.telrenor.hall.bean.HallColumnListBean;
import com.telrenor.hall.bean.HallColumnRequestBean;
import com.telrenor.hall.bean.HallColumnTimeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.activity.Commonly;

import java.util.ArrayList;
import java.util.List;

/**
 * 科普堂 走进科普（专栏详情）
 */
@Route(path = "/hall/aty/hallColumn")
public class HallColumnAty extends BaseNoTitleAty implements OnLoadMoreListener, OnRefreshListener, TextView.OnEditorActionListener {

    /**
     * Route arguments injected by ARouter under the key "key"; initBundleData reads the column
     * name, id and cover image from it and does nothing when it is null.
     */
    @Autowired(name = "key")
    Bundle bundle;

    //顶部背景
    @BindView(R.id.aty_hall_column_head_bg_view)
    ImageView hallColumnHeadBgView;
    //背景
    @BindView(R.id.aty_hall_column_head_body_view)
    ImageView hallColumnHeadBodyView;
    //专栏封面
    @BindView(R.id.aty_hall_column_img)
    ImageView columnImg;
    //专栏名称
    @BindView(R.id.aty_hall_column_title_tv)
    TextView columnTitleTv;
    //专栏内容
    @BindView(R.id.aty_hall_column_content_tv)
    TextView columnContentTv;
    //专栏内容2
    @BindView(R.id.aty_hall_column_content_tv_two)
    TextView columnContentTwoTv;
    //专栏期数
    @BindView(R.id.aty_hall_column_num_tv)
    TextView columnNumTv;
    //专栏期数时间
    @BindView(R.id.aty_hall_column_time_tv)
    TextView columnTimeTv;
    //查看更多
    @BindView(R.id.aty_hall_column_more_tv)
    TextView columnMoreTv;

    //最顶部布局
    @BindView(R.id.aty_hall_column)
    RelativeLayout hallColumnAty;
    //搜索栏
    @BindView(R.id.search_title)
    LinearLayout searchTitle;
    /**
     * 非WIFI播放提示
     */
    @BindView(R.id.aty_hall_column_wifi_linear)
    LinearLayout wifiLinear;
    /**
     * Button inside the non-Wi-Fi tip that starts the cover video once the user accepts mobile
     * data.
     */
    @BindView(R.id.aty_hall_column_video_wifi_play)
    TextView wifiPlayButton;

    /**
     * List of every article except the first, which is moved into the featured slot above it.
     */
    @BindView(R.id.aty_hall_column_recyclerView)
    RecyclerViewEmptySupport hallColumnRecyclerView;

    /**
     * Cover image of the featured first article; tapping it or its title opens that article.
     */
    @BindView(R.id.aty_hall_column_top_img)
    ImageView hallColumnTopImg;
    //播放按钮
    @BindView(R.id.aty_hall_column_play)
    ImageView hallColumnTopPlay;
    @BindView(R.id.aty_hall_column_top_title)
    TextView hallColumnTopTitle;
    /**
     * Pull-to-refresh and load-more container; both callbacks are this activity, and each response
     * path calls finishRefresh and finishLoadMore so the spinners stop.
     */
    @BindView(R.id.aty_hall_column_refresh)
    SmartRefreshLayout hallColumnRefresh;

    /**
     * Outer scroll view that scrolls the whole page, including the non-scrolling article list.
     */
    @BindView(R.id.aty_hall_column_scroll)
    NestedScrollView columnScroll;
    /**
     * Cover video player, shown only when the first article of a first-page response has a cover
     * video.
     */
    @BindView(R.id.aty_hall_column_video)
    JzvdStd hallColumnVideoView;
    @BindView(R.id.title)
    TextView headTitle;

    /**
     * Column name from the bundle; used as the header title, in page-view tracking and as the page
     * name for the time-segment response check.
     */
    private String science_name;

    /**
     * Backing list shared with hallColumnAdapter; it is changed in place and the adapter is then
     * notified, so it must never be reassigned.
     */
    private ArrayList<HallColumnListBean.ActivityArticleListBean> titlelistBeanList;
    /**
     * Shown only when the list is empty and no article fills the featured slot.
     */
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Clear icon in the search bar; it is visible and works only while the search text is
     * non-empty.
     */
    @BindView(R.id.aty_hall_column_imgv_search)
    ImageView imgvSearch;
    @BindView(R.id.aty_search_imgv_search)
    EditText search;
    /**
     * Header button that opens the search bar; initView turns it into an icon-only button.
     */
    @BindView(R.id.layout_head_right_img)
    TextView searchButton;
    //音频图标
    @BindView(R.id.aty_hall_audio_play)
    LottieAnimationView hallColumnAudioPlay;
    //音频布局
    @BindView(R.id.aty_hall_column_audio_linear)
    LinearLayout hallColumnAudioLayout;
    //音频进度条
    @BindView(2131427434)
    SeekBarAndText seekBarAndText;
    /**
     * 清空按钮
     */
    private boolean isClear = false;

    private HallColumnAdapter hallColumnAdapter;
    /**
     * One-based page number sent with each list request; load-more raises it and a failed
     * load-more lowers it again, so the same page is retried.
     */
    private int page = 1;
    /**
     * True while a load-more request is pending; onCompleted then appends to the list and leaves
     * the featured article and media players as they are.
     */
    private boolean isLoadMore = false;
    /**
     * articleId, columnId, labelList and tencentUrl all describe the featured article, so its
     * click can build the same bundle as a list item click.
     */
    private String articleId = "";
    private String labelList = "";
    private String columnId = "";
    private String column_img = "";
    private String tencentUrl = "";
    /**
     * Set when the first article has been moved into the featured slot, so a page with a single
     * article does not show the empty view.
     */
    private boolean initBanner = false;

    /**
     * Column id from the bundle, sent with every list request; unlike columnId above it does not
     * come from an article.
     */
    private String column_id;
    /**
     * A new instance is created for each request in requestArticleList.
     */
    private HallColumnApi hallColumnApi;

    /**
     * isPause and isPauseVideo record that onPause stopped the audio or video, so onResume only
     * restarts media this activity paused and leaves media the user paused alone.
     */
    private boolean isPause = false;
    private boolean isPauseVideo = false;

    private SoftKeyBroadManager softKeyBroadManager;

    /**
     * Audio player for the featured article's cover audio; null until initMediaPlayer runs and
     * reset to null on refresh and destroy so the next first page builds a new one.
     */
    private Player player;

    /**
     * Title filter for the list request; null when no search is active, set from the search box on
     * submit and cleared on pull-to-refresh.
     */
    private String articleTitle;

    @Override
    protected int getLayoutContent() {
        return R.layout.aty_hall_column;
    }

    @Override
    public void initView() {

        // Starts with the same looping animation setAudioIconPlay uses, which marks audio that is
        // not playing.
        hallColumnAudioPlay.setAnimation("ditu_customer_pause.zip");
        hallColumnAudioPlay.loop(true);
        hallColumnAudioPlay.playAnimation();
        /**
         * 沉浸式状态栏设置
         */
        setImmerseLayout(hallColumnAty);
        // Both the page and the search bar are laid out under the status bar.
        setImmerseLayout(searchTitle);
        // Splits one header image into two backgrounds at the height of the status bar plus the
        // padding_50 dimension; with a 60 px status bar and 150 px padding the first 210 rows go
        // behind the title area and the rest behind the body. The image must be taller than that
        // cut, or Bitmap.createBitmap throws.
        Bitmap headBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.fgt_hall_head_bg);
        int top_margin = getStatusBarHeight() + getResources().getDimensionPixelOffset(R.dimen.padding_50);
        Bitmap top_Map = Bitmap.createBitmap(headBitmap, 0, 0, headBitmap.getWidth(), top_margin);
        Bitmap bottom_Map = Bitmap.createBitmap(headBitmap, 0, top_margin, headBitmap.getWidth(), (headBitmap.getHeight() - top_margin));
        hallColumnHeadBgView.setBackground(new BitmapDrawable(getResources(), top_Map));
        hallColumnHeadBodyView.setBackground(new BitmapDrawable(getResources(), bottom_Map));
        hallColumnRefresh.setEnableRefresh(true);
        hallColumnRefresh.setOnRefreshListener(this);
        hallColumnRefresh.setOnLoadMoreListener(this);
        // Scrolls to the top at once, then asks for a smooth scroll to the same place.
        columnScroll.scrollTo(0, 0);
        columnScroll.smoothScrollTo(0, 0);

        titlelistBeanList = new ArrayList<>();
        // The list never scrolls by itself, so the outer NestedScrollView scrolls the list and
        // header as one page.
        hallColumnRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        hallColumnRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_gray));
        hallColumnAdapter = new HallColumnAdapter(this, titlelistBeanList);
        hallColumnRecyclerView.setAdapter(hallColumnAdapter);
        hallColumnAdapter.setHallContentItemClickListener(new HallColumnAdapter.OnHallContentItemClickListener() {

            @Override
            public void onHallContentItemClick(int position) {
                // Ignores taps that ForbidFastClickUtil counts as too quick, so a double tap does
                // not open two screens.
                if (!ForbidFastClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("upPageName", "科普堂");
                    bundle.putString("articleId", titlelistBeanList.get(position).getArticleId());
                    bundle.putString("columnId", titlelistBeanList.get(position).getColumnId());
                    // An article without labels is sent with the default label.
                    if (TextUtils.isEmpty(titlelistBeanList.get(position).getLabelList())) {
                        bundle.putString("columSortLabel", "科普");
                    } else {
                        bundle.putString("columSortLabel", titlelistBeanList.get(position).getLabelList());
                    }
                    bundle.putString("upColumnId", "");
                    bundle.putString("pageName", "科普详情");
                    bundle.putString("status", "1");
                    // Articles with a tencentUrl open the panorama route without waiting for a
                    // result; others open the article detail with request code 101, and
                    // onActivityResult reloads the list when that screen returns RESULT_OK.
                    if (!TextUtils.isEmpty(titlelistBeanList.get(position).getTencentUrl())) {
                        bundle.putString("url", titlelistBeanList.get(position).getTencentUrl());
                        ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
                    } else {
                        ARouter.getInstance().build("/hall/aty/hallArticleDetail").withBundle("key", bundle).navigation(HallColumnAty.this, 101);
                    }
                }
            }
        });

        // Blank text and zero padding leave only the search icon drawn to the left; setBounds is
        // required because setCompoundDrawables does not size the drawable itself.
        searchButton.setText("  ");
        searchButton.setCompoundDrawablePadding(0);
        Drawable drawable = getResources().getDrawable(R.mipmap.hall_column_search);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        searchButton.setCompoundDrawables(drawable, null, null, null);
        searchButton.setVisibility(View.VISIBLE);

        softKeyBroadManager = new SoftKeyBroadManager(search);
        // The search key on the keyboard submits the filter through onEditorAction.
        search.setOnEditorActionListener(this);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps isClear and the clear icon in step with whether the box holds any text;
                // setText("") on refresh or clear passes through here and hides the icon.
                String searchText = editable.toString();
                if (searchText.length() > 0) {
                    isClear = true;
                    imgvSearch.setVisibility(View.VISIBLE);
                    imgvSearch.setImageResource(R.mipmap.ic_clear);

                } else {
                    isClear = false;
                    imgvSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initVideoView(String url, String img) {
        // The player always starts from the beginning, and its own mobile-data dialog is turned
        // off because this screen shows its own tip layout.
        Jzvd.SAVE_PROGRESS = false;//不保持进度
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;//不弹出非WIFI播放提示
        hallColumnVideoView.setUp(url, "", Jzvd.SCREEN_NORMAL);//初始化视频
        // Loads a still from the video URL itself at 5,000,000 microseconds, which Glide's frame
        // option reads as the 5-second mark, and falls back to the banner image while loading or
        // on error.
        Glide.with(this).setDefaultRequestOptions(new RequestOptions().frame(5000000L).centerCrop().error(R.mipmap.hall_banner).placeholder(R.mipmap.hall_banner)).load(url).into(hallColumnVideoView.posterImageView);
        // On the network type the inline comment marks as Wi-Fi the video starts at once;
        // otherwise the player's own start button is hidden and this screen's play button leads to
        // the data-usage tip first.
        if (NetWorkStateUtils.getAPNType(this) == 1) {//WIFI环境
            hallColumnVideoView.startVideo();
            hallColumnTopPlay.setVisibility(View.GONE);
        } else {//4G环境
            hallColumnTopPlay.setVisibility(View.VISIBLE);
            hallColumnVideoView.startButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_imgv_back;
    }

    @Override
    public void initBundleData() {

        // Without a bundle column_id stays null and the list request is sent without a column id.
        if (bundle != null) {
            science_name = bundle.getString("science_name");
            column_id = bundle.getString("column_id");
            column_img = bundle.getString("column_img");
            columnTitleTv.setText(science_name);
            Glide.with(this).load(column_img).placeholder(R.mipmap.hall_default).error(R.mipmap.hall_default).into(columnImg);
        }
    }

    @Override
    protected void initialized() {
        // First list request once the view and bundle data are ready.
        requestArticleList();
    }

    private void requestArticleList() {
        // The progress dialog is removed in both onCompleted and onFailed.
        showProgressDialog();
        //获取专栏文章列表
        hallColumnApi = new HallColumnApi();
        HallColumnRequestBean hallColumnRequestBean = new HallColumnRequestBean();
        HallColumnRequestBean.ReqInfoBean reqInfoBean = new HallColumnRequestBean.ReqInfoBean();
        HallColumnRequestBean.PageInfoBean pageInfoBean = new HallColumnRequestBean.PageInfoBean();
        // The page, page size 20, column id, empty time segment and optional title filter make up
        // the request; this activity receives the result through onCompleted or onFailed.
        pageInfoBean.setCurrentPage(page);
        pageInfoBean.setPageSize(20);
        hallColumnRequestBean.setColumnId(column_id);
        hallColumnRequestBean.setPageInfo(pageInfoBean);
        hallColumnRequestBean.setTimeSegment("");
        hallColumnRequestBean.setReqInfo(reqInfoBean);
        hallColumnRequestBean.setArticleTitle(articleTitle);
        hallColumnApi.GetHallColumn(this, hallColumnRequestBean, this);
    }

    @OnClick({R.id.aty_hall_column_back, R.id.aty_hall_column_top_img, R.id.aty_hall_column_more_tv,
            R.id.aty_hall_column_top_title, R.id.aty_hall_column_play, R.id.aty_hall_column_video_wifi_play,
            R.id.aty_hall_audio_play, R.id.aty_search_search_out, R.id.aty_search_tv_cancel, R.id.layout_head_right_img,
            R.id.aty_hall_column_imgv_search})
    void onClick(View v) {
        // Every clickable view goes through the fast-click guard before its branch runs.
        if (!ForbidFastClickUtil.isFastClick()) {

            // The featured article opens the same way a list item does, using the fields saved
            // from the first article of the last first-page response.
            if (v.getId() == R.id.aty_hall_column_top_img || v.getId() == R.id.aty_hall_column_top_title) {
                Bundle bundle = new Bundle();
                bundle.putString("upPageName", "科普堂");
                bundle.putString("articleId", articleId);
                bundle.putString("columnId", columnId);
                if (TextUtils.isEmpty(labelList)) {
                    bundle.putString("columSortLabel", "科普");
                } else {
                    bundle.putString("columSortLabel", labelList);
                }
                bundle.putString("upColumnId", "");
                bundle.putString("pageName", "科普详情");
                bundle.putString("status", "1");
                if (!TextUtils.isEmpty(tencentUrl)) {
                    bundle.putString("url", tencentUrl);
                    ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
                } else {
                    ARouter.getInstance().build("/hall/aty/hallArticleDetail").withBundle("key", bundle).navigation(HallColumnAty.this, 101);
                }
            }
            if (v.getId() == R.id.aty_hall_column_more_tv) {
                // Toggles between the short description and the full one in columnContentTwoTv,
                // swapping the label and the arrow icon to match.
                if (columnContentTwoTv.getVisibility() == View.GONE) {
                    columnContentTwoTv.setVisibility(View.VISIBLE);
                    columnContentTv.setVisibility(View.GONE);
                    columnMoreTv.setText("收起");
                    Drawable drawable = getResources().getDrawable(R.mipmap.hall_more_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    columnMoreTv.setCompoundDrawables(null, null, drawable, null);
                } else {
                    columnContentTwoTv.setVisibility(View.GONE);
                    columnContentTv.setVisibility(View.VISIBLE);
                    columnMoreTv.setText("查看更多");
                    Drawable drawable = getResources().getDrawable(R.mipmap.hall_more_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    columnMoreTv.setCompoundDrawables(null, null, drawable, null);
                }

            }
            //非WIFI环境下先显示播放提示
            if (v.getId() == R.id.aty_hall_column_play) {
                // First tap on the custom play button only shows the data-usage tip; the video
                // starts from the tip's button.
                wifiLinear.setVisibility(View.VISIBLE);
                hallColumnTopPlay.setVisibility(View.GONE);
            }

            if (v.getId() == R.id.aty_hall_column_video_wifi_play) {
                wifiLinear.setVisibility(View.GONE);
                hallColumnVideoView.startVideo();
            }

            //音频播放
            if (v.getId() == R.id.aty_hall_audio_play) {
                // Pauses while playing and plays otherwise; nothing happens before a Player
                // exists.
                if (player != null && player.mediaPlayer != null && player.isPlaying) {
                    player.pause();
                } else if (player != null) {
                    player.play();
                }
            }
            if (v.getId() == R.id.aty_search_search_out) {
                hideSearchView();
            }
            if (v.getId() == R.id.aty_search_tv_cancel) {
                hideSearchView();
            }
            if (v.getId() == R.id.layout_head_right_img) {
                showSearchView();
            }
            if (v.getId() == R.id.aty_hall_column_imgv_search) {
                // Only clears text when there is text, matching the visible clear icon.
                if (isClear) {
                    search.setText("");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from an article detail opened with code 101 reloads page 1, since the article
        // list may have changed.
        if ((requestCode == 101) && resultCode == RESULT_OK) {
            page = 1;
            isLoadMore = false;
            titlelistBeanList.clear();
            requestArticleList();
        }
    }

    @Override
    public void onCompleted(String url, String json) {
        removeProgressDialog();
        // Handles the article list response; the status check below also reports failures under
        // the page name.
        if (url.contains("articleTimeSegmentList")) {
            hallColumnRefresh.finishRefresh();
            hallColumnRefresh.finishLoadMore();
            // Any other value leaves the page unchanged.
            int isSucceed = HttpRequestUtils.getInstance().connectSuccess(HallColumnAty.this, "科普堂", json);
            if (isSucceed == HttpRequestUtils.STATE_SUCCESS) {
                HallColumnListBean hallColumnListBean = JSON.parseObject(json, HallColumnListBean.class);
                //按文字宽度判断专栏内容是否超过两行
                TextPaint textPaint = columnContentTv.getPaint();
                textPaint.setTextSize(columnContentTv.getTextSize());
                if (!TextUtils.isEmpty(hallColumnListBean.getColumnDescribe())) {
                    columnContentTv.setVisibility(View.VISIBLE);
                    String text = hallColumnListBean.getColumnDescribe();
                    int width = (int) textPaint.measureText(text);
                    columnContentTv.setText(text);//设置内容
                    if (width > 2 * columnContentTv.getWidth()) {
                        columnMoreTv.setVisibility(View.VISIBLE);
                    } else {
                        columnMoreTv.setVisibility(View.GONE);
                    }
                    // The full text is also put in the expanded view so the toggle can swap
                    // between the two.
                    columnContentTwoTv.setText(text);
                } else {
                    columnContentTv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(hallColumnListBean.getColumnPeriod())) {
                    columnNumTv.setVisibility(View.VISIBLE);
                    columnNumTv.setText("期数：" + hallColumnListBean.getColumnPeriod());
                } else {
                    // INVISIBLE rather than GONE keeps the header's layout fixed when the field is
                    // missing.
                    columnNumTv.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(hallColumnListBean.getNowReleaseTime())) {
                    columnTimeTv.setVisibility(View.VISIBLE);
                    columnTimeTv.setText("最新发布时间：" + hallColumnListBean.getNowReleaseTime());
                } else {
                    columnTimeTv.setVisibility(View.INVISIBLE);
                }
                // Only a first-page response decides the featured media: a cover video on the
                // first article wins, and the cover audio is shown only when there is no cover
                // video.
                if (!isLoadMore) {
                //判断视频　呈现
                if (hallColumnListBean.getActivityArticleList().size() > 0 && !TextUtils.isEmpty(hallColumnListBean.getActivityArticleList().get(0).getCoverVideo())) {
                    hallColumnVideoView.setVisibility(View.VISIBLE);
                    hallColumnTopImg.setVisibility(View.GONE);
                    initVideoView(hallColumnListBean.getActivityArticleList().get(0).getCoverVideo(), hallColumnListBean.getActivityArticleList().get(0).getImageUrl());
                } else {
                    hallColumnVideoView.setVisibility(View.GONE);
                    hallColumnTopImg.setVisibility(View.VISIBLE);
                }
                //判断音频呈现
                if (hallColumnListBean.getActivityArticleList().size() > 0 &&
                        TextUtils.isEmpty(hallColumnListBean.getActivityArticleList().get(0).getCoverVideo()) &&
                        !TextUtils.isEmpty(hallColumnListBean.getActivityArticleList().get(0).getCoverAudio())) {
                    hallColumnAudioLayout.setVisibility(View.VISIBLE);
                    hallColumnAudioPlay.setVisibility(View.VISIBLE);
                    initMediaPlayer(hallColumnListBean.getActivityArticleList().get(0).getCoverAudio());
                } else {
                    hallColumnAudioLayout.setVisibility(View.GONE);
                    hallColumnAudioPlay.setVisibility(View.GONE);
                }
                }
                List<HallColumnListBean.ActivityArticleListBean> activityArticleList = hallColumnListBean.getActivityArticleList();
                // New articles are appended first; on a first-page response the first one is then
                // taken out again below.
                titlelistBeanList.addAll(hallColumnListBean.getActivityArticleList());
                if (activityArticleList.size() == 0) {
                    // An empty load-more page only reports that there is no more data; an empty
                    // first page refreshes the adapter so the cleared list shows.
                    if (page != 1) {
                        showToast(getResources().getString(R.string.no_data_more));
                    } else {
                        hallColumnAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On a first-page response the first article fills the featured slot, its ids
                    // and links are saved for clicks, and it is removed from the list so it is not
                    // shown twice.
                    if (!isLoadMore) {
                        //加圆角
                        RequestOptions requestOptions = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE);
                        // Rounded corners through GlideRoundTransform; disk caching is off for
                        // this image.
                        requestOptions = requestOptions.transform(new GlideRoundTransform(10));
                        Glide.with(HallColumnAty.this).load(titlelistBeanList.get(0).getImageUrl()).placeholder(R.mipmap.hall_banner).error(R.mipmap.hall_banner).apply(requestOptions).into(hallColumnTopImg);
                        hallColumnTopTitle.setText(titlelistBeanList.get(0).getArticleTitle());
                        articleId = titlelistBeanList.get(0).getArticleId();
                        columnId = titlelistBeanList.get(0).getColumnId();
                        labelList = titlelistBeanList.get(0).getLabelList();
                        tencentUrl = titlelistBeanList.get(0).getTencentUrl();
                        columnScroll.scrollTo(0, 0);
                        columnScroll.smoothScrollTo(0, 0);
                        if (titlelistBeanList.size() > 0) {
                            titlelistBeanList.remove(0);
                            initBanner = true;
                        }
                        hallColumnAdapter.notifyDataSetChanged();
                    } else {
                        hallColumnAdapter.notifyDataSetChanged();
                    }
                }
                //第一页 并且没有内容
                if (titlelistBeanList.size() == 0 && !initBanner) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }
        if (url.contains("articleColumnTimeSegment")) {
            int isSucceed = HttpRequestUtils.getInstance().connectSuccess(HallColumnAty.this, science_name, json);
            if (isSucceed == HttpRequestUtils.STATE_SUCCESS) {
                HallColumnTimeBean hallColumnTimeBean = JSON.parseObject(json, HallColumnTimeBean.class);
                hallColumnTimeBean.getArticleEndTime();
                hallColumnTimeBean.getArticleStartTime();
            }
        }
    }

    @Override
    public void onFailed(String apiUrl, int code, String failedMessage) {
        super.onFailed(apiUrl, code, failedMessage);
        removeProgressDialog();
        // Rolls back the page raised by onLoadMore so the next load-more asks for the same page;
        // page 1 and other requests leave it unchanged.
        if (isLoadMore && page > 1 && apiUrl.contains("articleTimeSegmentList")) {
            page--;
        }
        hallColumnRefresh.finishRefresh();
        hallColumnRefresh.finishLoadMore();
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        BuryPointRequestBean.ReqPointInfoBean reqPointInfoBean = null;
        // Page-view record for this column; the column id is used both as the record's id and as
        // its sort.
        reqPointInfoBean = new BuryPointRequestBean.ReqPointInfoBean(this, column_id, "07", science_name, "", "99", "科普堂");
        reqPointInfoBean.setColumSortLabel("科普");
        reqPointInfoBean.setColumSort(column_id);
        return reqPointInfoBean;
    }

    @Override
    public void onLoginSuccess() {
        // After login the current page is requested again.
        requestArticleList();
    }

    private void buryPointRefresh() {
        BuryPointUtils.getInstance().buryPointRefresh(this, "科普堂-" + science_name, "科普堂");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised and isLoadMore set before the request so onCompleted treats the
        // answer as an append.
        page++;
        isLoadMore = true;
        buryPointRefresh();
        requestArticleList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh drops any search filter and clears the box before reloading.
        search.setText("");
        articleTitle=null;
        refresh();
    }

    private void refresh() {
        // Resets paging, stops and drops the audio player, clears the list and featured flag and
        // releases videos, so the page-1 response rebuilds the featured media from scratch.
        page = 1;
        isLoadMore = false;
        // The player is only stopped while the audio layout is visible; the seek bar goes back to
        // 0 and the icon to its not-playing state.
        if (hallColumnAudioLayout.getVisibility() == View.VISIBLE) {
            if (player != null) {
                seekBarAndText.setProgress(0);
                player.stop();
                setAudioIconPlay();
                player = null;
            }
        }
        buryPointRefresh();
        titlelistBeanList.clear();
        initBanner = false;
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        requestArticleList();
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press, the activity is not closed.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video through its media interface and marks the player state as paused,
        // setting the flag so onResume restarts it.
        if (hallColumnVideoView != null && hallColumnVideoView.state == Jzvd.STATE_PLAYING) {
            hallColumnVideoView.mediaInterface.pause();
            hallColumnVideoView.setState(Jzvd.STATE_PAUSE);
            isPauseVideo = true;
        }
        // Audio is paused only if it is actually playing, and the flag records that this activity
        // paused it.
        if (player != null && player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {

            player.pause();
            isPause = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only video that onPause stopped, then clears the flag so a later resume does
        // not restart video the user paused.
        if (hallColumnVideoView != null && hallColumnVideoView.state != Jzvd.STATE_PLAYING && isPauseVideo == true) {
            hallColumnVideoView.mediaInterface.start();
            hallColumnVideoView.setState(Jzvd.STATE_PLAYING);
            isPauseVideo = false;
        }
        // Same rule for audio: only audio paused by onPause is played again.
        if (player != null && player.mediaPlayer != null && !player.mediaPlayer.isPlaying() && isPause == true) {

            player.play();
            isPause = false;
        }
    }

    /**
     * Drags update the time text as the thumb moves; the seek happens once when the touch ends,
     * after which playback starts and the icon switches to playing.
     */
    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        /**
         * Last progress reported by the seek bar, kept for the seek in onStopTrackingTouch.
         */
        int progress;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser)
        {
            this.progress = progress;
            player.setDrawTimeText(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar)
        {
            player.mediaPlayer.seekTo(progress);
            player.mediaPlayer.start();
            player.isPlaying = true;
            setAudioIconPause();
        }
    }

    /**
     * 播放
     */
    private void initMediaPlayer(String mediaUrl) {
        // The Player is built once per featured audio URL and keeps driving the seek bar; its
        // callbacks keep the Lottie icon in step with play and pause.
        seekBarAndText.setVisibility(View.VISIBLE);
        if (player == null) {
            player = new Player(seekBarAndText, mediaUrl);
            player.setAudioPlayStateCallBack(new Player.AudioPlayStateCallBack() {
                @Override
                public void setPlay() {
                    setAudioIconPause();
                }

                @Override
                public void setPause() {
                    setAudioIconPlay();
                }
            });
        }
        // The seek listener is set on each call, replacing any earlier one.
        seekBarAndText.setOnSeekBarChangeListener(new SeekBarChangeEvent());
    }

    @Override
    protected void onDestroy() {
        // Stops audio and releases videos so nothing keeps playing after the screen closes.
        super.onDestroy();
        if (player != null) {
            player.stop();
            player = null;
        }
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
    }

    /**
     * Shown while audio is paused or stopped; the Player's setPause callback and refresh call it.
     */
    public void setAudioIconPlay() {
        hallColumnAudioPlay.setAnimation("ditu_customer_pause.zip");
        hallColumnAudioPlay.loop(true);
        hallColumnAudioPlay.playAnimation();
    }

    /**
     * Shown while audio plays; the Player's setPlay callback and the end of a seek call it.
     */
    public void setAudioIconPause() {
        hallColumnAudioPlay.setAnimation("ditu_customer_search.zip");
        hallColumnAudioPlay.loop(true);
        hallColumnAudioPlay.playAnimation();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled: the box's text becomes the title filter,
        // the search bar closes and page 1 is reloaded, while the text stays in the box. Other
        // actions return false so the keyboard handles them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.articleTitle=Commonly.getViewText(search);
            hideSearchView();
            refresh();
            return true;
        }
        return false;
    }

    /**
     * Search mode hides the back button and search icon and shows the search bar in the header.
     */
    private void showSearchView() {
        findViewById(R.id.layout_head_transparent_imgv_back).setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);
        searchTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the header back as it was before showSearchView; the text in the search box is left as
     * is.
     */
    private void hideSearchView() {
        findViewById(R.id.layout_head_transparent_imgv_back).setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.VISIBLE);
        searchTitle.setVisibility(View.GONE);

    }
}
