/*
 * Shows exhibit entries in a RecyclerView as experience rows with a title and three text lines
 * marked by icons. onCreateViewHolder inflates a row, and MyViewHolder binds its views through
 * ButterKnife while it is being constructed. onBindViewHolder then fills those views from the
 * entry at the given position, but only when a list is present. refresh replaces the list
 * reference and redraws every item.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.common.beans.ExhibitsBean;
import com.telrenor.index.R;
import com.telrenor.index.R2;

import java.util.List;

/**
 * @file FileName : ExperienceAdapter.java
 */
public class ExperienceAdapter extends RecyclerView.Adapter<ExperienceAdapter.MyViewHolder> {

    private Context context;
    /**
     * May be null. refresh replaces this reference.
     */
    private List<ExhibitsBean.ExhibitsListBean> list;

    public ExperienceAdapter(Context context, List<ExhibitsBean.ExhibitsListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void refresh(List<ExhibitsBean.ExhibitsListBean> exhibitsListBeans) {
        this.list = exhibitsListBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_experience, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // With no list, rows keep whatever the layout or a previous bind left in them.
        if (list != null){
            // Text, color, background and icon are all set on each bind, because RecyclerView
            // hands back holders that last showed other entries.
            myViewHolder.tvTitle.setText(list.get(i).getExhibitsName());
            myViewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray3));
            myViewHolder.tvTitle.setBackgroundResource(android.R.color.white);
            myViewHolder.tvAddress.setText(list.get(i).getExhibitsContent());
            myViewHolder.tvAddress.setTextColor(context.getResources().getColor(R.color.gray9));
            myViewHolder.tvAddress.setBackgroundResource(android.R.color.white);
            // The relative variant puts the icon at the start edge: the left in left-to-right
            // layouts and the right in right-to-left ones.
            myViewHolder.tvAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.aty_experience_place_icon,0,0,0);

            myViewHolder.tvTime.setText(list.get(i).getExhibitsContent());
            myViewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.gray9));
            myViewHolder.tvTime.setBackgroundResource(android.R.color.white);
            myViewHolder.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.aty_experience_scene_icon,0,0,0);

            myViewHolder.tvLong.setText(list.get(i).getExhibitsContent());
            myViewHolder.tvLong.setTextColor(context.getResources().getColor(R.color.gray9));
            myViewHolder.tvLong.setBackgroundResource(android.R.color.white);
            myViewHolder.tvLong.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.aty_experience_time_icon,0,0,0);

        }

    }

    @Override
    public int getItemCount() {
        // A null list reports three items; otherwise the count is the list size.
        return list == null ? 3 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    /**
     * Binds its four fields in the constructor, so each holder is ready when onCreateViewHolder
     * returns it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R2.id.listitem_experience_tv_title)
        TextView tvTitle;
        @BindView(R2.id.listitem_experience_tv_address)
        TextView tvAddress;
        @BindView(R2.id.listitem_experience_tv_time)
        TextView tvTime;
        @BindView(R2.id.listitem_experience_tv_long)
        TextView tvLong;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
