/*
 * Feeds a list view from a list of area rows, using an empty code value as the mark of a letter
 * heading. refresh swaps in the whole list and redraws.
 */
package com.telrenor.museum.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrenor.common.beans.SelectAreaBean;
import com.telrenor.museum.R;

import java.util.List;

/**
 * All areas, sorted by letter: a row without a name is the heading of its letter's section.
 */
public class CityAdapter extends BaseAdapter {

    private List<SelectAreaBean.ProvinceResBean> list;

    public CityAdapter(List<SelectAreaBean.ProvinceResBean> list) {
        this.list = list;
    }

    public void refresh(List<SelectAreaBean.ProvinceResBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so getItem and getView are not asked for positions in it.
        return list == null ? 0 : list.size();
    }

    @Override
    public SelectAreaBean.ProvinceResBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; otherwise it inflates a new one.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_city, parent, false);
        TextView tvName = view.findViewById(R.id.listitem_city_tv_name);
        SelectAreaBean.ProvinceResBean bean = list.get(position);
        // A null code value also counts as empty, so such a row shows its letter.
        boolean heading = TextUtils.isEmpty(bean.getCodeValue());
        tvName.setText(heading ? bean.getLetter() : bean.getCodeValue());
        // Set for both kinds of row, because a recycled view may still carry the other background.
        view.setBackgroundResource(heading ? R.color.city_letter_bg : R.color.city_item_bg);
        return view;
    }
}
