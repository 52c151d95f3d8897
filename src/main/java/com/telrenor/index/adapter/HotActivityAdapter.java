/*
 * Displays activity entries in a RecyclerView. Each row has a Glide-loaded image, a live-state
 * badge, up to three labels, a title and a time. The list is stored by reference, and refresh
 * replaces it and redraws all rows. Each holder records the position it was bound to, and a tap on
 * the row container passes that position to the listener set with setOnItemClickListener.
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
import com.telrenor.common.beans.ActivityBean;
import com.telrenor.index.R;

import java.util.List;

public class HotActivityAdapter extends RecyclerView.Adapter<HotActivityAdapter.MyViewHolder> {

    private List<ActivityBean.ActivityListBean> list;
    private Context context;

    /**
     * The list may be null. getItemCount then reports zero, and onBindViewHolder skips all of its
     * work.
     */
    public HotActivityAdapter(Context context, List<ActivityBean.ActivityListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void refresh(List<ActivityBean.ActivityListBean> newList) {
        this.list = newList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Passing false for attachToRoot lets the RecyclerView add the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_hot_activity_index, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        if (list != null) {
            // Holders are reused for other rows, so the position is stored on every bind for the
            // click handler to report the entry that was tapped.
            myViewHolder.setItemPosition(i);
            Glide.with(context)
                    .load(list.get(i).getActivityImg())
                    .placeholder(R.mipmap.ic_hot_default)
                    .fallback(R.mipmap.ic_hot_default)
                    .error(R.mipmap.ic_hot_default)
                    .into(myViewHolder.imageView);
            // The strings "0" to "3" each choose a badge image and show it. Any other value,
            // including null, hides the badge.
            if ("0".equals(list.get(i).getLiveCondition())) {
                //直播预告
                myViewHolder.iv_live_condition.setVisibility(View.VISIBLE);
                myViewHolder.iv_live_condition.setImageResource(R.mipmap.ic_live_preview);
            } else if ("1".equals(list.get(i).getLiveCondition())) {
                //直播中
                myViewHolder.iv_live_condition.setVisibility(View.VISIBLE);
                myViewHolder.iv_live_condition.setImageResource(R.mipmap.ic_live);
            } else if ("2".equals(list.get(i).getLiveCondition())) {
                //直播回看
                myViewHolder.iv_live_condition.setVisibility(View.VISIBLE);
                myViewHolder.iv_live_condition.setImageResource(R.mipmap.ic_live_review);
            } else if ("3".equals(list.get(i).getLiveCondition())) {
                //直播结束
                myViewHolder.iv_live_condition.setVisibility(View.VISIBLE);
                myViewHolder.iv_live_condition.setImageResource(R.mipmap.ic_live_finished);
            } else {
                myViewHolder.iv_live_condition.setVisibility(View.GONE);
            }
            // Shows one label view per label, up to three, and hides the rest. For example, two
            // labels fill views one and two and hide view three, and an empty list hides all
            // three. The label list must not be null, because isEmpty is called on it directly.
            if (!list.get(i).getAcLabelList().isEmpty()) {
                myViewHolder.tvLabelOne.setVisibility(View.VISIBLE);
                myViewHolder.tvLabelOne.setText(list.get(i).getAcLabelList().get(0));
                if (list.get(i).getAcLabelList().size() >= 2) {
                    myViewHolder.tvLabelTwo.setVisibility(View.VISIBLE);
                    myViewHolder.tvLabelTwo.setText(list.get(i).getAcLabelList().get(1));
                } else {
                    myViewHolder.tvLabelTwo.setVisibility(View.GONE);
                }
                if (list.get(i).getAcLabelList().size() >= 3) {
                    myViewHolder.tvLabelThree.setVisibility(View.VISIBLE);
                    myViewHolder.tvLabelThree.setText(list.get(i).getAcLabelList().get(2));
                } else {
                    myViewHolder.tvLabelThree.setVisibility(View.GONE);
                }
            } else {
                myViewHolder.tvLabelOne.setVisibility(View.GONE);
                myViewHolder.tvLabelTwo.setVisibility(View.GONE);
                myViewHolder.tvLabelThree.setVisibility(View.GONE);

            }
            myViewHolder.tvTitle.setText(list.get(i).getActivityName());
            // The title and time colors and backgrounds are set again on every bind, so each row
            // is styled the same whatever its holder showed before.
            myViewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray3));
            myViewHolder.tvTitle.setBackgroundResource(android.R.color.white);
            myViewHolder.tvTime.setText(list.get(i).getActivityTime());
            myViewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.gray9));
            myViewHolder.tvTime.setBackgroundResource(android.R.color.white);
            // Puts the date icon at the left of the time text, with no drawables on the other
            // three sides.
            myViewHolder.tvTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.listitem_hot_activity_index_image)
        ImageView imageView;
        @BindView(R.id.listitem_hot_activity_index_tv_title)
        TextView tvTitle;
        @BindView(R.id.listitem_hot_activity_index_tv_time)
        TextView tvTime;
        @BindView(R.id.listitem_hot_activity_index_tv_label_one)
        TextView tvLabelOne;
        @BindView(R.id.listitem_hot_activity_index_tv_label_two)
        TextView tvLabelTwo;
        @BindView(R.id.listitem_hot_activity_index_tv_label_three)
        TextView tvLabelThree;
        @BindView(R.id.listitem_hot_activity_index_imgv_hot)
        ImageView imgvHot;
        @BindView(R.id.iv_live_condition)
        ImageView iv_live_condition;
        /**
         * onBindViewHolder writes this value and onClick reads it.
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

        @OnClick(R.id.list_item_hot_activity_index_linear)
        public void onClick(View v) {

            if (v.getId() == R.id.list_item_hot_activity_index_linear) {
                // Taps made before a listener is set are ignored.
                if (onHotActivityItemClickListener != null) {
                    onHotActivityItemClickListener.onHotActivityItemClick(getItemPosition());
                }
            }
        }
    }

    /**
     * 设置refresh Item的click接口
     */
    public interface OnHotActivityItemClickListener {
        void onHotActivityItemClick(int position);

    }

    /**
     * This is null until setOnItemClickListener is called. The inner MyViewHolder reads it through
     * its enclosing adapter instance.
     */
    private OnHotActivityItemClickListener onHotActivityItemClickListener;

    public void setOnItemClickListener(OnHotActivityItemClickListener onHotActivityItemClickListener) {
        this.onHotActivityItemClickListener = onHotActivityItemClickListener;
    }

}
