/*
 * Feeds venue names into a list view: getCount reads the list, and getView inflates or reuses a
 * row and writes that entry's venue name into its text view.
 */
package com.telrenor.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrenor.common.R;
import com.telrenor.common.beans.me.IntegralVenueBean;

import java.util.List;

/**
 * 场馆名称列表（选择场馆）。列表可为null，此时为空列表；refresh换数据并刷新。
 */
public class CityAdapter extends BaseAdapter {

    private List<IntegralVenueBean.VenueInfoBean> list;

    public CityAdapter(List<IntegralVenueBean.VenueInfoBean> list) {
        this.list = list;
    }

    public void refresh(List<IntegralVenueBean.VenueInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public IntegralVenueBean.VenueInfoBean getItem(int position) {
        // Through getView this is reached only for positions below getCount, which is 0 when the
        // list is null.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when refresh reorders the data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_adapter, parent, false);
        TextView tvName = view.findViewById(R.id.item_city_adapter_tv_name);
        tvName.setText(getItem(position).getVenueName());
        return view;
    }
}
