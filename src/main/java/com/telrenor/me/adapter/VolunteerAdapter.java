/*
 * RecyclerView adapter for volunteer service entries held in a list of ServiceInfoListBean.
 * onCreateViewHolder inflates item_volunteer for each new holder. onBindViewHolder records the
 * position in the holder, fills the date range, title, signed-up count, quota and full state, and
 * shows or hides divider and background views by position. A tap on item_volunteer_linear reaches
 * MyViewHolder.onClick through the binding class, which passes the recorded position to the
 * listener from setOnItemClickListener.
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

public class VolunteerAdapter extends RecyclerView.Adapter<VolunteerAdapter.MyViewHolder> {


    private Context context;
    /**
     * Kept as passed in, not copied. getItemCount and every bind read its current size.
     */
    private List<VolunteerServiceBackBean.ServiceInfoListBean> volunteerList;

    private int type = 11;

    public VolunteerAdapter(Context context, List<VolunteerServiceBackBean.ServiceInfoListBean> volunteerList) {
        this.context = context;
        this.volunteerList = volunteerList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_volunteer, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // onClick later reports this saved value, so a click gives the position as of the row's
        // most recent bind.
        holder.setItemPosition(position);

        // Only the last row hides volunteerView; with three items, just position 2 hides it.
        // volunteerBottomView is hidden in both branches.
        if (position == volunteerList.size() - 1) {
            holder.volunteerBottomView.setVisibility(View.GONE);
            holder.volunteerView.setVisibility(View.GONE);
        } else {
            holder.volunteerView.setVisibility(View.VISIBLE);
            holder.volunteerBottomView.setVisibility(View.GONE);
        }

        // Only the first row shows the background image; every other row hides it again, even when
        // recycled.
        if (position == 0) {
            holder.volunteerBgIv.setVisibility(View.VISIBLE);
        } else {
            holder.volunteerBgIv.setVisibility(View.GONE);
        }

        //日期
        if (!TextUtils.isEmpty(volunteerList.get(position).getStartTime()) &&
                !TextUtils.isEmpty(volunteerList.get(position).getEndTime())) {
            // Both timestamps must be present. Each is formatted with DateChange.timeStampDateTwo
            // and the two are joined with "至"; otherwise the text is cleared.
            holder.volunteerTimeTv.setText(DateChange.timeStampDateTwo(volunteerList.get(position).getStartTime()) +
                    "至" + DateChange.timeStampDateTwo(volunteerList.get(position).getEndTime()));
        } else {
            holder.volunteerTimeTv.setText("");
        }

        //标题
        holder.volunteerTitleTv.setText(volunteerList.get(position).getServiceName());
        //已报名数量
        if (!TextUtils.isEmpty(volunteerList.get(position).getOrderNum() + "")) {
            // The count is turned into text by string concatenation, so the number itself is
            // shown.
            holder.volunteerNumTv.setText(volunteerList.get(position).getOrderNum() + "");
        } else {
            holder.volunteerNumTv.setText("0");
        }

        if (!TextUtils.isEmpty(volunteerList.get(position).getRecruitNum() + "")) {
            // A recruit number of 20 produces "名额20人".
            holder.volunteerTotalNum.setText("名额" + volunteerList.get(position).getRecruitNum() + "人");
        } else {
            holder.volunteerTotalNum.setText("名额0人");
        }


        //报名状态
        if (!TextUtils.isEmpty(volunteerList.get(position).getIsFull()) &&
                volunteerList.get(position).getIsFull().equals("1")) {
            // A full entry shows the full badge and draws the count with fullColors. Otherwise
            // the count uses openColors.
            holder.volunteerFullIv.setVisibility(View.VISIBLE);
            // fullColors holds the same value twice, so a full entry's count is drawn with a
            // single flat color.
            holder.volunteerNumTv.setmColorList(fullColors);
        } else {
            holder.volunteerFullIv.setVisibility(View.GONE);
            holder.volunteerNumTv.setmColorList(openColors);
        }

    }


    @Override
    public int getItemCount() {
        return volunteerList.size();
    }

    /**
     * Two-stop gradient arrays passed to GradientTextView.setmColorList during binding, one for
     * full entries and one for open entries.
     */
    final int[] fullColors = new int[]{0xFFA3B9C1
            , 0xFFA3B9C1};  //渐变颜色数组

    final int[] openColors = new int[]{0xFFE26EF8
            , 0xFF6F64ED};  //渐变颜色数组

    class MyViewHolder extends RecyclerView.ViewHolder {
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

        /**
         * Written only by setItemPosition from onBindViewHolder and read back by onClick.
         */
        private int itemPosition;

        @OnClick(R.id.item_volunteer_linear)
        public void onClick(View view) {
            if (view.getId() == R.id.item_volunteer_linear) {
                // Taps made before a listener is set are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getItemPosition());
                }
            }
        }

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and wires the item_volunteer_linear click through the
            // binding class.
            ButterKnife.bind(this, itemView);
        }

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int itemPossition);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        // Only one listener is kept; a later call replaces it.
        this.onItemClickListener = onItemClickListener;
    }


}
