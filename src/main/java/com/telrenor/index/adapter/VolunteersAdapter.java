/*
 * Feeds a list view with volunteer recruitment and news items, one row per element of the list
 * handed to refresh. getView inflates the row layout once per recycled view, binds its children
 * into a ViewHolder kept as the view's tag, and then fills in the row. Each row gets a title and
 * an image, and then, depending on the item's type, either a highlighted sign-up count with a term
 * range or a single date. Until refresh is first called the list is null, so the list view asks
 * for no rows.
 */
package com.telrenor.index.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrenor.common.utils.DateChange;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.beans.VolunteerVenuesBean;

import java.util.List;

public class VolunteersAdapter extends BaseAdapter {

    /**
     * Only the reference is stored; refresh replaces it whole and never copies or merges it.
     */
    private List<VolunteerVenuesBean.RecruitNewsListBean> list;

    public void refresh(List<VolunteerVenuesBean.RecruitNewsListBean> list) {
        this.list = list;
        // Makes the list view ask for its rows again, so the new list shows up.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId return the same value for every position; getView reads rows from
        // list directly instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view already carries its holder as a tag, so only a fresh inflation creates a
        // holder and binds it.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_volunteer, viewGroup, false);

            convertView.setTag(holder);
            ButterKnife.bind(holder, convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null) {
            holder.tvTitle.setText(list.get(i).getTitle());
            holder.tvTitle.setTextColor(viewGroup.getContext().getResources().getColor(R.color.gray3));
            holder.tvTitle.setBackgroundColor(viewGroup.getContext().getResources().getColor(android.R.color.transparent));

            // Glide shows the default image while loading, when the picture is null, and when the
            // load fails.
            Glide.with(viewGroup.getContext())
                    .load(list.get(i).getPicture())
                    .placeholder(R.mipmap.article_defult_img)
                    .fallback(R.mipmap.article_defult_img)
                    .error(R.mipmap.article_defult_img)
                    .into(holder.imgvImage);
            // Type "0" rows hide the date and show the sign-up count and the term; every other
            // type hides both and shows only the date.
            if (list.get(i).getType().equals("0")) {//报名
                holder.tvDate.setVisibility(View.GONE);
                holder.tvPerson.setVisibility(View.VISIBLE);
                String signupNum = list.get(i).getSignupNum();
                String number = "招募人数：" + signupNum + "/" + list.get(i).getLimitNum();
                // This is the length of the label that comes before the number, so the span starts
                // at the first digit of signupNum. For example, with a sign-up count of 12 and a
                // limit of 30, the text ends in "12/30" and the span covers indices 5 to 7, so
                // only "12" gets the color.
                int startNum = 5;
                int signupLength = signupNum.length();
                SpannableStringBuilder spannableString = new SpannableStringBuilder(number);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#37CDE2"));
                spannableString.setSpan(span, startNum, startNum + signupLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvPerson.setText(spannableString);
                if (!TextUtils.isEmpty(list.get(i).getStartTime()) && !TextUtils.isEmpty(list.get(i).getEndTime())) {
                    holder.tvTerm.setVisibility(View.VISIBLE);
                    holder.tvTerm.setText("招募期限：" + DateChange.timeStampDateTwo(list.get(i).getStartTime()) + "至" + DateChange.timeStampDateTwo(list.get(i).getEndTime()));
                } else {
                    // INVISIBLE rather than GONE keeps the term line's space in the row when
                    // either time is empty.
                    holder.tvTerm.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.tvDate.setVisibility(View.VISIBLE);
                holder.tvPerson.setVisibility(View.GONE);
                holder.tvTerm.setVisibility(View.GONE);
                // Only a non-empty start time updates the date text.
                if (!TextUtils.isEmpty(list.get(i).getStartTime())) {
                    holder.tvDate.setText(DateChange.timeStampDateTwo(list.get(i).getStartTime()));
                }
                holder.tvDate.setTextColor(viewGroup.getContext().getResources().getColor(R.color.gray9));
                holder.tvDate.setBackgroundColor(viewGroup.getContext().getResources().getColor(android.R.color.transparent));
                // Puts the date icon at the start edge of the date text, sized to the drawable's
                // own bounds.
                holder.tvDate.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fgt_index_tv_date, 0, 0, 0);
            }


        }
        return convertView;
    }

    /**
     * The fields have package visibility because the binding class assigns and clears them
     * directly.
     */
    class ViewHolder {
        @BindView(R2.id.listitem_volunteer_tv_title)
        TextView tvTitle;
        @BindView(R2.id.listitem_volunteer_tv_date)
        TextView tvDate;
        @BindView(R2.id.list_item_volunteer_image)
        ImageView imgvImage;
        @BindView(R2.id.listitem_volunteer_tv_person)
        TextView tvPerson;
        @BindView(R2.id.listitem_volunteer_tv_term)
        TextView tvTerm;
    }
}
