/*
 * Shows experience-report entries in a RecyclerView, one row per entry with its generation time,
 * and reports row clicks to a single listener. refresh replaces the list, loadMore extends it and
 * deleteItem shortens it, and each one ends with a full notifyDataSetChanged. Each holder
 * remembers the position it was last bound to and passes it, with its pushId and status, to the
 * listener on click.
 */
package com.telrenor.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenor.me.R;
import com.telrenor.me.bean.ExperienceBean;

import java.util.ArrayList;
import java.util.List;

public class ExperienceReportAdapter extends RecyclerView.Adapter<ExperienceReportAdapter.MyViewHolder> {
    private List<ExperienceBean.ReportTimesListBean> list;
    private OnMessageItemListener onMessageItemListener;

    /**
     * A null list becomes an empty ArrayList so that count and loadMore work. A given list is kept
     * by reference, so loadMore and deleteItem also change the caller's list.
     */
    public ExperienceReportAdapter(List<ExperienceBean.ReportTimesListBean> list) {
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
    }

    public List<ExperienceBean.ReportTimesListBean> getList() {
        return list;
    }

    /**
     * Replaces the list instead of merging into it; null again becomes an empty list.
     */
    public void refresh(List<ExperienceBean.ReportTimesListBean> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored. An empty one adds nothing but still triggers a redraw.
     */
    public void loadMore(List<ExperienceBean.ReportTimesListBean> list) {
        if (list != null) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * position must lie in 0..size-1, or remove throws IndexOutOfBoundsException. The full notify
     * rebinds every row, so each holder's stored position follows the shift.
     */
    public void deleteItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_experience_report, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        if (list != null) {
            myViewHolder.venueAppointmentName.setText(list.get(i).getGenerateTime());
            // The position is stored so onClick can report the index. It stays current only
            // because every change to the list calls notifyDataSetChanged, which rebinds all rows.
            myViewHolder.setItemPosition(i);
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The holder is non-static so that onClick reads the adapter's current listener, which may be
     * set after the rows already exist.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_my_venue_appointment_name)
        TextView venueAppointmentName;
        private String status;
        private String pushId;
        private int itemPosition;

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        public String getPushId() {
            return pushId;
        }

        public void setPushId(String pushId) {
            this.pushId = pushId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_my_venue_appointment_linear})
        public void onClick(View v) {
            // Clicks are dropped when no listener is set. The id check matches the one view bound
            // to this method.
            if (onMessageItemListener != null && v.getId() == R.id.item_my_venue_appointment_linear) {
                onMessageItemListener.onMessageItemClick(getItemPosition(), getPushId(), getStatus());
            }
        }
    }

    public void setOnMessageItemListener(OnMessageItemListener onMessageItemListener) {
        this.onMessageItemListener = onMessageItemListener;
    }

    /**
     * position is the row index from the last bind, and pushId and status are whatever was last
     * set on that row's holder.
     */
    public interface OnMessageItemListener {

        void onMessageItemClick(int position, String pushId, String status);
    }
}
