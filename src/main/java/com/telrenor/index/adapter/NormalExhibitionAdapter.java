/*
 * Shows exhibitions in a RecyclerView, one card per entry with picture, name, exhibit count and
 * address, and reports a card tap to a registered listener. onBindViewHolder writes the entry into
 * the holder and records its position there. The holder's onClick later uses that position to read
 * the exhibition, venue and area ids from the shared list.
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

import com.telrenor.common.utils.ImageLoaderGlide;
import com.telrenor.index.R;
import com.telrenor.index.beans.HotExhibitionBean;

import java.util.List;

public class NormalExhibitionAdapter extends RecyclerView.Adapter<NormalExhibitionAdapter.MyViewHolder> {
    private Context context;
    private List<HotExhibitionBean.ExhibitonlistBean> list;

    public NormalExhibitionAdapter(Context context, List<HotExhibitionBean.ExhibitonlistBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the caller's list itself rather than a copy; null is allowed and shows nothing.
     */
    public void refresh(List<HotExhibitionBean.ExhibitonlistBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the held list, so that list must be non-null and mutable; every row is rebound,
     * not just the new range.
     */
    public void loadMore(List<HotExhibitionBean.ExhibitonlistBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_normal_exhibition, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (list != null) {
            // The position stored here is the index onClick uses into list, so it must be set on
            // every bind, including for recycled holders.
            holder.setItemPosition(position);
            ImageLoaderGlide.imageLoader(context, list.get(position).getExhibitionPictures(), 10, R.mipmap.ic_recommend_default, holder.imgvImage);
            holder.tvTheme.setText(list.get(position).getExhibitionName());
            // The count sits between a leading and a trailing label; for example, a count of 12
            // becomes 展品12个.
            holder.tvExhibits.setText("展品" + list.get(position).getExhibitsCount() + "个");
            holder.tvAddress.setText(list.get(position).getExhibitionAddress());
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnNormalExhibitionItemClickListener {
        void onNormalExhibitionItemClick(int position, String exhibitionId, String venueId, String areaCode);
    }

    /**
     * Optional; with no listener set, card taps do nothing.
     */
    private OnNormalExhibitionItemClickListener listener;

    public void setNormalExhibitionItemClickListener(OnNormalExhibitionItemClickListener listener) {
        this.listener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_normal_exhibition_image)
        ImageView imgvImage;
        @BindView(R.id.list_item_normal_exhibition_tv_exhibits)
        TextView tvExhibits;
        @BindView(R.id.list_item_normal_exhibition_tv_theme)
        TextView tvTheme;
        @BindView(R.id.list_item_normal_exhibition_tv_address)
        TextView tvAddress;

        private int itemPosition;

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The generated binding attaches this to the card view, not the whole item; the position
         * it reads is the one set by the latest onBindViewHolder call on this holder.
         */
        @OnClick(R.id.listitem_normal_exhibition_card_view)
        public void onClick(View view) {
            if (listener != null) {
                listener.onNormalExhibitionItemClick(getItemPosition(), list.get(getItemPosition()).getExhibitionId(), list.get(getItemPosition()).getVenueId(), list.get(getItemPosition()).getAreaCode());
            }
        }
    }
}
