/*
 * Feeds search results into a ListView, where each result is a string map that getView turns into
 * one row. A row without a title shows its content text as HTML, with the search key highlighted,
 * a search icon and a visible divider. A row with a title shows that title, with an icon picked by
 * the map's requestType code, and hides the divider. Rows are reused through a ViewHolder that is
 * stored as the row's tag and filled by ButterKnife.
 */
package com.telrenor.index.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.index.R;

import java.util.List;
import java.util.Map;

public class SearchResultAdapter extends BaseAdapter {

    /**
     * getView reads the keys "title", "content" and "requestType" from each map, and getCount
     * treats a null list as empty.
     */
    private List<Map<String, String>> list;
    /**
     * Text that getView highlights in content rows. setSearchKey does not notify the list, so only
     * rows drawn afterwards use the new key.
     */
    private String searchKey;

    public SearchResultAdapter(List<Map<String, String>> list, String searchKey) {
        this.list = list;
        this.searchKey = searchKey;
    }

    /**
     * Swaps in the new list reference and asks the list view to redraw every row.
     */
    public void refresh(List<Map<String, String>> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Map<String, String> getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the entry after
        // refresh.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A fresh row is inflated and gets a new holder as its tag. A recycled row already carries
        // its holder, so getTag recovers the bound views without another lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem_search_result, parent, false);
            convertView.setTag(holder);
            ButterKnife.bind(holder, convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (list != null) {
            // A missing or empty title selects the content form. For example, content "opening
            // hours" with key "hours" becomes "opening <font color=...>hours</font>" before
            // Html.fromHtml renders it. replace is literal and covers every occurrence.
            if (TextUtils.isEmpty(list.get(position).get("title"))) {
                String content = list.get(position).get("content");
                holder.tvTitle.setText(Html.fromHtml(content.replace(getSearchKey(), "<font color='#3663B8'>" + getSearchKey() + "</font>")));
                holder.tvTitle.setTextSize(15);
                // The relative variant puts the icon at the start edge, so it follows the layout
                // direction, while the title branch below uses the absolute left edge.
                holder.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fgt_index_tv_search, 0, 0, 0);
                holder.vLine.setVisibility(View.VISIBLE);
            } else {
                holder.tvTitle.setText(list.get(position).get("title"));
                holder.tvTitle.setTextSize(16);
                holder.vLine.setVisibility(View.GONE);
                // Each known code maps to one icon. Any other code clears the drawables, so a
                // recycled row does not keep an icon from its earlier use.
                String requestType = list.get(position).get("requestType");
                if (requestType.equals("HD")) {
                    holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_activity, 0, 0, 0);
                } else if (requestType.equals("ZL")) {
                    holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_exhibition, 0, 0, 0);
                } else if (requestType.equals("ZP")) {
                    holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_exhibits, 0, 0, 0);
                } else if (requestType.equals("KP")) {
                    holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_hall, 0, 0, 0);
                } else if (requestType.equals("CG")) {
                    holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_venue, 0, 0, 0);
                } else if (requestType.equals("FC")) {
                    holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_volunteer_news, 0, 0, 0);
                } else if (requestType.equals("ZM")) {
                    holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_volunteer_recruit, 0, 0, 0);
                } else if (requestType.equals("YX")) {
                    holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_movie, 0, 0, 0);
                } else if (requestType.equals("XW")) {
                    holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_news, 0, 0, 0);
                } else if (requestType.equals("GG")) {
                    holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_notice, 0, 0, 0);
                } else {
                    holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        }
        return convertView;
    }

    /**
     * ButterKnife.bind in getView fills these fields, and the matching binding class's unbind
     * nulls them.
     */
    class ViewHolder {
        @BindView(R.id.listitem_search_result_tv_title)
        TextView tvTitle;
        @BindView(R.id.listitem_search_v_line)
        View vLine;
    }
}
