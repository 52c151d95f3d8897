/*
 * Shows activity entries from FootBean as RecyclerView rows. Each row has an image, a live-state
 * icon, a title, a show time, an address and a video-type badge. onCreateViewHolder inflates
 * item_foot_shaky, and onBindViewHolder fills the row from the constructor's list at the given
 * position. Unlike the news and notice rows, empty text fields are GONE, so the row collapses
 * around them. Tapping the card refreshes all rows and passes the position to the inherited
 * mHolderClickListener.
 */
package com.telrenor.me.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrenor.me.R;
import com.telrenor.me.bean.FootBean;

import java.util.List;

/**
 * 摇摇乐活动
 */
public class FootShakyAdapter extends FootExBaseAdapter{

    private Context context;
    /**
     * Kept by reference; size and every bind read it directly.
     */
    private List<FootBean.DataBean.ActivityListBean> shakyListData;

    public FootShakyAdapter(Context context, List<FootBean.DataBean.ActivityListBean> shakyListData){
        this.context = context;
        this.shakyListData = shakyListData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot_shaky, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        //摇摇乐活动图片
        Glide.with(context).load(shakyListData.get(position).getActivityImg()).placeholder(R.mipmap.ic_hot_default).error(R.mipmap.ic_hot_default).into(viewHolder.shakyImg);

        //直播状态 0未开始 1直播中 2回看 3 已结束 其它 不展示
        if ("0".equals(shakyListData.get(position).getLiveCondition())){
            viewHolder.iv_live_condition.setVisibility(View.VISIBLE);
            viewHolder.iv_live_condition.setImageResource(R.mipmap.ic_live_preview);
        }else if ("1".equals(shakyListData.get(position).getLiveCondition())){
            viewHolder.iv_live_condition.setVisibility(View.VISIBLE);
            viewHolder.iv_live_condition.setImageResource(R.mipmap.ic_live);
        }else if ("2".equals(shakyListData.get(position).getLiveCondition())){
            viewHolder.iv_live_condition.setVisibility(View.VISIBLE);
            viewHolder.iv_live_condition.setImageResource(R.mipmap.ic_live_review);
        }else if ("3".equals(shakyListData.get(position).getLiveCondition())){
            viewHolder.iv_live_condition.setVisibility(View.VISIBLE);
            viewHolder.iv_live_condition.setImageResource(R.mipmap.ic_live_finished);
        }else {
            // Any unlisted or null value hides the icon, so a reused holder does not keep the
            // previous row's state.
            viewHolder.iv_live_condition.setVisibility(View.GONE);
        }

        //摇摇乐活动标题
        if (TextUtils.isEmpty(shakyListData.get(position).getActivityName())){
            // GONE removes the view's space, so the date and address move up.
            viewHolder.shakyTitle.setVisibility(View.GONE);
        }else {
            viewHolder.shakyTitle.setVisibility(View.VISIBLE);
            viewHolder.shakyTitle.setText(shakyListData.get(position).getActivityName());
        }

        //摇摇乐活动展示时间
        if (TextUtils.isEmpty(shakyListData.get(position).getActivityShowTime())){
            viewHolder.shakyDate.setVisibility(View.GONE);
        }else {
            viewHolder.shakyDate.setVisibility(View.VISIBLE);
            viewHolder.shakyDate.setText(shakyListData.get(position).getActivityShowTime());
        }

        //摇摇乐活动地址
        if (TextUtils.isEmpty(shakyListData.get(position).getActivityAddress())){
            viewHolder.shakyAddress.setVisibility(View.GONE);
        }else {
            viewHolder.shakyAddress.setVisibility(View.VISIBLE);
            viewHolder.shakyAddress.setText(shakyListData.get(position).getActivityAddress());
        }

        //摇摇乐活动VideoType -- 1 预告 2 直播 3 回看 其它 不展示
        if (TextUtils.isEmpty(shakyListData.get(position).getVideoType())){
            // This empty check must come first, because the branches below call equals on the
            // value itself and a null would throw.
            viewHolder.footShakyStatus.setVisibility(View.GONE);
        }else {
            viewHolder.footShakyStatus.setVisibility(View.VISIBLE);
           // The badge is set as the background, not the image. For example, "2" shows the live
           // badge.
           if (shakyListData.get(position).getVideoType().equals("1")){
               viewHolder.footShakyStatus.setBackgroundResource(R.mipmap.foot_shaky_notice_status);
           }else if (shakyListData.get(position).getVideoType().equals("2")){
               viewHolder.footShakyStatus.setBackgroundResource(R.mipmap.foot_shaky_live_status);
           }else if(shakyListData.get(position).getVideoType().equals("3")){
               viewHolder.footShakyStatus.setBackgroundResource(R.mipmap.foot_shaky_review_status);
           }else {
               // Undo the VISIBLE set above for values other than "1" to "3", e.g. "5".
               viewHolder.footShakyStatus.setVisibility(View.GONE);
           }
        }

        //item点击事件
        viewHolder.footShakyCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //告诉RecyclerView的绑定数据发生了变化，需要重新绑定数据
                FootShakyAdapter.this.notifyDataSetChanged();
                // Reports the position captured at the last bind, after every row has been told to
                // rebind.
                mHolderClickListener.onHolderClick(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        return shakyListData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an entry's id follows its place in the list.
        return position ;
    }

    /**
     * Row views for one activity, filled by ButterKnife.bind from the annotated ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_foot_shaky_img)
        ImageView shakyImg;
        @BindView(R.id.item_foot_shaky_title)
        TextView shakyTitle;
        @BindView(R.id.item_foot_shaky_date)
        TextView shakyDate;
        @BindView(R.id.item_foot_shaky_address)
        TextView shakyAddress;
        @BindView(R.id.item_foot_shaky_card_view)
        CardView footShakyCardView;
        @BindView(R.id.item_foot_shaky_status)
        ImageView footShakyStatus;
        @BindView(R.id.iv_live_condition)
        ImageView iv_live_condition;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
