/*
 * Backs a list of city names with either history entries or hot-city entries. The constructor and
 * refresh swap both lists in, and refresh also tells the list view to redraw. getView inflates
 * each row once, binds its holder through ButterKnife, then reuses that holder from the view's tag
 * on later calls.
 */
package com.telrenor.museum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.common.beans.SelectAreaBean;
import com.telrenor.museum.R;
import com.telrenor.common.beans.HotCityBean;

import java.util.List;

public class LocateCityAdapter extends BaseAdapter {

    private List<SelectAreaBean.HistoryBean> list;
    private List<HotCityBean.DataBean> hotCityList;

    public LocateCityAdapter(List<SelectAreaBean.HistoryBean> list, List<HotCityBean.DataBean> hotCityList) {
        this.list = list;
        this.hotCityList = hotCityList;
    }

    public void refresh(List<SelectAreaBean.HistoryBean> list, List<HotCityBean.DataBean> hotCityList) {
        this.list = list;
        this.hotCityList = hotCityList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count follows the history list when it is present and falls back to the hot-city
        // list only when the history list is null; with both lists null the count is 0.
        if (list == null) {
            return hotCityList == null ? 0 : hotCityList.size();
        }
        return list.size();
    }

    @Override
    public SelectAreaBean.HistoryBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_locate_city, parent, false);
            // The holder is stored as the tag so a recycled convertView can hand it back without
            // another view lookup.
            view.setTag(holder);
            ButterKnife.bind(holder, view);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        if (list != null) {
            holder.tvCity.setText(list.get(position).getCodeValue());
        }
        // Both branches write the same TextView, so when both lists are set, the hot-city province
        // name, written last, is what shows.
        if (hotCityList != null) {
            holder.tvCity.setText(hotCityList.get(position).getProvinceName());
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.listitem_locate_tv_city)
        TextView tvCity;

        ViewHolder() {
        }
    }
}
