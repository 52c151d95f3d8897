/*
 * Shows the user's points page. It has a header with total points, a title badge and an avatar, a
 * horizontal strip of point tasks, and a two-column paged grid of redeemable items filtered by
 * category, points range and venue. initialized sends the header and task requests. filterControl,
 * the range buttons, the venue picker result and the refresh handlers each reset page to 1, clear
 * commodityListData and call getIntegralInfo. Every reply comes back through onCompleted, which
 * routes it by URL substring and stops the dialog and refresh animations. On a token-refresh
 * status it re-sends the same request once the token is renewed. The fields page, venueId,
 * commodityType and creditsSection form the query state that getIntegralInfo reads each time it
 * builds a request.
 */
package com.telrenor.me.aty.my;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.IntegralTaskBean;
import com.telrenor.common.beans.IntegralTwoCommitBean;
import com.telrenor.common.beans.SpeechResultEventBean;
import com.telrenor.common.beans.me.IntegralCommitBean;
import com.telrenor.common.beans.me.IntegralHeadRequestBean;
import com.telrenor.common.dialog.SelectVenueDialog;
import com.telrenor.common.utils.CommonUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.me.R;
import com.telrenor.me.adapter.IntegralFilterAdapter;
import com.telrenor.me.adapter.IntegralTaskAdapter;
import com.telrenor.me.bean.IntegralTwoInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.activity.AppManager;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 积分
 */
@Route(path = "/me/aty/my/integral")
public class IntegralAty extends BaseNoTitleAty implements OnRefreshListener, OnLoadMoreListener {
    @BindView(2131427528)
    RelativeLayout integralAty;
    @BindView(2131427517)
    RecyclerView integralTaskRecycler;
    @BindView(2131427486)
    TextView integralDeductTv;
    @BindView(2131427487)
    View integralDeductView;
    @BindView(2131427495)
    TextView integralDiscountTv;
    @BindView(2131427496)
    View integralDiscountView;
    @BindView(2131427520)
    TextView integralTicketsTv;
    @BindView(2131427521)
    View integralTicketsView;
    @BindView(2131427505)
    RecyclerViewEmptySupport integralFilterRecycler;
    @BindView(2131428124)
    TextView integralHeadRight;
    @BindView(2131427503)
    LinearLayout filterEmptyLinear;
    @BindView(2131427797)
    LinearLayout emptyView;
    @BindView(2131427513)
    SmartRefreshLayout integralRefresh;
    @BindView(2131427483)
    TextView integralAllVenueTv;
    @BindView(2131427511)
    TextView integralAllNum;
    @BindView(2131428126)
    TextView integralHeadTitle;
    @BindView(2131427504)
    RadioGroup integralPriceRadioGroup;
    /**
     * Target of the circle-cropped avatar that onCompleted loads with Glide from the header reply.
     */
    @BindView(2131427508)
    ImageView integralHeadImg;
    @BindView(2131427524)
    TextView integralTitleStatus;
    /**
     * integralHeadBgView and integralHeadBodyView show the two slices of one header bitmap that
     * initView cuts at the status bar plus title height.
     */
    @BindView(2131427507)
    ImageView integralHeadBgView;
    @BindView(2131427484)
    ImageView integralHeadBodyView;
    private IntegralApi integralApi;
    private IntegralTaskAdapter integralTaskAdapter;
    private IntegralFilterAdapter integralFilterAdapter;
    /**
     * Backs the task strip. onCompleted replaces this reference with the parsed list and builds a
     * new adapter on it, so task clicks always index the list from the latest reply.
     */
    private List<IntegralTaskBean.ResultInfoBean> integralListData;
    /**
     * Backs the item grid. The adapter holds this same list object, so it is only cleared or
     * appended in place, followed by notifyDataSetChanged, and never reassigned.
     */
    private List<IntegralTwoInfoBean.CommodityListBean> commodityListData;
    private int RESULET_CODE_HALL_SHARE = 101;
    private int RESULET_CODE_SIGN = 102;
    /**
     * Range labels paired by index with the codes in integralValue. initView copies the pairs into
     * integralSectionMap keyed by code, so "2" maps to "101-300".
     */
    private String[] integralSection = {"0-100", "101-300", "301-5000", "5000以上"};
    private String[] integralValue = {"1", "2", "3", "4"}; //1 == 0-100 2== 101-300  3== 301-5000 4== 5000以上
    /**
     * 1-based page sent as currentPage with a page size of 20. Every filter change, venue change
     * and refresh resets it to 1, and only onLoadMore increments it.
     */
    private int page = 1;
    /**
     * Starts empty. It is replaced by the preference integralSelectLocateCity when the venue
     * picker returns RESULT_OK.
     */
    private String venueId = "";
    /**
     * Set by filterControl to "0", "1" or "2" for tab types 1, 2 and 3. It starts at "0", the same
     * value filterControl(1) sets in initView.
     */
    private String commodityType = "0";
    /**
     * Starts at "1", which is integralValue[0] and belongs to the button with id 0 that
     * initPriceRadioButton checks first.
     */
    private String creditsSection = "1";
    // 选择地市的授权
    private static final int REQUEST_CODE_CONTACT = 101;

