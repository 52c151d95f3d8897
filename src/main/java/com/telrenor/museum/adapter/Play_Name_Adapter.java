/*
 * Renders venue entries as RecyclerView rows, inflating listitem_play for each and filling it from
 * one PlayBean.VenueListBean. The list is held by reference, replaced through refresh with a full
 * redraw, and counted as empty when null. On each bind the row gets its address, phone, name,
 * opening hours, exhibit count, badges, charges and cover image, plus click and long-click
 * handlers that report the bound position to listeners set through the setters. MyViewHolder
 * receives its views from ButterKnife in its constructor.
 */
package com.telrenor.museum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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

import com.telrenor.common.utils.ImageLoaderGlide;
import com.telrenor.museum.R;
import com.telrenor.museum.beans.PlayBean;

import java.util.List;

public class Play_Name_Adapter extends RecyclerView.Adapter<Play_Name_Adapter.MyViewHolder> {

    private Context context;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    private OnSupportBuildItemClickListener onSupportBuildItemClickListener;
    /**
     * Can be null; the bind method checks it and getItemCount returns 0 in that case.
     */
    private List<PlayBean.VenueListBean> venueListBeans;

    public Play_Name_Adapter(Context context, List<PlayBean.VenueListBean> venueListBeans) {
        this.context = context;
        this.venueListBeans = venueListBeans;
    }

