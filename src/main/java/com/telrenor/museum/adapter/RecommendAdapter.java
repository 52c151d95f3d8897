/*
 * Shows recommended venues as rows with a cover image, a name and an optional 360 icon, each row a
 * MyViewHolder bound by ButterKnife. The list is held by reference and replaced through refresh.
 * On bind, the holder caches the venue's position, id, name, province code and panorama resource
 * value. A tap on the row becomes onItemClick and a tap on the 360 icon becomes on360Click, both
 * sent to the one OnItemClickListener set on the adapter. Unlike PopularAdapter, a null list still
 * yields three rows.
 */
package com.telrenor.museum.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telrenor.museum.R;
import com.telrenor.museum.beans.VenuesBeans;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.MyViewHolder> {
    private Context context;
    private List<VenuesBeans.VenueListBean> list;
    private OnItemClickListener onItemClickListener;

    public RecommendAdapter(Context context, List<VenuesBeans.VenueListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in the new list by reference and redraws every row. With null, the adapter falls back
     * to three rows.
     */
    public void refresh(List<VenuesBeans.VenueListBean> result) {
        this.list = result;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_recommend, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // With a null list getItemCount still reports 3, so this guard leaves those three rows
        // showing only the inflated layout, with no cached venue data.
        if (list != null) {
            holder.setItemPosition(position);
            holder.setAreaCode(list.get(position).getProvinceCode());
            holder.setVenueId(list.get(position).getVenueId());
            holder.setVenueName(list.get(position).getVenueName());
            // The panorama resource value is cached as the url that on360Click later receives.
            holder.setUrl(list.get(position).getPanoramaResources());
            holder.tvName.setText(list.get(position).getVenueName());
            // Colour and background are set on every bind, so a recycled row carries nothing over
            // from earlier use.
            holder.tvName.setTextColor(context.getResources().getColor(R.color.gray3));
            holder.tvName.setBackgroundResource(android.R.color.white);
            // The 360 icon is shown only for a non-empty status other than "1". For example,
            // status "0" shows it, while "1", an empty string or null hides it.
            if (!TextUtils.isEmpty(list.get(position).getPanoramaStatus())) {
                if ("1".equals(list.get(position).getPanoramaStatus())) {
                    holder.imgv360.setVisibility(View.GONE);
                } else {
                    holder.imgv360.setVisibility(View.VISIBLE);
                }
            } else {
                holder.imgv360.setVisibility(View.GONE);
            }
            // Glide shows ic_recommend_default while loading, when the URL is null (fallback) and
            // when the load fails (error).
            Glide.with(context).load(list.get(position).getCoverSmallImg())
                    .placeholder(R.mipmap.ic_recommend_default)
                    .fallback(R.mipmap.ic_recommend_default)
                    .error(R.mipmap.ic_recommend_default)
                    .into(holder.imgvLogo);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives three rows, while an empty list gives 0 and a list of 5 gives 5.
        return list == null ? 3 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.listitem_recommend_relative)
        RelativeLayout relativeLayout;
        @BindView(R.id.listitem_recommend_imgv_logo)
        ImageView imgvLogo;
        @BindView(R.id.listitem_recommend_tv_name)
        TextView tvName;
        @BindView(R.id.listitem_recommend_imgv_360)
        ImageView imgv360;
        private int itemPosition;
        /**
         * areaCode starts as an empty string, while venueId, venueName and url stay null until the
         * first bind.
         */
        private String areaCode = "";
        private String venueId;
        private String venueName;
        private String url;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both the container and the 360 icon lead to this handler, and the switch tells them
         * apart by view id. Placing the default branch first does not change which case matches.
         */
        @OnClick({R.id.listitem_recommend_relative, R.id.listitem_recommend_imgv_360})
        public void onClick(View view) {
            switch (view.getId()) {
                default:
                    break;
                case R.id.listitem_recommend_relative:
                    // A row whose cached venue id is null or empty, such as one of the three rows
                    // shown for a null list, reports nothing.
                    if (onItemClickListener != null && !TextUtils.isEmpty(getVenueId())) {
                        onItemClickListener.onItemClick(getItemPosition(), getVenueId(), getVenueName(), getAreaCode());
                    }
                    break;

                case R.id.listitem_recommend_imgv_360:
                    // This branch checks only for a listener, so on360Click fires even when the
                    // cached url is null or empty.
                    if (onItemClickListener != null) {
                        onItemClickListener.on360Click(getItemPosition(), getUrl());
                    }
                    break;
            }
        }
    }

    /**
     * Implementers must handle both row taps and 360 icon taps. Each callback receives the
     * position cached at the last bind.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String venueId, String venueName, String areaCode);

        void on360Click(int position, String url);
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one and null stops both
     * callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