    /**
     * Filled in initView before initPriceRadioButton runs, because that method builds one button
     * per entry.
     */
    private HashMap<String, String> integralSectionMap;

    //选择地址弹框
    private SelectVenueDialog selectVenueDialog;

    /**
     * Sets up the header images, both lists and their adapters, and the range buttons. The
     * filterControl(1) call below already sends the first item request, so integralApi must be
     * created before it.
     */
    @Override
    public void initView() {
        setImmerseLayout(integralAty);
        integralApi = new IntegralApi();

        // The header image is split at statusBarHeight + titleHeight rows. For example, 60 + 150
        // gives a 210-row top slice and, on a 600-row bitmap, a 390-row body slice. createBitmap
        // throws IllegalArgumentException if the bitmap is not taller than that split, because the
        // second slice would have no rows.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.integral_title_head_bg);
        //1.上半部分的宽高
        int statusBarHeight = getStatusBarHeight();
        int titleHeight = getResources().getDimensionPixelOffset(R.dimen.padding_50);
        int integralHeaderBgHeight = statusBarHeight + titleHeight;
        //2.拆分了
        Bitmap integralBgBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), integralHeaderBgHeight);
        Bitmap integralBodyBodyBitmap = Bitmap.createBitmap(bitmap, 0, integralHeaderBgHeight, bitmap.getWidth(), bitmap.getHeight() - integralHeaderBgHeight);

        integralHeadBgView.setBackground(new BitmapDrawable(getResources(), integralBgBitmap));
        integralHeadBodyView.setBackground(new BitmapDrawable(getResources(), integralBodyBodyBitmap));

        integralHeadTitle.setText("积分");
        //规则
        integralHeadRight.setVisibility(View.VISIBLE);
        integralHeadRight.setText("积分说明");

        // 设置上拉刷新下拉加载
        integralRefresh.setOnRefreshListener(this);
        integralRefresh.setOnLoadMoreListener(this);

        // The strip starts with an empty list here. The task reply in onCompleted later swaps in a
        // new adapter rather than filling this one.
        integralListData = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        integralTaskAdapter = new IntegralTaskAdapter(this, integralListData);
        integralTaskRecycler.setLayoutManager(linearLayoutManager);
        integralTaskRecycler.setAdapter(integralTaskAdapter);

        commodityListData = new ArrayList<>();
        // Two columns stacked vertically, so item cards of different heights pack without aligned
        // rows.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        integralFilterRecycler.setLayoutManager(gridLayoutManager);
        integralFilterAdapter = new IntegralFilterAdapter(this, commodityListData);
        integralFilterRecycler.setAdapter(integralFilterAdapter);
        integralFilterAdapter.SetOnClickListener(new IntegralFilterAdapter.HolderClickListener() {
            @Override
            public void onHolderClick(int position) {
                // Taps inside the fast-click window are ignored. position indexes
                // commodityListData directly, so that list and the adapter must stay in step.
                if (!ForbidFastClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("commodityId", commodityListData.get(position).getCommodityId());
                    bundle.putString("commodityType", commodityListData.get(position).getCommodityType());
                    bundle.putString("exchangeId", commodityListData.get(position).getExchangeId());
                    ARouter.getInstance().build("/me/integralFilterDetails").withBundle("key", bundle).navigation();
                }
            }
        });
        // Marks the deduct tab as selected, sets commodityType to "0" and issues the first page
        // request with creditsSection "1" and no venue.
        filterControl(1); //初始设置为抵扣券
        // 创建积分筛选Map
        integralSectionMap = new HashMap<>();
        // Assumes integralValue has at least as many entries as integralSection, since the loop
        // bound comes from integralSection alone.
        for (int i = 0; i < integralSection.length; i++) {
            integralSectionMap.put(integralValue[i], integralSection[i]);
        }
        // 初始化单选按钮
        initPriceRadioButton();

        integralFilterRecycler.setEmptyView(emptyView);
    }

    /**
     * 循环创建RadioButton
     */
    public void initPriceRadioButton() {
        // One RadioButton is created per map entry, labelled with that entry's range text.
        Iterator keys = integralSectionMap.keySet().iterator();
        //记录
        int i = 0;
        while (keys.hasNext()) {
            String key = (String) keys.next();
            RadioButton radioButton = new RadioButton(this);
            //这个后面判断中有用
            radioButton.setId(i);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_12));
            radioButton.setTextColor(getResources().getColorStateList(R.color.integral_rg_textcolor));
            radioButton.setBackground(getResources().getDrawable(R.drawable.integral_price_rg_bg));
            radioButton.setPadding(
                    getResources().getDimensionPixelOffset(R.dimen.padding_8), 0,
                    getResources().getDimensionPixelOffset(R.dimen.padding_8), 0
            );
            // Removing the button drawable leaves only text on the chip background, so the checked
            // state shows through the color state list and background.
            radioButton.setButtonDrawable(null);
            radioButton.setText(integralSectionMap.get(key));
            // The first button is checked while no listener is attached yet, because the listener
            // is set after the loop, so no request fires here.
            if (i == 0) {
                radioButton.setChecked(true);
            }
            //layoutParams属性
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.padding_25));
            layoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.padding_3));
            layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.padding_3));
            integralPriceRadioGroup.addView(radioButton, layoutParams);
            i++;
        }
        integralPriceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //创建的时候传进去的Id == 传进来的ID
                creditsSection = integralValue[checkedId];
                // Picking a range restarts paging and empties the grid before reloading, so
                // results from the old range are not mixed in.
                page = 1;
                commodityListData.clear();
                integralFilterAdapter.notifyDataSetChanged();
                getIntegralInfo();
            }
        });
    }

    /**
     * 获取头部信息
     */
    private void getHeadTitleInfo() {
        // Sends the stored userId and token, with "" when either is missing. The reply arrives in
        // onCompleted under a URL containing integralTitleAPP/selectIntegralTitleAPP.
        IntegralHeadRequestBean integralHeadRequestBean = new IntegralHeadRequestBean();
        integralHeadRequestBean.setId(PreferencesUtils.getString(this, "userId", ""));
        integralApi.selectIntegralTitleAPP(this, PreferencesUtils.getString(this, "token", ""), integralHeadRequestBean, this);
    }

    /**
     * 获取积分信息
     */
    private void getIntegralInfo() {
        // Builds one request for up to 20 items from page, venueId, commodityType and
        // creditsSection. onCompleted appends the results, so callers wanting a fresh list must
        // reset page and clear commodityListData first, as every caller here does.
        IntegralTwoCommitBean integralTwoCommitBean = new IntegralTwoCommitBean();
        IntegralTwoCommitBean.PageInfoBean pageInfoBean = new IntegralTwoCommitBean.PageInfoBean();
        pageInfoBean.setCurrentPage(page);
        pageInfoBean.setPageSize(20);
        IntegralTwoCommitBean.ReqInfoBean reqInfoBean = new IntegralTwoCommitBean.ReqInfoBean();
        reqInfoBean.setUser(PreferencesUtils.getString(this, "userId", ""));
        integralTwoCommitBean.setReqInfo(reqInfoBean);
        integralTwoCommitBean.setPageInfo(pageInfoBean);
        integralTwoCommitBean.setVenueId(venueId);
        integralTwoCommitBean.setCommodityType(commodityType);
        integralTwoCommitBean.setCreditsSection(creditsSection);
        integralApi.appQueryCommodityList(this, PreferencesUtils.getString(this, "token", ""), integralTwoCommitBean, this);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_integral_aty;
    }

    @OnClick({2131428124, 2131427485, 2131427494, 2131427519, 2131427501, 2131427509, 2131427489, 2131427516,
            2131427483, 2131427524
    })
    void onClick(View view) {
        // A second tap inside the fast-click window does nothing, whichever view was tapped.
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.layout_head_right) {
            //积分说明
            Bundle bundle = new Bundle();
            // The policy page gets a relative URL path plus the names of the previous and current
            // pages for its title row.
            bundle.putString("url_behind", "/protocol?type=integral");
            bundle.putString("upPageName", "积分");
            bundle.putString("currentPageName", "积分说明");
            ARouter.getInstance().build("/me/aty/agreementPolicy").withBundle("key", bundle).navigation();

        } else if (view.getId() == R.id.aty_integral_deduct_linear) {
            //抵扣券
            filterControl(1);

        } else if (view.getId() == R.id.aty_integral_discount_linear) {
            //优惠卷
            filterControl(2);
        } else if (view.getId() == R.id.aty_integral_tickets_linear) {
            //展览卷
            filterControl(3);

        } else if (view.getId() == R.id.aty_integral_exchange_records_tv) {
            //兑换记录
            ARouter.getInstance().build("/me/integralExchangeHistory").navigation();
        } else if (view.getId() == R.id.aty_integral_head_relative) {
            //积分头衔
            ARouter.getInstance().build("/me/integralTitle").navigation();

        } else if (view.getId() == R.id.aty_integral_title_status) {
            //积分头衔
            ARouter.getInstance().build("/me/integralTitle").navigation();
        } else if (view.getId() == R.id.aty_integral_detail_tv) {
            //积分明细
            ARouter.getInstance().build("/me/aty/my/integralDetails").navigation();

        } else if (view.getId() == R.id.aty_integral_task_more_tv) {
            //积分任务
            ARouter.getInstance().build("/me/aty/my/integralTask").navigation(this, 1010);

        } else if (view.getId() == R.id.aty_integral_all_venue) {
            // Started with request code 1001, which onActivityResult checks. The chosen venue
            // comes back through preferences, not through the result Intent.
            Intent integralIntent = new Intent(this, IntegralSelectVenueAty.class);
            startActivityForResult(integralIntent, 1001);

        } else {
            // Any other bound view only logs.
            Log.e("ELSE", "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the venue picker matters. The label shows the preference
        // integralSelectAreaCode, while the query uses integralSelectLocateCity.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            integralAllVenueTv.setText(PreferencesUtils.getString(this, "integralSelectAreaCode", ""));
            venueId = PreferencesUtils.getString(this, "integralSelectLocateCity", "");
            // The same reset-then-reload sequence as a range change, so items from the previous
            // venue are dropped before the new page 1 arrives.
            page = 1;
            commodityListData.clear();
            integralFilterAdapter.notifyDataSetChanged();
            getIntegralInfo();
        }
    }

    /**
     * 积分筛选
     *
     * @param type 1.抵扣券 2.优惠券 3.展览券
     */
    private void filterControl(int type) {
        // Paging and the grid are reset first so items of the new type are not appended after the
        // old ones.
        page = 1;
        commodityListData.clear();
        integralFilterAdapter.notifyDataSetChanged();
        // Type 2 sends commodityType "1", type 3 sends "2", and any other value, 1 included, sends
        // "0". The chosen tab text turns blue and bold with its underline visible. The other two
        // turn dark and normal with underlines INVISIBLE, so the row keeps its layout.
        if (type == 2) {
            integralDeductTv.setTextColor(Color.parseColor("#101010"));
            integralDeductTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            integralDeductView.setVisibility(View.INVISIBLE);

            integralDiscountTv.setTextColor(Color.parseColor("#20A8FE"));
            integralDiscountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            integralDiscountView.setVisibility(View.VISIBLE);

            integralTicketsTv.setTextColor(Color.parseColor("#101010"));
            integralTicketsTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            integralTicketsView.setVisibility(View.INVISIBLE);

            commodityType = "1";
            getIntegralInfo();

        } else if (type == 3) {
            integralDeductTv.setTextColor(Color.parseColor("#101010"));
            integralDeductTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            integralDeductView.setVisibility(View.INVISIBLE);

            integralDiscountTv.setTextColor(Color.parseColor("#101010"));
            integralDiscountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            integralDiscountView.setVisibility(View.INVISIBLE);

            integralTicketsTv.setTextColor(Color.parseColor("#20A8FE"));
            integralTicketsTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            integralTicketsView.setVisibility(View.VISIBLE);
            commodityType = "2";
            getIntegralInfo();

        } else {
            integralDeductTv.setTextColor(Color.parseColor("#20A8FE"));
            integralDeductTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            integralDeductView.setVisibility(View.VISIBLE);

            integralDiscountTv.setTextColor(Color.parseColor("#101010"));
            integralDiscountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            integralDiscountView.setVisibility(View.INVISIBLE);

            integralTicketsTv.setTextColor(Color.parseColor("#101010"));
            integralTicketsTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            integralTicketsView.setVisibility(View.INVISIBLE);
            commodityType = "0";
            getIntegralInfo();
        }
    }

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_imgv_back;
    }

    @Override
    protected void initialized() {
        // Both requests below share one progress dialog. Every reply calls removeProgressDialog,
        // so the dialog closes when the first reply arrives.
        showProgressDialog();
        getHeadTitleInfo();
        integralTasklInfo();
    }

    /**
     * 获取积分任务
     */
    private void integralTasklInfo() {
        // The reqInfo fields are fixed constants. Only userId varies per user, and the token is
        // passed separately. The reply is handled under a URL containing user/queryCredictsTask.
        IntegralCommitBean integralCommitBean = new IntegralCommitBean();
        IntegralCommitBean.ReqInfoBean reqInfoBean = new IntegralCommitBean.ReqInfoBean();
        reqInfoBean.setInterfaceType("Q001");
        reqInfoBean.setRequestType("101010");
        reqInfoBean.setUser("coder");
        reqInfoBean.setPasswd("YOUR_PASSWORD");
        integralCommitBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        integralCommitBean.setReqInfo(reqInfoBean);
        integralCommitBean.setType("1");
        integralApi.IntegralTask(this, PreferencesUtils.getString(this, "token", ""), integralCommitBean, this);
    }

    @Override
    public void onCompleted(String callbackUrl, String responseContent) {
        // These run for every reply before routing, so any response ends a pull-to-refresh or
        // load-more animation, even one belonging to another request.
        removeProgressDialog();
        integralRefresh.finishRefresh();
        integralRefresh.finishLoadMore();
        super.onCompleted(callbackUrl, responseContent);
        // The three URL checks are independent ifs, and each one reads its own status from
        // connectSuccess.
        if (callbackUrl.contains("integralTitleAPP/selectIntegralTitleAPP")) {
            int i = HttpRequestUtils.getInstance().connectSuccess(this, "积分", responseContent);
            // After a token refresh the same request is retried. Other codes get no further
            // handling here.
            if (i == HttpRequestUtils.STATE_SUCCESS) {
                Map parseKeyAndValueToMap = JSONUtils.parseKeyAndValueToMap(responseContent);
                String allNum = "";
                // Appending the map value to a String converts it with toString, and a null value
                // becomes "" instead of "null".
                allNum += parseKeyAndValueToMap.get("credictsTotal") == null ? "" : parseKeyAndValueToMap.get("credictsTotal");
                if (TextUtils.isEmpty(allNum)) {
                    integralAllNum.setText("0");
                } else {
                    // Values longer than 8 characters are cut and marked, so "123456789" shows as
                    // "12345678...".
                    if(allNum.length() > 8) {
                        allNum = allNum.substring(0, 8) + "...";
                    }
                    integralAllNum.setText(allNum);
                }

                //积分头衔
                String integralName = "";
                integralName += parseKeyAndValueToMap.get("integralName") == null ? "" : parseKeyAndValueToMap.get("integralName");
                if (TextUtils.isEmpty(integralName)) {
                    // INVISIBLE rather than GONE keeps the badge's space, so the header layout
                    // does not shift when no title is returned.
                    integralTitleStatus.setVisibility(View.INVISIBLE);
                } else {
                    integralTitleStatus.setVisibility(View.VISIBLE);
                    integralTitleStatus.setText(integralName);
                }

                //头像赋值
                String url = "";
                url += parseKeyAndValueToMap.get("avatar") == null ? "" : parseKeyAndValueToMap.get("avatar");
                // Memory and disk caching are both off, so a new avatar stored at the same URL is
                // fetched again. The default head image shows while loading and on failure.
                Glide.with(this)
                        .load(url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.mipmap.me_head_img)
                        .error(R.mipmap.me_head_img)
                        .into(integralHeadImg);


            } else if (i == HttpRequestUtils.STATE_REFRESH) {
                //刷新token在获取
                HttpRequestUtils.getInstance().refreshToken(this, "积分", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getHeadTitleInfo();
                    }
                });
            }
        }

        if (callbackUrl.contains("user/queryCredictsTask")) {
            int i = HttpRequestUtils.getInstance().connectSuccess(this, "积分", responseContent);
            if (i == HttpRequestUtils.STATE_SUCCESS) {
                // The whole task list and its adapter are replaced on each successful reply, and
                // the click listener is attached to the new adapter.
                IntegralTaskBean integralTaskBean = JSON.parseObject(responseContent, IntegralTaskBean.class);
                integralListData = integralTaskBean.getResultInfo();
                integralTaskAdapter = new IntegralTaskAdapter(this, integralListData);
                integralTaskRecycler.setAdapter(integralTaskAdapter);
                integralTaskAdapter.OnIntegralTaskItemClickListener(new IntegralTaskAdapter.OnIntegralTaskItemClickListener() {
                    @Override
                    public void onIntegralTaskItemClick(int position) {
                        //防连点
                        if (!ForbidFastClickUtil.isFastClick()) {
                            // The tapped task's rule name alone decides the destination in
                            // finishInfo.
                            String rulename = integralListData.get(position).getRulename();
                            finishInfo(rulename);
                        }
                    }
                });
            } else if (i == HttpRequestUtils.STATE_REFRESH) {
                //刷新token在获取
                HttpRequestUtils.getInstance().refreshToken(this, "积分", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        integralTasklInfo();
                    }
                });
            }
        }
        if (callbackUrl.contains("appQueryCommodityList")) {
            int code = HttpRequestUtils.getInstance().connectSuccess(this, "积分", responseContent);
            if (code == HttpRequestUtils.STATE_SUCCESS) {
                // The item count in the reply decides between the empty page handling below and
                // appending.
                IntegralTwoInfoBean integralTwoInfoBean = JSON.parseObject(responseContent, IntegralTwoInfoBean.class);
                if (integralTwoInfoBean.getCommodityList().size() == 0) {
                    //加载时候没数据
                    if (page != 1) {
                        // page has already been advanced by onLoadMore and is not stepped back.
                        // Load-more stays off until a page with items arrives again.
                        integralRefresh.setEnableLoadMore(false);
                        showToast(getString(R.string.no_data_more));
                        //加载时候没数据，但刷新有数据
                        filterEmptyLinear.setVisibility(View.GONE);
                        return;
                    }
                    //刷新时候没数据
                    filterEmptyLinear.setVisibility(View.VISIBLE);
                    integralFilterAdapter.notifyDataSetChanged();
                    return;
                }
                filterEmptyLinear.setVisibility(View.GONE);
                // A page with items turns load-more back on and appends to the list the adapter
                // already holds.
                integralRefresh.setEnableLoadMore(true);
                commodityListData.addAll(integralTwoInfoBean.getCommodityList());
                integralFilterAdapter.notifyDataSetChanged();
            } else if (code == HttpRequestUtils.STATE_REFRESH) {
                //刷新token在获取
                HttpRequestUtils.getInstance().refreshToken(this, "积分", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getIntegralInfo();
                    }
                });
            }
        }
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        return new BuryPointRequestBean.ReqPointInfoBean(IntegralAty.this, "", "99", "积分", "", "99", "我的");
    }

    /**
     * 根据积分任务名称跳转到对应页面
     *
     * @param taskContent 任务名称
     */
    private void finishInfo(String taskContent) {
        // Matching is by substring, tested in this order, and the first match wins. A name
        // containing both 科普 and 展览 takes the first branch. A name containing 积分 but none of the
        // earlier keywords does nothing.
        if (taskContent.contains("科普")) {
            EventBus.getDefault().post("returnToHall");
            AppManager.getInstance().returnHomeActivity();
        } else if (taskContent.contains("体验报告")) {
            EventBus.getDefault().post("returnToPerson");
            AppManager.getInstance().returnHomeActivity();
        } else if (taskContent.contains("第三方账号")) {
            ARouter.getInstance().build("/me/aty/my/accountSafe").navigation();
        } else if (taskContent.contains("完善个人信息")) {
            ARouter.getInstance().build("/me/aty/my/dateEdit").navigation();
        } else if (taskContent.contains("消息")) {
            ARouter.getInstance().build("/index/message").navigation();
        } else if (!taskContent.contains("积分")) { //如果是积分任务和积分页面则不跳转
            EventBus.getDefault().post("returnToIndex");
            // For example, a rule name containing 影讯 and not 积分 posts returnToIndex, then
            // scrollToFilm, and then returns to the home activity.
            if (taskContent.contains("影讯")) {
                EventBus.getDefault().post("scrollToFilm");
            } else if (taskContent.contains("活动")) {
                EventBus.getDefault().post("scrollToActivity");
            } else if (taskContent.contains("展览")) {
                EventBus.getDefault().post("scrollToExhibition");
            } else if (taskContent.contains("展品") || taskContent.equalsIgnoreCase("讲解音视频")) {
                EventBus.getDefault().post("scrollToExhibits");
            } else {
                EventBus.getDefault().post("scrollToTop");
            }
            AppManager.getInstance().returnHomeActivity();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both lists are cleared without notifying their adapters. initialized then re-requests
        // the header and tasks, showing the dialog again, and getIntegralInfo reloads page 1 with
        // the current filters. Load-more is not re-enabled here; only a non-empty page does that.
        commodityListData.clear();
        integralListData.clear();
        page = 1;
        initialized();
        getIntegralInfo();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no items shown there is nothing to extend, so the animation is stopped at once and
        // page stays unchanged.
        if (commodityListData.size() == 0) { //如果数据为空
            integralRefresh.finishLoadMore();
            return;
        }
        // page is advanced before the request, and the reply is appended to the existing items.
        page++;
        getIntegralInfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only on request code 101 when the first result is granted. Locating is started only
        // when the device reports location enabled.
        if (requestCode == REQUEST_CODE_CONTACT && grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //同意获取地址权限
            //这里判断了GPS是否可用
            if (CommonUtils.isLocationEnabled(this.getContentResolver())) {
                //定位，在地址弹窗中
                selectVenueDialog.initLocate();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (selectVenueDialog != null) {
            // Any running speech recognition is cancelled with asr.cancel and the voice panel is
            // hidden, but only when a venue dialog exists.
            selectVenueDialog.getAsr().send("asr.cancel", "{}", null, 0, 0);
            selectVenueDialog.goneVoiceLinear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (selectVenueDialog != null) {
            selectVenueDialog.getAsr().send("asr.cancel", "{}", null, 0, 0);
            // Beyond the pause steps, this also unregisters the dialog as the recognizer's
            // listener.
            selectVenueDialog.getAsr().unregisterListener(selectVenueDialog);
            selectVenueDialog.goneVoiceLinear();
        }
    }

    @Subscribe
    public void onNuiComplete(SpeechResultEventBean eventBean) {
        String message = eventBean.getMessage();
        // Recognized text is forwarded to the venue dialog's search only when both the text and
        // the dialog are non-null.
        if(message != null && selectVenueDialog != null) {
            selectVenueDialog.onSearchResult(message);
        }
    }
}
