/*
 * Gives an AdapterView one row per ProvinceResBean, showing its letter in upper case. getView
 * inflates a row and binds a holder only when no convertView is offered, and it tags the row with
 * that holder. On reuse the holder comes back from the tag, so only setText runs for each recycled
 * row.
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

import java.util.List;

/**
 * 字母列表适配器
 */
public class LetterAdapter extends BaseAdapter {

    //声明数据集合
    private List<SelectAreaBean.ProvinceResBean> list;

    public LetterAdapter(List<SelectAreaBean.ProvinceResBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count is the size of the list exactly as passed to the constructor.
        return list.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the letter as stored, without the upper-casing that getView applies.
        return list.get(position).getLetter();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so these ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem_letter, parent, false);
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            // This works because every row inflated above is tagged with its holder.
            holder = (LetterAdapter.ViewHolder) convertView.getTag();
            view = convertView;
        }
        // toUpperCase() follows the device's default locale, so the displayed case can vary with
        // the system language.
        holder.tvItem.setText(list.get(position).getLetter().toUpperCase());
        return view;
    }

    class ViewHolder {
        @BindView(R.id.list_item_letter_tv_item)//字母
        TextView tvItem;
    }

}
