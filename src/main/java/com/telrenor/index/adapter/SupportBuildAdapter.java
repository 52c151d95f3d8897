/*
 * Shows a RecyclerView list of sites, binding each site's cover image, name, build-support label
 * and address into a row holder. The holder remembers the position it was last bound at. A tap on
 * the row's container reads that position back, looks up the site there and passes the position,
 * site id and venue id to the listener set through setOnSupportItemClickListener. refresh swaps
 * the list and redraws every row.
 */
package com.telrenor.index.adapter;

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
import com.bumptech.glide.RequestBuilder;
import com.telrenor.index.R;
import com.telrenor.index.beans.VenueBookingBean;

import java.util.List;

public class SupportBuildAdapter extends RecyclerView.Adapter<SupportBuildAdapter.MyViewHolder> {

    private Context context;
    /**
     * getItemCount calls size on this list directly, so it has to be non-null by the time the list
     * is shown.
     */
    private List<VenueBookingBean.SiteEntryInfoListBean> venueBookingList;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnSupportBuildItemClickListener onSupportBuildItemClickListener;

    public SupportBuildAdapter(Context context, List<VenueBookingBean.SiteEntryInfoListBean> venueBookingList) {
        this.context = context;
        this.venueBookingList = venueBookingList;
    }

    public void refresh(List<VenueBookingBean.SiteEntryInfoListBean> venueBookingList) {
        this.venueBookingList = venueBookingList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, and the parent is
        // still passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_support_bulid, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Stored so that onClick can find the same list entry later. The value is not updated if
        // items move without a rebind.
        holder.setItemPosition(position);
        // Glide shows the default image while loading and also when loading fails. Calling into()
        // on a reused image view replaces any earlier request for that view.
        Glide.with(context).load(venueBookingList.get(position).getSiteCover()).placeholder(R.mipmap.ic_hot_default)
                .error(R.mipmap.ic_hot_default).into(holder.itemSupportBuildImg);

        if (!TextUtils.isEmpty(venueBookingList.get(position).getSiteName())) {
            holder.itemSupportBuildTitleTv.setText(venueBookingList.get(position).getSiteName());
            holder.itemSupportBuildTitleTv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the text's space, so rows without a name keep the
            // same layout as the others.
            holder.itemSupportBuildTitleTv.setVisibility(View.INVISIBLE);
        }

        // Only status 1 gets the supporting label, and every other value, including 0, gets the
        // other label.
        if (venueBookingList.get(position).getConstructStatus() == 1) {
            holder.itemSupportBuildWhetherTv.setText("支持搭建");
        } else {
            holder.itemSupportBuildWhetherTv.setText("不支持搭建");
        }

        if (!TextUtils.isEmpty(venueBookingList.get(position).getSiteAddress())) {
            holder.itemSupportBuildAddressTv.setVisibility(View.VISIBLE);
            holder.itemSupportBuildAddressTv.setText(venueBookingList.get(position).getSiteAddress());
        } else {
            holder.itemSupportBuildAddressTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return venueBookingList.size();
    }


    public void setOnSupportItemClickListener(OnSupportBuildItemClickListener onSupportBuildItemClickListener) {
        this.onSupportBuildItemClickListener = onSupportBuildItemClickListener;
    }

    /**
     * Uses the position as the id, so an id belongs to a slot rather than to a site once refresh
     * changes the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Called with the tapped row's position and the site id and venue id of the entry at that
     * position.
     */
    public interface OnSupportBuildItemClickListener {
        public void onSupportBuildItemClickListener(int position, String siteId, String venueId);
    }

    /**
     * An inner, non-static class, so onClick can reach the adapter's list and listener directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_support_build_img)
        ImageView itemSupportBuildImg;
        @BindView(R.id.item_support_build_title_tv)
        TextView itemSupportBuildTitleTv;
        @BindView(R.id.item_support_build_whether_tv)
        TextView itemSupportBuildWhetherTv;
        @BindView(R.id.item_support_build_address_tv)
        TextView itemSupportBuildAddressTv;

        private int itemPosition;

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @OnClick(R.id.item_support_build_linear)
        public void onClick(View view) {
            // Only the container id is bound to this method; any other id falls through with no
            // effect.
            switch (view.getId()) {
                case R.id.item_support_build_linear:
                    // The site and venue ids are read from the current list at the stored
                    // position, so they reflect the list as it is at tap time.
                    if (onSupportBuildItemClickListener != null) {
                        onSupportBuildItemClickListener.onSupportBuildItemClickListener(getItemPosition(), venueBookingList.get(getItemPosition()).getSiteId(), venueBookingList.get(getItemPosition()).getVenueId());
                    }
                    break;
            }
        }
    }

}
