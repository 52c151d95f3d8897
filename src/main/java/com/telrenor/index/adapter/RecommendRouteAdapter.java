/*
 * Shows recommended routes as cards. Rows cycle through four colour themes by position, and each
 * shows name, a shortened travel time, the reason and an optional label. The view ww is visible
 * only on the first row. Tapping a row reports its bind-time position to the click listener. The
 * list passed in through the constructor or setData must be non-null, because getItemCount calls
 * size on it.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrenor.index.R;
import com.telrenor.index.beans.QueryClassicalRouteBean;

import java.util.List;

/**
 * 推荐路线
 */
public class RecommendRouteAdapter extends RecyclerView.Adapter<RecommendRouteAdapter.MyViewHolder> {


    private Context mContext;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;

    private List<QueryClassicalRouteBean.SutraRouteListBean> mRouteListBeans;

    public RecommendRouteAdapter(Context context, List<QueryClassicalRouteBean.SutraRouteListBean> mRouteListBeans) {
        this.mContext = context;
        this.mRouteListBeans = mRouteListBeans;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recomroute_item_layout, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // A fresh listener is made on every bind and captures the position as it was at that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(position);
            }
        });

        // The themes repeat every four rows, since the compared constants equal 0, 1, 2 and 3:
        // red, blue, purple and green. For example, position 5 gives 5 % 4 = 1, which is blue.
        // Each theme sets both the card background and the details image.
        int colorIndex = position % 4;
        if (colorIndex == (3 - 3)) {
            holder.mBg_img.setBackground(mContext.getResources().getDrawable(R.mipmap.route_bg_red));
            holder.mBg_img_xq.setBackground(mContext.getResources().getDrawable(R.mipmap.rout_list_particulars_red));
        } else if (colorIndex == (4 - 3)) {
            holder.mBg_img_xq.setBackground(mContext.getResources().getDrawable(R.mipmap.rout_list_particulars_blue));
            holder.mBg_img.setBackground(mContext.getResources().getDrawable(R.mipmap.route_bg_blue));
        } else if (colorIndex == (4 - 2)) {
            holder.mBg_img_xq.setBackground(mContext.getResources().getDrawable(R.mipmap.rout_list_particulars_purple));
            holder.mBg_img.setBackground(mContext.getResources().getDrawable(R.mipmap.route_bg_purple));
        } else if (colorIndex == (4 - 1)) {
            holder.mBg_img_xq.setBackground(mContext.getResources().getDrawable(R.mipmap.rout_list_particulars_green));
            holder.mBg_img.setBackground(mContext.getResources().getDrawable(R.mipmap.route_bg_green));
        }
        // Null fields are skipped rather than cleared, so a recycled holder keeps the previous
        // row's text for them.
        if (mRouteListBeans.get(position).getRouteName() != null) {
            holder.mRoute_name.setText(mRouteListBeans.get(position).getRouteName());
        }
        if (mRouteListBeans.get(position).getTravelTime() != null) {

            // The bound is 1, so any travel time of two or more characters loses its last two
            // characters. For example, "abc12" shows "abc", and a two-character value shows as
            // empty. A one-character value is shown unchanged.
            if (mRouteListBeans.get(position).getTravelTime().length() > -(4 - 5)) {

                String travelTime = mRouteListBeans.get(position).getTravelTime();
                    holder.mTxt_Time.setText(travelTime.substring(0, travelTime.length() - (5 - 3)));

            } else {
                holder.mTxt_Time.setText(mRouteListBeans.get(position).getTravelTime());
            }

        }
        if (mRouteListBeans.get(position).getIntroduceReason() != null) {
            holder.mTxt_Reason.setText(mRouteListBeans.get(position).getIntroduceReason());
        }
        // The label appears only when it is non-null and non-empty. Otherwise it is hidden and
        // takes no space.
        if (mRouteListBeans.get(position).getRouteLabel() != null && !mRouteListBeans.get(position).getRouteLabel().equals("")) {
            holder.mTxt_RouteLabel.setText(mRouteListBeans.get(position).getRouteLabel());
            holder.mTxt_RouteLabel.setVisibility(View.VISIBLE);
        } else {
            holder.mTxt_RouteLabel.setVisibility(View.GONE);
        }
        if (position == 0) {
            holder.ww.setVisibility(View.VISIBLE);
        } else {
            holder.ww.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        // The compared constant is 0, so both branches give the list size: an empty list yields 0
        // rows.
        if (mRouteListBeans.size() > 3 - 3) {
            return mRouteListBeans.size();
        } else {
            return 3 - 3;
        }

    }

    /**
     * Replaces the list reference and redraws every row. The new list must not be null.
     */
    public void setData(List<QueryClassicalRouteBean.SutraRouteListBean> mRouteListBeans) {
        this.mRouteListBeans = mRouteListBeans;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        private TextView mRoute_name, ww;
        private TextView mTxt_Time, mTxt_Reason, mTxt_RouteLabel;
        private ImageView mBg_img_xq;
        private ConstraintLayout mBg_img;

        /**
         * The views are looked up once per holder here, and each bind reuses them.
         */
        public MyViewHolder(View view) {
            super(view);
            this.mView = view;
            mRoute_name = view.findViewById(R.id.route_name);
            ww = view.findViewById(R.id.ww);
            mTxt_Time = view.findViewById(R.id.txt_time);
            mTxt_Reason = view.findViewById(R.id.txt_reason);
            mTxt_RouteLabel = view.findViewById(R.id.txt_routeLabel);
            mBg_img_xq = view.findViewById(R.id.bg_img_xq);
            mBg_img = view.findViewById(R.id.bg_img);
        }

    }

    /**
     * 短按点击事件回调接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the adapter position that was captured when the row was last bound.
         */
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 长按点击事件回调接口
     */
    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
