/*
 * Shows a list of service records as RecyclerView rows inflated from item_volunteer_two, and
 * reports taps on a row or on its cancel label to one listener. onBindViewHolder stores the
 * position on the holder and sets the row's decoration from where the row sits in the list. It
 * copies the row's text from the record's name and time, and picks its icon, cancel label and
 * rating image from the recordStatus and evaluate codes. The holder's onClick reads the stored
 * position back, so the listener receives the position from that holder's latest bind.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenor.me.R;
import com.telrenor.me.bean.VolunteerServiceTrainBackBean;

import java.util.List;

public class VolunteerRightTWOAdapter extends RecyclerView.Adapter<VolunteerRightTWOAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it on every call, so
     * the caller's later changes appear once the adapter is notified.
     */
    private List<VolunteerServiceTrainBackBean.RecordListBean> volunteerList;

    public VolunteerRightTWOAdapter(Context context, List<VolunteerServiceTrainBackBean.RecordListBean> volunteerList) {
        this.context = context;
        this.volunteerList = volunteerList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false resolves the row's layout params against the
        // RecyclerView but leaves adding the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_volunteer_two, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Saved here because onClick reports this value. It changes only when the holder is bound
        // again.
        holder.setItemPosition(position);
        // The last row hides volunteerView and every other row shows it, while volunteerBottomView
        // is GONE in both branches. For three records, rows 0 and 1 show volunteerView and row 2
        // hides it. With a single record, row 0 is also the last row and hides it.
        if (position == volunteerList.size() - 1) {
            holder.volunteerBottomView.setVisibility(View.GONE);
            holder.volunteerView.setVisibility(View.GONE);
        } else {
            holder.volunteerView.setVisibility(View.VISIBLE);
            holder.volunteerBottomView.setVisibility(View.GONE);
        }
        // Both branches set visibility, because a recycled holder keeps whatever state its
        // previous row left. Only row 0 shows volunteerBgIv.
        if (position == 0) {
            holder.volunteerBgIv.setVisibility(View.VISIBLE);
        } else {
            holder.volunteerBgIv.setVisibility(View.GONE);
        }

        // A null or empty name or time clears the view's text.
        if (!TextUtils.isEmpty(volunteerList.get(position).getName())) {
            holder.serviceTitleTv.setText(volunteerList.get(position).getName());
        } else {
            holder.serviceTitleTv.setText("");
        }
        if (!TextUtils.isEmpty(volunteerList.get(position).getTime())) {
            holder.serviceTimeTv.setText(volunteerList.get(position).getTime());
        } else {
            holder.serviceTimeTv.setText("");
        }
        // recordStatus is a string code from "1" to "6". Each branch sets the cancel label, the
        // rating image and the status text together. An empty or other value hides these views.
        holder.serviceCancel.setVisibility(View.GONE);
        holder.serviceAppraise.setVisibility(View.GONE);
        holder.serviceStatus.setVisibility(View.GONE);
        holder.volunteerServiceImg.setImageDrawable(null);
        if (!TextUtils.isEmpty(volunteerList.get(position).getRecordStatus())) {
            String recordStatus = volunteerList.get(position).getRecordStatus();
            // Status 1 shows serviceCancel with its text on item_service_cancel_bg, enabled and
            // clickable, with the service_underway icon.
            if (recordStatus.equals("1")) {
                holder.serviceCancel.setVisibility(View.VISIBLE);
                holder.serviceAppraise.setVisibility(View.GONE);
                holder.serviceStatus.setVisibility(View.GONE);
                holder.serviceCancel.setText("取消预约");
                holder.serviceCancel.setBackgroundResource(R.drawable.item_service_cancel_bg);
                holder.serviceCancel.setClickable(true);
                holder.serviceCancel.setEnabled(true);
                holder.volunteerServiceImg.setImageResource(R.mipmap.service_underway);
            } else if (recordStatus.equals("2")) {
                holder.serviceCancel.setVisibility(View.VISIBLE);
                holder.serviceAppraise.setVisibility(View.GONE);
                holder.serviceStatus.setVisibility(View.GONE);
                holder.serviceCancel.setEnabled(true);
                holder.serviceCancel.setClickable(true);
                holder.serviceCancel.setText("已取消");
                holder.serviceCancel.setBackgroundResource(R.drawable.item_service_cancel_bg);
                holder.volunteerServiceImg.setImageResource(R.mipmap.service_over);
            } else if (recordStatus.equals("3")) {
                holder.serviceCancel.setVisibility(View.VISIBLE);
                holder.serviceAppraise.setVisibility(View.GONE);
                holder.serviceStatus.setVisibility(View.GONE);
                holder.serviceCancel.setEnabled(true);
                holder.serviceCancel.setClickable(true);
                holder.serviceCancel.setText("已签到");
                holder.serviceCancel.setBackgroundResource(R.drawable.item_service_cancel_bg);
                holder.volunteerServiceImg.setImageResource(R.mipmap.service_underway);

            } else if (recordStatus.equals("4")) {
                holder.serviceCancel.setVisibility(View.GONE);
                holder.serviceAppraise.setVisibility(View.VISIBLE);
                holder.serviceStatus.setVisibility(View.VISIBLE);
                holder.serviceCancel.setEnabled(true);
                holder.serviceCancel.setClickable(true);
                holder.serviceCancel.setText("已服务");
                holder.volunteerServiceImg.setImageResource(R.mipmap.service_over);
                // evaluate values 1 to 4 select service_excellent, service_good, service_qualified
                // and service_disqualified in that order. An empty evaluate hides serviceAppraise
                // but still shows serviceStatus.
                if (!TextUtils.isEmpty(volunteerList.get(position).getEvaluate())) {
                    String evaluate = volunteerList.get(position).getEvaluate();
                    if (evaluate.equals("1")) {
                        holder.serviceCancel.setVisibility(View.GONE);
                        holder.serviceAppraise.setVisibility(View.VISIBLE);
                        holder.serviceAppraise.setImageResource(R.mipmap.service_excellent);
                        holder.serviceStatus.setVisibility(View.VISIBLE);
                    } else if (evaluate.equals("2")) {
                        holder.serviceCancel.setVisibility(View.GONE);
                        holder.serviceAppraise.setVisibility(View.VISIBLE);
                        holder.serviceAppraise.setImageResource(R.mipmap.service_good);
                        holder.serviceStatus.setVisibility(View.VISIBLE);
                    } else if (evaluate.equals("3")) {
                        holder.serviceCancel.setVisibility(View.GONE);
                        holder.serviceAppraise.setVisibility(View.VISIBLE);
                        holder.serviceAppraise.setImageResource(R.mipmap.service_qualified);
                        holder.serviceStatus.setVisibility(View.VISIBLE);
                    } else if (evaluate.equals("4")) {
                        holder.serviceCancel.setVisibility(View.GONE);
                        holder.serviceAppraise.setVisibility(View.VISIBLE);
                        holder.serviceAppraise.setImageResource(R.mipmap.service_disqualified);
                        holder.serviceStatus.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.serviceCancel.setVisibility(View.GONE);
                    holder.serviceAppraise.setVisibility(View.GONE);
                    holder.serviceStatus.setVisibility(View.VISIBLE);
                }
            } else if (recordStatus.equals("5")) {
                holder.serviceCancel.setVisibility(View.VISIBLE);
                holder.serviceAppraise.setVisibility(View.GONE);
                holder.serviceStatus.setVisibility(View.GONE);
                holder.serviceCancel.setEnabled(true);
                holder.serviceCancel.setClickable(true);
                holder.serviceCancel.setText("爽约");
                holder.serviceCancel.setBackgroundResource(R.drawable.item_service_cancel_bg);
                holder.volunteerServiceImg.setImageResource(R.mipmap.service_over);
            } else if (recordStatus.equals("6")) {
                holder.serviceCancel.setVisibility(View.VISIBLE);
                holder.serviceAppraise.setVisibility(View.GONE);
                holder.serviceStatus.setVisibility(View.GONE);
                holder.serviceCancel.setText("取消预约");
                holder.serviceCancel.setBackgroundResource(R.drawable.item_service_cancel_gray_bg);
                holder.serviceCancel.setClickable(true);
                holder.serviceCancel.setEnabled(true);
                holder.volunteerServiceImg.setImageResource(R.mipmap.service_underway);
            }

        }
    }


    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called.
        return volunteerList.size();
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills through the matching _ViewBinding class,
     * together with the position from its latest bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_volunteer_view)
        View volunteerView;
        @BindView(R.id.item_volunteer_bottom_view)
        View volunteerBottomView;
        @BindView(R.id.item_volunteer_bg)
        ImageView volunteerBgIv;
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

        private int itemPosition;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Runs right after super so that every field is set before onBindViewHolder uses it.
            // The returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        /**
         * Both ids arrive here, and the view id decides which listener method fires. If no
         * listener is set, taps do nothing.
         */
        @OnClick({R.id.item_volunteer_linear, R.id.item_volunteer_service_cancel})
        public void onClick(View view) {
            if (view.getId() == R.id.item_volunteer_linear) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getItemPosition());
                }
            }
            if (view.getId() == R.id.item_volunteer_service_cancel) {
                if (onItemClickListener != null){
                    onItemClickListener.onCancelItemClick(getItemPosition());
                }
            }
        }
    }

    /**
     * One listener shared by every holder through the outer adapter. It may be set or replaced at
     * any time.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
        void onCancelItemClick(int position);
    }

    /**
     * Replaces any earlier listener, and passing null stops all callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
