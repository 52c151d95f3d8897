/*
 * Shows the official-site articles of one venue as swipeable tabs, one per column. initialized
 * uses venueId from the routing bundle to request the column list from IndexApi. When the answer
 * reaches onCompleted, one OfficialArticleFgt and one tab title are built per column and attached
 * through a ViewPager and SlidingTabLayout. The progress dialog shown before the request is
 * removed on success, error code or failure alike.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.ViewPagerAdapter;
import com.telrenor.index.api.IndexApi;
import com.telrenor.index.beans.ColumnListUpBean;
import com.telrenor.index.fgt.OfficialArticleFgt;

import java.util.ArrayList;

@Route(path = "/index/officialArticle")
public class OfficialArticleAty extends BaseNoTitleAty {

    @BindView(R2.id.aty_layout_head_search)
    RelativeLayout relativeLayoutBar;
    @BindView(R2.id.aty_official_article_sliding)
    SlidingTabLayout slidingTabLayout;
    @BindView(R2.id.aty_official_article_view_pager)
    ViewPager viewPager;
    @BindView(R2.id.layout_head_transparent_search_title)
    TextView headTransparentSearchTitle;
    /**
     * Bundle injected under the routing name "key"; only "venueId" is read from it.
     */
    @Autowired(name = "key")
    Bundle venuesBundle;
    private IndexApi indexApi;
    private String venueId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setImmerseLayout(relativeLayoutBar);
        headTransparentSearchTitle.setText("官网文章");
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_officia_article_aty;
    }

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_search_back;
    }

    @Override
    public void initBundleData() {
        if (venuesBundle != null) {
            venueId = venuesBundle.getString("venueId");

        }
    }

    @Override
    protected void initialized() {
        // The dialog stays until onCompleted or onFailed removes it. venueId is passed as is, so
        // it is null when no bundle arrived.
        showProgressDialog();
        indexApi = new IndexApi();
        indexApi.getColumnList(this, venueId, this);
    }

    @Override
    public void onFailed(String url, int status, String errMsg) {
        super.onFailed(url, status, errMsg);
        removeProgressDialog();
    }

    @Override
    public void onCompleted(String url, String result) {
        // Only column-list answers are parsed; any other url just dismisses the dialog.
        if (url.contains("getcolumnList")) {
            ColumnListUpBean columnListUpBean = JSON.parseObject(result, ColumnListUpBean.class);
            String errorCode = columnListUpBean.getRespInfo().getErrorCode();
            switch (errorCode){
                case "00000000":
                    // Titles and fragments are filled with the same index, so tab i shows column
                    // i. For three columns this gives three titles and three fragments, each
                    // fragment receiving its column's name, id, last id and the venue id.
                    ArrayList<Fragment> fragments = new ArrayList<>();
                    int size = columnListUpBean.getColumnList().size();
                    // An empty list leaves the pager without an adapter: no tabs and no message
                    // are shown.
                    if (size>0){
                        String[] titles = new String[size];
                        for (int i = 0; i < size; i++) {
                            ColumnListUpBean.ColumnListBean columnListBean = columnListUpBean.getColumnList().get(i);
                            titles[i] = columnListBean.getColumnName();
                            fragments.add(OfficialArticleFgt.newInstance(columnListBean.getColumnName(),
                                    columnListBean.getColumnId(), venueId,columnListBean.getLastId()));

                        }
                        // The adapter is set first, then the tabs are bound to the pager with
                        // titles in the same order.
                        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
                        slidingTabLayout.setViewPager(viewPager, titles);
                    }
                    break;
                default:
                    // Any code other than "00000000" only shows the server's error message.
                    showToast(columnListUpBean.getRespInfo().getErrorMessage());
                    break;
            }

        }
        removeProgressDialog();
    }
}
