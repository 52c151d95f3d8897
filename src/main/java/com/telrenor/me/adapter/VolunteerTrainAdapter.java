/*
 * Supplies rows to a list widget for a list of volunteer service records, one row per
 * RecordListBean. getView inflates or recycles a row, binds its views through the ViewHolder kept
 * in the row's tag, and fills the title and time. It then picks a status block from the record's
 * recordStatus and evaluate codes. Because rows are reused, each bind resets the margins, text and
 * visibilities instead of relying on the row's earlier state. Taps on the cancel view go to the
 * HolderClickListener set through SetOnClickListener, which must be set before a row can be
 * tapped.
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

import com.telrenor.me.R;
import com.telrenor.me.bean.VolunteerServiceTrainBackBean;

import java.util.List;

public class VolunteerTrainAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is held by reference, so getCount and getView see changes the caller makes to that
     * same list object.
     */
    private List<VolunteerServiceTrainBackBean.RecordListBean> serviceList;


    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void SetOnClickListener(HolderClickListener mHolderClickListener) {
        this.mHolderClickListener = mHolderClickListener;
    }

    private HolderClickListener mHolderClickListener;


    /**
     * Receives the adapter position of the row whose cancel view was tapped.
     */
    public interface HolderClickListener{
        void onHolderClick(int position);
    }

    public VolunteerTrainAdapter(List<VolunteerServiceTrainBackBean.RecordListBean> serviceList,Context context) {
        this.context = context;
        this.serviceList = serviceList;
    }
    @Override
    public int getCount() {
        return serviceList.size();
    }

    @Override
    public Object getItem(int position) {
        return serviceList.get(position);
    }

    /**
     * The id follows the position, so an item's id changes when items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated using the parent for its layout params but is not attached to it.
        // It is bound once and keeps its holder in the tag. A recycled row reuses that holder
        // without a second lookup.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_volunteer_service, viewGroup, false);
            holder = new ViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Only the first row gets a top margin of padding_12, and every other row gets zero. Both
        // branches replace the layout params, because a recycled row may still carry the first
        // row's margin.
        if (i == 0) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, 0);
            holder.serviceRelative.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);
            holder.serviceRelative.setLayoutParams(lp);
        }

        // A null or empty name clears the title, so a reused row does not keep the previous
        // text. The same applies to the time below.
        if (!TextUtils.isEmpty(serviceList.get(i).getName())) {
            holder.serviceTitleTv.setText(serviceList.get(i).getName());
        } else {
            holder.serviceTitleTv.setText("");
        }

        if (!TextUtils.isEmpty(serviceList.get(i).getTime())) {
            holder.serviceTimeTv.setText(serviceList.get(i).getTime());
        } else {
            holder.serviceTimeTv.setText("");
        }

        // recordStatus is a code from "1" to "6". Each branch sets the visibility of the cancel,
        // appraise and status views together, so a reused row does not show the previous row's
        // mix. Any other value hides them.
        holder.serviceCancel.setVisibility(View.GONE);
        // These resets, together with clearing the icon, leave a row with an empty or unknown
        // recordStatus with no icon and none of the three views shown.
        holder.serviceAppraise.setVisibility(View.GONE);
        holder.serviceStatus.setVisibility(View.GONE);
        holder.volunteerServiceImg.setImageDrawable(null);
        if (!TextUtils.isEmpty(serviceList.get(i).getRecordStatus())) {
            String recordStatus = serviceList.get(i).getRecordStatus();
            // Among the branches that show the cancel view, only status 1 leaves it enabled and
            // clickable. Statuses 2, 3 and 5 show it with fixed text but disabled. Status 6 shows
            // the same text as status 1, but with the gray background and disabled.
            if(recordStatus.equals("1")){
                holder.serviceCancel.setVisibility(View.VISIBLE);
                holder.serviceAppraise.setVisibility(View.GONE);
                holder.serviceStatus.setVisibility(View.GONE);
                holder.serviceCancel.setText("取消预约");
                holder.serviceCancel.setBackgroundResource(R.drawable.item_service_cancel_bg);
                holder.serviceCancel.setClickable(true);
                holder.serviceCancel.setEnabled(true);
                holder.volunteerServiceImg.setImageResource(R.mipmap.service_underway);
            }else if(recordStatus.equals("2")){
                holder.serviceCancel.setVisibility(View.VISIBLE);
                holder.serviceAppraise.setVisibility(View.GONE);
                holder.serviceStatus.setVisibility(View.GONE);
                holder.serviceCancel.setEnabled(false);
                holder.serviceCancel.setClickable(false);
                holder.serviceCancel.setText("已取消");
                holder.serviceCancel.setBackgroundResource(R.drawable.item_service_cancel_bg);
                holder.volunteerServiceImg.setImageResource(R.mipmap.service_over);
            }else if(recordStatus.equals("3")){
                holder.serviceCancel.setVisibility(View.VISIBLE);
                holder.serviceAppraise.setVisibility(View.GONE);
                holder.serviceStatus.setVisibility(View.GONE);
                holder.serviceCancel.setEnabled(false);
                holder.serviceCancel.setClickable(false);
                holder.serviceCancel.setText("已签到");
                holder.serviceCancel.setBackgroundResource(R.drawable.item_service_cancel_bg);
                holder.volunteerServiceImg.setImageResource(R.mipmap.service_underway);
            }else if(recordStatus.equals("4")){
                holder.serviceCancel.setVisibility(View.GONE);
                holder.serviceAppraise.setVisibility(View.VISIBLE);
                holder.serviceStatus.setVisibility(View.VISIBLE);
                holder.serviceCancel.setEnabled(false);
                holder.serviceCancel.setClickable(false);
                holder.serviceCancel.setText("已服务");
                holder.volunteerServiceImg.setImageResource(R.mipmap.service_over);
                if(!TextUtils.isEmpty(serviceList.get(i).getEvaluate())) {
                    String evaluate = serviceList.get(i).getEvaluate();
                    if(evaluate.equals("1")){
                        holder.serviceCancel.setVisibility(View.GONE);
                        holder.serviceAppraise.setVisibility(View.VISIBLE);
                        holder.serviceAppraise.setImageResource(R.mipmap.service_excellent);
                        holder.serviceStatus.setVisibility(View.VISIBLE);
                    }else if(evaluate.equals("2")){
                        holder.serviceCancel.setVisibility(View.GONE);
                        holder.serviceAppraise.setVisibility(View.VISIBLE);
                        holder.serviceAppraise.setImageResource(R.mipmap.service_good);
                        holder.serviceStatus.setVisibility(View.VISIBLE);
                    }else if(evaluate.equals("3")){
                        holder.serviceCancel.setVisibility(View.GONE);
                        holder.serviceAppraise.setVisibility(View.VISIBLE);
                        holder.serviceAppraise.setImageResource(R.mipmap.service_qualified);
                        holder.serviceStatus.setVisibility(View.VISIBLE);
                    }else if(evaluate.equals("4")){
                        holder.serviceCancel.setVisibility(View.GONE);
                        holder.serviceAppraise.setVisibility(View.VISIBLE);
                        holder.serviceAppraise.setImageResource(R.mipmap.service_disqualified);
                        holder.serviceStatus.setVisibility(View.VISIBLE);
                    }
                }else{
                    holder.serviceCancel.setVisibility(View.GONE);
                    holder.serviceAppraise.setVisibility(View.GONE);
                    holder.serviceStatus.setVisibility(View.VISIBLE);
                }
            }else if(recordStatus.equals("5")){
                holder.serviceCancel.setVisibility(View.VISIBLE);
                holder.serviceAppraise.setVisibility(View.GONE);
                holder.serviceStatus.setVisibility(View.GONE);
                holder.serviceCancel.setEnabled(false);
                holder.serviceCancel.setClickable(false);
                holder.serviceCancel.setText("爽约");
                holder.serviceCancel.setBackgroundResource(R.drawable.item_service_cancel_bg);
                holder.volunteerServiceImg.setImageResource(R.mipmap.service_over);
            }else if(recordStatus.equals("6")){
                holder.serviceCancel.setVisibility(View.VISIBLE);
                holder.serviceAppraise.setVisibility(View.GONE);
                holder.serviceStatus.setVisibility(View.GONE);
                holder.serviceCancel.setText("取消预约");
                holder.serviceCancel.setBackgroundResource(R.drawable.item_service_cancel_gray_bg);
                holder.serviceCancel.setClickable(false);
                holder.serviceCancel.setEnabled(false);
                holder.volunteerServiceImg.setImageResource(R.mipmap.service_underway);
            }
        }

        // A new listener is attached on every bind, so the captured i matches the row's current
        // position. A listener set once at inflation would keep reporting the first position it
        // was bound for.
        holder.serviceCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Observers are notified before the listener runs. The list view rebinds on its
                // next layout pass, so changes the listener makes to serviceList during this call
                // still show.
                notifyDataSetChanged();
                mHolderClickListener.onHolderClick(i);
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.item_volunteer_service_img)
        ImageView volunteerServiceImg;
        @BindView(R.id.item_volunteer_service_title)
        TextView serviceTitleTv;
        @BindView(R.id.item_volunteer_service_time)
        TextView serviceTimeTv;
        @BindView(R.id.item_volunteer_service_cancel)
        TextView serviceCancel;
        @BindView(R.id.item_volunteer_service_appraise)
        ImageView serviceAppraise;
        @BindView(R.id.item_volunteer_service_status)
        TextView serviceStatus;
        @BindView(R.id.item_volunteer_service_relative)
        RelativeLayout serviceRelative;
    }
}
