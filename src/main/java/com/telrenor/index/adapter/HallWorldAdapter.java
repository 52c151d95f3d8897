/*
 * Shows article entries as ListView rows with title, date, praise count, source, a rounded
 * thumbnail and a play icon. getView reuses a recycled row when one is offered and takes its
 * ButterKnife-bound ViewHolder from the view's tag; otherwise it inflates and binds a new one.
 * Each text view is handled on both branches of its empty check, so a recycled row never displays
 * text left over from its previous entry. Items and ids come straight from the list and the
 * position.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telrenor.common.utils.GlideRoundTransform;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.beans.HallWorldBean;

import java.util.List;

/**
 * @file FileName : HallWorldAdapter.java
 */
public class HallWorldAdapter extends BaseAdapter {
    private Context context;
    /**
     * getCount calls size on this list without a null check, so it must be non-null from
     * construction on. No method here replaces it.
     */
    private List<HallWorldBean.ArticleListInfoBean> hallWorldListData;

    public HallWorldAdapter(Context context, List<HallWorldBean.ArticleListInfoBean> hallWorldListData) {
        this.context = context;
        this.hallWorldListData = hallWorldListData;
    }

    @Override
    public int getCount() {
        return hallWorldListData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry itself.
        return hallWorldListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against parent for its layout params but not attached, since the ListView
            // adds the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_hall, parent, false);
            holder = new ViewHolder();
            ButterKnife.bind(holder,convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // TextUtils.isEmpty is true for null or zero length. An empty title hides the view with
        // INVISIBLE, which keeps its space so the rest of the row stays in place.
        if (!TextUtils.isEmpty(hallWorldListData.get(position).getArticleTitle())) {
            holder.itemHallTitleTv.setVisibility(View.VISIBLE);
            holder.itemHallTitleTv.setText(hallWorldListData.get(position).getArticleTitle());
            holder.itemHallTitleTv.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.itemHallTitleTv.setBackgroundResource(android.R.color.transparent);
        } else {
            holder.itemHallTitleTv.setVisibility(View.INVISIBLE);
        }
        // The date line always shows its icon. Only the text differs: an empty remark1 clears it
        // to an empty string.
        if (!TextUtils.isEmpty(hallWorldListData.get(position).getRemark1())) {
            holder.itemHallDateTv.setText(hallWorldListData.get(position).getRemark1());
            holder.itemHallDateTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallDateTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallDateTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date,0,0,0);
        } else {
            holder.itemHallDateTv.setText("");
            holder.itemHallDateTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallDateTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallDateTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date,0,0,0);
        }

        // An empty praise count shows "0" instead of the number a recycled row last showed.
        if (!TextUtils.isEmpty(hallWorldListData.get(position).getPraiseNumer())){
            holder.itemHallPraiseTv.setText(hallWorldListData.get(position).getPraiseNumer());
            holder.itemHallPraiseTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallPraiseTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallPraiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_praise,0,0,0);
        }else {
            holder.itemHallPraiseTv.setText("0");
            holder.itemHallPraiseTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallPraiseTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallPraiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_praise,0,0,0);
        }
        // Unlike the title, an empty source uses GONE, so it gives up its space in the row.
        if (!TextUtils.isEmpty(hallWorldListData.get(position).getSourceName())){
            holder.itemHallSourceTv.setVisibility(View.VISIBLE);
            holder.itemHallSourceTv.setText(hallWorldListData.get(position).getSourceName());
            holder.itemHallSourceTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallSourceTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallSourceTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_source,0,0,0);
        }else {
            holder.itemHallSourceTv.setVisibility(View.GONE);
            holder.itemHallSourceTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallSourceTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallSourceTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_source,0,0,0);
        }

        /**
         * 圆角
         */
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(10));
        // A new Glide load into the same ImageView replaces any request from the row's earlier
        // entry. The article placeholder fills the view while loading and after a failure, and
        // with DiskCacheStrategy.NONE nothing is kept on disk.
        Glide.with(context)
                .load(hallWorldListData.get(position).getImageUrl())
                .placeholder(R.mipmap.article_defult_img)
                .error(R.mipmap.article_defult_img)
                .apply(requestOptions)
                .into(holder.itemHallIv);
        // The play icon is hidden on every row, whatever the entry holds.
        holder.itemHallPlayIv.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields in getView, and the holder then stays with its row
     * through the tag.
     */
    class ViewHolder {
        @BindView(R2.id.list_item_hall_title)
        TextView itemHallTitleTv;
        @BindView(R2.id.list_item_hall_date)
        TextView itemHallDateTv;
        @BindView(R2.id.list_item_hall_praise)
        TextView itemHallPraiseTv;
        @BindView(R2.id.list_item_hall_source)
        TextView itemHallSourceTv;
        @BindView(R2.id.list_item_hall_img)
        ImageView itemHallIv;
        @BindView(R2.id.list_item_hall_play)
        ImageView itemHallPlayIv;
    }
}
