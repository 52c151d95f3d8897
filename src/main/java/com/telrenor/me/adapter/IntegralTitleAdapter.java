/*
 * Supplies ListView-style rows for integral levels, each showing a level name, a points range and
 * an explanation. getView inflates a row only when no recycled view is offered, binds a plain
 * ViewHolder to it once and stores that holder in the view's tag, so later calls reuse the
 * lookups. The list is held by reference and read on every call.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.me.R;
import com.telrenor.me.bean.IntegralTitleBean;

import java.util.List;

public class IntegralTitleAdapter extends BaseAdapter {

    private Context context;
    private List<IntegralTitleBean.IntegralTitleListInfoAPPBean> integralTitleListData;

    public IntegralTitleAdapter(Context context, List<IntegralTitleBean.IntegralTitleListInfoAPPBean> integralTitleListData) {
        this.context = context;
        this.integralTitleListData = integralTitleListData;
    }

    @Override
    public int getCount() {
        return integralTitleListData.size();
    }

    @Override
    public Object getItem(int position) {
        return integralTitleListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // For a new row view, the code inflates, binds and tags it. A reused view goes straight to
        // reading the tag, which works because every view this adapter returns carries a
        // ViewHolder tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_integral_title, parent, false);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set visibility because a recycled view may carry a hidden title from an
        // earlier row.
        if (TextUtils.isEmpty(integralTitleListData.get(position).getIntegralName())){
            holder.integralTitle.setVisibility(View.INVISIBLE);
        }else{
            holder.integralTitle.setVisibility(View.VISIBLE);
            holder.integralTitle.setText(integralTitleListData.get(position).getIntegralName());
        }
        // The range text joins the two bounds with a dash, so bounds 0 and 500 read "0-500"; it is
        // set on every call with no emptiness check.
        holder.integralTitleNum.setText(integralTitleListData.get(position).getBottomIntegral()+"-"+integralTitleListData.get(position).getHighIntegral());
        if (TextUtils.isEmpty(integralTitleListData.get(position).getIntegralExplanation())){
            holder.integralTitleContent.setVisibility(View.INVISIBLE);
        }else{
            holder.integralTitleContent.setVisibility(View.VISIBLE);
            holder.integralTitleContent.setText(integralTitleListData.get(position).getIntegralExplanation());
        }
        return convertView;
    }

    /**
     * A plain field container, not a RecyclerView holder, filled by ButterKnife.bind(holder,
     * view).
     */
    class ViewHolder {

        @BindView(R.id.item_integral_title)
        TextView integralTitle;
        @BindView(R.id.item_integral_title_num)
        TextView integralTitleNum;
        @BindView(R.id.item_integral_title_content)
        TextView integralTitleContent;
    }
}
