/*
 * Fills ListView-style rows from a list of service records through BaseAdapter, inflating
 * item_volunteer_service and reusing each row's ViewHolder through the view tag. getView gives
 * only the first row a top margin and copies each record's name and time. It then maps the
 * recordStatus and evaluate codes to the cancel label, icon and rating image, and only status 1
 * enables the cancel label. A tap on serviceCancel requests a redraw and passes the row index to
 * the HolderClickListener set through SetOnClickListener, which must be set before rows are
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

public class VolunteerServiceAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, and getCount, getItem and getView read it on every call.
     */
    private List<VolunteerServiceTrainBackBean.RecordListBean> serviceList;
    /**
     * Set through SetOnClickListener. Each row's cancel listener calls it directly.
     */
    private HolderClickListener mHolderClickListener;


    public VolunteerServiceAdapter(List<VolunteerServiceTrainBackBean.RecordListBean> serviceList, Context context) {
        this.context = context;
        this.serviceList = serviceList;
    }

    @Override
    public int getCount() {
        return serviceList.size();
    }

    @Override
    public Object getItem(int i) {
        return serviceList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so a record's id shifts when items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle, so one is inflated, a new holder is bound
        // to it and the holder is kept in the tag. Otherwise the tag returns the holder bound when
        // that row was first built.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_volunteer_service, viewGroup, false);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Only position 0 gets new layout params with a top margin of padding_12. Other positions
        // get the same params without a top margin.
        if (i == 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // getDimensionPixelOffset converts the dimension to whole pixels, dropping any
            // fraction.
            layoutParams.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, 0);
            viewHolder.serviceRelative.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            viewHolder.serviceRelative.setLayoutParams(layoutParams);
        }

        if (!TextUtils.isEmpty(serviceList.get(i).getName())) {
            viewHolder.serviceTitleTv.setText(serviceList.get(i).getName());
        } else {
            viewHolder.serviceTitleTv.setText("");
        }
        if (!TextUtils.isEmpty(serviceList.get(i).getTime())) {
            viewHolder.serviceTimeTv.setText(serviceList.get(i).getTime());
        } else {
            viewHolder.serviceTimeTv.setText("");
        }
        // Reset before the status branches, since a recycled row keeps the previous record's
        // label, images and visibility.
        viewHolder.serviceCancel.setVisibility(View.GONE);
        viewHolder.serviceAppraise.setVisibility(View.GONE);
        viewHolder.serviceStatus.setVisibility(View.GONE);
        viewHolder.volunteerServiceImg.setImageDrawable(null);
        if (!TextUtils.isEmpty(serviceList.get(i).getRecordStatus())) {
            String recordStatus = serviceList.get(i).getRecordStatus();
            // Status 1 is the only branch that enables serviceCancel. It shows that text on
            // item_service_cancel_bg with the service_underway icon.
            if (recordStatus.equals("1")) {
                viewHolder.serviceCancel.setVisibility(View.VISIBLE);
                viewHolder.serviceAppraise.setVisibility(View.GONE);
                viewHolder.serviceStatus.setVisibility(View.GONE);
                viewHolder.serviceCancel.setText("取消预约");
                viewHolder.serviceCancel.setBackgroundResource(R.drawable.item_service_cancel_bg);
                viewHolder.serviceCancel.setClickable(true);
                viewHolder.serviceCancel.setEnabled(true);
                viewHolder.volunteerServiceImg.setImageResource(R.mipmap.service_underway);
            } else if (recordStatus.equals("2")) {
                viewHolder.serviceCancel.setVisibility(View.VISIBLE);
                viewHolder.serviceAppraise.setVisibility(View.GONE);
                viewHolder.serviceStatus.setVisibility(View.GONE);
                viewHolder.serviceCancel.setEnabled(false);
                viewHolder.serviceCancel.setClickable(false);
                viewHolder.serviceCancel.setText("已取消");
                viewHolder.serviceCancel.setBackgroundResource(R.drawable.item_service_cancel_bg);
                viewHolder.volunteerServiceImg.setImageResource(R.mipmap.service_over);
            } else if (recordStatus.equals("3")) {
                viewHolder.serviceCancel.setVisibility(View.VISIBLE);
                viewHolder.serviceAppraise.setVisibility(View.GONE);
                viewHolder.serviceStatus.setVisibility(View.GONE);
                viewHolder.serviceCancel.setEnabled(false);
                viewHolder.serviceCancel.setClickable(false);
                viewHolder.serviceCancel.setText("已签到");
                viewHolder.serviceCancel.setBackgroundResource(R.drawable.item_service_cancel_bg);
                viewHolder.volunteerServiceImg.setImageResource(R.mipmap.service_underway);

            } else if (recordStatus.equals("4")) {
                viewHolder.serviceCancel.setVisibility(View.GONE);
                viewHolder.serviceAppraise.setVisibility(View.VISIBLE);
                viewHolder.serviceStatus.setVisibility(View.VISIBLE);
                viewHolder.serviceCancel.setEnabled(false);
                viewHolder.serviceCancel.setClickable(false);
                viewHolder.serviceCancel.setText("已服务");
                viewHolder.volunteerServiceImg.setImageResource(R.mipmap.service_over);
                // evaluate values 1 to 4 select service_excellent, service_good, service_qualified
                // and service_disqualified in that order. An empty evaluate hides serviceAppraise
                // but keeps serviceStatus shown.
                if (!TextUtils.isEmpty(serviceList.get(i).getEvaluate())) {
                    String evaluate = serviceList.get(i).getEvaluate();
                    if (evaluate.equals("1")) {
                        viewHolder.serviceCancel.setVisibility(View.GONE);
                        viewHolder.serviceAppraise.setVisibility(View.VISIBLE);
                        viewHolder.serviceAppraise.setImageResource(R.mipmap.service_excellent);
                        viewHolder.serviceStatus.setVisibility(View.VISIBLE);
                    } else if (evaluate.equals("2")) {
                        viewHolder.serviceCancel.setVisibility(View.GONE);
                        viewHolder.serviceAppraise.setVisibility(View.VISIBLE);
                        viewHolder.serviceAppraise.setImageResource(R.mipmap.service_good);
                        viewHolder.serviceStatus.setVisibility(View.VISIBLE);
                    } else if (evaluate.equals("3")) {
                        viewHolder.serviceCancel.setVisibility(View.GONE);
                        viewHolder.serviceAppraise.setVisibility(View.VISIBLE);
                        viewHolder.serviceAppraise.setImageResource(R.mipmap.service_qualified);
                        viewHolder.serviceStatus.setVisibility(View.VISIBLE);
                    } else if (evaluate.equals("4")) {
                        viewHolder.serviceCancel.setVisibility(View.GONE);
                        viewHolder.serviceAppraise.setVisibility(View.VISIBLE);
                        viewHolder.serviceAppraise.setImageResource(R.mipmap.service_disqualified);
                        viewHolder.serviceStatus.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.serviceCancel.setVisibility(View.GONE);
                    viewHolder.serviceAppraise.setVisibility(View.GONE);
                    viewHolder.serviceStatus.setVisibility(View.VISIBLE);
                }
            } else if (recordStatus.equals("5")) {
                viewHolder.serviceCancel.setVisibility(View.VISIBLE);
                viewHolder.serviceAppraise.setVisibility(View.GONE);
                viewHolder.serviceStatus.setVisibility(View.GONE);
                viewHolder.serviceCancel.setEnabled(false);
                viewHolder.serviceCancel.setClickable(false);
                viewHolder.serviceCancel.setText("爽约");
                viewHolder.serviceCancel.setBackgroundResource(R.drawable.item_service_cancel_bg);
                viewHolder.volunteerServiceImg.setImageResource(R.mipmap.service_over);
            } else if (recordStatus.equals("6")) {
                viewHolder.serviceCancel.setVisibility(View.VISIBLE);
                viewHolder.serviceAppraise.setVisibility(View.GONE);
                viewHolder.serviceStatus.setVisibility(View.GONE);
                viewHolder.serviceCancel.setText("取消预约");
                viewHolder.serviceCancel.setBackgroundResource(R.drawable.item_service_cancel_gray_bg);
                viewHolder.serviceCancel.setClickable(false);
                viewHolder.serviceCancel.setEnabled(false);
                viewHolder.volunteerServiceImg.setImageResource(R.mipmap.service_underway);
            }

        }

        // A new listener replaces the old one on every getView, so the captured index i always
        // matches the record this row currently shows.
        viewHolder.serviceCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Requests a redraw of all rows, then passes this row's index to
                // mHolderClickListener.
                notifyDataSetChanged();
                mHolderClickListener.onHolderClick(i);
            }
        });

        return view;
    }
    /**
     * Plain holder with no view of its own. ButterKnife.bind fills it, and it is stored in the
     * row's tag.
     */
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
    public interface HolderClickListener {
        /**
         * postion is the row index that getView captured for the tapped row.
         */
        void onHolderClick(int postion);

    }


    /**
     * Keeps one listener at a time, replacing any earlier one.
     */
    public void SetOnClickListener(HolderClickListener mHolderClickListener) {
        this.mHolderClickListener = mHolderClickListener;
    }

}
