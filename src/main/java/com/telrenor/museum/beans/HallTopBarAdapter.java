/*
 * Adapts a list of science chart entries to RecyclerView items, each inflated from
 * listitem_hall_head. Binding loads the entry's image as a circle, shows its name, and shows the
 * right-hand icon only when the status is exactly "Y". Tapping the image writes the entry's name
 * into one Bundle shared by all items and opens the /hall/aty/hallColumn route through ARouter,
 * passing that bundle under "key".
 */
package com.telrenor.museum.beans;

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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telrenor.museum.R;

import java.util.List;

/**
 * 大厅热门栏Adapter
 */
public class HallTopBarAdapter extends RecyclerView.Adapter<HallTopBarAdapter.MyViewHolder> {

    /**
     * Stored by reference, not copied; it must be non-null, since getItemCount and
     * onBindViewHolder call it directly.
     */
    private List<HallScienceChartBean.ScienceChartsUpBean> hallScienceChartListDate;
    private Context                                        context;
    /**
     * Created once in the constructor and reused by every click listener; each click overwrites
     * science_name just before navigating, so the bundle carries the last tapped name.
     */
    private Bundle                                         bundle;

    public HallTopBarAdapter(Context context, List<HallScienceChartBean.ScienceChartsUpBean> hallScienceChartListDate) {
        this.hallScienceChartListDate = hallScienceChartListDate;
        this.context = context;
        bundle = new Bundle();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the item view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_hall_head, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Glide draws ic_hot_default while the image loads and again if the load fails, then applies a
     * circle crop to the loaded image; it uses the constructor's context, not the parent's.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        //设置圆形图片
        Glide.with(context)
                .load(hallScienceChartListDate.get(position).getColumnImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.ic_hot_default)
                .error(R.mipmap.ic_hot_default)
                .into(holder.topBarImg);
        holder.topBarTitle.setText(hallScienceChartListDate.get(position).getColumnName());
        // TextUtils.isEmpty keeps a null status away from equals, and the match is case-sensitive,
        // so "y" or "N" hide the icon. The else branch matters because holders are recycled:
        // without GONE here a reused holder would keep a previous item's visible icon.
        if (!TextUtils.isEmpty(hallScienceChartListDate.get(position).getColumnStatus())
                && hallScienceChartListDate.get(position).getColumnStatus().equals("Y")) {
            holder.topBarRight.setVisibility(View.VISIBLE);
        } else {
            holder.topBarRight.setVisibility(View.GONE);
        }
        // The listener captures the position passed to this bind and reads that entry's name only
        // when the image is clicked.
        holder.topBarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bundle.putString("science_name", hallScienceChartListDate.get(position).getColumnName());
                ARouter.getInstance()
                        .build("/hall/aty/hallColumn")
                        .withBundle("key", bundle)
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return hallScienceChartListDate.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the three annotated fields from itemView through
     * the generated binding class, which assigns them directly, so they cannot be private.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_hall_top_bar_img)
        ImageView topBarImg;
        @BindView(R.id.item_hall_top_bar_title)
        TextView  topBarTitle;
        @BindView(R.id.item_hall_top_bar_right)
        ImageView topBarRight;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
