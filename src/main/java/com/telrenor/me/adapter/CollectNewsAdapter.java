/*
 * Turns a list of collected news entries into list rows, each showing a cover image, title,
 * release time and browse, collect and share counts. getView inflates a row only when no recycled
 * view is offered. It binds the row's children into a holder once and keeps that holder in the
 * view's tag, so later calls only refill the fields from the entry at the given position. Every
 * field is set on both branches of its check, because a recycled row still carries the previous
 * entry's state.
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

//新闻收藏列表adapter
public class CollectNewsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so later changes show once the list redraws. It must be non-null and hold
     * only news entries, or getCount or the implicit casts in getView fail.
     */
    private List<CollectBean.NewsListBean> collectListData;

    public CollectNewsAdapter(List collectListData, Context context) {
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
        // Row ids are plain positions, so they change whenever entries are added or removed.
        return position;
    }

    //视图
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated against parent for its layout params but not attached, because the list
            // view attaches the returned row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collect_news, parent, false);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            // Recycled row: the tag holds the holder already bound to this row's children.
            holder = (ViewHolder) convertView.getTag();
        }

        // Padding is reset on every call, not only for the first row. A row built at position 0
        // with padding_20 on top and later reused for position 5 gets padding_10 back.
        if (position == 0) {//第一个，上方给更多间距
            holder.collectNewsPicLinear.setPadding(0,//左
                    context.getResources().getDimensionPixelOffset(R.dimen.padding_20), //上
                    0,//右
                    context.getResources().getDimensionPixelOffset(R.dimen.padding_10));//下
        } else {
            holder.collectNewsPicLinear.setPadding(0,//左
                    context.getResources().getDimensionPixelOffset(R.dimen.padding_10), //上
                    0,//右
                    context.getResources().getDimensionPixelOffset(R.dimen.padding_10));//下
        }

        //加载图片
        Glide.with(context)
                .load(collectListData.get(position).getNewsImg())
                .placeholder(R.mipmap.article_defult_img)
                .error(R.mipmap.article_defult_img)
                .into(holder.collectNewsIv);

        //显示标题
        if (TextUtils.isEmpty(collectListData.get(position).getNewsTitle())) {
            // An empty or null title is hidden with INVISIBLE, so it keeps its space. The else
            // branch restores VISIBLE on recycled rows.
            holder.collectNewsPicTitleTv.setVisibility(View.INVISIBLE);
        } else {
            holder.collectNewsPicTitleTv.setVisibility(View.VISIBLE);
            holder.collectNewsPicTitleTv.setText(collectListData.get(position).getNewsTitle());
        }

        //显示发布时间
        if (TextUtils.isEmpty(collectListData.get(position).getReleaseTime())) {
            holder.collectNewsPicDateTv.setVisibility(View.INVISIBLE);
        } else {
            holder.collectNewsPicDateTv.setVisibility(View.VISIBLE);
            holder.collectNewsPicDateTv.setText(collectListData.get(position).getReleaseTime());
        }

        //显示浏览次数
        if (TextUtils.isEmpty(collectListData.get(position).getNewsBrowseCount())) {
            // Counts are never hidden, and a null or empty browse count prints "0". The field
            // named Share is the view bound to the eye id.
            holder.collectNewsPicShareTv.setVisibility(View.VISIBLE);
            holder.collectNewsPicShareTv.setText("0");
        } else {
            holder.collectNewsPicShareTv.setVisibility(View.VISIBLE);
            holder.collectNewsPicShareTv.setText(collectListData.get(position).getNewsBrowseCount());
        }

        //显示收藏次数
        if (TextUtils.isEmpty(collectListData.get(position).getNewsCollectCount())) {
            // Collect count goes into the field named Eye, which is bound to the favorite id.
            // Empty shows "0".
            holder.collectNewsPicEyeTv.setVisibility(View.VISIBLE);
            holder.collectNewsPicEyeTv.setText("0");
        } else {
            holder.collectNewsPicEyeTv.setVisibility(View.VISIBLE);
            holder.collectNewsPicEyeTv.setText(collectListData.get(position).getNewsCollectCount());
        }

        //显示分享次数
        if (TextUtils.isEmpty(collectListData.get(position).getNewsShareCount())) {
            // Share count goes into the field named Favorite, which is bound to the share id.
            // Empty shows "0".
            holder.collectNewsPicFavoriteTv.setVisibility(View.VISIBLE);
            holder.collectNewsPicFavoriteTv.setText("0");
        } else {
            holder.collectNewsPicFavoriteTv.setVisibility(View.VISIBLE);
            holder.collectNewsPicFavoriteTv.setText(collectListData.get(position).getNewsShareCount());
        }

        return convertView;
    }

    /**
     * Caches one row's children so getView skips repeated lookups. The binding class fills these
     * fields through the ids below, which must all exist in item_collect_news.
     */
    class ViewHolder {
        @BindView(R.id.item_collect_news_img)
        ImageView collectNewsIv;//标题图片
        @BindView(R.id.item_collect_news_pic_linear)
        LinearLayout collectNewsPicLinear;//整体布局
        @BindView(R.id.item_collect_news_pic_title)
        TextView collectNewsPicTitleTv;//新闻标题
        @BindView(R.id.item_collect_news_pic_date)
        TextView collectNewsPicDateTv;//发布时间
        @BindView(R.id.item_collect_news_pic_eye)
        TextView collectNewsPicShareTv;//浏览次数
        @BindView(R.id.item_collect_news_pic_share)
        TextView collectNewsPicFavoriteTv;//分享次数
        @BindView(R.id.item_collect_news_pic_favorite)
        TextView collectNewsPicEyeTv;//收藏次数
    }
}
