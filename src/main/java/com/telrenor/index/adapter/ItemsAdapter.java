/*
 * Feeds a list of ColumnListBean items to an AdapterView: getCount and getView read the current
 * list, and refresh swaps in a new list and asks the view to rebuild. Each cell shows the item's
 * title and loads its logo into the cell's image with Glide.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrenor.index.R;
import com.telrenor.index.beans.VenueInfosBean;

import java.util.List;

/**
 * Grid of the venue's columns (logo and title) on the venue home page.
 */
public class ItemsAdapter extends BaseAdapter {

    private Context context;
    private List<VenueInfosBean.ColumnListBean> list;

    public ItemsAdapter(Context context, List<VenueInfosBean.ColumnListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the reference rather than copying it, so the caller's list is shown directly;
     * notifyDataSetChanged makes the view call getCount and getView again.
     */
    public void refresh(List<VenueInfosBean.ColumnListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a scrolled-off cell when one is passed in and inflates a new one otherwise;
        // attachToRoot is false because the parent adds the view itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_venues_items, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.listitem_venues_items_imgv);
        TextView textView = convertView.findViewById(R.id.listitem_venues_items_tv);
        VenueInfosBean.ColumnListBean bean = list.get(position);
        textView.setText(bean.getTitle());
        // Glide binds the load to this ImageView, so on a reused cell the earlier load is
        // replaced; the placeholder shows while the logo loads.
        Glide.with(context).load(bean.getLogo()).placeholder(R.mipmap.ic_hot_default).into(imageView);
        return convertView;
    }
}
