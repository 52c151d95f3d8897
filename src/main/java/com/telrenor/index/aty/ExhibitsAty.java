/*
 * Lists one venue's exhibitions as swipeable tabs, one DiscoverExhibitsFgt per exhibition.
 * initBundleData reads the venue and an optional exhibition id from the injected bundle and sets
 * the title. initialized shows a progress dialog and requests the list for that venue. onCompleted
 * builds the pages and tab titles from a successful reply and pre-selects the requested
 * exhibition; onFailed and onCompleted both close the dialog. The search icon opens the search
 * route scoped to this venue.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.api.ApiActivity;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.index.R;
import com.telrenor.index.adapter.ViewPagerAdapter;
import com.telrenor.index.beans.HotExhibitionBean;
import com.telrenor.index.fgt.DiscoverExhibitsFgt;

import java.util.ArrayList;

/**
 * @Description: 展览展示列表
 */
@Route(path = "/index/exhibits")
public class ExhibitsAty extends BaseNoTitleAty {

    @BindView(R.id.aty_exhibits_sliding)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.aty_exhibits_view_pager)
    ViewPager viewPager;
    @BindView(R.id.layout_head_transparent_search_title)
    TextView exhibitsTitleTv;
    @BindView(R.id.empty)
    LinearLayout emptyLinear;
    @BindView(R.id.aty_layout_head_search)
    RelativeLayout relativeLayoutBar;

    private ApiActivity apiActivity;
    /**
     * Starts as an empty string, so the title has text even when no bundle was passed.
     */
    private String venueName = "";
    private String venueId;//场馆id
    /**
     * Id of the exhibition whose tab is selected first; it is cleared once matched.
     */
    private String exhibitionId;
    private String location = "";// 区域代码
    @Autowired(name = "key")
    Bundle venuesBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setImmerseLayout(relativeLayoutBar);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_exhibits_aty;
    }

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_search_back;
    }

    @Override
    public void initBundleData() {

        // With no bundle, venueId stays null and the list request is sent without a venue.
        if (venuesBundle != null) {
            venueId = venuesBundle.getString("venueId");
            venueName = venuesBundle.getString("venueName");
            location = venuesBundle.getString("location");
            exhibitionId = venuesBundle.getString("exhibitionId");
        }
        exhibitsTitleTv.setText(venueName);
    }

    @Override
    protected void initialized() {
        showProgressDialog();
        apiActivity = new ApiActivity();
        // The reply comes back through onCompleted or onFailed, and both remove the dialog shown
        // above.
        apiActivity.appExhibitionListSelect(this, 0, 0, venueId, this);
    }

    @OnClick(R.id.layout_head_transparent_search_img)
    public void onClick(View view) {
        // Taps that come too soon after the last one are dropped.
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_head_transparent_search_img://搜索
                Bundle bundle = new Bundle();
                bundle.putString("requestType", "ZP");// 类型
                bundle.putString("venueId", venueId);// 场馆id
                ARouter.getInstance().build("/index/search").withBundle("key", bundle).navigation();
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailed(String callTag, int statuCode, String msg) {
        super.onFailed(callTag, statuCode, msg);
        removeProgressDialog();
    }

    @Override
    public void onCompleted(String callTag, String result) {
        if (callTag.contains("appExhibitionListSelect")) {
            HotExhibitionBean hotExhibitionBean = JSON.parseObject(result, HotExhibitionBean.class);
            // Only error code 00000000 counts as success. Any other code shows the server's
            // message and builds no pages.
            if ("00000000".equals(hotExhibitionBean.getRespInfo().getErrorCode())) {
                int exhibitionCount = hotExhibitionBean.getExhibitonlist().size();
                // An empty list shows the empty view and leaves the pager as it was.
                if (exhibitionCount > 0) {
                    emptyLinear.setVisibility(View.GONE);
                    ArrayList<Fragment> mFragments = new ArrayList<>();
                    String[] mTitles = new String[exhibitionCount];

                    int position = -1;
                    for (int i = 0; i < exhibitionCount; i++) {
                        HotExhibitionBean.ExhibitonlistBean exhibitonlistBean
                                = hotExhibitionBean.getExhibitonlist().get(i);
                        // Example: ids [A, B, C] with exhibitionId B give position 1. Because
                        // exhibitionId is cleared after the match, a later duplicate id cannot
                        // move the choice, and a second reply will not jump again.
                        if (exhibitionId != null && exhibitonlistBean.getExhibitionId().equals(exhibitionId)) {
                            //打开某个展览信息
                            position = i;
                            exhibitionId = null;
                        }
                        mTitles[i] = exhibitonlistBean.getExhibitionName();
                        DiscoverExhibitsFgt fragment = DiscoverExhibitsFgt.newInstance(mTitles[i], exhibitonlistBean.getExhibitionId(), venueId);
                        mFragments.add(fragment);
                    }
                    ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments);
                    viewPager.setAdapter(pagerAdapter);
                    slidingTabLayout.setViewPager(viewPager, mTitles);
                    // With no match the pager stays on the adapter's first page.
                    if (position != -1) {
                        viewPager.setCurrentItem(position);
                    }
                } else {
                    emptyLinear.setVisibility(View.VISIBLE);
                }
            } else {
                showToast(hotExhibitionBean.getRespInfo().getErrorMessage());
            }
        }
        // Runs for every tag, so the dialog closes even for replies this method does not handle.
        removeProgressDialog();
    }
}
