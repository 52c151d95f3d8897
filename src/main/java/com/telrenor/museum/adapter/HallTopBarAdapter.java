/*
 * Shows science-chart columns as listitem_hall_head rows, each with a Glide-loaded image, a name
 * and an update marker. The marker shows only when the column's status is "1". Tapping the image
 * sets that status to "0" on the bean in the caller's list. It then opens a route through ARouter
 * with the details packed in a shared Bundle and redraws every row, so the marker disappears.
 */
package com.telrenor.museum.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.telrenor.museum.R;
import com.telrenor.museum.beans.HallScienceChartBean;

import java.util.List;

public class HallTopBarAdapter extends RecyclerView.Adapter<HallTopBarAdapter.MyViewHolder> {
    private List<HallScienceChartBean.ScienceChartsUpBean> hallScienceChartListDate;
    private Context context;
    /**
     * One Bundle is reused for every tap, so keys put by earlier taps stay in it. For example,
     * after opening a column, a later panorama tap also carries science_name, column_id and
     * column_img beside url.
     */
    private Bundle bundle;


    public HallTopBarAdapter(Context context, List<HallScienceChartBean.ScienceChartsUpBean> hallScienceChartListDate) {
        this.hallScienceChartListDate = hallScienceChartListDate;
        this.context = context;
        bundle = new Bundle();

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_hall_head, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HallTopBarAdapter.MyViewHolder holder, final int position) {

        Glide.with(context).load(hallScienceChartListDate.get(position).getColumnImg())
                .placeholder(R.mipmap.hall_default)
                .error(R.mipmap.hall_default)
                .into(holder.topBarImg);
        holder.topBarTitle.setText(hallScienceChartListDate.get(position).getColumnName());

        //0是无更新，1是有更新
        if (!TextUtils.isEmpty(hallScienceChartListDate.get(position).getColumnStatus()) && hallScienceChartListDate.get(position).getColumnStatus().equals("1")) {
            holder.topBarRight.setVisibility(View.VISIBLE);
        }else{
            holder.topBarRight.setVisibility(View.GONE);

        }


        holder.setItemPosition(position);

        // The listener captures this bind's position. Each bind sets a new listener, so a recycled
        // holder reports its current entry.
        holder.topBarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getColumnType has to be non-null for equals. Type "2" opens the panorama screen
                // with the column URL, and any other type opens the column screen with its name,
                // id and image.
                if (hallScienceChartListDate.get(position).getColumnType().equals("2")) {
                    hallScienceChartListDate.get(position).setColumnStatus("0");
                    bundle.putString("url", hallScienceChartListDate.get(position).getColumnUrl());
                    ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
                } else {
                    hallScienceChartListDate.get(position).setColumnStatus("0");
                    bundle.putString("science_name", hallScienceChartListDate.get(position).getColumnName());
                    bundle.putString("column_id", hallScienceChartListDate.get(position).getColumnId());
                    bundle.putString("column_img", hallScienceChartListDate.get(position).getColumnImg());
                    ARouter.getInstance().build("/hall/aty/hallColumn").withBundle("key", bundle).navigation();
                }
                // Redraws all rows so the tapped column, now at status "0", loses its marker.
                notifyDataSetChanged();



            }
        });

    }

    @Override
    public int getItemCount() {
        // No null check here, so the list passed to the constructor has to be non-null.
        return hallScienceChartListDate.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_hall_top_bar_img)
        ImageView topBarImg;
        @BindView(R.id.item_hall_top_bar_title)
        TextView topBarTitle;
        @BindView(R.id.item_hall_top_bar_right)
        ImageView topBarRight;

        private int itemPosition;

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);

        }
    }


}
