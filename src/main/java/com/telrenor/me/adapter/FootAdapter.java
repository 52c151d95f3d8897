/*
 * Backs a ListView in which each FootBean.DataBean becomes one row. A row has a date bar, shown
 * only where a run of equal dates begins, above a nested RecyclerView that does not scroll and
 * lists that entry's items. The FootFlag given at construction applies to every row: it picks the
 * DataBean sub-list, the FootExBaseAdapter subclass that draws it, and whether the layout is a
 * two-column grid or a single column. A click inside a nested list arrives as an index into that
 * row's sub-list. getView turns the index into the element and passes it to the listener set by
 * SetOnClickListener.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.me.R;
import com.telrenor.me.bean.FootBean;

import java.util.ArrayList;
import java.util.List;

public class FootAdapter extends BaseAdapter{

    private Context context;
    private List<FootBean.DataBean> dataBeanList;
    private FootFlag foot_flag;
    /**
     * This is read only when a nested item is clicked, so SetOnClickListener must be called before
     * the list can be tapped.
     */
    private HolderClickListener mHolderClickListener;

    public enum FootFlag{
        EXHIBIT,
        HALL,
        NEWS,
        NOTICE,
        SHAKY,
        SHOW,
        VIDEO,
        VOLUNTEER
    }

    /**
     * The raw List is stored by reference without a check, so its elements must really be DataBean
     * objects. Otherwise getItem fails when it reads one.
     */
    public FootAdapter(List dataBeanList, Context context, FootFlag foot_flag){
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.foot_flag = foot_flag;
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public FootBean.DataBean getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A view is inflated and bound only when the ListView has none to recycle. A recycled view
        // carries its holder in its tag.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        List footDataList = null;
        FootExBaseAdapter mAdapter = null;

        // Only the first item of each date shows the date bar
        if(position>0&&getItem(position).getDate().equals(getItem(position-1).getDate())){
            // Example: dates A, A, B show a bar at rows 0 and 2 and none at row 1. Only the
            // previous row is compared, so the list must already be grouped by date.
            viewHolder.footTimeBar.setVisibility(View.GONE);
        }else{
            viewHolder.footTimeBar.setVisibility(View.VISIBLE);
            viewHolder.footTimeBar.setText(getItem(position).getDate());
        }

        // Neither layout manager scrolls, so the nested list leaves scrolling to the ListView.
        // Exhibits get a vertical two-column staggered grid. A new manager is set on every call,
        // including for recycled rows.
        if(foot_flag.equals(FootFlag.EXHIBIT)){
            viewHolder.footExList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }else{
            viewHolder.footExList.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }

        switch (foot_flag){
            case NEWS:
                footDataList = getItem(position).getNewsList();
                mAdapter = new FootNewsAdapter(context, footDataList);
                break;
            case EXHIBIT:
                footDataList = getItem(position).getExhibitsList();
                mAdapter = new FootExhibitAdapter(context, footDataList);
                break;
            case SHOW:
                footDataList = getItem(position).getExhibitionList();
                mAdapter = new FootShowAdapter(context, footDataList);
                break;
            case NOTICE:
                footDataList = getItem(position).getNoticeList();
                mAdapter = new FootNoticeAdapter(context, footDataList);
                break;
            case HALL:
                footDataList = getItem(position).getAuditoriumList();
                mAdapter = new FootHallAdapter(context, footDataList);
                break;
            case VOLUNTEER:
                footDataList = getItem(position).getVolunteerList();
                mAdapter = new FootVolunteerAdapter(context, footDataList);
                break;
            case VIDEO:
                footDataList = getItem(position).getFilmList();
                mAdapter = new FootVideoAdapter(context, footDataList);
                break;
            case SHAKY:
                footDataList = getItem(position).getActivityList();
                mAdapter = new FootShakyAdapter(context, footDataList);
                break;
            default:
                footDataList = new ArrayList();
                break;
        }

        // A final copy is needed because the anonymous listener below captures it, and
        // footDataList is reassigned above.
        final List rowDataList = footDataList;
        mAdapter.SetOnClickListener(new FootExBaseAdapter.HolderClickListener() {
            @Override
            public void onHolderClick(int position) {
                // This position is the inner adapter's index into rowDataList, not the outer row.
                // For example, tapping the third item of any row passes 2 and delivers that row's
                // third element.
                mHolderClickListener.onHolderClick(rowDataList.get(position));
            }
        });

        viewHolder.footExList.setAdapter(mAdapter);
        return convertView;
    }

    public void SetOnClickListener(HolderClickListener mHolderClickListener){
        this.mHolderClickListener = mHolderClickListener;
    }

    class ViewHolder {
        @BindView(R.id.item_foot_time_bar)
        TextView footTimeBar;
        @BindView(R.id.item_foot_exList)
        RecyclerView footExList;
    }

    /**
     * Receives the clicked element itself, whose runtime type is whatever the FootFlag's sub-list
     * holds, so a receiver must cast according to the flag.
     */
    public interface HolderClickListener{
        void onHolderClick(Object o);
    }
}