    /**
     * Stores the passed list without copying and calls notifyDataSetChanged, so every visible row
     * is rebound, including the divider choice for the new last row.
     */
    public void refresh(List<PlayBean.VenueListBean> venueListBeans) {
        this.venueListBeans = venueListBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives correct layout params and leaves
        // insertion to the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.listitem_play, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        if (venueListBeans != null) {
            //单击监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
            //长按监听
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        longClickListener.onClick(position);
                    }
                    // Consuming the long press even without a listener stops an ordinary click
                    // from firing afterwards.
                    return true;
                }
            });

            PlayBean.VenueListBean venueListBean = venueListBeans.get(position);
            //设置数据

            holder.itemAddress.setText("场馆地址:" + venueListBean.getAddress());
            holder.itemPhone.setText("联系电话:" + venueListBean.getPhone());

            holder.setItemPosition(position);
            holder.setUrl(venueListBean.getPanoramaResources());


            holder.itemVenueName.setText(venueListBean.getVenueName());
            holder.itemVenueName.setTextColor(context.getResources().getColor(R.color.gray3));
            holder.itemVenueName.setBackgroundResource(android.R.color.transparent);

            String openTime = venueListBean.getOpenTime();
            String openSlot = venueListBean.getOpenSlot();

            // With only openTime the slot view is hidden; with only openSlot the label stays bare
            // and the slot text shows separately; with neither the label reads "--" and the slot
            // view is hidden.
            if (TextUtils.isEmpty(openTime) && TextUtils.isEmpty(openSlot)) {
                holder.itemVenueOpen.setText("开放时间:--");
                holder.itemVenueOpenTime.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(openTime)) {
                    holder.itemVenueOpen.setText("开放时间:" + openTime);
                } else {
                    holder.itemVenueOpen.setText("开放时间:");
                }
                if (!TextUtils.isEmpty(openSlot)) {
                    holder.itemVenueOpenTime.setVisibility(View.VISIBLE);
                    holder.itemVenueOpenTime.setText(openSlot);
                } else {
                    holder.itemVenueOpenTime.setVisibility(View.GONE);
                }
            }

            String exhibitsNum = String.valueOf(venueListBean.getVenueExhibitsNum());
            if (TextUtils.isEmpty(exhibitsNum)) {
                holder.itemVenueExhibitsNum.setText("展品数量: --");
            } else {
                String name = "展品数量: " + exhibitsNum + " 件";

                // Six characters precede the number, so the spans run from 5 to 6 plus its length;
                // for "345" that is 5 to 9, the space and the three digits, leaving the unit
                // uncolored.
                int indexOfContent = 6 + exhibitsNum.length();

                SpannableStringBuilder builderContent = new SpannableStringBuilder(name);
                builderContent.setSpan(new ForegroundColorSpan(
                                Color.parseColor("#09B7FD")), 5,
                        indexOfContent, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//for color
                // Matches the color span's range, so the same characters become bold.
                builderContent.setSpan(new StyleSpan(Typeface.BOLD), 5,
                        indexOfContent, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//for boldness

                holder.itemVenueExhibitsNum.setText(builderContent);
                // The gray6 base color applies to the text outside both spans.
                holder.itemVenueExhibitsNum.setTextColor(context.getResources().getColor(R.color.gray6));
                holder.itemVenueExhibitsNum.setBackgroundResource(android.R.color.transparent);
            }

            // The 360 badge is shown only for a non-empty status other than "1"; null, empty and
            // "1" hide it.
            if (!TextUtils.isEmpty(venueListBeans.get(position).getPanoramaStatus())) {
                if ("1".equals(venueListBean.getPanoramaStatus())) {
                    holder.itemVenueImg360.setVisibility(View.GONE);
                } else {
                    holder.itemVenueImg360.setVisibility(View.VISIBLE);
                }
            } else {
                holder.itemVenueImg360.setVisibility(View.GONE);
            }


            ImageLoaderGlide.imageLoader(context, venueListBean.getCoverSmallImg(), 0, R.mipmap.ic_film_default, holder.itemVenueImg);


            // Only an update value of exactly "1" shows the new badge; any other value resets it
            // to hidden for recycled rows.
            if (!TextUtils.isEmpty(venueListBeans.get(position).getUpdate()) && venueListBeans.get(position).getUpdate().equals("1")) {
                holder.itemVenueImgNew.setVisibility(View.VISIBLE);
            } else {
                holder.itemVenueImgNew.setVisibility(View.GONE);
            }

            // A non-empty charges value is shown as is, with no label prefix; otherwise the
            // labelled placeholder appears.
            if (!TextUtils.isEmpty(venueListBeans.get(position).getCharges())) {
                holder.itemVenueVisitRule.setText(venueListBeans.get(position).getCharges());
            } else {
                holder.itemVenueVisitRule.setText("收费情况:--");
            }

            // Only the last position hides its divider: with three items, position 2 hides it
            // while 0 and 1 show it.
            if (venueListBeans.size() - 1 == position) {
                holder.itemVenueLine.setVisibility(View.GONE);
            } else {
                holder.itemVenueLine.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return venueListBeans == null ? 0 : venueListBeans.size();
    }


    /**
     * Inner rather than static, so each holder keeps a reference to its adapter; fields are
     * package-private for the binding class to set.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Overwritten on every bind, so after recycling it reflects the latest bound row, as does
         * url.
         */
        private int itemPosition;


        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        private String url;

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }


        @BindView(R.id.item_play_venue_linear)
        LinearLayout itemVenueLinear;

        @BindView(R.id.item_play_venue_img)
        ImageView itemVenueImg;

        @BindView(R.id.item_play_venue_img_new)
        ImageView itemVenueImgNew;

        @BindView(R.id.item_play_venue_img_360)
        ImageView itemVenueImg360;

        @BindView(R.id.item_play_venue_name)
        TextView itemVenueName;

        @BindView(R.id.item_play_venue_visit_rule)
        TextView itemVenueVisitRule;

        @BindView(R.id.item_play_venue_open)
        TextView itemVenueOpen;

        @BindView(R.id.item_play_venue_open_time)
        TextView itemVenueOpenTime;

        @BindView(R.id.item_play_venue_exhibits)
        TextView itemVenueExhibitsNum;

        @BindView(R.id.item_play_venue_line)
        View itemVenueLine;


        @BindView(R.id.item_play_venue_phone)
        TextView itemPhone;

        @BindView(R.id.item_play_venue_address)
        TextView itemAddress;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field through the matching binding class, so a missing id
            // fails at holder creation.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Stored listeners are consulted only when a row is clicked, so no rebind is needed after
     * changing one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setOnSupportItemClickListener(OnSupportBuildItemClickListener onSupportBuildItemClickListener) {
        this.onSupportBuildItemClickListener = onSupportBuildItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    public interface OnSupportBuildItemClickListener {
        void onSupportBuildItemClickListener(int position, String matchId, String type);
    }
}
