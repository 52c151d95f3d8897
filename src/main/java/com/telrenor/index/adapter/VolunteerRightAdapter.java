/*
 * Shows news entries in a RecyclerView, filling the image, title and start date only for rows
 * whose type is not "0". These are the rows the left adapter leaves unfilled. A tap on a row
 * container reports the position saved at the last bind to the listener set through
 * setOnVolunteerNewsItemClickListener. The list is read by reference, so the caller keeps
 * ownership of it.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telrenor.common.utils.DateChange;
import com.telrenor.index.R;
import com.telrenor.index.beans.VolunteerRecruitNewsBean;

import java.util.List;

public class VolunteerRightAdapter extends RecyclerView.Adapter<VolunteerRightAdapter.ViewHolder> {
    Context context;
    List<VolunteerRecruitNewsBean.RecruitNewsListBean> volunteerRecruitNewsListData;
    private OnVolunteerNewsItemClickListener onVolunteerNewsItemClickListener;

    public VolunteerRightAdapter(Context context, List<VolunteerRecruitNewsBean.RecruitNewsListBean> volunteerRecruitNewsListData) {
        this.volunteerRecruitNewsListData = volunteerRecruitNewsListData;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_volunteer_right, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getType must be non-null for every row, since equals is called on it directly. Rows of
        // type "0" set nothing on the holder.
        if (!volunteerRecruitNewsListData.get(position).getType().equals("0")) {
            // Saved only for rows that pass the type check; a later click reports this position.
            holder.setItemPosition(position);
            // The default article image is shown while loading, and also when the picture is null
            // or fails to load.
            Glide.with(context).load(volunteerRecruitNewsListData.get(position).getPicture()).placeholder(R.mipmap.article_defult_img).error(R.mipmap.article_defult_img).into(holder.rightImg);
            if (!TextUtils.isEmpty(volunteerRecruitNewsListData.get(position).getTitle())) {
                holder.rightTitle.setVisibility(View.VISIBLE);
                holder.rightTitle.setText(volunteerRecruitNewsListData.get(position).getTitle());
            } else {
                // INVISIBLE keeps the title's space in the layout.
                holder.rightTitle.setVisibility(View.INVISIBLE);
            }

            // Only the start time is shown; the end time is not read here.
            if (!TextUtils.isEmpty(volunteerRecruitNewsListData.get(position).getStartTime())) {
                holder.rightDate.setVisibility(View.VISIBLE);
                holder.rightDate.setText(DateChange.timeStampDateTwo(volunteerRecruitNewsListData.get(position).getStartTime()));
            } else {
                holder.rightDate.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return volunteerRecruitNewsListData.size();
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id ties ids to positions, so they change when items move.
        return position;    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_volunteer_right_img)
        ImageView rightImg;
        @BindView(R.id.item_volunteer_right_title)
        TextView rightTitle;
        @BindView(R.id.item_volunteer_right_date)
        TextView rightDate;
        /**
         * Written during bind and read at click time, so it holds the position as of the last
         * bind.
         */
        private int itemPosition;


        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.item_volunteer_news_linear})
        public void onClick(View v) {
            // With no listener set, a tap on the row does nothing.
            if (v.getId() == R.id.item_volunteer_news_linear) {
                if (onVolunteerNewsItemClickListener != null) {
                    onVolunteerNewsItemClickListener.onVolunteerNewsItemClickListener(getItemPosition());
                }
            }
        }
    }
    public void setOnVolunteerNewsItemClickListener(OnVolunteerNewsItemClickListener onVolunteerNewsItemClickListener) {
        this.onVolunteerNewsItemClickListener = onVolunteerNewsItemClickListener;
    }

    /**
     * Receives the position saved for the tapped row at its last bind.
     */
    public interface OnVolunteerNewsItemClickListener {
        void onVolunteerNewsItemClickListener(int position);
    }
}
