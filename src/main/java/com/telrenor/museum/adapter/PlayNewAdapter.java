/*
 * Shows venues in a RecyclerView, one listitem_play row per PlayBean.VenueListBean.
 * onBindViewHolder fills each row from the bean at its position: name, opening time and slot, a
 * bold coloured exhibit count, charges, cover image, and "new" and 360 badges. It also hides the
 * divider under the last row. Each holder stores its position and panorama resource URL at bind
 * time. A row tap reports that position to the OnItemClickListener, and a tap on the 360 icon
 * reports position and URL to the On360ClickListener. Listeners are read when the tap happens, so
 * they can be set before or after binding.
 */
package com.telrenor.museum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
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
import butterknife.OnClick;

import com.telrenor.common.utils.ImageLoaderGlide;
import com.telrenor.museum.R;
import com.telrenor.museum.beans.PlayBean;

import java.util.List;

public class PlayNewAdapter extends RecyclerView.Adapter<PlayNewAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference and read on every bind; refresh replaces it, and a null list makes the
     * adapter show no rows.
     */
    private List<PlayBean.VenueListBean> list;
    //定义接口
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    //定义接口参数和变量名
    private OnItemClickListener onItemClickListener;

    public interface On360ClickListener{
        void on360ClickListener(int position, String url);
    }
    //定义接口参数和变量名
    private PlayNewAdapter.On360ClickListener on360ClickListener;

    public PlayNewAdapter(Context context, List<PlayBean.VenueListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * notifyDataSetChanged makes RecyclerView rebind every visible row, because no finer change
     * information is computed.
     */
    public void refresh(List<PlayBean.VenueListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position is recorded on the holder so its click handlers can report which row was
        // tapped; it is set even when the list is null.
        holder.setItemPosition(position);
        if (list != null) {
            PlayBean.VenueListBean data = list.get(position);
            holder.setItemPosition(position);
            holder.setUrl(data.getPanoramaResources());

            //名称
            holder.itemVenueName.setText(data.getVenueName());
            holder.itemVenueName.setTextColor(context.getResources().getColor(R.color.gray3));
            // The name's colour and background are reset on every bind because rows are recycled
            // and must not keep another row's styling.
            holder.itemVenueName.setBackgroundResource(android.R.color.transparent);

            // 开放时间和时段
            String openTime = data.getOpenTime();
            String openSlot = data.getOpenSlot();
            // With neither value the row shows a placeholder and hides the slot view. With only a
            // slot, the label is shown without a time and the slot is shown beside it.
            if (TextUtils.isEmpty(openTime) && TextUtils.isEmpty(openSlot)) {
                holder.itemVenueOpen.setText("开放时间:--");
                holder.itemVenueOpenTime.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(openTime)) {
                    holder.itemVenueOpen.setText("开放时间:"+openTime);
                }else{
                    holder.itemVenueOpen.setText("开放时间:");
                }
                if (!TextUtils.isEmpty(openSlot)) {
                    holder.itemVenueOpenTime.setVisibility(View.VISIBLE);
                    holder.itemVenueOpenTime.setText(openSlot);
                }else{
                    holder.itemVenueOpenTime.setVisibility(View.GONE);
                }
            }

            // 展品数量
            String venueExhibitsNum = String.valueOf(data.getVenueExhibitsNum());
            if (TextUtils.isEmpty(venueExhibitsNum)) {
                holder.itemVenueExhibitsNum.setText("展品数量: --");
            }else{
                // Example: a count of 12 gives "展品数量: 12 件". The prefix is six characters, so spanStart =
                // 5 and spanEnd = 6 + 2 = 8. The span runs from the space before the number through its
                // last digit.
                String res = "展品数量: " + venueExhibitsNum + " 件";
                int spanStart = 5;
                // The end index is exclusive: the prefix length of 6 plus the digit count points
                // just past the last digit.
                int spanEnd = 6 + venueExhibitsNum.length();
                SpannableStringBuilder spannable = new SpannableStringBuilder(res);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#09B7FD")), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.itemVenueExhibitsNum.setText(spannable);
                holder.itemVenueExhibitsNum.setTextColor(context.getResources().getColor(R.color.gray6));
                holder.itemVenueExhibitsNum.setBackgroundResource(android.R.color.transparent);
            }

            //360标识
            if (!TextUtils.isEmpty(list.get(position).getPanoramaStatus())) {
                if ("1".equals(data.getPanoramaStatus())) {
                    holder.itemVenueImg360.setVisibility(View.GONE);
                } else {
                    holder.itemVenueImg360.setVisibility(View.VISIBLE);
                }
            } else {
                holder.itemVenueImg360.setVisibility(View.GONE);
            }

            //图片和新品标识
            String url = data.getCoverSmallImg();
            ImageLoaderGlide.imageLoader(context, url, 0, R.mipmap.ic_film_default, holder.itemVenueImg);
            // The "new" badge shows only when the update flag equals "1"; the emptiness check
            // comes first so equals is never called on null.
            if (!TextUtils.isEmpty(list.get(position).getUpdate())) {
                if (list.get(position).getUpdate().equals("1")) {
                    holder.itemVenueImgNew.setVisibility(View.VISIBLE);
                } else {
                    holder.itemVenueImgNew.setVisibility(View.GONE);
                }
            } else {
                holder.itemVenueImgNew.setVisibility(View.GONE);
            }

            //收费情况
            if (!TextUtils.isEmpty(list.get(position).getCharges())) {
                holder.itemVenueVisitRule.setText(list.get(position).getCharges());
            } else {
                holder.itemVenueVisitRule.setText("收费情况:--");
            }

            //最后一件分割线
            if (list.size() - 1 == position) {
                holder.itemVenueLine.setVisibility(View.GONE);
            } else {
                holder.itemVenueLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_play, parent, false);
        return new PlayNewAdapter.MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until refresh supplies a list.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    //暴露接口
    public void setOnClickListener(PlayNewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //暴露接口
    public void setOn360ClickListener(PlayNewAdapter.On360ClickListener on360ClickListener) {
        this.on360ClickListener = on360ClickListener;
    }

    /**
     * Inner rather than static, so its click handlers can read the adapter's current listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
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

        private int itemPosition;

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        /**
         * Panorama resource URL of the bound venue, passed to the 360 listener when the icon is
         * tapped.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @OnClick({R.id.item_play_venue_img_360})
        public void onClick(View view) {
            // Only the 360 icon is routed here, and the tap is ignored while no 360 listener is
            // set.
            switch (view.getId()) {
                case R.id.item_play_venue_img_360:
                    if (on360ClickListener != null) {
                        on360ClickListener.on360ClickListener(getItemPosition(), getUrl());
                    }
                    break;
            }
        }

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //为点击事件绑定监听
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(getItemPosition());
                }
            });
        }
    }
}
