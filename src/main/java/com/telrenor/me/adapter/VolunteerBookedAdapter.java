/*
 * Shows a list of reserved service records in a RecyclerView, one row each with a name, a time, a
 * cancel button and a fixed status image. The caller's list is kept by reference and read on every
 * bind and count. Each bind records the row's position in its holder. A tap on the cancel button
 * or on the row body reports that position to one of two optional listeners.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenor.me.R;
import com.telrenor.me.bean.VolunteerReservedBean;

import java.util.List;

public class VolunteerBookedAdapter extends RecyclerView.Adapter<VolunteerBookedAdapter.MyViewHolder> {
    private Context context;
    /**
     * Must be non-null with non-null items; getItemCount and onBindViewHolder index into it
     * directly.
     */
    private List<VolunteerReservedBean.ServiceRecordVosBean> serviceHistoryList;

    public VolunteerBookedAdapter(Context context, List<VolunteerReservedBean.ServiceRecordVosBean> serviceHistoryList) {
        super();
        this.context = context;
        this.serviceHistoryList = serviceHistoryList;
    }

    private OnItemClickListener onItemClickListener;
    private OnCancelItemClickListener onCancelItemClickListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_volunteer_booked, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Click callbacks report this stored value, so it goes stale if items move without a
        // rebind.
        holder.setItemPosition(position);
        // A null or empty name writes "" so that a recycled holder never shows the previous row's
        // text.
        if (!TextUtils.isEmpty(serviceHistoryList.get(position).getName())) {
            holder.volunteer_title.setText(serviceHistoryList.get(position).getName());
        } else {
            holder.volunteer_title.setText("");
        }
        if (!TextUtils.isEmpty(serviceHistoryList.get(position).getTime())) {
            holder.volunteer_date.setText(serviceHistoryList.get(position).getTime());
        } else {
            holder.volunteer_date.setText("");
        }
        // Holders are recycled, so every bind resets the row to the same cancel-enabled state:
        // cancel shown with its label and background, appraise and status hidden.
        holder.bookedCancel.setVisibility(View.VISIBLE);
        holder.bookedAppraise.setVisibility(View.GONE);
        holder.bookedStatus.setVisibility(View.GONE);
        holder.bookedCancel.setText("取消预约");
        holder.bookedCancel.setBackgroundResource(R.drawable.item_service_cancel_bg);
        holder.bookedCancel.setClickable(true);
        holder.bookedCancel.setEnabled(true);

        holder.bookedImg.setImageResource(R.mipmap.service_underway);
    }

    @Override
    public int getItemCount() {
        return serviceHistoryList.size();
    }

    /**
     * Non-static so that onClick can reach the adapter's listener fields.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private int itemPosition;
        @BindView(R.id.item_volunteer_booked_title)
        TextView volunteer_title;
        @BindView(R.id.item_volunteer_booked_time)
        TextView volunteer_date;
        @BindView(R.id.item_volunteer_booked_cancel)
        TextView bookedCancel;
        @BindView(R.id.item_volunteer_booked_img)
        ImageView bookedImg;
        @BindView(R.id.item_volunteer_booked_appraise)
        ImageView bookedAppraise;
        @BindView(R.id.item_volunteer_booked_status)
        TextView bookedStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds this holder's binding class, which fills the annotated fields
            // and wires the click views.
            ButterKnife.bind(this, itemView);
        }

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        /**
         * Both ids route here and are told apart by id; with no listener set, the click is
         * ignored.
         */
        @OnClick({R.id.item_volunteer_booked_cancel, R.id.item_volunteer_booked_linear})
        public void onClick(View view) {
            if (view.getId() == R.id.item_volunteer_booked_cancel) {
                if (onCancelItemClickListener != null) {
                    // Passes the position saved during bind, not one looked up at click time.
                    onCancelItemClickListener.onCancelItemClick(getItemPosition());
                }
            } else if (view.getId() == R.id.item_volunteer_booked_linear) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getItemPosition());
                }
            }

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnCancelItemClickListener(OnCancelItemClickListener onCancelItemClickListener) {
        this.onCancelItemClickListener = onCancelItemClickListener;
    }

    public interface OnCancelItemClickListener {
        void onCancelItemClick(int position);
    }
}
