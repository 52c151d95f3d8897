/*
 * Shows a list of venues as rows with a cover image and a name, each row held by a MyViewHolder
 * whose views ButterKnife binds. The adapter keeps the venue list by reference, and refresh can
 * replace the whole list and redraw every row. When a row is bound, the holder caches its
 * position, venue id, name and province code. A tap on the row's container then passes those
 * values to the single OnItemClickListener set on the adapter.
 */
package com.telrenor.museum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenor.common.utils.ImageLoaderGlide;
import com.telrenor.museum.R;
import com.telrenor.museum.beans.VenuesBeans;

import java.util.List;

public class PopularAdapter extends RecyclerView.Adapter<PopularAdapter.MyViewHolder> {
    private Context context;
    private List<VenuesBeans.VenueListBean> venuesResult;
    private PopularAdapter.OnItemClickListener onItemClickListener;

    public PopularAdapter(Context context, List<VenuesBeans.VenueListBean> venuesResult) {
        this.context = context;
        this.venuesResult = venuesResult;
    }

    /**
     * Replaces the list reference without copying it and redraws all rows. Passing null empties
     * the list, because getItemCount then reports 0.
     */
    public void refresh(List<VenuesBeans.VenueListBean> result) {
        this.venuesResult = result;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_popular, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // With a null list getItemCount returns 0, so rows are bound only while a list is present.
        if (venuesResult != null) {
            // Caching these values lets onClick report the venue without reading the list again. A
            // recycled holder has them overwritten by its next bind.
            holder.setItemPosition(position);
            holder.setAreaCode(venuesResult.get(position).getProvinceCode());
            holder.setVenueId(venuesResult.get(position).getVenueId());
            holder.setVenueName(venuesResult.get(position).getVenueName());
            ImageLoaderGlide.imageLoader(context, venuesResult.get(position).getCoverSmallImg(), 0, R.mipmap.ic_recommend_default, holder.imgvPicture);
            holder.tvVenue.setText(venuesResult.get(position).getVenueName());
            // Colour and background are set on every bind, so each recycled row gets the same look
            // whatever it showed before.
            holder.tvVenue.setTextColor(context.getResources().getColor(R.color.gray3));
            holder.tvVenue.setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public int getItemCount() {
        return venuesResult == null ? 0 : venuesResult.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.listitem_popular_linear)
        LinearLayout linearLayout;
        @BindView(R.id.listitem_popular_imgv_picture)
        ImageView imgvPicture;
        @BindView(R.id.listitem_popular_tv_venue)
        TextView tvVenue;
        private int itemPosition;
        /**
         * areaCode starts as an empty string, while venueId and venueName stay null until the
         * first bind.
         */
        private String areaCode = "";
        private String venueId;
        private String venueName;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.listitem_popular_linear})
        public void onClick(View view) {
            // Only the row container is wired to this handler. When no listener is set, taps are
            // ignored.
            if (view.getId() == R.id.listitem_popular_linear) {
                if (onItemClickListener != null) {
                    // Reports the values cached at the last bind, so position is the index from
                    // that bind and is not re-read at click time.
                    onItemClickListener.onItemClick(getItemPosition(), getVenueId(), getVenueName(), getAreaCode());
                }
            }
        }
    }

    /**
     * Callback for a tapped row. It receives the cached position, venue id, venue name and
     * province code.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String venueId, String venueName, String areaCode);
    }

    /**
     * The adapter keeps only one listener, so a later call replaces the earlier one and null turns
     * click reporting off.
     */
    public void setOnItemClickListener(PopularAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
