/*
 * Shows IntegralTaskBean.ResultInfoBean entries as rows of a BaseAdapter. Each row has a rule
 * name, a "+"-prefixed value on a background picked by the value's length, and a status label.
 * getView reuses recycled row views through a ViewHolder kept in the view's tag. A tap on the
 * label of a task in state "0" passes its rule name to the listener set through
 * setOnDoQuestClickListener. The list is stored as passed, so later changes to it appear the next
 * time rows are drawn.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.common.beans.IntegralTaskBean;
import com.telrenor.me.R;

import java.util.List;

public class IntegralAdapter extends BaseAdapter {
    private Context context;
    /**
     * getCount, getItem and getView all index this list directly, so it must be non-null.
     */
    private List<IntegralTaskBean.ResultInfoBean> integralListData;
    /**
     * Stays null until setOnDoQuestClickListener is called, and the label's click handler calls it
     * directly, so it must be set before any "0"-state label is tapped.
     */
    private onQuestClickListener onQuestClickListener;

    public IntegralAdapter(List<IntegralTaskBean.ResultInfoBean> integralListData, Context context) {
        this.context = context;
        this.integralListData = integralListData;
    }

    @Override
    public int getCount() {
        return integralListData.size();
    }

    @Override
    public Object getItem(int i) {
        return integralListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id follows the slot, not the entry.
        return i;
    }

    /**
     * Caches the row's four views so that a recycled row skips the lookups. ButterKnife.bind fills
     * its fields.
     */
    class ViewHolder {
        @BindView(R.id.item_integral_title)
        TextView itemIntegralTitleTv;
        @BindView(R.id.item_integral_num)
        TextView itemIntegralNumTv;
        @BindView(R.id.item_integral_status)
        TextView itemIntegralStatusTv;
        @BindView(R.id.item_integral_num_rl)
        LinearLayout itemIntegralNumRl;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // On first use, the row is inflated against parent without attaching it, because the list
        // view adds it itself. Its holder is then bound and stored in the tag, and later calls for
        // a recycled row read it back from that tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_integral, parent, false);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.itemIntegralTitleTv.setText(integralListData.get(position).getRulename());
        // For example, a value of "20" is shown as "+20".
        viewHolder.itemIntegralNumTv.setText("+" + integralListData.get(position).getIntegralvalue());
        if (!TextUtils.isEmpty(integralListData.get(position).getIntegralvalue())){
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // The badge background is chosen by the number of digits in the value
            int num= integralListData.get(position).getIntegralvalue().length();
            // For example, the value "150" has length 3 and gets integral_num_three, while
            // "1234567" has 7 characters and falls to the default integral_num_six.
            switch (num){
                case 0 :
                case 1 :
                    viewHolder.itemIntegralNumRl.setBackgroundResource(R.mipmap.integral_num_one);
                    break;
                case 2 :
                    viewHolder.itemIntegralNumRl.setBackgroundResource(R.mipmap.integral_num_two);
                    break;
                case 3 :
                    viewHolder.itemIntegralNumRl.setBackgroundResource(R.mipmap.integral_num_three);
                    break;
                case 4 :
                    viewHolder.itemIntegralNumRl.setBackgroundResource(R.mipmap.integral_num_four);
                    break;
                case 5 :
                    viewHolder.itemIntegralNumRl.setBackgroundResource(R.mipmap.integral_num_five);
                    break;
                default:
                    viewHolder.itemIntegralNumRl.setBackgroundResource(R.mipmap.integral_num_six);
            }
        } else {
            // A null or empty value uses the one-digit background, which also overwrites whatever
            // a recycled row showed before.
            viewHolder.itemIntegralNumRl.setBackgroundResource(R.mipmap.integral_num_one);
        }

        // The "0" and "1" branches each set visibility, text, color, background and the clickable
        // and enabled flags, so a recycled row keeps none of its earlier look. An empty or any
        // other state hides the label.
        if (!TextUtils.isEmpty(integralListData.get(position).getTaskState())) {
            if (integralListData.get(position).getTaskState().equals("0")) {
                viewHolder.itemIntegralStatusTv.setVisibility(View.VISIBLE);
                viewHolder.itemIntegralStatusTv.setText("去完成");
                viewHolder.itemIntegralStatusTv.setTextColor(context.getResources().getColor(R.color.integral_finish));
                viewHolder.itemIntegralStatusTv.setBackgroundResource(R.drawable.integral_finish);
                viewHolder.itemIntegralStatusTv.setClickable(true);
                viewHolder.itemIntegralStatusTv.setEnabled(true);
            } else if (integralListData.get(position).getTaskState().equals("1")) {
                viewHolder.itemIntegralStatusTv.setVisibility(View.VISIBLE);
                viewHolder.itemIntegralStatusTv.setText("已完成");
                viewHolder.itemIntegralStatusTv.setTextColor(context.getResources().getColor(R.color.white_easy_photos));
                viewHolder.itemIntegralStatusTv.setBackgroundResource(R.drawable.item_service_cancel_gray_bg);
                viewHolder.itemIntegralStatusTv.setClickable(false);
                viewHolder.itemIntegralStatusTv.setEnabled(false);
            } else {
                viewHolder.itemIntegralStatusTv.setVisibility(View.GONE);
            }
        } else {
            viewHolder.itemIntegralStatusTv.setVisibility(View.GONE);
        }
        // A new listener replaces the previous one on every bind. It reads the task state again at
        // tap time, and only state "0" reaches onQuestClickListener.
        viewHolder.itemIntegralStatusTv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (integralListData.get(position).getTaskState().equals("0")) {
                    onQuestClickListener.onClick(integralListData.get(position).getRulename());
                }
            }
        });
        return convertView;
    }

    /**
     * Receives the rule name of the task whose label was tapped.
     */
    public interface onQuestClickListener {
        void onClick(String name);
    }

    public void setOnDoQuestClickListener(onQuestClickListener onQuestClickListener) {
        this.onQuestClickListener = onQuestClickListener;
    }
}
