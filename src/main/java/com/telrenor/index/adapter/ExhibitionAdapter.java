/*
 * Lists exhibitions in a RecyclerView. Each row shows an image loaded through Glide, a title, a
 * brief introduction and a start time. A tap on a row's card reports the exhibition's id, venue
 * id, venue name and area code. refresh swaps in a new list and redraws every row. Each holder
 * stores the position it was last bound to, and its ButterKnife-wired onClick reads the adapter's
 * current list at that position, so the list must still hold that index when the tap arrives.
 */
package com.telrenor.index.adapter;

import android.content.Context;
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
import com.telrenor.common.beans.ExhibitionsBean;
import com.telrenor.index.R;

import java.util.List;

public class ExhibitionAdapter extends RecyclerView.Adapter<ExhibitionAdapter.MyViewHolder> {


    private Context context;
    private List<ExhibitionsBean.ExhibitionListBean> list;

    /**
     * Replaces the list reference, not its contents. Passing null empties the view, since
     * getItemCount then returns zero.
     */
    public void refresh(List<ExhibitionsBean.ExhibitionListBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public ExhibitionAdapter(Context context, List<ExhibitionsBean.ExhibitionListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_exhibition, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (list != null) {
            // Stored so that the click handler can find this row's entry from the position saved
            // at bind time.
            holder.setItemPosition(position);
            // The same default image covers the time while loading, a null source and a failed
            // load.
            Glide.with(context)
                    .load(list.get(position).getExhibitionImg())
                    .placeholder(R.mipmap.ic_hot_default)
                    .fallback(R.mipmap.ic_hot_default)
                    .error(R.mipmap.ic_hot_default)
                    .into(holder.imgvImage);
            holder.tvTitle.setText(list.get(position).getExhibitionName());
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray3));
            holder.tvTitle.setBackgroundResource(android.R.color.white);
            holder.tvBrief.setText(list.get(position).getExhibitionIntroduction());
            holder.tvBrief.setTextColor(context.getResources().getColor(R.color.gray6));
            holder.tvBrief.setBackgroundResource(android.R.color.white);
            // The time is filled in but left INVISIBLE, so it keeps its space in the layout
            // without being shown.
            holder.tvTime.setVisibility(View.INVISIBLE);
            holder.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
            holder.tvTime.setText(list.get(position).getStartTime()
                    );
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.tvTime.setBackgroundResource(android.R.color.white);

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.listitem_exhibition_imgv_exhibits)
        ImageView imgvImage;
        @BindView(R.id.listitem_exhibition_tv_title)
        TextView tvTitle;
        @BindView(R.id.listitem_exhibition_tv_brief)
        TextView tvBrief;
        @BindView(R.id.listitem_exhibition_tv_time)
        TextView tvTime;

        /**
         * Set on every bind, and 0 for a holder that has never been bound.
         */
        private int itemPosition;

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.listitem_exhibition_cardview)
        public void onClick(View view) {
            // With no listener set, taps do nothing.
            if (onExhibitionItemClickListener != null) {
                onExhibitionItemClickListener.onExhibitionItemClick(
                        getItemPosition(),
                        list.get(getItemPosition()).getExhibitionId(),
                        list.get(getItemPosition()).getVenueId(),
                        list.get(getItemPosition()).getVenueName(),
                        list.get(getItemPosition()).getAreaCode());
            }
        }
    }

    /**
     * Each holder's onClick reads this field through the enclosing adapter, since MyViewHolder is
     * an inner class.
     */
    private OnExhibitionItemClickListener onExhibitionItemClickListener;

    public void setOnExhibitionItemClickListener(OnExhibitionItemClickListener onExhibitionItemClickListener) {
        this.onExhibitionItemClickListener = onExhibitionItemClickListener;
    }

    public interface OnExhibitionItemClickListener {
        void onExhibitionItemClick(int position, String exhibitionId, String VenueId, String venueName, String areaCode);
    }
}
