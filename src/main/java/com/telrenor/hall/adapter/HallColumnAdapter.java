/*
 * Shows a RecyclerView list of hall articles, one row per ActivityArticleListBean, with title,
 * release date, rounded cover image, praise count and source name. onBindViewHolder copies one
 * bean into a recycled MyHolder whose views ButterKnife injects. Both branches of each field check
 * set that view's visibility or text, so a reused row does not keep the previous row's value
 * there. A click on the row container reaches MyHolder.onClick, which passes the position saved at
 * bind time to the listener set through setHallContentItemClickListener.
 */
package com.telrenor.hall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telrenor.common.utils.GlideRoundTransform;
import com.telrenor.hall.R;
import com.telrenor.hall.bean.HallColumnListBean;

import java.util.ArrayList;

public class HallColumnAdapter extends RecyclerView.Adapter<HallColumnAdapter.MyHolder> {
    public interface OnHallContentItemClickListener {
        void onHallContentItemClick(int position);
    }

    private Context context;
    /**
     * Holds the caller's list itself, not a copy, so the caller's changes appear here once the
     * adapter is notified.
     */
    ArrayList<HallColumnListBean.ActivityArticleListBean> titlelistBeans;

    private HallColumnAdapter.OnHallContentItemClickListener onHallContentItemClickListener;

    public HallColumnAdapter(Context context, ArrayList<HallColumnListBean.ActivityArticleListBean> titlelistBeans) {
        this.context = context;
        this.titlelistBeans = titlelistBeans;
    }

    @Override
    public HallColumnAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false applies the parent's layout params without attaching the view;
        // the RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_hall, parent, false);
        return new HallColumnAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(HallColumnAdapter.MyHolder holder, int position) {
        // onClick later reports this value, so it is the position as of the row's last bind.
        holder.setItemPosition(position);
        for (int i = 0; i < titlelistBeans.size(); i++) {
        }

        HallColumnListBean.ActivityArticleListBean bean = titlelistBeans.get(position);

        // An empty title makes the view INVISIBLE, which keeps its space so the row height stays
        // the same.
        if (!TextUtils.isEmpty(bean.getArticleTitle())) {
            holder.itemHallTitleTv.setVisibility(View.VISIBLE);
            holder.itemHallTitleTv.setText(bean.getArticleTitle());
            holder.itemHallTitleTv.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.itemHallTitleTv.setBackgroundResource(android.R.color.transparent);
        } else {
            holder.itemHallTitleTv.setVisibility(View.INVISIBLE);
        }

        // Both branches keep the date icon; an empty date only clears the text so a recycled row
        // does not show an older date.
        if (!TextUtils.isEmpty(bean.getReleaseTime())) {

            holder.itemHallDateTv.setText(bean.getReleaseTime());
            holder.itemHallDateTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallDateTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallDateTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
        } else {
            holder.itemHallDateTv.setText("");
            holder.itemHallDateTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallDateTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallDateTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
        }

        // Disk caching is off, so each bind fetches the image from its source again unless it is
        // still in Glide's memory cache.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(10));
        // The same default image serves as the placeholder while loading and as the image shown on
        // error.
        Glide
                .with(context)
                .load(bean.getImageUrl())
                .placeholder(R.mipmap.hall_default)
                .error(R.mipmap.hall_default)
                .apply(myOptions)
                .into(holder.itemHallIv);

        // A missing count is shown as "0" rather than left blank.
        if (!TextUtils.isEmpty(bean.getPraiseNumer())) {
            holder.itemHallPraiseTv.setText(bean.getPraiseNumer());
            holder.itemHallPraiseTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallPraiseTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallPraiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_praise, 0, 0, 0);
        } else {
            holder.itemHallPraiseTv.setText("0");
            holder.itemHallPraiseTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallPraiseTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallPraiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_praise, 0, 0, 0);
        }
        // Unlike the title, an empty source uses GONE, which frees its space in the row.
        if (!TextUtils.isEmpty(bean.getSourceName())) {
            holder.itemHallSourceTv.setVisibility(View.VISIBLE);
            holder.itemHallSourceTv.setText(bean.getSourceName());
            holder.itemHallSourceTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallSourceTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallSourceTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_source, 0, 0, 0);
        } else {
            holder.itemHallSourceTv.setVisibility(View.GONE);
            holder.itemHallSourceTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallSourceTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallSourceTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_source, 0, 0, 0);
        }
        // The play icon is hidden on every row, whatever the bean holds.
        holder.itemHallPlayIv.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return titlelistBeans.size();
    }

    /**
     * Non-static so that onClick can read the adapter's listener field, and ButterKnife.bind fills
     * the annotated fields through the generated binding.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_hall_title)
        TextView itemHallTitleTv; //标题
        @BindView(R.id.list_item_hall_date)
        TextView itemHallDateTv; //日期
        @BindView(R.id.list_item_hall_praise)
        TextView itemHallPraiseTv; //显示得赞的个数
        @BindView(R.id.list_item_hall_source)
        TextView itemHallSourceTv; // 图文和视频的来源
        @BindView(R.id.list_item_hall_img)
        ImageView itemHallIv; //图文图片
        @BindView(R.id.list_item_hall_play)
        ImageView itemHallPlayIv; //播放按钮

        private int itemPosition;

        public MyHolder(View itemView) {
            super(itemView);
            // 注意 这里要用bind  bind与unbind对应
            ButterKnife.bind(this, itemView);
        }

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        /**
         * Clicks that arrive before a listener is set are ignored.
         */
        @OnClick({R.id.listitemm_hall_linear_item})
        public void onClick(View view) {
            if (onHallContentItemClickListener != null) {
                onHallContentItemClickListener.onHallContentItemClick(getItemPosition());
            }
        }
    }

    /**
     * Holders read this field at click time, so setting or replacing it affects rows that are
     * already shown.
     */
    public void setHallContentItemClickListener(HallColumnAdapter.OnHallContentItemClickListener onHallContentItemClickListener) {
        this.onHallContentItemClickListener = onHallContentItemClickListener;
    }

}
