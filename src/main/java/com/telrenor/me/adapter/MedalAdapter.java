/*
 * Renders one row per medal entry from a shared list. Each row shows either a fixed placeholder or
 * the medal's round image, received badge, name, grade and receive time. onCreateViewHolder
 * inflates item_medal, and the holder binds its views and records the title's original colors.
 * onBindViewHolder then sets every view's visibility, text and color from the entry at that
 * position, so nothing left by an earlier bind of a recycled holder survives. Clicking a
 * non-placeholder row asks for all rows to be rebound and passes the row position to the listener
 * registered through SetOnClickListener.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telrenor.common.utils.DateChange;
import com.telrenor.me.R;
import com.telrenor.me.bean.SelectMedalAppListBean;

import java.util.List;

public class MedalAdapter extends RecyclerView.Adapter<MedalAdapter.ViewHolder> {

    /**
     * Entries are read by position on each bind. The constructor keeps the caller's list
     * reference, so later changes by the caller show once the adapter is notified.
     */
    List<SelectMedalAppListBean.MedalListBean.MedalTypeInfoBean.InteractBean> medalTypeList;
    Context context;

    /**
     * Accepts an untyped List; its elements are read as InteractBean entries when rows are bound.
     */
    public MedalAdapter(List medalTypeList, Context context) {
        this.medalTypeList = medalTypeList;
        this.context = context;
    }

    @NonNull
    @Override
    public MedalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_medal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MedalAdapter.ViewHolder holder, final int position) {
        // A name equal to "敬请期待" marks a placeholder slot. It gets fixed gray text, a local image
        // and hidden badges. This branch cancels any pending image request and clears the click listener.
        if (medalTypeList.get(position).getMedalName() != null && medalTypeList.get(position).getMedalName().equals("敬请期待")) {
            holder.medalTitle.setVisibility(View.VISIBLE);
            holder.medalTitle.setText("敬请期待");
            holder.medalTitle.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.medalGetTime.setVisibility(View.VISIBLE);
            holder.medalGetTime.setText("......");
            holder.medalGetTime.setTextColor(context.getResources().getColor(R.color.gray9));
            Glide.with(context).clear(holder.medalImg);
            holder.medalImg.setImageResource(R.mipmap.medal_coming_soon);
            holder.medalStatus.setVisibility(View.INVISIBLE);
            holder.medalGrade.setVisibility(View.INVISIBLE);
            holder.medalRelative.setOnClickListener(null);
        } else {
            // Memory and disk caching are both turned off, so every bind fetches the picture
            // again. The picture is cropped to a circle, and medal_default is shown if the load
            // fails.
            Glide.with(context).load(medalTypeList.get(position).getMedalPic()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.medal_default).into(holder.medalImg);
            // The received badge shows only when IfReceive equals "是". Any other value, null or
            // empty hides it but keeps its space.
            if (!TextUtils.isEmpty(medalTypeList.get(position).getIfReceive()) && medalTypeList.get(position).getIfReceive().equals("是")) {
                holder.medalStatus.setVisibility(View.VISIBLE);
            } else {
                holder.medalStatus.setVisibility(View.INVISIBLE);
            }
            // An empty name makes the title INVISIBLE rather than GONE, so its space stays in the
            // layout.
            if (!TextUtils.isEmpty(medalTypeList.get(position).getMedalName())) {
                holder.medalTitle.setVisibility(View.VISIBLE);
                holder.medalTitle.setText(medalTypeList.get(position).getMedalName());
            } else {
                holder.medalTitle.setVisibility(View.INVISIBLE);
            }
            // Without a receive time, grade and time are removed and the title gets back the color
            // captured from the layout. This undoes a gray9 or medalNameColor left by an earlier
            // bind of the same holder.
            if (!TextUtils.isEmpty(medalTypeList.get(position).getReceiveTime())) {
                // Grade starts hidden and is shown again only in the timestamp branch below.
                holder.medalGrade.setVisibility(View.INVISIBLE);
                holder.medalGetTime.setVisibility(View.VISIBLE);
                // A value that already contains "获得" is shown unchanged, in gray. Any other value
                // is treated as a timestamp for DateChange.timeStampDateTwo, with "获得" appended to
                // the result.
                if (medalTypeList.get(position).getReceiveTime().contains("获得")) {
                    holder.medalGetTime.setText(medalTypeList.get(position).getReceiveTime());
                    holder.medalGetTime.setTextColor(context.getResources().getColor(R.color.gray9));
                    holder.medalTitle.setTextColor(context.getResources().getColor(R.color.gray9));
                } else {
                    if (!TextUtils.isEmpty(medalTypeList.get(position).getGradeNum())) {
                        holder.medalGrade.setVisibility(View.VISIBLE);
                        // For example, a grade number "3" displays as "等级3".
                        holder.medalGrade.setText("等级" + medalTypeList.get(position).getGradeNum());
                    } else {
                        holder.medalGrade.setVisibility(View.INVISIBLE);
                    }
                    holder.medalGetTime.setText(DateChange.timeStampDateTwo(medalTypeList.get(position).getReceiveTime()) + "获得");
                    holder.medalGetTime.setTextColor(context.getResources().getColor(R.color.white_easy_photos));
                    holder.medalTitle.setTextColor(context.getResources().getColor(R.color.medalNameColor));
                }
            } else {
                holder.medalGrade.setVisibility(View.INVISIBLE);
                holder.medalGetTime.setVisibility(View.GONE);
                holder.medalTitle.setTextColor(holder.titleDefaultColor);
            }
            // A new listener is set on every bind and captures this bind's position. It asks for
            // all rows to be rebound and then hands that position to holderMedalClickListener.
            holder.medalRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDataSetChanged();
                    holderMedalClickListener.onMedalHolderClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return medalTypeList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_medal_relative)
        RelativeLayout medalRelative;
        @BindView(R.id.item_medal_iv)
        ImageView medalImg;
        @BindView(R.id.item_medal_grade)
        TextView medalGrade;
        @BindView(R.id.item_medal_status)
        ImageView medalStatus;
        @BindView(R.id.item_medal_title)
        TextView medalTitle;
        @BindView(R.id.item_medal_get_time)
        TextView medalGetTime;
        /**
         * The title's text colors as inflated, read before any bind changes them. They are used to
         * restore the title for entries without a receive time.
         */
        final ColorStateList titleDefaultColor;

        /**
         * titleDefaultColor has to be read after ButterKnife.bind, because medalTitle is still
         * null before it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            titleDefaultColor = medalTitle.getTextColors();
        }
    }

    /**
     * Receives row clicks. It has to be registered before a non-placeholder row is clicked, since
     * onClick calls it directly.
     */
    protected HolderMedalClickListener holderMedalClickListener;

    public void SetOnClickListener(HolderMedalClickListener listener) {
        this.holderMedalClickListener = listener;
    }

    /* 定义回调接口 */
    public interface HolderMedalClickListener {
        void onMedalHolderClick(int position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
