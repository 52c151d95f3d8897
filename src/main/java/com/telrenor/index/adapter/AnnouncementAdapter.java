/*
 * List adapter showing announcement articles, one row each with title, content, the remark1 text
 * in the date field, and the view count. refresh replaces the list and loadMore appends to it;
 * both then tell the list view to redraw. getView reuses rows through a holder kept in each row's
 * tag.
 */
package com.telrenor.index.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.beans.NewsAndAnnounceBean;

import java.util.List;

public class AnnouncementAdapter extends BaseAdapter {

    private List<NewsAndAnnounceBean.ArticleListInfoBean> list;

    public AnnouncementAdapter(List<NewsAndAnnounceBean.ArticleListInfoBean> list) {
        this.list = list;
    }

    public void refresh(List<NewsAndAnnounceBean.ArticleListInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void loadMore(List<NewsAndAnnounceBean.ArticleListInfoBean> list) {

        // Appends to the current list object, so the list from the constructor or refresh must be
        // non-null and must allow addAll.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public NewsAndAnnounceBean.ArticleListInfoBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_announcement, parent, false);
            // The holder is stored in the tag so a recycled convertView hands it back without
            // another bind.
            convertView.setTag(holder);
            ButterKnife.bind(holder, convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (list != null) {
            holder.tvTitle.setText(list.get(position).getArticleTitle());
            holder.tvContent.setText(list.get(position).getArticleContent());
            holder.tvDate.setText(list.get(position).getRemark1());
            // Converted with String.valueOf because setText(int) would treat a number as a string
            // resource id.
            holder.tvBrowse.setText(String.valueOf(list.get(position).getViewNumber()));
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R2.id.listitem_announcement_tv_title)
        TextView tvTitle;

        @BindView(R2.id.list_item_announcement_tv_content)
        TextView tvContent;

        @BindView(R2.id.listitem_news_tv_date)
        TextView tvDate;

        @BindView(R2.id.listitem_news_tv_browse)
        TextView tvBrowse;

    }
}
