/*
 * Shows a paged list of volunteer news for the venue of the hosting VolunteerAty, and opens a
 * detail screen when a row is tapped. Once the activity exists, onActivityCreated builds the API
 * client and the list, and starts the request for page 1. getInfo sends whatever page currently
 * holds, and the answer arrives in onCompleted or onFailed. Load-more raises page before asking,
 * and an unsuccessful or failed answer lowers it again, so the next swipe asks for the same page.
 * Both callbacks also tell the activity to finish its own refresh.
 */
package com.telrenor.index.fgt;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.index.R;
import com.telrenor.index.adapter.VolunteerRightAdapter;
import com.telrenor.index.api.IndexApi;
import com.telrenor.index.aty.VolunteerAty;
import com.telrenor.index.beans.VolunteerRecruitNewsBean;
import com.telrenor.index.beans.request.VolunteerRecruitAndNewsCommitBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class VolunteerRightFgt extends BaseFgt implements OnLoadMoreListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.fgt_volunteer_right_recycle)
    RecyclerViewEmptySupport volunteer_recycle;
    @BindView(R.id.fgt_volunteer_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    LinearLayout emptyLayout;

    /**
     * Set by a cast in onActivityCreated, so the fragment must be hosted by a VolunteerAty or the
     * cast throws ClassCastException.
     */
    private VolunteerAty activity;
    private IndexApi indexApi;
    private VolunteerRightAdapter volunteerRightAdapter;
    /**
     * The adapter holds this same list object, which is created once. Rows are only appended or
     * cleared here, and the adapter is notified after each change.
     */
    private List<VolunteerRecruitNewsBean.RecruitNewsListBean> volunteerRecruitNewsListData;
    /**
     * One-based page number sent with each request. The rollback in onCompleted and onFailed keeps
     * it matching the last page that loaded.
     */
    private int page = 1;

    /**
     * Both strings go into the fragment arguments under ARG_PARAM1 and ARG_PARAM2, which the
     * framework keeps when it re-creates the fragment.
     */
    public static VolunteerRightFgt newInstance(String param1, String param2) {
        VolunteerRightFgt fgt = new VolunteerRightFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fgt.setArguments(args);
        return fgt;
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_volunteer_right;
    }

    @Override
    protected void httpRequest() {

    }

    @Override
    protected void initialized() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (VolunteerAty) getActivity();
        indexApi = new IndexApi();
        getInfo();
        volunteer_recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        volunteerRecruitNewsListData = new ArrayList<>();
        volunteerRightAdapter = new VolunteerRightAdapter(getContext(),volunteerRecruitNewsListData);
        volunteer_recycle.setEmptyView(emptyLayout);
        volunteer_recycle.setAdapter(volunteerRightAdapter);

        // This layout drives only load-more. With its refresh off, onRefresh is never triggered by
        // it; that public method clears the rows and starts again from page 1.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(this);
        volunteerRightAdapter.setOnVolunteerNewsItemClickListener(new VolunteerRightAdapter.OnVolunteerNewsItemClickListener() {
            @Override
            public void onVolunteerNewsItemClickListener(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("admin_id","");
                bundle.putString("venueId",activity.getVenueId());
                bundle.putString("service_id","");
                bundle.putString("volunteerId",PreferencesUtils.getString(getContext(), "volunteerId", ""));
                bundle.putString("method","/newsInformation");
                // position indexes volunteerRecruitNewsListData directly, so the adapter must show
                // its rows in the order of that list.
                bundle.putString("activityId",volunteerRecruitNewsListData.get(position).getId());
                bundle.putString("upPageName","志愿者");
                bundle.putString("pageName","志愿者新闻详情");
                bundle.putString("location",volunteerRecruitNewsListData.get(position).getAreaCode());
                bundle.putString("upColumnType","99");
                bundle.putString("labelList","");
                // Every value reaches the detail route packed into one bundle under the key "key".
                ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key",bundle).navigation();
            }
        });
    }

    private void getInfo(){
        // The dialog is closed by removeProgressDialog at the end of either callback, whichever
        // URL it came for.
        showProgressDialog();
        VolunteerRecruitAndNewsCommitBean commitBean = new VolunteerRecruitAndNewsCommitBean();
        VolunteerRecruitAndNewsCommitBean.PageInfoBean pageInfoBean = new VolunteerRecruitAndNewsCommitBean.PageInfoBean();
        pageInfoBean.setCurrentPage(page);
        commitBean.setPageInfo(pageInfoBean);
        // The request carries only the current page, the fixed type "2" and the activity's venue
        // id.
        commitBean.setType("2");
        commitBean.setVenueId(activity.getVenueId());
        // The fragment passes itself as the callback, so the answer comes back through onCompleted
        // or onFailed, which act only on URLs containing recruitAndNews.
        indexApi.recruitAndNews(getContext(),commitBean,this);
    }

    @Override
    public void onCompleted(String url, String jsonStr) {
        if (url.contains("recruitAndNews")){
            ((VolunteerAty) getActivity()).finishRefresh();
            smartRefreshLayout.finishLoadMore();
            Log.e("=====recruit_url====",url);
            Log.e("=====recruit_json====",jsonStr);
            // Only STATE_SUCCESS appends data; any other code leaves the list unchanged.
            int recruitNewsCode = HttpRequestUtils.getInstance().connectSuccess(getContext(),"志愿者-志愿者招募",jsonStr);
            if (recruitNewsCode == HttpRequestUtils.STATE_SUCCESS){
                VolunteerRecruitNewsBean newsBean = JSON.parseObject(jsonStr, VolunteerRecruitNewsBean.class);
                // An empty page after page 1 only shows the no-more toast. On page 1 the empty
                // result is still added and the adapter notified, which leaves the list as it was.
                if (newsBean.getRecruitNewsList().size() == 0){
                    if (page != 1){
                        showToast(getContext().getString(R.string.no_data_more));
                    }else {
                        volunteerRecruitNewsListData.addAll(newsBean.getRecruitNewsList());
                        volunteerRightAdapter.notifyDataSetChanged();
                    }
                }else {
                    volunteerRecruitNewsListData.addAll(newsBean.getRecruitNewsList());
                    volunteerRightAdapter.notifyDataSetChanged();
                }
            } else if (page > 1){
                page = page - 1;
            }
        }
        removeProgressDialog();
    }

    /**
     * Clearing before the request keeps page 1 from being appended to old rows. The adapter is
     * notified of the clear right away.
     */
    public void onRefresh() {
        volunteerRecruitNewsListData.clear();
        volunteerRightAdapter.notifyDataSetChanged();
        page = 1;
        getInfo();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request; both callbacks undo this when the request does not
        // succeed.
        page = page + 1;
        getInfo();
    }

    @Override
    public void onFailed(String url, int code, String message) {
        // isAdded() keeps the activity cast and the toast from running once the fragment has left
        // its activity, where getActivity() returns null.
        if (url.contains("recruitAndNews") && isAdded()){
            ((VolunteerAty) getActivity()).finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (page > 1){
                page = page - 1;
            }
            showToast(message);
        }
        removeProgressDialog();
    }
}
