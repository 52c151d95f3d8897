/*
 * Shows a list of trainings in a RecyclerView. The first row gets a background image, and every
 * row but the last shows a separator. Each row shows a formatted date range, a title, the reserved
 * and total counts, and a full marker. The full flag also switches the gradient colors of the
 * count text. Row taps report the position recorded at bind to an optional listener.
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

import com.telrenor.common.utils.DateChange;
import com.telrenor.me.R;
import com.telrenor.me.bean.VolunteerServiceBackBean;
import com.telrenor.me.utils.GradientTextView;

import java.util.List;

public class VolunteerRightAdapter extends RecyclerView.Adapter<VolunteerRightAdapter.MyViewHolder> {

    private Context context;
    /**
     * The caller's list, kept by reference; it must be non-null with non-null items.
     */
    private List<VolunteerServiceBackBean.TrainListBean> volunteerList;
    private int type = 11;

    public VolunteerRightAdapter(Context context, List<VolunteerServiceBackBean.TrainListBean> volunteerList) {
        super();
        this.context = context;
        this.volunteerList = volunteerList;
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_volunteer, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setItemPosition(position);
        // For the last row both separator views are hidden; other rows show volunteerView, and
        // volunteerBottomView stays hidden in both branches. With 3 items, positions 0 and 1 show
        // the separator and position 2 hides it.
        if (position == volunteerList.size() - 1) {
            holder.volunteerBottomView.setVisibility(View.GONE);
            holder.volunteerView.setVisibility(View.GONE);
        } else {
            holder.volunteerView.setVisibility(View.VISIBLE);
            holder.volunteerBottomView.setVisibility(View.GONE);
        }

        // Only position 0 shows the background; other rows reset it to GONE because holders are
        // recycled.
        if (position == 0) {
            holder.volunteerBgIv.setVisibility(View.VISIBLE);
        } else {
            holder.volunteerBgIv.setVisibility(View.GONE);
        }
        // The range is shown only when both start and end are non-empty. Each is converted by
        // DateChange.timeStampDateTwo, and the two are joined by a fixed character; otherwise the
        // text is blank.
        if (!TextUtils.isEmpty(volunteerList.get(position).getTrainStartDate())
                && !TextUtils.isEmpty(volunteerList.get(position).getTrainEndDate()))
            holder.volunteerTimeTv.setText(DateChange.timeStampDateTwo(volunteerList.get(position).getTrainStartDate())+"至"+DateChange.timeStampDateTwo(volunteerList.get(position).getTrainEndDate()));
        else
            holder.volunteerTimeTv.setText("");

        holder.volunteerTitleTv.setText(volunteerList.get(position).getTrainName());
        // The count is turned into text by concatenation, so 12 reserved persons displays "12".
        if (!TextUtils.isEmpty(volunteerList.get(position).getReservedPersonsNumber() + "")) {
            holder.volunteerNumTv.setText(volunteerList.get(position).getReservedPersonsNumber() + "");
        } else {
            holder.volunteerNumTv.setText("0");
        }
        if (!TextUtils.isEmpty(volunteerList.get(position).getTrainNumber() + "")) {
            // The total is placed between a fixed prefix and suffix, so a total of 30 shows "30"
            // inside that label.
            holder.volunteerTotalNum.setText("名额" + volunteerList.get(position).getTrainNumber() + "人");
        } else {
            holder.volunteerTotalNum.setText("名额0人");
        }
        // A row counts as full only when the flag equals "1"; null, empty or any other value
        // counts as open. Full rows show the marker icon and the flat color pair, and open rows
        // hide it and get the two-color pair.
        if (!TextUtils.isEmpty(volunteerList.get(position).getIsFull()) && volunteerList.get(position).getIsFull().equals("1")) {
            holder.volunteerFullIv.setVisibility(View.VISIBLE);
            holder.volunteerNumTv.setmColorList(fullColors);
        } else {
            holder.volunteerFullIv.setVisibility(View.GONE);
            holder.volunteerNumTv.setmColorList(openColors);
        }
    }

    /**
     * Both entries are equal, so full rows get a single flat color. Both arrays are shared by all
     * rows and passed to setmColorList as they are.
     */
    final int[] fullColors = new int[]{0xffA3B9C1, 0xffA3B9C1};
    final int[] openColors = new int[]{0xffE26EF8, 0xff6F64ED};

    @Override
    public int getItemCount() {
        return volunteerList.size();
    }

    /**
     * Non-static so that onClick can reach the adapter's onItemClickListener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private int itemPosition;
        @BindView(R.id.item_volunteer_view)
        View volunteerView;
        @BindView(R.id.item_volunteer_bottom_view)
        View volunteerBottomView;
        @BindView(R.id.item_volunteer_time)
        TextView volunteerTimeTv;
        @BindView(R.id.item_volunteer_title)
        TextView volunteerTitleTv;
        @BindView(R.id.item_volunteer_num)
        GradientTextView volunteerNumTv;
        @BindView(R.id.item_volunteer_total_num)
        TextView volunteerTotalNum;
        @BindView(R.id.item_volunteer_full)
        ImageView volunteerFullIv;
        @BindView(R.id.item_volunteer_bg)
        ImageView volunteerBgIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        /**
         * Only the row container is wired here, and a click with no listener set does nothing.
         */
        @OnClick(R.id.item_volunteer_linear)
        public void onClick(View view) {
            if (view.getId() == R.id.item_volunteer_linear && onItemClickListener != null) {
                onItemClickListener.onItemClick(getItemPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
