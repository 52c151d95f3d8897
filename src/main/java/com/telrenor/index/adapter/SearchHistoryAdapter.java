/*
 * Feeds a search-history list: each row shows one entry's keyword, cut to 10 characters plus "..."
 * when it is longer. Rows are recycled through the convertView tag, which holds a ViewHolder bound
 * once when the row is inflated. refresh swaps the list and triggers a redraw.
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
import com.telrenor.index.beans.HistoryOfSearch;

import java.util.List;

/**
 * 搜索历史的适配器
 */

public class SearchHistoryAdapter extends BaseAdapter {
    private List<HistoryOfSearch.DataBean> data;

    public SearchHistoryAdapter(List<HistoryOfSearch.DataBean> data) {
        this.data = data;
    }

    public void refresh(List<HistoryOfSearch.DataBean> dataBeans) {
        data = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers must read entries from their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHistoryAdapter.ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new SearchHistoryAdapter.ViewHolder();
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem_search_history, parent, false);
            // The holder is stored as the tag so a recycled convertView can hand it back without
            // looking the views up again.
            view.setTag(holder);
            ButterKnife.bind(holder, view);
        } else {
            holder = (SearchHistoryAdapter.ViewHolder) convertView.getTag();
            view = convertView;
        }
        if (data != null) {
            // Long keywords are cut: a 12-character keyword shows its first 10 characters followed
            // by "...", while one of exactly 10 characters is shown whole.
            if (data.get(position).getKeyWord().length()>10){
                holder.tvItem.setText(data.get(position).getKeyWord().substring(0,10)+"...");
            }else {
                holder.tvItem.setText(data.get(position).getKeyWord());
            }

        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.listitem_search_history_tv_items)
        TextView tvItem;
    }

}
