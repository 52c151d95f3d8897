/*
 * Fills rows of a venue list from PlayBean venue entries: name, opening date and time slot,
 * exhibit count, fee text, cover image, a new badge, a 360 panorama icon and a divider. getView
 * inflates a row once and afterwards reuses its ButterKnife-bound holder from the view tag. It
 * then rewrites every field on each call, so recycled rows show no stale data. Each holder records
 * its row position and panorama URL during getView. A tap on the 360 icon passes both values to
 * the listener set through setOn360ClickListener, if one is set.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenor.common.utils.ImageLoaderGlide;
import com.telrenor.museum.R;
import com.telrenor.museum.beans.PlayBean;

import java.util.List;

/**
 * 更多玩法
 */
public class PlayAdapter extends BaseAdapter {

    private Context context;
    private List<PlayBean.VenueListBean> list;
    /**
     * Optional; while it is null, taps on the 360 icon do nothing.
     */
    private On360ClickListener on360ClickListener;

    public PlayAdapter(Context context, List<PlayBean.VenueListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void refresh(List<PlayBean.VenueListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the venue entry, so callers of getItem receive
        // an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.listitem_play, parent, false);
            view.setTag(holder);
            ButterKnife.bind(holder, view);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        if (list != null) {
            // The position and panorama URL are saved on the holder because the click handler
            // reads them later, and a recycled holder must carry the current row's values.
            PlayBean.VenueListBean data = list.get(position);
            //item下标
            holder.setItemPosition(position);
            //360全景图
            holder.setUrl(data.getPanoramaResources());
            //展馆标题
            holder.itemVenueName.setText(data.getVenueName());
            // Colour and background are reset on every bind, so a recycled row always shows the
            // normal title style.
            holder.itemVenueName.setTextColor(context.getResources().getColor(R.color.gray3));
            holder.itemVenueName.setBackgroundResource(android.R.color.transparent);

            String openTime = data.getOpenTime();
            String openSlot = data.getOpenSlot();
            //展馆开放时间
            if (TextUtils.isEmpty(openTime) && TextUtils.isEmpty(openSlot)) {
                holder.itemVenueOpen.setText("开放时间:--");
                holder.itemVenueOpenTime.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(openTime))
                    holder.itemVenueOpen.setText("开放时间:" + openTime);
                else
                    holder.itemVenueOpen.setText("开放时间:");
                if (!TextUtils.isEmpty(openSlot)) {
                    holder.itemVenueOpenTime.setVisibility(View.VISIBLE);
                    holder.itemVenueOpenTime.setText(openSlot);
                } else {
                    holder.itemVenueOpenTime.setVisibility(View.GONE);
                }
            }
            //展品数量
            String exhibitsNumText = String.valueOf(data.getVenueExhibitsNum());

            if (TextUtils.isEmpty(exhibitsNumText)) {
                holder.itemVenueExhibitsNum.setText("展品数量: --");
            } else {
                String exhibitTotal = "展品数量: " + exhibitsNumText + " 件";
                // Example: exhibitsNumText "12" builds "展品数量: 12 件" and a spanEnd of 8, so the
                // colour and bold spans cover indices 5 to 7, which are the space before the
                // number and its two digits.
                int spanEnd = 6 + exhibitsNumText.length();     //从数字开始颜色
                SpannableStringBuilder ssb = new SpannableStringBuilder(exhibitTotal);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#09B7FD")), 5, spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 5, spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.itemVenueExhibitsNum.setText(ssb);
                holder.itemVenueExhibitsNum.setTextColor(context.getResources().getColor(R.color.gray6));
                holder.itemVenueExhibitsNum.setBackgroundResource(android.R.color.transparent);
            }
            //360全景版本
            if (!TextUtils.isEmpty(list.get(position).getPanoramaStatus())) {
                // A non-empty status of "1" hides the 360 icon, any other non-empty value shows
                // it, and an empty or null status hides it.
                if ("1".equals(data.getPanoramaStatus()))
                    holder.itemVenueImg360.setVisibility(View.GONE);
                else
                    holder.itemVenueImg360.setVisibility(View.VISIBLE);
            } else {
                holder.itemVenueImg360.setVisibility(View.GONE);
            }

            //展馆封面图
            ImageLoaderGlide.imageLoader(context, data.getCoverSmallImg(), 0,
                    R.mipmap.ic_film_default, holder.itemVenueImg);

            //是否新上
            if (!TextUtils.isEmpty(list.get(position).getUpdate()) && list.get(position).getUpdate().equals("1"))
                holder.itemVenueImgNew.setVisibility(View.VISIBLE);
            else
                holder.itemVenueImgNew.setVisibility(View.GONE);

            // The fee text is shown without a label prefix, while the placeholder carries its own
            // label.
            if (!TextUtils.isEmpty(list.get(position).getCharges()))
                holder.itemVenueVisitRule.setText(list.get(position).getCharges());//收费情况
            else
                holder.itemVenueVisitRule.setText("收费情况:--");

            // The divider below the row is hidden only for the last entry, so the list ends
            // without a trailing line.
            if (list.size() - 1 == position)
                holder.itemVenueLine.setVisibility(View.GONE);
            else
                holder.itemVenueLine.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Can be set or replaced at any time, because holders read the field when the click happens;
     * the newest listener receives the taps.
     */
    public void setOn360ClickListener(On360ClickListener on360ClickListener) {
        this.on360ClickListener = on360ClickListener;
    }

    class ViewHolder {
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

        /**
         * Position and URL of the row this holder last bound, set by getView and read by onClick.
         */
        private int itemPosition;
        private String url;

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Reaches the adapter's listener through the enclosing instance, since ViewHolder is a
         * non-static inner class.
         */
        @OnClick(R.id.item_play_venue_img_360)
        public void onClick(View view) {
            if (on360ClickListener != null) {
                on360ClickListener.on360ClickListener(getItemPosition(),this.getUrl());
            }
        }
    }

    /**
     * Receives the tapped row's position and its panorama resource string.
     */
    public interface On360ClickListener {
        void on360ClickListener(int position,String url);
    }

}
