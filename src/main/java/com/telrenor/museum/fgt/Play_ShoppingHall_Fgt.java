/*
 * Shows the forced-venue list from the fragment arguments in a two-column staggered grid, lets a
 * host replace or filter it by name, and opens a panorama screen when a venue or its 360 control
 * is tapped. onCreate reads the list under "ppp3" into both the shown list and the full list.
 * onActivityCreated then creates the adapter and wires its clicks, and setData and setTextData go
 * through that adapter afterwards, so they need it to exist first. An item tap navigates to
 * /index/panorama with the venue's panorama resource and status "2", then reports the entry
 * through addUserNumEnter without using the reply.
 */
package com.telrenor.museum.fgt;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.speech.EventListener;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.SoftKeyBroadManager;
import com.telrenor.museum.R;
import com.telrenor.museum.adapter.PlayOtherAdapter;
import com.telrenor.museum.beans.PlayBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libview.listview.LinearListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The EventListener here is the Baidu speech interface imported above, which is why onEvent with
 * its byte-array payload is implemented.
 */
public class Play_ShoppingHall_Fgt extends BaseFgt implements PlayOtherAdapter.On360ClickListener, PlayOtherAdapter.OnSupportBuildItemClickListener, EventListener, LinearListView.OnItemClickListener, TextView.OnEditorActionListener, OnRefreshListener, SoftKeyBroadManager.SoftKeyboardStateListener {
    @BindView(R.id.rec)
    RecyclerView mRec;
    @BindView(R.id.sm)
    SmartRefreshLayout mSm;
    /**
     * The list the adapter shows, possibly a filtered subset; tap positions index into it.
     */
    private List<PlayBean.ForcedVenuesBean> forcedVenuesBeans;
    /**
     * Full list that setTextData searches. It holds the same reference as forcedVenuesBeans until
     * a filter gives forcedVenuesBeans a new list.
     */
    private List<PlayBean.ForcedVenuesBean> allVenueBeans;
    private PlayOtherAdapter playOtherAdapter;
    private ApiAdapter apiAdapter;
    private ArrayList<PlayBean.ForcedVenuesBean> matchedVenues;
    @BindView(R.id.fgt_play_tv_empty)
    TextView mTv_Empty;

    @Override
    protected int getLayoutContent() {
        return R.layout.fgt_play_all_layout;
    }


    @Override
    protected void initialized() {

    }

    @Override
    protected void httpRequest() {

    }

    @Override
    public void on360ClickListener(int position, String url) {
        // Gets the same bundle shape as an item tap, url plus status "2", but takes the url from
        // the adapter's callback instead of looking it up by position.
        if (!ForbidFastClickUtil.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("status", "2");
            ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
        }
    }

    @Override
    public void onSupportBuildItemClickListener(int position, String key, String value) {

    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void setData(List<PlayBean.ForcedVenuesBean> forcedVenuesBeans) {
        if (forcedVenuesBeans == null || forcedVenuesBeans.size() == 0) {
            mRec.setVisibility(View.GONE);
            mTv_Empty.setVisibility(View.VISIBLE);
        } else {
            mRec.setVisibility(View.VISIBLE);
            mTv_Empty.setVisibility(View.GONE);
        }
        // Both fields point at the new list, so the next filter starts from it instead of the list
        // from the arguments.
        this.forcedVenuesBeans = forcedVenuesBeans;
        allVenueBeans = forcedVenuesBeans;
        playOtherAdapter.refresh(this.forcedVenuesBeans);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {

    }

    @Override
    public void onSoftKeyboardClosed() {

    }

    /**
     * Null text leaves the list as it is and only updates the empty text. The case-sensitive name
     * match replaces forcedVenuesBeans; each call filters the full list last received.
     */
    public void setTextData(String text) {
        if (text != null) {
            matchedVenues = new ArrayList<>();
            for (int i = 0; i < allVenueBeans.size(); i++) {
                if (allVenueBeans.get(i).getVenueName().contains(text)) {
                    matchedVenues.add(allVenueBeans.get(i));
                }
            }
            forcedVenuesBeans = matchedVenues;
            playOtherAdapter.refresh(forcedVenuesBeans);
        }
        // This check also runs for null text, so the empty text follows the current list; mRec's
        // visibility is left as it is.
        if (forcedVenuesBeans.size() <= 0) {
            mTv_Empty.setVisibility(View.VISIBLE);
        } else {
            mTv_Empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // With a non-null but empty list, the recycler is hidden yet still gets its adapter below,
        // so setData can fill it later.
        if (forcedVenuesBeans == null || forcedVenuesBeans.size() == 0) {
            mRec.setVisibility(View.GONE);
            mTv_Empty.setVisibility(View.VISIBLE);
        }
        if (forcedVenuesBeans != null) {
            // Two columns laid out vertically, so items fill rows of two with staggered heights.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRec.setLayoutManager(manager);
            playOtherAdapter = new PlayOtherAdapter(getContext(), null);
            mRec.setAdapter(playOtherAdapter);
            playOtherAdapter.refresh(forcedVenuesBeans);
            // Refresh and load-more are disabled because the data arrives from outside, through
            // the arguments or setData.
            mSm.setEnableRefresh(false);
            mSm.setEnableLoadMore(false);
            playOtherAdapter.setOnItemClickListener(new PlayOtherAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    if (!ForbidFastClickUtil.isFastClick()) {
                        Bundle bundle=new Bundle();
                        // Reads the tapped entry from forcedVenuesBeans, which after a filter is
                        // the filtered list the adapter shows.
                        bundle.putString("url",forcedVenuesBeans.get(position).getPanoramaResources());
                        bundle.putString("status","2");
                        ARouter.getInstance().build("/index/panorama").withBundle("key",bundle).navigation();
                        // Reports the entry with the venue id after starting navigation. The reply
                        // is not used, so all three callbacks do nothing.
                        apiAdapter.addUserNumEnter(getActivity(),"6","1","",forcedVenuesBeans.get(position).getVenueId(), new ApiListener() {
                            @Override
                            public void onError(String requestTag, String errorMessage) {

                            }

                            @Override
                            public void onError(String requestTag, int code) {

                            }

                            @Override
                            public void onComplete(String requestTag, String response) {

                            }
                        });
                    }
                }
            });
            // 360 taps from the adapter come back to on360ClickListener above.
            playOtherAdapter.setOn360ClickListener(this);
        }
        // Created after the click listeners are attached but before any tap can reach them,
        // because taps arrive later on the main thread.
        apiAdapter = new ApiAdapter();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            forcedVenuesBeans = (List<PlayBean.ForcedVenuesBean>) getArguments().getSerializable("ppp3");
            allVenueBeans = forcedVenuesBeans;
        }
    }

    @Override
    public void onCompleted(String requestTag, String response) {
        // The reply goes only to the base class; the entry report above uses its own listener, not
        // this method.
        super.onCompleted(requestTag, response);
    }
}
