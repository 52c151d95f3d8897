/*
 * Feeds a list view of volunteer articles, where each row shows a picture loaded with Glide, a
 * title and the remark1 text. refresh replaces the list and loadMore extends it, and both then
 * tell the view to redraw. getView reuses recycled rows through a ViewHolder that is kept in the
 * row's tag and bound with ButterKnife.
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
import com.telrenor.index.beans.VolunteerListBean;

import java.util.List;

/**
 * 志愿者列表
 */

public class VolunteerAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until refresh is called, and getCount then reports zero rows.
     */
    private List<VolunteerListBean.ArticleListInfoBean> cmsList;

    public VolunteerAdapter(Context context) {
        this.context = context;
    }

    public void refresh(List<VolunteerListBean.ArticleListInfoBean> cmsList) {
        this.cmsList = cmsList;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list given to refresh, so refresh must first have received a non-null list
     * that supports addAll. A null page only triggers a redraw.
     */
    public void loadMore(List<VolunteerListBean.ArticleListInfoBean> cmsArticleListBeans) {
        if (cmsArticleListBeans != null) {
            this.cmsList.addAll(cmsArticleListBeans);
        }
        notifyDataSetChanged();
    }

    public VolunteerListBean.ArticleListInfoBean getArticleListBean(int position) {
        return cmsList.get(position);
    }

    @Override
    public int getCount() {
        return cmsList == null ? 0 : cmsList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. The holder goes into the tag so
        // that later reuse finds the views already bound.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_my_volunteer, parent,
                    false);
            view.setTag(holder);
            ButterKnife.bind(holder, view);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Glide shows the default article image while loading, when the URL is null, and when
        // loading fails.
        if (cmsList != null) {
            Glide.with(context)
                    .load(cmsList.get(position).getImageUrl())
                    .placeholder(R.mipmap.article_defult_img)
                    .fallback(R.mipmap.article_defult_img)
                    .error(R.mipmap.article_defult_img)
                    .into(holder.imgvImage);

            holder.tvTitle.setText(cmsList.get(position).getArticleTitle());
            holder.tvTime.setText(cmsList.get(position).getRemark1());
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.list_item_my_volunteer_image)
        ImageView imgvImage;
        @BindView(R.id.list_item_my_volunteer_tv_title)
        TextView tvTitle;
        @BindView(R.id.list_item_my_volunteer_tv_time)
        TextView tvTime;

    }
}
