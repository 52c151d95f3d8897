/*
 * Feeds an AdapterView one upper-cased letter per venue entry from a list given at construction.
 * getView reuses recycled rows: a new row is inflated from listitem_letter, its TextView is bound
 * into a ViewHolder, and that holder is stored as the view's tag. A recycled row only has its text
 * replaced.
 */
package com.telrenor.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.common.R;
import com.telrenor.common.beans.me.IntegralVenueBean;

import java.util.List;

public class LetterAdapter extends BaseAdapter {
    private List<IntegralVenueBean.VenueInfoBean> list;

    public LetterAdapter(List<IntegralVenueBean.VenueInfoBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the letter as stored, while getView shows it upper-cased, so for a stored "b"
        // getItem gives "b" and the row shows "B".
        return list.get(position).getLetter();
    }


    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse; in every other case the tag set here
        // holds the bound ViewHolder, so the lookup skips a fresh bind.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_letter, viewGroup, false);
            ButterKnife.bind(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tvItem.setText(list.get(i).getLetter().toUpperCase());

        return view;
    }

    class ViewHolder {
        @BindView(R.id.list_item_letter_tv_item)
        TextView tvItem;
    }
}
