/*
 * Supplies an AdapterView with rows for collected exhibitions, reusing recycled rows through a
 * tagged holder in the same way as the activity adapter. Each row shows an image, a title and a
 * venue that hide when empty, plus an exhibit-count label that is always shown. The list passed in
 * is kept by reference, and positions serve as item ids.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telrenor.me.R;
import com.telrenor.me.bean.CollectBean;

import java.util.List;

public class CollectShowAdapter extends BaseAdapter {
    private List<CollectBean.ExhibitionListBean> collectListData;
    private Context context;

    /**
     * The raw List is stored as a list of ExhibitionListBean and must not be null, because
     * getCount reads its size.
     */
    public CollectShowAdapter(List collectListData, Context context) {
        this.context = context;
        this.collectListData = collectListData;
    }

    @Override
    public int getCount() {
        return collectListData.size();
    }

    /**
     * Returns the entry as a plain Object, so callers must cast it to ExhibitionListBean.
     */
    @Override
    public Object getItem(int position) {
        return collectListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collect_show, parent, false);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The first row gets a larger top gap (padding_20) than the rest (padding_10). Both cases
        // are set explicitly so that a recycled row is reset.
        if (position == 0) {
            viewHolder.itemCollectShowRelative.setPadding(0,
                    context.getResources().getDimensionPixelOffset(R.dimen.padding_20),
                    0,
                    context.getResources().getDimensionPixelOffset(R.dimen.padding_10));
        } else {
            viewHolder.itemCollectShowRelative.setPadding(0,
                    context.getResources().getDimensionPixelOffset(R.dimen.padding_10),
                    0,
                    context.getResources().getDimensionPixelOffset(R.dimen.padding_10));
        }
        // An empty or null image URL loads the default mipmap directly. Both branches set the same
        // placeholder and error image, so the picture of a reused row is always replaced.
        if (TextUtils.isEmpty(collectListData.get(position).getExhibitionImg())) {
            Glide.with(context)
                    .load(R.mipmap.ic_hot_default)
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_hot_default))
                    .apply(new RequestOptions().error(R.mipmap.ic_hot_default))
                    .into(viewHolder.printShowImg);
        } else {
            Glide.with(context)
                    .load(collectListData.get(position).getExhibitionImg())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_hot_default))
                    .apply(new RequestOptions().error(R.mipmap.ic_hot_default))
                    .into(viewHolder.printShowImg);
        }

        if (TextUtils.isEmpty(collectListData.get(position).getExhibitionName())) {
            viewHolder.printShowTitle.setVisibility(View.GONE);
        } else {
            viewHolder.printShowTitle.setVisibility(View.VISIBLE);
            viewHolder.printShowTitle.setText(collectListData.get(position).getExhibitionName());
        }
        // The count line is never hidden. An empty count shows as 展品0个; otherwise the raw string
        // is inserted into the same pattern, so "12" gives 展品12个.
        if (TextUtils.isEmpty(collectListData.get(position).getExhibitsCount())) {
            viewHolder.printShowNum.setVisibility(View.VISIBLE);
            viewHolder.printShowNum.setText("展品0个");
        } else {
            viewHolder.printShowNum.setVisibility(View.VISIBLE);
            viewHolder.printShowNum.setText("展品" + collectListData.get(position).getExhibitsCount() + "个");
        }
        // A missing venue name hides the address line, and a present one shows it and resets it to
        // visible after reuse.
        if (TextUtils.isEmpty(collectListData.get(position).getVenueName())) {
            viewHolder.printShowAddress.setVisibility(View.GONE);
        } else {
            viewHolder.printShowAddress.setVisibility(View.VISIBLE);
            viewHolder.printShowAddress.setText(collectListData.get(position).getVenueName());
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_collect_show_img)
        ImageView printShowImg;
        @BindView(R.id.item_collect_print_show_title)
        TextView printShowTitle;
        @BindView(R.id.item_collect_print_show_num)
        TextView printShowNum;
        @BindView(R.id.item_collect_print_show_address)
        TextView printShowAddress;
        @BindView(R.id.item_collect_show_relative)
        RelativeLayout itemCollectShowRelative;
    }
}
