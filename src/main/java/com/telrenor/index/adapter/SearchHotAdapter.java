/*
 * Feeds a popular-search list with one row per entry, showing its popular vocabulary text. Rows
 * are recycled: a new row is inflated and bound to a ViewHolder stored in its tag, and a reused
 * convertView hands that holder back. refresh swaps the list reference and redraws.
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
import com.telrenor.index.beans.PopularSearch;

import java.util.List;

/**
 * 搜索热点的适配器
 */

public class SearchHotAdapter extends BaseAdapter {
    private List<PopularSearch.HotSearchListBean> list;

    public SearchHotAdapter(List<PopularSearch.HotSearchListBean> list) {
        this.list = list;
    }

    public void refresh(List<PopularSearch.HotSearchListBean> beans) {
        list = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null. The row text is taken from the list by position inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHotAdapter.ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new SearchHotAdapter.ViewHolder();
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem_search_hot, parent, false);
            view.setTag(holder);
            ButterKnife.bind(holder, view);
        } else {
            holder = (SearchHotAdapter.ViewHolder) convertView.getTag();
            view = convertView;
        }
        // A null list leaves the recycled row's text as it was.
        if (list != null) {
            holder.tvTitle.setText(list.get(position).getPopularVocabulary());
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.listitem_search_hot_tv_title)
        TextView tvTitle;
    }
}
