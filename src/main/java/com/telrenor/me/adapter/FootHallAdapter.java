/*
 * Draws one row's auditorium items as a single column inside FootAdapter. Each item shows a title,
 * date, praise count, optional source and an image loaded by Glide. A tap reports the item's index
 * through the FootExBaseAdapter listener. Each text view gets its color, background and left
 * drawable set in both branches of its check, so a recycled holder carries none of these from its
 * previous item.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telrenor.common.utils.GlideRoundTransform;
import com.telrenor.me.R;
import com.telrenor.me.bean.FootBean;

import java.util.List;

public class FootHallAdapter extends FootExBaseAdapter{

    private Context context;
    private List<FootBean.DataBean.AuditoriumListBean> footHallListData;

    public FootHallAdapter(Context context, List<FootBean.DataBean.AuditoriumListBean> list){
        this.context = context;
        footHallListData = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the RecyclerView attaches it and applies
        // its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_hall, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // A null or empty title hides the text but keeps its space.
        if (!TextUtils.isEmpty(footHallListData.get(position).getAuditoriumTitle())) {
            viewHolder.itemHallTitleTv.setVisibility(View.VISIBLE);
            viewHolder.itemHallTitleTv.setText(footHallListData.get(position).getAuditoriumTitle());
            viewHolder.itemHallTitleTv.setTextColor(context.getResources().getColor(R.color.text_black));
            viewHolder.itemHallTitleTv.setBackgroundResource(android.R.color.transparent);
        } else {
            viewHolder.itemHallTitleTv.setVisibility(View.INVISIBLE);
        }

        // A missing date shows an empty string but keeps the same color and left drawable as a
        // present one.
        if(!TextUtils.isEmpty(footHallListData.get(position).getAuditoriumDate())){
            viewHolder.itemHallDateTv.setText(footHallListData.get(position).getAuditoriumDate());
            viewHolder.itemHallDateTv.setTextColor(context.getResources().getColor(R.color.gray9));
            viewHolder.itemHallDateTv.setBackgroundResource(android.R.color.transparent);
            viewHolder.itemHallDateTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
        } else{
            viewHolder.itemHallDateTv.setText("");
            viewHolder.itemHallDateTv.setTextColor(context.getResources().getColor(R.color.gray9));
            viewHolder.itemHallDateTv.setBackgroundResource(android.R.color.transparent);
            viewHolder.itemHallDateTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
        }

        // Options are rebuilt on each bind. DiskCacheStrategy.NONE keeps these images out of
        // Glide's disk cache, so a load not found in memory goes back to the source.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(10));

        // The same default image serves as the placeholder while loading and as the fallback when
        // loading fails.
        Glide.with(context)
                .load(footHallListData.get(position).getAuditoriumImg())
                .placeholder(R.mipmap.article_defult_img)
                .error(R.mipmap.article_defult_img)
                .apply(options)
                .into(viewHolder.itemHallIv);


        // The praise count arrives as a string. A null or empty value is shown as "0".
        if(!TextUtils.isEmpty(footHallListData.get(position).getPraiseNumer())){
            viewHolder.itemHallPraiseTv.setText(footHallListData.get(position).getPraiseNumer());
            viewHolder.itemHallPraiseTv.setTextColor(context.getResources().getColor(R.color.gray9));
            viewHolder.itemHallPraiseTv.setBackgroundResource(android.R.color.transparent);
            viewHolder.itemHallPraiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_praise, 0, 0, 0);
        } else {
            viewHolder.itemHallPraiseTv.setText("0");
            viewHolder.itemHallPraiseTv.setTextColor(context.getResources().getColor(R.color.gray9));
            viewHolder.itemHallPraiseTv.setBackgroundResource(android.R.color.transparent);
            viewHolder.itemHallPraiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_praise, 0, 0, 0);
        }

        // Unlike the title, a missing source is set to GONE, so the view takes up no space.
        if(!TextUtils.isEmpty(footHallListData.get(position).getSourceName())){
            viewHolder.itemHallSourceTv.setVisibility(View.VISIBLE);
            viewHolder.itemHallSourceTv.setText(footHallListData.get(position).getSourceName());
            viewHolder.itemHallSourceTv.setTextColor(context.getResources().getColor(R.color.gray9));
            viewHolder.itemHallSourceTv.setBackgroundResource(android.R.color.transparent);
            viewHolder.itemHallSourceTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_source, 0, 0, 0);
        }else{
            viewHolder.itemHallSourceTv.setVisibility(View.GONE);
            viewHolder.itemHallSourceTv.setTextColor(context.getResources().getColor(R.color.gray9));
            viewHolder.itemHallSourceTv.setBackgroundResource(android.R.color.transparent);
            viewHolder.itemHallSourceTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_source, 0, 0, 0);
        }

        // The play icon is hidden on every bind, whatever the item holds.
        viewHolder.itemHallPlayIv.setVisibility(View.GONE);

        viewHolder.itemHallLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebinds all items, then reports the index captured at bind time. FootAdapter
                // turns that index into the bean from the same list.
                notifyDataSetChanged();
                mHolderClickListener.onHolderClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return footHallListData.size();
    }

    @Override
    public long getItemId(int position) {
        // Because the position serves as the id, ids shift when items are inserted or removed.
        return position;
    }

    /**
     * Fields are set by ButterKnife.bind in the constructor, before any onBindViewHolder call.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.listitemm_hall_linear_item)
        LinearLayout itemHallLinear;
        @BindView(R.id.list_item_hall_title)
        TextView itemHallTitleTv;
        @BindView(R.id.list_item_hall_date)
        TextView itemHallDateTv;
        @BindView(R.id.list_item_hall_praise)
        TextView itemHallPraiseTv;
        @BindView(R.id.list_item_hall_source)
        TextView itemHallSourceTv;
        @BindView(R.id.list_item_hall_img)
        ImageView itemHallIv;
        @BindView(R.id.list_item_hall_play)
        ImageView itemHallPlayIv;


        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
