/*
 * Supplies an AdapterView with rows for collected activities, one row per entry of the list passed
 * to the constructor. getView reuses a recycled row when one is offered and finds its holder
 * through the view tag. It then sets the top padding, the poster image, a live-status badge and
 * three text fields that hide when empty. The list is kept by reference, so changes the caller
 * makes to it show on the next redraw, and positions double as item ids.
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
import com.telrenor.me.R;
import com.telrenor.me.bean.CollectBean;

import java.util.List;

public class CollectShakyAdapter extends BaseAdapter {
    private List<CollectBean.ActivityListBean> collectListData;
    private Context context;

    /**
     * The raw List is stored as a list of ActivityListBean. getCount calls size() on it, so it
     * must not be null.
     */
    public CollectShakyAdapter(List collectListData, Context context) {
        this.context = context;
        this.collectListData = collectListData;
    }

    @Override
    public int getCount() {
        return collectListData.size();
    }

    @Override
    public CollectBean.ActivityListBean getItem(int position) {
        return collectListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and bound only when no recycled view is offered. The holder is stored
        // as the tag so that later reuse skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collect_shaky, parent, false);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view is taken to be one of this adapter's rows, so its tag is expected to
            // be a ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The first row gets padding_20 on top and every other row gets padding_10. Both branches
        // set the padding explicitly, because a recycled row may still carry the other value.
        if (position == 0) {
            viewHolder.itemCollectShakyRelative.setPadding(0,
                    context.getResources().getDimensionPixelOffset(R.dimen.padding_20),
                    0,
                    context.getResources().getDimensionPixelOffset(R.dimen.padding_10));
        } else {
            viewHolder.itemCollectShakyRelative.setPadding(0,
                    context.getResources().getDimensionPixelOffset(R.dimen.padding_10),
                    0,
                    context.getResources().getDimensionPixelOffset(R.dimen.padding_10));
        }
      
      // The default mipmap shows while the image loads and again when the load fails. Loading into
      // the same ImageView replaces any earlier request left over from a recycled row.
      Glide.with(context).load(collectListData.get(position).getActivityImg()).placeholder(R.mipmap.ic_hot_default).error(R.mipmap.ic_hot_default).into(viewHolder.shakyImg);
        
        // "0".equals(...) is false for null, so a missing condition falls to the last branch. Each
        // code from "0" to "3" picks its own badge image, and any other value hides the badge.
        // Every branch sets visibility, so a reused row never keeps an old badge.
        if ("0".equals(collectListData.get(position).getLiveCondition())) {
            viewHolder.iv_live_condition.setVisibility(View.VISIBLE);
            viewHolder.iv_live_condition.setImageResource(R.mipmap.ic_live_preview);
            //预告
        } else if ("1".equals(collectListData.get(position).getLiveCondition())) {
            viewHolder.iv_live_condition.setVisibility(View.VISIBLE);
            viewHolder.iv_live_condition.setImageResource(R.mipmap.ic_live);
            //直播
        } else if ("2".equals(collectListData.get(position).getLiveCondition())) {
            viewHolder.iv_live_condition.setVisibility(View.VISIBLE);
            viewHolder.iv_live_condition.setImageResource(R.mipmap.ic_live_review);
            //重播
        } else if ("3".equals(collectListData.get(position).getLiveCondition())) {
            viewHolder.iv_live_condition.setVisibility(View.VISIBLE);
            viewHolder.iv_live_condition.setImageResource(R.mipmap.ic_live_finished);
            //结束
        } else {
            viewHolder.iv_live_condition.setVisibility(View.GONE);
        }
        
        // TextUtils.isEmpty treats null and "" alike, so a missing name hides the title instead of
        // showing blank text. The date and address below follow the same rule.
        if (TextUtils.isEmpty(collectListData.get(position).getActivityName())) {
            viewHolder.shakyTitle.setVisibility(View.GONE);
        } else {
            viewHolder.shakyTitle.setVisibility(View.VISIBLE);
            viewHolder.shakyTitle.setText(collectListData.get(position).getActivityName());
        }

        if (TextUtils.isEmpty(collectListData.get(position).getActivityShowTime())) {
            viewHolder.shakyDate.setVisibility(View.GONE);
        } else {
            viewHolder.shakyDate.setVisibility(View.VISIBLE);
            viewHolder.shakyDate.setText(collectListData.get(position).getActivityShowTime());
        }

        if (TextUtils.isEmpty(collectListData.get(position).getActivityAddress())) {
            viewHolder.shakyAddress.setVisibility(View.GONE);
        } else {
            viewHolder.shakyAddress.setVisibility(View.VISIBLE);
            viewHolder.shakyAddress.setText(collectListData.get(position).getActivityAddress());
        }

        return convertView;
    }

    /**
     * The holder is a non-static inner class, and its fields are package-visible so the binding
     * class can assign them directly.
     */
    class ViewHolder {
        @BindView(R.id.item_collect_shaky_img)
        ImageView shakyImg;
        @BindView(R.id.item_collect_shaky_title)
        TextView shakyTitle;
      @BindView(R.id.item_collect_shaky_date) TextView shakyDate;
        @BindView(R.id.item_collect_shaky_address)
        TextView shakyAddress;
        @BindView(R.id.item_collect_shaky_relative)
        RelativeLayout itemCollectShakyRelative;
      @BindView(R.id.iv_live_condition) ImageView iv_live_condition;
    }
}
