/*
 * Feeds a list of venue appointment entries to an AdapterView, one row per entry. getView inflates
 * item_my_venue_appointment only when no recycled view is given. It then binds a plain ViewHolder
 * to that view and stores the holder as the view's tag, and recycled views reuse that tag without
 * binding again. Each row's background is chosen from the subscription state, and venue name, site
 * name and insert time are shown only when non-empty.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.me.R;
import com.telrenor.me.bean.MyVenueAppointmentBean;

import java.util.List;

/**
 * @Description 营馆预约视图适配器
 */
public class MyVenueAppointmentAdapter extends BaseAdapter {

    private Context context;
    /**
     * Read by index on every call and stored by reference from the constructor, so the adapter has
     * to be notified after the caller changes it.
     */
    private List<MyVenueAppointmentBean.SiteSubscribeInfoListBean> myVenueAppointmentListData;

    public MyVenueAppointmentAdapter(Context context, List<MyVenueAppointmentBean.SiteSubscribeInfoListBean> myVenueAppointmentListData) {
        this.context = context;
        this.myVenueAppointmentListData = myVenueAppointmentListData;
    }

    @Override
    public int getCount() {
        return myVenueAppointmentListData.size();
    }

    @Override
    public Object getItem(int position) {
        return myVenueAppointmentListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions rather than entries.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row. The new row keeps its holder in its
        // tag, so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_venue_appointment, parent, false);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            // Relies on every row this adapter creates carrying a ViewHolder tag; a view from
            // elsewhere would fail the cast.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //按预约状态切换背景
        String subscribeState = myVenueAppointmentListData.get(position).getSubscribeState();
        // States "1" through "5" each pick their own background, and any other value, null or
        // empty falls back to venue_appointment_bg. Every path sets a background, so a recycled
        // row never keeps the previous entry's one.
        if (!TextUtils.isEmpty(subscribeState)) {
            if (subscribeState.equals("1")) {
                viewHolder.myVenueAppointmentLinear.setBackgroundResource(R.mipmap.venue_appointment);
            } else if (subscribeState.equals("2")) {
                viewHolder.myVenueAppointmentLinear.setBackgroundResource(R.mipmap.venue_cancel_appointment);
            } else if (subscribeState.equals("3")) {
                viewHolder.myVenueAppointmentLinear.setBackgroundResource(R.mipmap.venue_reserve);
            } else if (subscribeState.equals("4")) {
                viewHolder.myVenueAppointmentLinear.setBackgroundResource(R.mipmap.venue_cancel_reserve);
            } else if (subscribeState.equals("5")) {
                viewHolder.myVenueAppointmentLinear.setBackgroundResource(R.mipmap.venue_finish);
            } else {
                viewHolder.myVenueAppointmentLinear.setBackgroundResource(R.mipmap.venue_appointment_bg);
            }
        } else {
            viewHolder.myVenueAppointmentLinear.setBackgroundResource(R.mipmap.venue_appointment_bg);
        }
        //名称
        if (!TextUtils.isEmpty(myVenueAppointmentListData.get(position).getVenueName())) {
            // Each text field is set in both branches for the same reuse reason. INVISIBLE keeps
            // an empty field's space in the layout.
            viewHolder.myVenueAppointmentName.setVisibility(View.VISIBLE);
            viewHolder.myVenueAppointmentName.setText(myVenueAppointmentListData.get(position).getVenueName());
        } else {
            viewHolder.myVenueAppointmentName.setVisibility(View.INVISIBLE);
        }
        //地址
        if (!TextUtils.isEmpty(myVenueAppointmentListData.get(position).getSiteName())) {
            viewHolder.myVenueAppointmentAddress.setVisibility(View.VISIBLE);
            viewHolder.myVenueAppointmentAddress.setText(myVenueAppointmentListData.get(position).getSiteName());
        } else {
            viewHolder.myVenueAppointmentAddress.setVisibility(View.INVISIBLE);
        }
        //时间
        if (!TextUtils.isEmpty(myVenueAppointmentListData.get(position).getInsertTime())) {
            viewHolder.myVenueAppointmentTime.setVisibility(View.VISIBLE);
            viewHolder.myVenueAppointmentTime.setText(myVenueAppointmentListData.get(position).getInsertTime());
        } else {
            viewHolder.myVenueAppointmentTime.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Plain holder for AdapterView rows. Its fields are filled by ButterKnife.bind in getView, not
     * by a constructor.
     */
    class ViewHolder {
        @BindView(R.id.item_my_venue_appointment_linear)
        LinearLayout myVenueAppointmentLinear;
        @BindView(R.id.item_my_venue_appointment_name)
        TextView myVenueAppointmentName;
        @BindView(R.id.item_my_venue_appointment_address)
        TextView myVenueAppointmentAddress;
        @BindView(R.id.item_my_venue_appointment_time)
        TextView myVenueAppointmentTime;
    }
}
