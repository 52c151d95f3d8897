/*
 * Supplies rows for a ListView of official articles, drawing each row in one of two blocks that
 * both live in the same item layout. The lastId given to the constructor picks the block for every
 * row. When it equals "005", the text block is shown (title, content, date, view count). Otherwise
 * the picture block is shown (title, date, view, favourite and praise counts, favourite icon and a
 * Glide-loaded image). getView inflates a row only when no recycled view is offered, binds a
 * ViewHolder through ButterKnife and keeps it in the view's tag for reuse.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrenor.index.R;
import com.telrenor.index.beans.OfficialArticleBean;

import java.util.List;

public class OfficialArticleAdapter extends BaseAdapter {
    private Context context;
    /**
     * Compared with "005" in each getView call, so it must not be null or that comparison throws.
     */
    private String lastId;

    /**
     * The same list object the caller passed, not a copy. getCount, getItem and getView read it
     * directly, so the caller's later changes appear once the list view redraws.
     */
    private List<OfficialArticleBean.ArticleListInfoBean> officialArticleData;

    public OfficialArticleAdapter(Context context, String lastId, List<OfficialArticleBean.ArticleListInfoBean> articleListInfoBean) {
        this.context = context;
        this.officialArticleData = articleListInfoBean;
        this.lastId = lastId;
    }

    @Override
    public int getCount() {
        return officialArticleData.size();
    }

    @Override
    public Object getItem(int i) {
        return officialArticleData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so an id does not follow an article if the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and bound only when the list view offers no view to recycle. A
        // recycled view already carries its holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_official_article, viewGroup, false);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each branch hides the other block and sets the visibility of every view it fills. This
        // way a recycled row never shows values left over from the article it showed before.
        if (lastId.equals("005")) {
            holder.articleRelative.setVisibility(View.VISIBLE);
            holder.picLinear.setVisibility(View.GONE);
            // An empty title is GONE and collapses its space. Empty content or date below is
            // INVISIBLE and keeps the row height.
            if (TextUtils.isEmpty(officialArticleData.get(position).getArticleTitle())) {
                holder.articleTitle.setVisibility(View.GONE);
            } else {
                holder.articleTitle.setVisibility(View.VISIBLE);
                holder.articleTitle.setText(officialArticleData.get(position).getArticleTitle());
            }
            if (TextUtils.isEmpty(officialArticleData.get(position).getArticleContent())) {
                holder.articleContent.setVisibility(View.INVISIBLE);
            } else {
                holder.articleContent.setVisibility(View.VISIBLE);
                holder.articleContent.setText(officialArticleData.get(position).getArticleContent());
            }
            if (TextUtils.isEmpty(officialArticleData.get(position).getRemark1())) {
                holder.articleDate.setVisibility(View.INVISIBLE);
            } else {
                holder.articleDate.setVisibility(View.VISIBLE);
                holder.articleDate.setText(officialArticleData.get(position).getRemark1());
            }
            // The view count is a numeric string. A negative value such as "-3" shows "0", "12"
            // shows "12", and text that does not parse throws NumberFormatException.
            if (Integer.parseInt(officialArticleData.get(position).getViewNumber()) < 0) {
                holder.articleBrose.setVisibility(View.VISIBLE);
                holder.articleBrose.setText("0");
            } else {
                holder.articleBrose.setVisibility(View.VISIBLE);
                holder.articleBrose.setText(officialArticleData.get(position).getViewNumber() + "");
            }
        } else {
            holder.articleRelative.setVisibility(View.GONE);
            holder.picLinear.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(officialArticleData.get(position).getArticleTitle())) {
                holder.picTitle.setVisibility(View.GONE);
            } else {
                holder.picTitle.setVisibility(View.VISIBLE);
                holder.picTitle.setText(officialArticleData.get(position).getArticleTitle());
            }
            if (TextUtils.isEmpty(officialArticleData.get(position).getRemark1())) {
                holder.picData.setVisibility(View.INVISIBLE);
            } else {
                holder.picData.setVisibility(View.VISIBLE);
                holder.picData.setText(officialArticleData.get(position).getRemark1());
            }
            if (Integer.parseInt(officialArticleData.get(position).getViewNumber()) < 0) {
                holder.picBrose.setVisibility(View.VISIBLE);
                holder.picBrose.setText("0");
            } else {
                holder.picBrose.setVisibility(View.VISIBLE);
                holder.picBrose.setText(officialArticleData.get(position).getViewNumber() + "");
            }
            // Favourite and praise counts follow the same rule as the view count: a negative value
            // shows "0", otherwise the string is shown as given.
            if (Integer.parseInt(officialArticleData.get(position).getCollectNumer()) < 0) {
                holder.picFavorite.setVisibility(View.VISIBLE);
                holder.picFavorite.setText("0");
            } else {
                holder.picFavorite.setVisibility(View.VISIBLE);
                holder.picFavorite.setText(officialArticleData.get(position).getCollectNumer() + "");
            }
            Drawable drawable;
            // Only a flag of "true", in any letter case, picks the collected icon. Null, empty or
            // any other text picks the plain one.
            if (!TextUtils.isEmpty(officialArticleData.get(position).getCollectionFlag()) && Boolean.parseBoolean(officialArticleData.get(position).getCollectionFlag())) {
                drawable = context.getResources().getDrawable(R.mipmap.collect_favorite);
            } else {
                drawable = context.getResources().getDrawable(R.mipmap.item_hall_favorite);
            }
            // setCompoundDrawables draws with the bounds already on the drawable, so they must be
            // set here. Both sides use the drawable's minimum width.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
            holder.picFavorite.setCompoundDrawables(drawable, null, null, null);
            if (Integer.parseInt(officialArticleData.get(position).getPraiseNumer()) < 0) {
                holder.picShare.setVisibility(View.VISIBLE);
                holder.picShare.setText("0");
            } else {
                holder.picShare.setVisibility(View.VISIBLE);
                holder.picShare.setText(officialArticleData.get(position).getPraiseNumer() + "");
            }
            // Glide shows the default article image while loading and also if loading fails.
            // Loading into the same ImageView replaces any request still running for a recycled
            // row.
            Glide.with(context).load(officialArticleData.get(position).getImageUrl()).placeholder(R.mipmap.article_defult_img).error(R.mipmap.article_defult_img).into(holder.picImg);
        }
        return convertView;
    }

    /**
     * Holds the views of both blocks of one row. The binding class fills these fields once, when
     * the row is inflated.
     */
    class ViewHolder {
        @BindView(R.id.item_official_article_relative)
        RelativeLayout articleRelative;
        @BindView(R.id.item_official_article_relative_tv_title)
        TextView articleTitle;
        @BindView(R.id.item_official_article_relative_tv_content)
        TextView articleContent;
        @BindView(R.id.item_official_article_relative_tv_date)
        TextView articleDate;
        @BindView(R.id.item_official_article_relative_tv_browse)
        TextView articleBrose;
        @BindView(R.id.item_official_article_pic)
        LinearLayout picLinear;
        @BindView(R.id.item_official_article_pic_title)
        TextView picTitle;
        @BindView(R.id.item_official_article_pic_date)
        TextView picData;
        @BindView(R.id.item_official_article_pic_eye)
        TextView picBrose;
        @BindView(R.id.item_official_article_pic_favorite)
        TextView picFavorite;
        @BindView(R.id.item_official_article_pic_share)
        TextView picShare;
        @BindView(R.id.item_official_article_pic_img)
        ImageView picImg;
    }
}
