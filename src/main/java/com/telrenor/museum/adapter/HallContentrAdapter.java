/*
 * Fills a RecyclerView with hall entries, one listitem_hall row per bean. Each row shows a title,
 * a date, a praise count, a source name and a rounded image loaded through Glide. onBindViewHolder
 * stores the bound position in the holder. A tap on the row container goes through the holder's
 * onClick to the optional listener with that stored position. While the list is null, the adapter
 * still reports four rows and leaves them unfilled.
 */
package com.telrenor.museum.adapter;

import android.content.Context;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telrenor.common.utils.GlideRoundTransform;
import com.telrenor.museum.R;
import com.telrenor.museum.beans.HallDetailBean;

import java.util.List;

public class HallContentrAdapter extends RecyclerView.Adapter<HallContentrAdapter.MyViewHolder> {
    private Context context;
    private List<HallDetailBean.AuditoriumListBean> auditoriumListBeanList;

    public HallContentrAdapter(Context context, List<HallDetailBean.AuditoriumListBean> auditoriumListBeanList) {
        this.context = context;
        this.auditoriumListBeanList = auditoriumListBeanList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_hall, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HallContentrAdapter.MyViewHolder holder, int position) {
        // With a null list nothing is filled, so the four rows that getItemCount reports show the
        // layout as inflated.
        if (auditoriumListBeanList != null) {
            // Stored so onClick can report which entry was tapped. It is set again on every bind
            // because holders are recycled across positions.
            holder.setItemPosition(position);
            // The play icon is hidden on every row, whatever the entry holds.
            holder.itemHallPlayIv.setVisibility(View.GONE);

            // TextUtils.isEmpty is true for both null and "", so either blanks the title text.
            if (!TextUtils.isEmpty(auditoriumListBeanList.get(position).getAuditoriumTitle())) {
                holder.itemHallTitleTv.setText(auditoriumListBeanList.get(position).getAuditoriumTitle());
                holder.itemHallTitleTv.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.itemHallTitleTv.setBackgroundResource(android.R.color.transparent);
            } else {
                holder.itemHallTitleTv.setText("");
            }

            // Both branches style the date the same way, so an entry without a date still shows
            // the calendar icon, just with no text.
            if (!TextUtils.isEmpty(auditoriumListBeanList.get(position).getAuditoriumDate())) {
                holder.itemHallDateTv.setText(auditoriumListBeanList.get(position).getAuditoriumDate());
                holder.itemHallDateTv.setTextColor(context.getResources().getColor(R.color.gray9));
                holder.itemHallDateTv.setBackgroundResource(android.R.color.transparent);
                holder.itemHallDateTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
            } else {
                holder.itemHallDateTv.setText("");
                holder.itemHallDateTv.setTextColor(context.getResources().getColor(R.color.gray9));
                holder.itemHallDateTv.setBackgroundResource(android.R.color.transparent);
                holder.itemHallDateTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
            }


            // Crops the image to fill the view, keeps it out of Glide's disk cache and rounds the
            // corners through GlideRoundTransform with the value 10.
            RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).transform(new GlideRoundTransform(10));

            // hall_default shows while the image loads and also stays in place when the load
            // fails.
            Glide.with(context).load(auditoriumListBeanList.get(position).getAuditoriumImg())
                    .placeholder(R.mipmap.hall_default)
                    .error(R.mipmap.hall_default)
                    .apply(options)
                    .into(holder.itemHallIv);

            // A missing praise count shows as "0" rather than blank, with the same icon and
            // colour.
            if (!TextUtils.isEmpty(auditoriumListBeanList.get(position).getPraiseNumer())) {
                holder.itemHallPraiseTv.setText(auditoriumListBeanList.get(position).getPraiseNumer());
                holder.itemHallPraiseTv.setTextColor(context.getResources().getColor(R.color.gray9));
                holder.itemHallPraiseTv.setBackgroundResource(android.R.color.transparent);
                holder.itemHallPraiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_praise, 0, 0, 0);
            } else {
                holder.itemHallPraiseTv.setText("0");
                holder.itemHallPraiseTv.setTextColor(context.getResources().getColor(R.color.gray9));
                holder.itemHallPraiseTv.setBackgroundResource(android.R.color.transparent);
                holder.itemHallPraiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_praise, 0, 0, 0);
            }


            // An entry without a source name hides the view with GONE so it takes no space. The
            // VISIBLE call puts it back when a recycled holder later binds an entry that has one.
            if (!TextUtils.isEmpty(auditoriumListBeanList.get(position).getSourceName())) {
                holder.itemHallSourceTv.setVisibility(View.VISIBLE);
                holder.itemHallSourceTv.setText(auditoriumListBeanList.get(position).getSourceName());
                holder.itemHallSourceTv.setTextColor(context.getResources().getColor(R.color.gray9));
                holder.itemHallSourceTv.setBackgroundResource(android.R.color.transparent);
                holder.itemHallSourceTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_source, 0, 0, 0);
            } else {
                holder.itemHallSourceTv.setVisibility(View.GONE);
                holder.itemHallSourceTv.setTextColor(context.getResources().getColor(R.color.gray9));
                holder.itemHallSourceTv.setBackgroundResource(android.R.color.transparent);
                holder.itemHallSourceTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_source, 0, 0, 0);
            }


        }

    }


    @Override
    public int getItemCount() {
        // With a list this is its size, for example 7 beans give 7 rows. With a null list it is 4,
        // giving four unfilled rows.
        return auditoriumListBeanList==null? 4:auditoriumListBeanList.size();
    }

    /**
     * Holds the views of one hall row and the position it was last bound to, which is the value
     * clicks report.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_item_hall_title)
        TextView itemHallTitleTv;
        @BindView(R.id.list_item_hall_date)
        TextView itemHallDateTv;
        @BindView(R.id.list_item_hall_praise)
        TextView itemHallPraiseTv;
        @BindView(R.id.list_item_hall_source)
        TextView itemHallSourceTv;
        @BindView(R.id.list_item_hall_img)
        ImageView itemHallIv;
        @BindView(R.id.list_item_hall_play)
        ImageView itemHallPlayIv;
        private int itemPosition;



        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // ButterKnife.bind creates the matching _ViewBinding for this holder, which fills the
            // fields above and hooks the container click to onClick.
            ButterKnife.bind(this, itemView);

        }
        /**
         * Reports itemPosition from the last bind rather than asking the RecyclerView. Without a
         * listener the tap is dropped.
         */
        @OnClick(R.id.listitemm_hall_linear_item)
        public void onClick(View view) {
            if (onHallContentItemClickListener != null) {
                onHallContentItemClickListener.onHallContentItemClick(getItemPosition());
            }
        }
    }

    /**
     * One listener shared by every holder. It stays null until the setter is called.
     */
    private OnHallContentItemClickListener onHallContentItemClickListener;


    /**
     * Replaces any earlier listener. Passing null stops click reporting.
     */
    public void setHallContentItemClickListener(OnHallContentItemClickListener onHallContentItemClickListener) {
        this.onHallContentItemClickListener = onHallContentItemClickListener;
    }


    public interface OnHallContentItemClickListener {
        /**
         * 当Item被点击的时候调用
         */
        void onHallContentItemClick(int position);
    }


}
