/*
 * Lists IntegralDetailBean.ResultInfoBean.DataListBean entries as rows showing a rule name, a
 * signed and colored amount, and a time. getView inflates a row the first time, or reuses a
 * recycled one through the ViewHolder kept in its tag. Every shown view is rewritten on each call,
 * so a reused row carries nothing over from the entry it showed before.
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
import com.telrenor.me.bean.IntegralDetailBean;

import java.util.List;

public class IntegralDetailsAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list must be non-null, because getCount, getItem and getView index it directly.
     */
    private List<IntegralDetailBean.ResultInfoBean.DataListBean> integralDetailsListData;

    public IntegralDetailsAdapter(List<IntegralDetailBean.ResultInfoBean.DataListBean> integralDetailsListData, Context context) {
        this.context = context;
        this.integralDetailsListData = integralDetailsListData;
    }

    @Override
    public int getCount() {
        return integralDetailsListData.size();
    }

    @Override
    public Object getItem(int i) {
        return integralDetailsListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        @BindView(R.id.item_integral_detail_title)
        TextView itemIntegralDetailTitle;
        @BindView(R.id.item_integral_detail_num)
        TextView itemIntegralDetailNum;
        @BindView(R.id.item_integral_detail_time)
        TextView item_integral_detail_time;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means a new row: it is inflated unattached, bound and tagged.
        // Otherwise the holder stored earlier is taken back from the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_integral_details, parent, false);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An empty rule name clears the title on this possibly recycled row.
        if (!TextUtils.isEmpty(integralDetailsListData.get(position).getRuleName())) {
            viewHolder.itemIntegralDetailTitle.setText(integralDetailsListData.get(position).getRuleName());
        } else {
            viewHolder.itemIntegralDetailTitle.setText("");
        }
        // Status "1" gives a blue "+" amount, so credits of 30 show as "+30". Any other status,
        // "0" included, shows "-30" in the integral_finish color. getStatus must not return null
        // here, since equals is called on it.
        if (integralDetailsListData.get(position).getStatus().equals("1")) {
            viewHolder.itemIntegralDetailNum.setText("+" + integralDetailsListData.get(position).getCredicts());
            viewHolder.itemIntegralDetailNum.setTextColor(context.getResources().getColor(R.color.color_blue));
        } else {
            viewHolder.itemIntegralDetailNum.setText("-" + integralDetailsListData.get(position).getCredicts());
            viewHolder.itemIntegralDetailNum.setTextColor(context.getResources().getColor(R.color.integral_finish));
        }
        // An empty time clears the time text.
        if(!TextUtils.isEmpty(integralDetailsListData.get(position).getTime())){
            viewHolder.item_integral_detail_time.setText(integralDetailsListData.get(position).getTime());
        } else {
            viewHolder.item_integral_detail_time.setText("");
        }
        return convertView;
    }

}
