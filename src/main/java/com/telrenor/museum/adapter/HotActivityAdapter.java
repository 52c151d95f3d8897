/*
 * Fills a RecyclerView with activity cards. Each bind copies one ActivityListBean's image, title,
 * venue, time, up to three labels and a live-state badge into the row, and stores the bean's type,
 * id, venue id and label list on the holder. A tap reads those stored values back and adds the
 * bean's area code, looked up by the stored position. All of these go to the listener set through
 * setOnItemClickListener. Data comes in through the constructor or refresh. refresh swaps the list
 * reference and redraws every row, and while the list is null the adapter reports two unfilled
 * rows.
 */
package com.telrenor.museum.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telrenor.common.beans.ActivityBean;
import com.telrenor.museum.R;

import java.util.List;

/**
 * 首页的热门活动RecycleView适配器
 */
public class HotActivityAdapter extends RecyclerView.Adapter<HotActivityAdapter.MyViewHolder> {
    //上下文
    private Context context;
    //数据
    private List<ActivityBean.ActivityListBean> list;
    //声明监听对象
    private OnHotActivityItemClickListener onHotActivityItemClickListener;

    /**
     * The context serves Glide and the color lookups in onBindViewHolder; the list is kept by
     * reference, so outside edits show only after refresh or a notify call.
     */
    public HotActivityAdapter(Context context, List<ActivityBean.ActivityListBean> list) {
        this.context = context;
        this.list = list;
    }

    //刷新数据
    public void refresh(List<ActivityBean.ActivityListBean> list) {
        // Null is accepted and puts the adapter into its two-row state.
        this.list = list;
        // Rebinds every visible row, since no record is kept of which items changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_hot_activity, parent, false);
        // The holder's constructor binds its views, so each row is ready for onBindViewHolder as
        // soon as it is created.
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // With a null list, getItemCount still reports 2, so this guard leaves those rows unfilled
        // and sets none of the holder's stored values.
        if (list != null) {
            // onClick uses this index into list, so it has to match the list the adapter currently
            // holds.
            holder.setItemPosition(position);//获取索引
            // onClick checks and forwards these stored values; a tap only goes through if both the
            // type and the id are non-empty.
            holder.setActivityType(list.get(position).getActivityType());
            holder.setActivityId(list.get(position).getActivityId());
            holder.setLabelList(list.get(position).getAcLabelList());
            holder.setVenueId(list.get(position).getVenueId());

            // ic_hot_default is shown while loading, for a null URL (fallback) and on a failed
            // load (error), so a recycled row does not keep the previous row's picture.
            Glide.with(context)
                    .load(list.get(position).getActivityImg())
                    .placeholder(R.mipmap.ic_hot_default)
                    .fallback(R.mipmap.ic_hot_default)
                    .error(R.mipmap.ic_hot_default)
                    .into(holder.imageView);

            // With the literal first, a null live condition safely falls through to the final
            // else; every branch sets the badge's visibility, so a recycled row never keeps the
            // last row's badge.
            if ("0".equals(list.get(position).getLiveCondition())) {
                //即将直播
                holder.iv_live_condition.setVisibility(View.VISIBLE);
                holder.iv_live_condition.setImageResource(R.mipmap.ic_live_preview);
            } else if ("1".equals(list.get(position).getLiveCondition())){
                //直播中
                holder.iv_live_condition.setVisibility(View.VISIBLE);
                holder.iv_live_condition.setImageResource(R.mipmap.ic_live);
            } else if ("2".equals(list.get(position).getLiveCondition())){
                //回看
                holder.iv_live_condition.setVisibility(View.VISIBLE);
                holder.iv_live_condition.setImageResource(R.mipmap.ic_live_review);
            }else if ("3".equals(list.get(position).getLiveCondition())){
                //直播结束
                holder.iv_live_condition.setVisibility(View.VISIBLE);
                holder.iv_live_condition.setImageResource(R.mipmap.ic_live_finished);
            } else {
                holder.iv_live_condition.setVisibility(View.GONE);
            }

            // Labels fill the three views in order. For example, two labels show tvLabelOne and
            // tvLabelTwo and hide tvLabelThree, and a fourth or later label is not shown.
            if (list.get(position).getAcLabelList().isEmpty() == false) {
                holder.tvLabelOne.setVisibility(View.VISIBLE);
                holder.tvLabelOne.setText(list.get(position).getAcLabelList().get(0));

                if (list.get(position).getAcLabelList().size() >= 2) {
                    holder.tvLabelTwo.setVisibility(View.VISIBLE);
                    holder.tvLabelTwo.setText(list.get(position).getAcLabelList().get(1));
                } else {
                    holder.tvLabelTwo.setVisibility(View.GONE);
                }
                if (list.get(position).getAcLabelList().size() >= 3) {
                    holder.tvLabelThree.setVisibility(View.VISIBLE);
                    holder.tvLabelThree.setText(list.get(position).getAcLabelList().get(2));
                } else {
                    holder.tvLabelThree.setVisibility(View.GONE);
                }
            } else {
                holder.tvLabelOne.setVisibility(View.GONE);
                holder.tvLabelTwo.setVisibility(View.GONE);
                holder.tvLabelThree.setVisibility(View.GONE);
            }

            holder.tvTitle.setText(list.get(position).getActivityName());
            // Text color and white background are reapplied on every bind, not left to the layout
            // alone.
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray3));
            holder.tvTitle.setBackgroundResource(android.R.color.white);

