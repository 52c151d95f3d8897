package com.telrenor.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telrenor.common.beans.me.IntegralVenueBean;

import java.util.List;

public class CityAdapter extends BaseAdapter {
    private List<IntegralVenueBean.VenueInfoBean> list;
    public CityAdapter(List<IntegralVenueBean.VenueInfoBean> list) { this.list = list; }
    public void refresh(List<IntegralVenueBean.VenueInfoBean> list) { this.list = list; notifyDataSetChanged(); }
    @Override public int getCount() { return list == null ? 0 : list.size(); }
    @Override public IntegralVenueBean.VenueInfoBean getItem(int p) { return list.get(p); }
    @Override public long getItemId(int p) { return p; }
    @Override public View getView(int p, View v, ViewGroup g) { return v; }
}
