/*
 * Shows news entries from FootBean as RecyclerView rows, each with an image, title, release time,
 * and browse, collect and share counts. onCreateViewHolder inflates item_foot_news and ViewHolder
 * binds its views with ButterKnife. onBindViewHolder reads the entry at the given position from
 * the constructor's list and fills the row. An empty title or time hides that view but keeps its
 * space, and an empty count shows "0". Tapping a row refreshes every row and passes the position
 * to mHolderClickListener, inherited from FootExBaseAdapter.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrenor.me.R;
import com.telrenor.me.bean.FootBean;

import java.util.List;

/**
 * 新闻收藏关注
 */
public class FootNewsAdapter extends FootExBaseAdapter{

    private Context context;
    /**
     * Kept by reference from the constructor; getItemCount and every bind read it directly, so
     * later changes show only after a notify call.
     */
    private List<FootBean.DataBean.NewsListBean> footNewsListData;

    public FootNewsAdapter(Context context, List<FootBean.DataBean.NewsListBean> footNewsListData){
        this.context = context;
        this.footNewsListData = footNewsListData;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout params; RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final  int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        //新闻图片
        Glide.with(context).load(footNewsListData.get(position).getNewsImg()).placeholder(R.mipmap.article_defult_img).error(R.mipmap.article_defult_img).into(viewHolder.footImg);

        //新闻标题
        if (TextUtils.isEmpty(footNewsListData.get(position).getNewsTitle())){
            // Holders are reused, so both branches set visibility; INVISIBLE keeps the space the
            // title takes in the layout.
            viewHolder.newsPicTittle.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.newsPicTittle.setVisibility(View.VISIBLE);
            viewHolder.newsPicTittle.setText(footNewsListData.get(position).getNewsTitle());
        }

        //发布时间
        if (TextUtils.isEmpty(footNewsListData.get(position).getReleaseTime())){
            viewHolder.newsPicData.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.newsPicData.setVisibility(View.VISIBLE);
            viewHolder.newsPicData.setText(footNewsListData.get(position).getReleaseTime());
        }

        //浏览人数
        if (TextUtils.isEmpty(footNewsListData.get(position).getNewsBrowseCount())){
            // A null or empty count shows "0" instead of blank text.
            viewHolder.newsPicBrowse.setVisibility(View.VISIBLE);
            viewHolder.newsPicBrowse.setText("0");
        }else {
            viewHolder.newsPicBrowse.setVisibility(View.VISIBLE);
            viewHolder.newsPicBrowse.setText(footNewsListData.get(position).getNewsBrowseCount());
        }

        //收藏数量
        if (TextUtils.isEmpty(footNewsListData.get(position).getNewsCollectCount())){
            viewHolder.newsPicFavorite.setVisibility(View.VISIBLE);
            viewHolder.newsPicFavorite.setText("0");
        }else {
            viewHolder.newsPicFavorite.setVisibility(View.VISIBLE);
            viewHolder.newsPicFavorite.setText(footNewsListData.get(position).getNewsCollectCount());
        }

        //是否收藏设置图标
        Drawable newsFavorite;
        // Only a non-empty flag that Boolean.parseBoolean reads as true selects the collected
        // icon, e.g. "true" or "TRUE"; "1" or "yes" gives the plain icon.
        if (!TextUtils.isEmpty(footNewsListData.get(position).getCollectionFlag()) && Boolean.parseBoolean(footNewsListData.get(position).getCollectionFlag())){
            newsFavorite = context.getResources().getDrawable(R.mipmap.collect_favorite);
        }else {
            newsFavorite = context.getResources().getDrawable(R.mipmap.item_hall_favorite);
        }
        // setCompoundDrawables draws nothing without bounds; the minimum width is used for both
        // sides, so the icon is drawn square.
        newsFavorite.setBounds(0, 0, newsFavorite.getMinimumWidth(), newsFavorite.getMinimumWidth());
        viewHolder.newsPicFavorite.setCompoundDrawables(newsFavorite, null, null, null);

        //分享数量
        if (TextUtils.isEmpty(footNewsListData.get(position).getNewsShareCount())){
            viewHolder.newsPicShare.setVisibility(View.VISIBLE);
            viewHolder.newsPicShare.setText("0");
        }else {
            viewHolder.newsPicShare.setVisibility(View.VISIBLE);
            viewHolder.newsPicShare.setText(footNewsListData.get(position).getNewsShareCount());
        }

        //item 点击事件
        viewHolder.newsPicLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //告诉RecyclerView的绑定数据发生了变化，需要重新绑定数据
                FootNewsAdapter.this.notifyDataSetChanged();
                // position is the value captured when this row was last bound. Every visible row
                // is told to rebind before the listener receives that position.
                mHolderClickListener.onHolderClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return footNewsListData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so an entry's id follows its place in the list.
        return position;
    }

    /**
     * Row views for one news entry; ButterKnife.bind in the constructor fills the annotated fields
     * by id.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_foot_news_pic_linear)
        LinearLayout newsPicLinear;
        @BindView(R.id.item_foot_news_pic_title)
        TextView newsPicTittle;
        @BindView(R.id.item_foot_news_pic_date)
        TextView newsPicData;
        @BindView(R.id.item_foot_news_pic_eye)
        TextView newsPicBrowse;
        @BindView(R.id.item_foot_news_pic_favorite)
        TextView newsPicFavorite;
        @BindView(R.id.item_foot_news_pic_share)
        TextView newsPicShare;
        @BindView(R.id.item_foot_news_img)
        ImageView footImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
