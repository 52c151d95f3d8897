/*
 * Shows recruit entries in a RecyclerView. For rows whose type is "0" it fills a sign-up count
 * with the current count highlighted, the title, a recruit period and a picture. The list is held
 * by reference from the constructor, and getItemCount reads its size on each call. Each holder
 * records the position it was last bound to, and a tap on the row container reports that position
 * to the listener set through setOnVolunteerRecruitItemClickListener, if one is set.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

public class VolunteerLeftAdapter extends RecyclerView.Adapter<VolunteerLeftAdapter.ViewHolder> {
    Context context;
    /**
     * Not copied: the adapter reads the caller's list directly, so the list must stay non-null,
     * and changes to it appear only once the adapter is notified.
     */
    List<VolunteerRecruitNewsBean.RecruitNewsListBean> volunteerRecruitNewsListData;
    private OnVolunteerRecruitItemClickListener onVolunteerRecruitItemClickListener;


    public VolunteerLeftAdapter(Context context, List<VolunteerRecruitNewsBean.RecruitNewsListBean> volunteerRecruitNewsListData) {
        this.volunteerRecruitNewsListData = volunteerRecruitNewsListData;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_volunteer_left, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Stored before any branch, so a click reports the bound position even for rows whose type
        // is not "0".
        holder.setItemPosition(position);
        // Hidden first and shown again only for type "0" rows, so a recycled holder does not keep
        // a count from an earlier row.
        holder.leftNum.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(volunteerRecruitNewsListData.get(position).getType())) {
            if (volunteerRecruitNewsListData.get(position).getType().equals("0")) {
                // A null or empty count is displayed as "0".
                String limitNum = "0";
                String signNum = "0";
                if (!TextUtils.isEmpty(volunteerRecruitNewsListData.get(position).getSignupNum())) {
                    signNum = volunteerRecruitNewsListData.get(position).getSignupNum();
                }
                if (!TextUtils.isEmpty(volunteerRecruitNewsListData.get(position).getLimitNum())) {
                    limitNum = volunteerRecruitNewsListData.get(position).getLimitNum();
                }
                String recruitText = "招募人数："+signNum+"/"+limitNum;

                // highlight the sign-up count that follows the 5-character label
                int startIndex = 5;
                // With signNum "12" and limitNum "30", the text is "招募人数：12/30". The span runs
                // from 5 to 7 and colours only "12".
                int endIndex = startIndex+signNum.length();
                SpannableStringBuilder builder = new SpannableStringBuilder(recruitText);
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#38CDE2"));
                // SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from spreading to text inserted at
                // either edge of the span.
                builder.setSpan(blueSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.leftNum.setText(builder);
                holder.leftNum.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(volunteerRecruitNewsListData.get(position).getTitle())) {
                    holder.leftTitle.setVisibility(View.VISIBLE);
                    holder.leftTitle.setText(volunteerRecruitNewsListData.get(position).getTitle());
                } else {
                    // INVISIBLE rather than GONE keeps the title's space in the layout.
                    holder.leftTitle.setVisibility(View.INVISIBLE);
                }

                // There are four cases. Both times give "start至end", neither time hides the line,
                // and a single time is shown alone.
                if (!TextUtils.isEmpty(volunteerRecruitNewsListData.get(position).getStartTime())&&!TextUtils.isEmpty(volunteerRecruitNewsListData.get(position).getEndTime())) {
                    holder.leftData.setVisibility(View.VISIBLE);
                    holder.leftData.setText("招募期限：" + DateChange.timeStampDateTwo(volunteerRecruitNewsListData.get(position).getStartTime()) + "至" + DateChange.timeStampDateTwo(volunteerRecruitNewsListData.get(position).getEndTime()));
                }else if(TextUtils.isEmpty(volunteerRecruitNewsListData.get(position).getStartTime())&&TextUtils.isEmpty(volunteerRecruitNewsListData.get(position).getEndTime())) {
                    holder.leftData.setVisibility(View.INVISIBLE);
                }else if(TextUtils.isEmpty(volunteerRecruitNewsListData.get(position).getStartTime())){
                    holder.leftData.setVisibility(View.VISIBLE);
                    holder.leftData.setText("招募期限：" + DateChange.timeStampDateTwo(volunteerRecruitNewsListData.get(position).getEndTime()));
                }else{
                    holder.leftData.setVisibility(View.VISIBLE);
                    holder.leftData.setText("招募期限：" + DateChange.timeStampDateTwo(volunteerRecruitNewsListData.get(position).getStartTime()));
                }

                // No fallback is set here, so Glide shows the error image for a null picture.
                Glide.with(context).load(volunteerRecruitNewsListData.get(position).getPicture()).placeholder(R.mipmap.article_defult_img).error(R.mipmap.article_defult_img).into(holder.leftImg);
            }
        }


    }

    @Override
    public int getItemCount() {
        return volunteerRecruitNewsListData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items are inserted, removed or
        // moved.
        return position;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_volunteer_left_img)
        ImageView leftImg;
        @BindView(R.id.item_volunteer_left_title)
        TextView leftTitle;
        @BindView(R.id.item_volunteer_left_num)
        TextView leftNum;
        @BindView(R.id.item_volunteer_left_date)
        TextView leftData;
        /**
         * Set on each bind and read on click. It holds the position at the last bind and is not
         * looked up again at click time.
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

        @OnClick({R.id.item_volunteer_recruit_linear})
        public void onClick(View v) {
            // The id check matches the one view that the binding wires to this method.
            if (v.getId() == R.id.item_volunteer_recruit_linear) {
                // With no listener set, taps are ignored.
                if (onVolunteerRecruitItemClickListener != null) {
                    onVolunteerRecruitItemClickListener.onVolunteerRecruitItemClickListener(getItemPosition());
                }
            }
        }
    }

    public void setOnVolunteerRecruitItemClickListener(OnVolunteerRecruitItemClickListener onVolunteerRecruitItemClickListener) {
        this.onVolunteerRecruitItemClickListener = onVolunteerRecruitItemClickListener;
    }

    /**
     * Receives the position stored at the last bind of the tapped row.
     */
    public interface OnVolunteerRecruitItemClickListener {
        void onVolunteerRecruitItemClickListener(int position);
    }
}