            // Places the icon at the start edge at its intrinsic size; the zeros leave top, end
            // and bottom without a drawable.
            holder.tvVenues.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fgt_index_tv_positioning,
                    0, 0, 0);
            holder.tvVenues.setText(list.get(position).getVenueName());
            holder.tvVenues.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.tvVenues.setBackgroundResource(android.R.color.white);

            holder.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fgt_index_tv_date,
                    0, 0, 0);
            holder.tvTime.setText(list.get(position).getActivityTime());
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.tvTime.setBackgroundResource(android.R.color.white);
        }
    }

    @Override
    public int getItemCount() {
        // Two rows stand in while no list has been set; an empty list gives zero rows.
        return list == null ? 2 : list.size();
    }

    //声明监听器接口
    public interface OnHotActivityItemClickListener {
        /**
         * itemPosition is the position at bind time, and areaCode is read from the bean at tap
         * time; the other values are the copies the holder stored during bind.
         */
        void onHotActivityItemClick(int itemPosition, String activityType, String activityId, String venueId, List<String> labelList,String areaCode);
    }

    //设置监听
    public void setOnItemClickListener(OnHotActivityItemClickListener onHotActivityItemClickListener) {
        // One listener is kept; a later call replaces it, and null turns click forwarding off.
        this.onHotActivityItemClickListener = onHotActivityItemClickListener;
    }

    //继承ViewHolder类
    class MyViewHolder extends RecyclerView.ViewHolder {

        //item位置
        private int itemPosition;
        /**
         * Set in onBindViewHolder so onClick can report these values without reading the bean
         * again.
         */
        private String activityType;
        private String activityId;
        private String venueId;
        private List<String> labelList;

        @BindView(R.id.listitem_hot_activity_image)//活动图片
        ImageView imageView;
        @BindView(R.id.listitem_hot_activity_tv_title)//标题
        TextView tvTitle;
        @BindView(R.id.listitem_hot_activity_tv_venues)//地址
        TextView tvVenues;
        @BindView(R.id.listitem_hot_activity_tv_time)//时间
        TextView tvTime;
        @BindView(R.id.listitem_hot_activity_tv_label_one)//标签1
        TextView tvLabelOne;
        @BindView(R.id.listitem_hot_activity_tv_label_two)//标签2
        TextView tvLabelTwo;
        @BindView(R.id.listitem_hot_activity_tv_label_three)//标签3
        TextView tvLabelThree;
        @BindView(R.id.listitem_hot_activity_imgv_hot)//热门图标
        ImageView imgvHot;
        @BindView(R.id.iv_live_condition)//直播标志
        ImageView iv_live_condition;
        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public List<String> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<String> labelList) {
            this.labelList = labelList;
        }

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife finds HotActivityAdapter$MyViewHolder_ViewBinding, which fills the
            // @BindView fields and wires the container's click to onClick.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.list_item_hot_activity_relative)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.list_item_hot_activity_relative:
                    // The tap is dropped when no listener is set or the stored type or id is null
                    // or empty; rows never filled from a list fall into this case.
                    if (onHotActivityItemClickListener != null && !TextUtils.isEmpty(getActivityType()) && !TextUtils.isEmpty(getActivityId())) {
                        // The area code is the only value read from list at click time, using the
                        // position stored at bind.
                        onHotActivityItemClickListener.onHotActivityItemClick(getItemPosition(), getActivityType(), getActivityId(),getVenueId(), getLabelList(), list.get(getItemPosition()).getAreaCode());

                    }
                    break;
            }
        }
    }
}
