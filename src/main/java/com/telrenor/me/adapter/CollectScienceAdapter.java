/*
 * Lists collected videos in the hall row layout, filling title, date, praise count, source name
 * and cover image for each entry. Rows are recycled through a holder kept in the view tag. Each
 * call therefore sets colors, transparent backgrounds and left drawables as well as text,
 * overwriting whatever a previous entry left on the view. The play icon is hidden for every row in
 * this list.
 */
package com.telrenor.me.adapter;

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
import com.telrenor.me.R;
import com.telrenor.me.bean.CollectBean;

import java.util.List;

//视频收藏列表adapter
public class CollectScienceAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference. It must be non-null and hold only auditorium entries, or getCount or the
     * implicit casts in getView fail.
     */
    private List<CollectBean.AuditoriumListBean> collectListData;

    public CollectScienceAdapter(List collectListData, Context context) {
        this.context = context;
        this.collectListData = collectListData;
    }

    //长度
    @Override
    public int getCount() {
        return collectListData.size();
    }

    //数据
    @Override
    public Object getItem(int position) {
        return collectListData.get(position);
    }

    //id
    @Override
    public long getItemId(int position) {
        // Row ids are plain positions and shift when entries change.
        return position;
    }

    //视图
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without attaching, since the list view attaches the returned row.
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_hall, parent, false);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Padding is set for every row so recycled views reset. Position 0 gets padding_20 on top
        // and every other position gets padding_10, e.g. a row built for position 0 and reused at
        // position 3 drops back to padding_10.
        if (position == 0) {
            holder.itemCollectHallLinear.setPadding(0,//左
                    context.getResources().getDimensionPixelOffset(R.dimen.padding_20), //上
                    0,//右
                    context.getResources().getDimensionPixelOffset(R.dimen.padding_10));//下
        } else {
            holder.itemCollectHallLinear.setPadding(0,//左
                    context.getResources().getDimensionPixelOffset(R.dimen.padding_10), //上
                    0,//右
                    context.getResources().getDimensionPixelOffset(R.dimen.padding_10));//下
        }

        //显示视频标题
        if (TextUtils.isEmpty(collectListData.get(position).getAuditoriumTitle())) {
            // An empty title becomes INVISIBLE and keeps its space. Color and background are
            // applied only when a title exists.
            holder.itemHallTitleTv.setVisibility(View.INVISIBLE);
        } else {
            holder.itemHallTitleTv.setVisibility(View.VISIBLE);
            holder.itemHallTitleTv.setText(collectListData.get(position).getAuditoriumTitle());
            holder.itemHallTitleTv.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.itemHallTitleTv.setBackgroundResource(android.R.color.transparent);
        }

        //显示视频日期
        if (TextUtils.isEmpty(collectListData.get(position).getAuditoriumDate())) {
            // An empty date clears the text instead of hiding the view, so its left drawable still
            // shows. Visibility is not touched here, and no branch in this adapter hides the date
            // view.
            holder.itemHallDateTv.setText("");
            holder.itemHallDateTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallDateTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallDateTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
        } else {
            holder.itemHallDateTv.setVisibility(View.VISIBLE);
            holder.itemHallDateTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallDateTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallDateTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
            holder.itemHallDateTv.setText(collectListData.get(position).getAuditoriumDate());
        }

        //显示点赞数
        if (!TextUtils.isEmpty(collectListData.get(position).getPraiseNumer())) {
            // Praise count always shows. Null or empty prints "0", and both branches apply the
            // same color, background and left drawable.
            holder.itemHallPraiseTv.setText(collectListData.get(position).getPraiseNumer());
            holder.itemHallPraiseTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallPraiseTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallPraiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_praise, 0, 0, 0);
        }else {
            holder.itemHallPraiseTv.setText("0");
            holder.itemHallPraiseTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallPraiseTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallPraiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_praise, 0, 0, 0);
        }

        //加载视频图片
        Glide.with(context)
                .load(collectListData.get(position).getAuditoriumImg())
                .placeholder(R.mipmap.article_defult_img)
                .error(R.mipmap.article_defult_img)
                .into((holder.itemHallIv));

        //显示视频所属栏目
        if (!TextUtils.isEmpty(collectListData.get(position).getSourceName())) {
            // Unlike the title, an empty source uses GONE, so the view takes no space. Both
            // branches apply the same styling, so the view looks the same whenever a later entry
            // shows it again.
            holder.itemHallSourceTv.setVisibility(View.VISIBLE);
            holder.itemHallSourceTv.setText(collectListData.get(position).getSourceName());
            holder.itemHallSourceTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallSourceTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallSourceTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_source, 0, 0, 0);
        } else {
            holder.itemHallSourceTv.setVisibility(View.GONE);
            holder.itemHallSourceTv.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.itemHallSourceTv.setBackgroundResource(android.R.color.transparent);
            holder.itemHallSourceTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.item_hall_source, 0, 0, 0);
        }

        //隐藏视频的播放按钮
        holder.itemHallPlayIv.setVisibility(View.GONE);
        // Returns the recycled view when one was given, otherwise the newly inflated row.
        return convertView;
    }

    /**
     * Caches the seven views of one row. The binding class fills them from the ids below, which
     * must all exist in listitem_hall.
     */
    class ViewHolder {
        @BindView(R.id.listitemm_hall_linear_item)
        LinearLayout itemCollectHallLinear;//整体布局
        @BindView(R.id.list_item_hall_title)
        TextView itemHallTitleTv;//标题
        @BindView(R.id.list_item_hall_date)
        TextView itemHallDateTv;//日期
        @BindView(R.id.list_item_hall_praise)
        TextView itemHallPraiseTv;//点赞数量
        @BindView(R.id.list_item_hall_source)
        TextView itemHallSourceTv;//所属栏目
        @BindView(R.id.list_item_hall_img)
        ImageView itemHallIv;//视频图片
        @BindView(R.id.list_item_hall_play)
        ImageView itemHallPlayIv;//播放按钮
    }
}
