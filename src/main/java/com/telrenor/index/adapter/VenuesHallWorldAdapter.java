/*
 * Feeds a ListView of article rows, each showing a title, a date remark, a praise count, a source,
 * a rounded image and a divider line. refresh swaps in a new list and notifies the view, and
 * getCount reports zero until then. getView reuses a ViewHolder stored as the row's tag, whose
 * fields ButterKnife fills through the matching binding class. A click on a row's container
 * forwards that row's position to the listener registered through SetOnClickListener.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telrenor.common.utils.GlideRoundTransform;
import com.telrenor.index.R;
import com.telrenor.index.beans.VenueInfosBean;

import java.util.List;

public class VenuesHallWorldAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until refresh is first called. getCount and getView both check for that.
     */
    private List<VenueInfosBean.PopularizationBean.ArticleListBeanXX> list;

    public VenuesHallWorldAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list as given and asks the list view to redraw. Passing null empties the list.
     */
    public void refresh(List<VenueInfosBean.PopularizationBean.ArticleListBeanXX> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated and bound only when no recycled view is offered. The holder kept as
        // the tag lets later calls skip binding. Because rows are reused, each field below is set
        // in both branches of its check.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_hall, viewGroup, false);
            convertView.setTag(viewHolder);
            ButterKnife.bind(viewHolder, convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (list != null) {
            // An empty title becomes INVISIBLE rather than GONE, so it keeps its layout space. The
            // other branch must set VISIBLE again because the view may come from an invisible row.
            if (!TextUtils.isEmpty(list.get(position).getArticleTitle())) {
                viewHolder.itemHallTitleTv.setVisibility(View.VISIBLE);
                viewHolder.itemHallTitleTv.setText(list.get(position).getArticleTitle());
                viewHolder.itemHallTitleTv.setTextColor(context.getResources().getColor(R.color.text_black));
                viewHolder.itemHallTitleTv.setBackgroundResource(android.R.color.transparent);
            }else{
                viewHolder.itemHallTitleTv.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(list.get(position).getRemark1())) {
                viewHolder.itemHallDateTv.setText(list.get(position).getRemark1());
                viewHolder.itemHallDateTv.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolder.itemHallDateTv.setBackgroundResource(android.R.color.transparent);
                viewHolder.itemHallDateTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
            }else{
                // Cleared to an empty string so a reused row does not keep another article's date.
                viewHolder.itemHallDateTv.setText("");
                viewHolder.itemHallDateTv.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolder.itemHallDateTv.setBackgroundResource(android.R.color.transparent);
                viewHolder.itemHallDateTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
            }

            if (!TextUtils.isEmpty(list.get(position).getPraiseNumer())) {
                viewHolder.itemHallPraiseTv.setText(list.get(position).getPraiseNumer());
                viewHolder.itemHallPraiseTv.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolder.itemHallPraiseTv.setBackgroundResource(android.R.color.transparent);
                viewHolder.itemHallPraiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_praise, 0, 0, 0);
            }else{
                // A missing praise count shows 0.
                viewHolder.itemHallPraiseTv.setText("0");
                viewHolder.itemHallPraiseTv.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolder.itemHallPraiseTv.setBackgroundResource(android.R.color.transparent);
                viewHolder.itemHallPraiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_praise, 0, 0, 0);
            }


            if (!TextUtils.isEmpty(list.get(position).getSourceName())) {
                viewHolder.itemHallSourceTv.setVisibility(View.VISIBLE);
                viewHolder.itemHallSourceTv.setText(list.get(position).getSourceName());
                viewHolder.itemHallSourceTv.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolder.itemHallSourceTv.setBackgroundResource(android.R.color.transparent);
                viewHolder.itemHallSourceTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_source, 0, 0, 0);
            }else{
                // Unlike the title, an empty source is GONE and takes no space.
                viewHolder.itemHallSourceTv.setVisibility(View.GONE);
                viewHolder.itemHallSourceTv.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolder.itemHallSourceTv.setBackgroundResource(android.R.color.transparent);
                viewHolder.itemHallSourceTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_source, 0, 0, 0);
            }




            // Options are built on each call: centre-crop, then GlideRoundTransform(10), with disk
            // caching turned off.
            final RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new GlideRoundTransform(10));
            // The default article image shows while loading and when loading fails.
            Glide.with(context)
                    .load(list.get(position).getImageUrl())
                    .placeholder(R.mipmap.article_defult_img)
                    .error(R.mipmap.article_defult_img)
                    .apply(options)
                    .into(viewHolder.itemHallIv);
            viewHolder.itemHallPlayIv.setVisibility(View.GONE);
            // position is captured as final for the click. The listener is called without a null
            // check, so SetOnClickListener must have run before any click. notifyDataSetChanged is
            // called first.
            viewHolder.itemHallLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDataSetChanged();
                    holderHallWorldClickListener.onHallWorldHolderClick(position);
                }
            });
            viewHolder.itemHallLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {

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
        @BindView(R.id.item_hall_line)
        View itemHallLine;

    }

    /**
     * Stays null until SetOnClickListener is called.
     */
    protected VenuesHallWorldAdapter.HolderHallWorldClickListener holderHallWorldClickListener;

    public interface HolderHallWorldClickListener {
        void onHallWorldHolderClick(int position);
    }

    public void SetOnClickListener(VenuesHallWorldAdapter.HolderHallWorldClickListener holderHallWorldClickListener) {
        this.holderHallWorldClickListener = holderHallWorldClickListener;
    }
}
