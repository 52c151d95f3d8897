/*
 * Fills a ListView with news article rows from one of two sources, a venue article list or a CMS
 * article list, each held by reference as the caller passed it. getCount takes its size from
 * adapterList when it is set, otherwise from cmsList. getItemViewType picks the row layout, and
 * getView inflates or reuses a row, finds its holder through the view tag and writes every field
 * from the list entry at that position. refresh swaps in new lists while loadMore appends to the
 * current ones, and both trigger a full redraw through notifyDataSetChanged.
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

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.common.utils.ImageLoaderGlide;
import com.telrenor.index.R;
import com.telrenor.index.beans.NewsAndAnnounceBean;
import com.telrenor.index.beans.VenueInfosBean;

import java.util.List;

public class NewsAdapter extends BaseAdapter {
    /**
     * View type codes returned by getItemViewType; ListView requires them to stay within 0 to
     * getViewTypeCount() - 1 for its recycle pools.
     */
    private static final int ITEM_TITLE = 0;
    private static final int ITEM_IMAGE = 1;
    private Context context;
    /**
     * Either list may be null; getCount and getView check each one separately, and when both are
     * set both are read for the same positions.
     */
    private List<VenueInfosBean.NewsBean.ArticleListBean> adapterList;
    private List<NewsAndAnnounceBean.ArticleListInfoBean> cmsList;

    public NewsAdapter(Context context, List<VenueInfosBean.NewsBean.ArticleListBean> adapterList, List<NewsAndAnnounceBean.ArticleListInfoBean> cmsList) {
        this.context = context;
        this.adapterList = adapterList;
        this.cmsList = cmsList;
    }

    /**
     * Replaces both lists by reference rather than copying; passing null for one of them switches
     * the adapter to the other source.
     */
    public void refresh(List<VenueInfosBean.NewsBean.ArticleListBean> adapterList, List<NewsAndAnnounceBean.ArticleListInfoBean> cmsList) {
        this.adapterList = adapterList;
        this.cmsList = cmsList;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so both current lists and both arguments must be non-null and the held
     * lists must accept addAll; since no copy was made, the caller's own lists grow as well.
     */
    public void loadMore(List<VenueInfosBean.NewsBean.ArticleListBean> newAdapterList, List<NewsAndAnnounceBean.ArticleListInfoBean> newCmsList) {
        adapterList.addAll(newAdapterList);
        cmsList.addAll(newCmsList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count follows adapterList whenever it is set, even if cmsList is also set; for
        // example, 5 venue articles and 8 CMS articles give 5 rows. With both lists null the list
        // is empty, so no row is requested.
        if (adapterList == null && cmsList == null) {
            return 0;
        } else if (this.adapterList == null) {
            return cmsList.size();
        } else {
            return adapterList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Every position returns null; rows are filled straight from the lists in getView, so a
        // caller that needs the article must index the lists itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so after refresh the same id can refer to a different
        // article.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let ListView keep separate recycle pools, so a reused convertView always comes
        // from a row of the same layout as the one requested.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Every article uses the image layout; an empty URL shows the default image.
        if (cmsList != null) {
            // Both branches of the ternary give ITEM_IMAGE, so any non-null list yields the image
            // type. When both lists are set, cmsList must have at least as many entries as
            // adapterList, because positions up to getCount come from adapterList.
            return TextUtils.isEmpty(cmsList.get(position).getImageUrl()) ? ITEM_IMAGE : ITEM_IMAGE;
        } else if (adapterList != null) {
            return TextUtils.isEmpty(adapterList.get(position).getImageUrl()) ? ITEM_IMAGE : ITEM_IMAGE;
        } else {
            // Reached only when both lists are null, which is also when getCount is 0.
            return ITEM_TITLE;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type decides both which layout is inflated and which holder class the tag is cast
        // to, so it must be known before either step.
        int type = getItemViewType(position);
        ViewHolderTitle viewHolderTitle = null;
        ViewHolderImage viewHolderImage = null;
        // A null convertView means no recycled row is available; passing parent with false gives
        // the new row the parent's layout params without attaching it, since ListView adds the row
        // itself.
        if (convertView == null) {
            if (type == ITEM_TITLE) {
                viewHolderTitle = new ViewHolderTitle();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_news, parent, false);
                // The holder travels with the view as its tag, which is how a recycled row gets
                // its views back without another lookup.
                convertView.setTag(viewHolderTitle);
                // ButterKnife.bind runs the generated binding, which fills the holder's view
                // fields or throws if the layout lacks one of the ids.
                ButterKnife.bind(viewHolderTitle, convertView);
            } else if (type == ITEM_IMAGE) {
                viewHolderImage = new ViewHolderImage();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_news_image, parent, false);
                convertView.setTag(viewHolderImage);
                ButterKnife.bind(viewHolderImage, convertView);
            }
        } else {
            if (type == ITEM_TITLE) {
                // The cast holds because ListView hands back only views from this type's recycle
                // pool, and those were given this holder class when they were inflated.
                viewHolderTitle = (ViewHolderTitle) convertView.getTag();
            } else if (type == ITEM_IMAGE) {
                viewHolderImage = (ViewHolderImage) convertView.getTag();
            }
        }

        // Every text, colour, background and left drawable is set on each call, because a recycled
        // row still carries the values of the article it last showed.
        if (adapterList != null) {
            if (type == ITEM_TITLE) {
                viewHolderTitle.tvTitle.setText(adapterList.get(position).getArticleTitle());
                viewHolderTitle.tvTitle.setTextColor(context.getResources().getColor(R.color.gray3));
                viewHolderTitle.tvTitle.setBackgroundResource(android.R.color.transparent);
                viewHolderTitle.tvDate.setText(adapterList.get(position).getRemark1());
                viewHolderTitle.tvDate.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolderTitle.tvDate.setBackgroundResource(android.R.color.transparent);
                // setCompoundDrawablesWithIntrinsicBounds places the icon to the left of the text
                // at its own size; the zeros leave the top, right and bottom empty.
                viewHolderTitle.tvDate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
                viewHolderTitle.tvBrowser.setText(adapterList.get(position).getViewNumber());
                viewHolderTitle.tvBrowser.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolderTitle.tvBrowser.setBackgroundResource(android.R.color.transparent);
                viewHolderTitle.tvBrowser.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.aty_venues_tv_browse, 0, 0, 0);
                viewHolderTitle.tvFavorite.setText(adapterList.get(position).getCollectNumer());
                viewHolderTitle.tvFavorite.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolderTitle.tvFavorite.setBackgroundResource(android.R.color.transparent);
                // The favorite icon depends on getCollectionFlag: exactly "1" gives
                // collect_favorite, and any other value, including null, gives the plain icon;
                // calling equals on the literal means a null flag does not throw.
                if ("1".equals(adapterList.get(position).getCollectionFlag())) {
                    viewHolderTitle.tvFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collect_favorite, 0, 0, 0);
                } else {
                    viewHolderTitle.tvFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.aty_venues_tv_favorite, 0, 0, 0);
                }
                viewHolderTitle.tvShare.setText(adapterList.get(position).getShareNum());
                viewHolderTitle.tvShare.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolderTitle.tvShare.setBackgroundResource(android.R.color.transparent);
                viewHolderTitle.tvShare.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.aty_venues_tv_share, 0, 0, 0);
            } else if (type == ITEM_IMAGE) {
                viewHolderImage.tvTitle.setText(adapterList.get(position).getArticleTitle());
                viewHolderImage.tvTitle.setTextColor(context.getResources().getColor(R.color.gray3));
                viewHolderImage.tvTitle.setBackgroundResource(android.R.color.transparent);
                viewHolderImage.tvDate.setText(adapterList.get(position).getRemark1());
                viewHolderImage.tvDate.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolderImage.tvDate.setBackgroundResource(android.R.color.transparent);
                viewHolderImage.tvDate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
                viewHolderImage.tvBrowser.setText(adapterList.get(position).getViewNumber());
                viewHolderImage.tvBrowser.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolderImage.tvBrowser.setBackgroundResource(android.R.color.transparent);
                viewHolderImage.tvBrowser.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.aty_venues_tv_browse, 0, 0, 0);
                viewHolderImage.tvFavorite.setText(adapterList.get(position).getCollectNumer());
                viewHolderImage.tvFavorite.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolderImage.tvFavorite.setBackgroundResource(android.R.color.transparent);
                if ("1".equals(adapterList.get(position).getCollectionFlag())) {
                    viewHolderImage.tvFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collect_favorite, 0, 0, 0);
                } else {
                    viewHolderImage.tvFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.aty_venues_tv_favorite, 0, 0, 0);
                }
                viewHolderImage.tvShare.setText(adapterList.get(position).getShareNum());
                viewHolderImage.tvShare.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolderImage.tvShare.setBackgroundResource(android.R.color.transparent);
                viewHolderImage.tvShare.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.aty_venues_tv_share, 0, 0, 0);
                // The image is set on every bind, with article_defult_img passed as the resource
                // argument, so a recycled card always shows this article's picture request rather
                // than the previous one.
                ImageLoaderGlide.imageLoader(context, adapterList.get(position).getImageUrl(), 0, R.mipmap.article_defult_img, viewHolderImage.imgvImage);
            }
        }

        // This is not an else of the adapterList block: when both lists are set this block runs
        // too and overwrites the same views with the CMS entry at this position.
        if (cmsList != null) {
            if (type == ITEM_TITLE) {
                viewHolderTitle.tvTitle.setText(cmsList.get(position).getArticleTitle());
                viewHolderTitle.tvTitle.setTextColor(context.getResources().getColor(R.color.gray3));
                viewHolderTitle.tvTitle.setBackgroundResource(android.R.color.transparent);
                viewHolderTitle.tvDate.setText(cmsList.get(position).getRemark1());
                viewHolderTitle.tvDate.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolderTitle.tvDate.setBackgroundResource(android.R.color.transparent);
                viewHolderTitle.tvDate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
                // String.valueOf turns the CMS counts into text before setText, whatever their
                // type; the venue branch passes its getters straight through.
                viewHolderTitle.tvBrowser.setText(String.valueOf(cmsList.get(position).getViewNumber()));
                viewHolderTitle.tvBrowser.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolderTitle.tvBrowser.setBackgroundResource(android.R.color.transparent);
                viewHolderTitle.tvBrowser.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.aty_venues_tv_browse, 0, 0, 0);
                viewHolderTitle.tvFavorite.setText(String.valueOf(cmsList.get(position).getCollectNumer()));
                viewHolderTitle.tvFavorite.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolderTitle.tvFavorite.setBackgroundResource(android.R.color.transparent);
                // CMS rows always show the plain favorite icon; unlike the venue branch, there is
                // no collection flag check here.
                viewHolderTitle.tvFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.aty_venues_tv_favorite, 0, 0, 0);
                viewHolderTitle.tvShare.setText(String.valueOf(cmsList.get(position).getShareNum()));
                viewHolderTitle.tvShare.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolderTitle.tvShare.setBackgroundResource(android.R.color.transparent);
                viewHolderTitle.tvShare.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.aty_venues_tv_share, 0, 0, 0);
            } else if (type == ITEM_IMAGE) {
                viewHolderImage.tvTitle.setText(cmsList.get(position).getArticleTitle());
                viewHolderImage.tvTitle.setTextColor(context.getResources().getColor(R.color.gray3));
                viewHolderImage.tvTitle.setBackgroundResource(android.R.color.transparent);
                viewHolderImage.tvDate.setText(cmsList.get(position).getRemark1());
                viewHolderImage.tvDate.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolderImage.tvDate.setBackgroundResource(android.R.color.transparent);
                viewHolderImage.tvDate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
                viewHolderImage.tvBrowser.setText(String.valueOf(cmsList.get(position).getViewNumber()));
                viewHolderImage.tvBrowser.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolderImage.tvBrowser.setBackgroundResource(android.R.color.transparent);
                viewHolderImage.tvBrowser.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.aty_venues_tv_browse, 0, 0, 0);
                viewHolderImage.tvFavorite.setText(String.valueOf(cmsList.get(position).getCollectNumer()));
                viewHolderImage.tvFavorite.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolderImage.tvFavorite.setBackgroundResource(android.R.color.transparent);
                viewHolderImage.tvFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.aty_venues_tv_favorite, 0, 0, 0);
                viewHolderImage.tvShare.setText(String.valueOf(cmsList.get(position).getShareNum()));
                viewHolderImage.tvShare.setTextColor(context.getResources().getColor(R.color.gray9));
                viewHolderImage.tvShare.setBackgroundResource(android.R.color.transparent);
                viewHolderImage.tvShare.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.aty_venues_tv_share, 0, 0, 0);
                ImageLoaderGlide.imageLoader(context, cmsList.get(position).getImageUrl(), 0, R.mipmap.article_defult_img, viewHolderImage.imgvImage);
            }
        }
        return convertView;
    }

    class ViewHolderTitle {
        @BindView(R.id.listitem_news_tv_title)
        TextView tvTitle;
        @BindView(R.id.listitem_news_tv_date)
        TextView tvDate;
        @BindView(R.id.listitem_news_tv_browser)
        TextView tvBrowser;
        @BindView(R.id.listitem_news_tv_favorite)
        TextView tvFavorite;
        @BindView(R.id.listitem_news_tv_share)
        TextView tvShare;

        private int itemPosition;

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }
    }

    /**
     * Holder for the listitem_news_image layout: the five text fields of the title holder plus the
     * card and image views, filled by the generated ViewHolderImage binding.
     */
    class ViewHolderImage {
        @BindView(R.id.listitem_news_image_tv_title)
        TextView tvTitle;
        @BindView(R.id.listitem_news_image_tv_date)
        TextView tvDate;
        @BindView(R.id.listitem_news_image_tv_browser)
        TextView tvBrowser;
        @BindView(R.id.listitem_news_image_tv_favorite)
        TextView tvFavorite;
        @BindView(R.id.listitem_news_image_tv_share)
        TextView tvShare;
        @BindView(R.id.list_item_news_image_card_view)
        CardView cardView;
        @BindView(R.id.listitem_news_image_imgv_image)
        ImageView imgvImage;

        private int itemPosition;

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }
    }
}
