/*
 * Fills a RecyclerView with exhibition cards, one per ExhibitionListBean, showing the image, name,
 * introduction, venue and start time. The holder stores only the row position. On a tap it reads
 * the exhibition id, venue id and area code from the current list at that position and passes them
 * to the listener. refresh swaps the list and redraws all rows, and a null list yields two
 * unfilled placeholder rows.
 */
package com.telrenor.museum.adapter;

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
import com.telrenor.museum.R;

import java.util.List;

/**
 * 首页展览/展品RecycleView适配器
 */
public class HotExhibitionAdapter extends RecyclerView.Adapter<HotExhibitionAdapter.MyViewHolder> {

    //上下文
    private Context context;
    //声明数据
    private List<ExhibitionsBean.ExhibitionListBean> list;
    //声明监听对象
    private OnHotExhibitionItemClickListener onHotExhibitionItemClickListener;

    /**
     * The list is held by reference, so edits made to it elsewhere show only after refresh or a
     * notify call.
     */
    public HotExhibitionAdapter(Context context, List<ExhibitionsBean.ExhibitionListBean> list) {
        this.context = context;
        this.list = list;
    }

    //刷新数据
    public void refresh(List<ExhibitionsBean.ExhibitionListBean> list) {
        // Accepts null, which returns the adapter to its two-placeholder state.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotExhibitionAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_hot_exhibition, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotExhibitionAdapter.MyViewHolder holder, int position) {
        // Without a list, the two rows counted by getItemCount stay as inflated, with no image,
        // text or position set.
        if (list != null) {
            //获取索引
            holder.setItemPosition(position);

            // The default picture covers loading, a null URL and a failed load, so a recycled card
            // does not show the previous picture.
            Glide.with(context)
                    .load(list.get(position).getExhibitionImg())
                    .placeholder(R.mipmap.ic_hot_default)
                    .fallback(R.mipmap.ic_hot_default)
                    .error(R.mipmap.ic_hot_default)
                    .into(holder.imgvImage);
            // Each text view gets its text, color and white background on every bind, so a
            // recycled card carries over none of the last row's styling.
            holder.tvTitle.setText(list.get(position).getExhibitionName());
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray3));
            holder.tvTitle.setBackgroundResource(android.R.color.white);
            holder.tvBrief.setText(list.get(position).getExhibitionIntroduction());
            holder.tvBrief.setTextColor(context.getResources().getColor(R.color.gray6));
            holder.tvBrief.setBackgroundResource(android.R.color.white);
            // Puts the drawables at the start edge at their intrinsic size; the zeros leave top,
            // end and bottom empty.
            holder.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fgt_index_tv_positioning,
                    0, 0, 0);
            holder.tvName.setText(list.get(position).getVenueName());
            holder.tvName.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.tvName.setBackgroundResource(android.R.color.white);
            holder.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fgt_index_tv_date,
                    0, 0, 0);
            holder.tvTime.setText(list.get(position).getStartTime());
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.tvTime.setBackgroundResource(android.R.color.white);
        }
    }

    @Override
    public int getItemCount() {
        // Two rows before any list arrives; an empty list gives zero.
        return list == null ? 2 : list.size();
    }

    //声明监听器接口
    public interface OnHotExhibitionItemClickListener {
        /**
         * exhibitionId, venueId and areaCode all come from the bean at itemPosition, read when the
         * tap happens.
         */
        void onHotExhibitionItemClick(int itemPosition,String exhibitionId,String venueId,String areaCode);
    }

    //设置监听
    public void setOnHotExhibitionItemClickListener(OnHotExhibitionItemClickListener onHotExhibitionItemClickListener) {
        // Replaces any earlier listener; null turns click forwarding off.
        this.onHotExhibitionItemClickListener = onHotExhibitionItemClickListener;
    }

    //继承ViewHolder类
    class MyViewHolder extends RecyclerView.ViewHolder {

        //item位置
        private int itemPosition;

        @BindView(R.id.listitem_hot_exhibition_imgv_exhibits)//展览/展品图片
        ImageView imgvImage;
        @BindView(R.id.listitem_hot_exhibition_tv_title)//标题
        TextView tvTitle;
        @BindView(R.id.listitem_hot_exhibition_tv_brief)//简介
        TextView tvBrief;
        @BindView(R.id.listitem_hot_exhibition_tv_name)//名称
        TextView tvName;
        @BindView(R.id.listitem_hot_exhibition_tv_time)//时间
        TextView tvTime;

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife uses HotExhibitionAdapter$MyViewHolder_ViewBinding, which fills the
            // fields and wires the card's click to onClick.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.listitem_hot_exhibition_cardview)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.listitem_hot_exhibition_cardview:
                    //数据未加载时显示的占位项不响应点击
                    if (onHotExhibitionItemClickListener != null && list != null) {
                        // All three lookups use the same stored position. For example, a tap on
                        // the card bound at position 1 reports the exhibition id, venue id and
                        // area code of list element 1.
                        onHotExhibitionItemClickListener.onHotExhibitionItemClick(getItemPosition(), list.get(getItemPosition()).getExhibitionId(),
                                list.get(getItemPosition()).getVenueId(),list.get(getItemPosition()).getAreaCode());
                    }
                    break;
            }
        }
    }
}
