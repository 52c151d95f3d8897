/*
 * Shows a list of volunteer entries in a RecyclerView. Rows whose type is empty get only a picture
 * and no tap handling. Rows of type "0" show the title, a recruit count with the signup number
 * colored, and a recruiting period built from the start and end times. Rows of any other type show
 * the title and the start time alone. Times are formatted by DateChange.timeStampDateTwo and
 * pictures are loaded through Glide. A tap refreshes the list and hands the bound position to the
 * listener held by FootExBaseAdapter.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrenor.common.utils.DateChange;
import com.telrenor.me.R;
import com.telrenor.me.bean.FootBean;

import java.util.List;

/**
 * @desc ： 足迹志愿者界面adapter
 */

public class FootVolunteerAdapter extends FootExBaseAdapter {
    private Context context;
    /**
     * Kept by reference, so getItemCount follows the caller's list, and the caller must notify the
     * adapter after changing it.
     */
    private List<FootBean.DataBean.VolunteerListBean> volunteerListData;

    public FootVolunteerAdapter(Context context, List<FootBean.DataBean.VolunteerListBean> footShowList) {
        this.context = context;
        volunteerListData = footShowList;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the slot, not the entry.
        return position;
    }

    @Override
    public int getItemCount() {
        return volunteerListData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot_volunteer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder exViewHolder = (ViewHolder) holder;
        // This early return guarantees getType() is non-null for equals("0") below. Such rows
        // hide the text views, show their own picture and have no click listener.
        if (TextUtils.isEmpty(volunteerListData.get(position).getType())) {
            exViewHolder.footVolunteerTitle.setVisibility(View.INVISIBLE);
            exViewHolder.footVolunteerNum.setVisibility(View.GONE);
            exViewHolder.footVolunteerData.setVisibility(View.INVISIBLE);
            Glide.with(context).load(volunteerListData.get(position).getPicture()).placeholder(R.mipmap.article_defult_img).
                    error(R.mipmap.article_defult_img).into(exViewHolder.footVolunteerImg);
            // The listener is cleared because the holder may come from a row that had one. Without
            // this, a tap here would report this position.
            exViewHolder.footVolunteerCardView.setOnClickListener(null);
            return;
        }

        // Both branches set visibility because holders are reused; INVISIBLE keeps the title's
        // space in the layout.
        if (TextUtils.isEmpty(volunteerListData.get(position).getTitle())) {
            exViewHolder.footVolunteerTitle.setVisibility(View.INVISIBLE);
        } else {
            exViewHolder.footVolunteerTitle.setVisibility(View.VISIBLE);
            exViewHolder.footVolunteerTitle.setText(volunteerListData.get(position).getTitle());
        }
        if(volunteerListData.get(position).getType().equals("0")){
            exViewHolder.footVolunteerNum.setVisibility(View.VISIBLE);
            // Empty counts become "0", so the text always has a number on each side of the slash.
            String signupNum = TextUtils.isEmpty(volunteerListData.get(position).getSignupNum()) ? "0" : volunteerListData.get(position).getSignupNum();
            String limitNum = TextUtils.isEmpty(volunteerListData.get(position).getLimitNum()) ? "0" : volunteerListData.get(position).getLimitNum();
            // With signupNum "12" and limitNum "30", this gives "招募人数：12/30".
            String recruitText = "招募人数：" + signupNum + "/" + limitNum;
            //创建一个 SpannableStringBuilder 对象，这里涉及到参数为CharSequence的构造方法
            SpannableStringBuilder builder = new SpannableStringBuilder(recruitText);
// 通过ForegroundColorSpan 改变字体颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#38CDE2"));
// 利用spannableStringBuilder.setSpan更改字体from to 范围的字体样式
            int signupNumLength = signupNum.length();
            // The prefix "招募人数：" is five characters long, so the span runs from 5 to 5 plus the
            // signup number's length. For "12" it covers offsets 5 to 7, coloring just "12".
            int colorEnd = signupNumLength + 5;
            builder.setSpan(colorSpan, 5, colorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            exViewHolder.footVolunteerNum.setText(builder);
            // There are four cases. With neither time the view is hidden; with both it shows
            // "start至end"; with only one, that time is shown alone after the same label.
            if(TextUtils.isEmpty(volunteerListData.get(position).getStartTime())&&TextUtils.isEmpty(volunteerListData.get(position).getEndTime())){
                exViewHolder.footVolunteerData.setVisibility(View.INVISIBLE);
            }else if(!TextUtils.isEmpty(volunteerListData.get(position).getStartTime())&&!TextUtils.isEmpty(volunteerListData.get(position).getEndTime())){
                exViewHolder.footVolunteerData.setVisibility(View.VISIBLE);
                exViewHolder.footVolunteerData.setText("招募期限："+DateChange.timeStampDateTwo(volunteerListData.get(position).getStartTime())+"至"+DateChange.timeStampDateTwo(volunteerListData.get(position).getEndTime()));
            }else if(!TextUtils.isEmpty(volunteerListData.get(position).getStartTime())){
                exViewHolder.footVolunteerData.setVisibility(View.VISIBLE);
                exViewHolder.footVolunteerData.setText("招募期限："+DateChange.timeStampDateTwo(volunteerListData.get(position).getStartTime()));
            }else {
                exViewHolder.footVolunteerData.setVisibility(View.VISIBLE);
                exViewHolder.footVolunteerData.setText("招募期限："+DateChange.timeStampDateTwo(volunteerListData.get(position).getEndTime()));
            }
        }else {
            exViewHolder.footVolunteerNum.setVisibility(View.GONE);
            // Other types show only the formatted start time, without a label, and the recruit
            // count stays hidden.
            if(!TextUtils.isEmpty(volunteerListData.get(position).getStartTime())){
                exViewHolder.footVolunteerData.setVisibility(View.VISIBLE);
                exViewHolder.footVolunteerData.setText(DateChange.timeStampDateTwo(volunteerListData.get(position).getStartTime()));
            }else {
                exViewHolder.footVolunteerData.setVisibility(View.INVISIBLE);
            }
        }
        // Glide shows article_defult_img while loading and on failure, and it replaces any earlier
        // request for this reused ImageView.
        Glide.with(context).load(volunteerListData.get(position).getPicture()).placeholder(R.mipmap.article_defult_img).
                error(R.mipmap.article_defult_img).into(exViewHolder.footVolunteerImg);
        // The listener keeps the bind-time position. mHolderClickListener is called without a null
        // check, so it must be set before a card is tapped.
        exViewHolder.footVolunteerCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
                mHolderClickListener.onHolderClick(position);
            }
        });
    }

    /**
     * The fields are package-private so the binding class in this package can assign them when
     * ButterKnife.bind runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_foot_volunteer_img)
        ImageView footVolunteerImg;
        @BindView(R.id.item_foot_volunteer_num)
        TextView footVolunteerNum;
        @BindView(R.id.item_foot_volunteer_date)
        TextView footVolunteerData;
        @BindView(R.id.item_foot_volunteer_card_view)
        CardView footVolunteerCardView;
        @BindView(R.id.item_foot_volunteer_title)
        TextView footVolunteerTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
