/*
 * Shows notice entries from FootBean as RecyclerView rows with title, content, release time and
 * browse count. onCreateViewHolder inflates item_foot_notice, and onBindViewHolder fills the row
 * from the constructor's list at the given position. An empty title, content or time hides that
 * view but keeps its space, and an empty browse count shows "0". Tapping the row's outer layout
 * refreshes all rows and passes the position to the inherited mHolderClickListener.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.me.R;
import com.telrenor.me.bean.FootBean;

import java.util.List;

/**
 * 公告收藏关注
 */
public class FootNoticeAdapter extends FootExBaseAdapter{

    private Context context;
    /**
     * Kept by reference; size and every bind read it directly.
     */
    private List<FootBean.DataBean.NoticeListBean> noticeListData;
    public FootNoticeAdapter(Context context, List<FootBean.DataBean.NoticeListBean> noticeListData){
        this.context = context;
        this.noticeListData = noticeListData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached here; RecyclerView adds it to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        //公告标题
        if (TextUtils.isEmpty(noticeListData.get(position).getNoticeTitle())){
            // Both branches set visibility because a reused holder may still carry the previous
            // row's state.
            viewHolder.noticeTittle.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.noticeTittle.setVisibility(View.VISIBLE);
            viewHolder.noticeTittle.setText(noticeListData.get(position).getNoticeTitle());
        }

        //公告内容
        if (TextUtils.isEmpty(noticeListData.get(position).getNoticeContent())){
            viewHolder.noticeContent.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.noticeContent.setVisibility(View.VISIBLE);
            viewHolder.noticeContent.setText(noticeListData.get(position).getNoticeContent());
        }

        //发布时间
        if (TextUtils.isEmpty(noticeListData.get(position).getReleaseTime())){
            viewHolder.noticeData.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.noticeData.setVisibility(View.VISIBLE);
            viewHolder.noticeData.setText(noticeListData.get(position).getReleaseTime());
        }

        //浏览人数
        if (TextUtils.isEmpty(noticeListData.get(position).getNoticeBrowse())){
            // A null or empty count shows "0".
            viewHolder.noticeBrowse.setVisibility(View.VISIBLE);
            viewHolder.noticeBrowse.setText("0");
        }else {
            viewHolder.noticeBrowse.setVisibility(View.VISIBLE);
            viewHolder.noticeBrowse.setText(noticeListData.get(position).getNoticeBrowse());
        }

        //item 点击事件
        viewHolder.footNoticeOutLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //告诉RecyclerView的绑定数据发生了变化，需要重新绑定数据
                FootNoticeAdapter.this.notifyDataSetChanged();
                // Reports the position captured at the last bind, after every row has been told to
                // rebind.
                mHolderClickListener.onHolderClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return noticeListData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an entry's id follows its place in the list.
        return position;
    }

    /**
     * Row views for one notice, filled by ButterKnife.bind from the annotated ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_foot_notice_tv_title)
        TextView noticeTittle;
        @BindView(R.id.item_foot_notice_tv_content)
        TextView noticeContent;
        @BindView(R.id.item_foot_notice_tv_date)
        TextView noticeData;
        @BindView(R.id.item_foot_notice_tv_browse)
        TextView noticeBrowse;
        @BindView(R.id.item_foot_notice_out_linear)
        LinearLayout footNoticeOutLinear;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
