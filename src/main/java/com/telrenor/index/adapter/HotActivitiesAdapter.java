/*
 * Feeds a list widget with activity entries, showing each entry's cover image, name and a
 * live-state badge. refresh replaces the list and loadMore extends it, and both then call
 * notifyDataSetChanged. getCount reports zero until a list has been supplied. getView reuses
 * recycled rows by keeping a ViewHolder in each row's tag.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrenor.index.R;
import com.telrenor.index.beans.ActivityThreeInOne;

import java.util.List;

public class HotActivitiesAdapter extends BaseAdapter {
    private Context context;
    /**
     * This stays null until refresh runs, and loadMore appends to whatever list refresh supplied,
     * so refresh must be called first.
     */
    private List<ActivityThreeInOne.ActivityListBean> adapterList = null;    //列表

    //构造函数
    public HotActivitiesAdapter(Context ctx) {
        context = ctx;
    }

    //刷新数据
    public void refresh(List<ActivityThreeInOne.ActivityListBean> newList) {
        // The list is stored by reference, so later loadMore calls append to the caller's list.
        this.adapterList = newList;
        notifyDataSetChanged();
    }

    //加载更多
    public void loadMore(List<ActivityThreeInOne.ActivityListBean> newList) {
        // A null page leaves the list unchanged but still causes a redraw.
        if (null != newList)
            this.adapterList.addAll(newList);
        notifyDataSetChanged();
    }
    /**
     * The index must lie between 0 and getCount() minus one, or List.get throws.
     */
    public ActivityThreeInOne.ActivityListBean getActivityListBean(int i) {
        return adapterList.get(i);
    }
    //获取长度
    @Override
    public int getCount() {
        return adapterList == null ? 0 : adapterList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //获取View
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row stores its holder as the tag before binding, so when the row is recycled
        // later, getTag returns the same holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_activities, parent, false);
            convertView.setTag(viewHolder);
            ButterKnife.bind(viewHolder, convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (adapterList != null) {
            // Glide shows the default hot image while loading, when the cover path is null, and
            // when loading fails.
            Glide.with(context)
                    .load(adapterList.get(position).getAcCoverPath())
                    .placeholder(R.mipmap.ic_hot_default)
                    .fallback(R.mipmap.ic_hot_default)
                    .error(R.mipmap.ic_hot_default)
                    .into(viewHolder.imgvImage);

            viewHolder.tvTitle.setText(adapterList.get(position).getActivityName());

            // The live-state strings "0" to "3" each pick a badge image and show it. Any other
            // value, including null, hides the badge, so a recycled row does not keep its old
            // badge.
            if ("0".equals(adapterList.get(position).getLiveCondition())) {
                //直播预告
                viewHolder.iv_live_condition.setVisibility(View.VISIBLE);
                viewHolder.iv_live_condition.setImageResource(R.mipmap.ic_live_preview);
            } else if ("1".equals(adapterList.get(position).getLiveCondition())) {
                //直播中
                viewHolder.iv_live_condition.setVisibility(View.VISIBLE);
                viewHolder.iv_live_condition.setImageResource(R.mipmap.ic_live);
            } else if ("2".equals(adapterList.get(position).getLiveCondition())) {
                //直播回看
                viewHolder.iv_live_condition.setVisibility(View.VISIBLE);
                viewHolder.iv_live_condition.setImageResource(R.mipmap.ic_live_review);
            } else if ("3".equals(adapterList.get(position).getLiveCondition())) {
                //直播结束
                viewHolder.iv_live_condition.setVisibility(View.VISIBLE);
                viewHolder.iv_live_condition.setImageResource(R.mipmap.ic_live_finished);
            } else {
                viewHolder.iv_live_condition.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.list_item_activities_image)
        ImageView imgvImage;    //活动图片
        @BindView(R.id.list_item_activity_tv_title)
        TextView tvTitle;                //活动标题
        @BindView(R.id.iv_live_condition)
        ImageView iv_live_condition;    //直播状态
    }
}
