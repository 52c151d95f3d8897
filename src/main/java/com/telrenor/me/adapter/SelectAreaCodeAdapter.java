/*
 * Lists area code entries grouped by sort letter and reports the chosen code back to the activity.
 * Each row shows the entry's name and number. It also shows a letter header, but only when it is
 * the first row of its letter group, found by a scan from the start of the list. A click on a row
 * passes the number currently shown in that row to SelectAreaCodeAty.getSelectAreaCode.
 */
package com.telrenor.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.me.R;
import com.telrenor.me.aty.login.SelectAreaCodeAty;
import com.telrenor.me.bean.SelectCityBean;

import java.util.List;

public class SelectAreaCodeAdapter extends RecyclerView.Adapter<SelectAreaCodeAdapter.MyViewHolder> {

    private List<SelectCityBean> citys;
    private SelectAreaCodeAty activity;

    public SelectAreaCodeAdapter(SelectAreaCodeAty activity, List<SelectCityBean> citys) {
        this.citys = citys;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SelectAreaCodeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_area_code, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectAreaCodeAdapter.MyViewHolder holder, int position) {
        SelectCityBean city = citys.get(position);
        // For sort letters A, A, B, rows 0 and 2 are the first of their letters and show headers,
        // while row 1 maps back to 0 and hides its header. Entries have to be grouped by letter,
        // or a later run of the same letter gets no header.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.selectTitle.setVisibility(View.VISIBLE);
            holder.selectTitle.setText(city.getLetter());
        } else {
            holder.selectTitle.setVisibility(View.GONE);
        }
        holder.selectContent.setText(city.getCityName());
        holder.selectNum.setText(city.getCityNum());
    }

    @Override
    public int getItemCount() {
        return citys.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.aty_me_select_item_title)
        TextView selectTitle;
        @BindView(R.id.aty_me_select_item_content)
        TextView selectContent;
        @BindView(R.id.aty_me_select_item_num)
        TextView selectNum;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder. Because selectNum is read at click time, the click yields the
            // number of whichever entry is bound now, not the one bound when the holder was made.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.getSelectAreaCode(selectNum.getText().toString());
                }
            });
        }
    }


    /**
     * Linear scan that returns the first index whose sort letters equal the given string, or -1
     * when none match. It runs on every bind, so its cost grows with the list size.
     */
    public int getPositionForSection(String sortLetter) {
        for (int i = 0; i < citys.size(); i++) {
            String sortLetters = citys.get(i).getSortLetters();
            if (sortLetters.equals(sortLetter)) {
                return i;
            }
        }
        return -1;
    }

    public String getSectionForPosition(int position) {
        return citys.get(position).getSortLetters();
    }
}
