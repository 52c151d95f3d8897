/*
 * Shows a RecyclerView list of ticket orders, one card per order. Each card shows the order
 * number, creation time, use date, hall name, ticket count and price, plus a status image and card
 * background chosen from the order's status label. The list given to the constructor is kept by
 * reference, and setData removes one order from it and redraws every row. Row clicks are passed
 * on, as the row's position, to a listener set through setOnItemClickListener.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrenor.index.R;
import com.telrenor.index.beans.request.TickedOrderListBean;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {


    private Context mContext;
    private List<TickedOrderListBean.TicketOrderInfoListBean> mTicketOrderInfoListBeans;

    /**
     * Orders labelled "待支付" (awaiting payment) or "部分退款" (partial refund) get type 1, and all
     * others get type 2. onCreateViewHolder inflates the same layout for both types, so the type
     * only keeps the two groups in separate recycling pools. A null label throws here.
     */
    @Override
    public int getItemViewType(int position) {
        if (mTicketOrderInfoListBeans.get(position).getOrderStatusLabel().equals("待支付") || mTicketOrderInfoListBeans.get(position).getOrderStatusLabel().equals("部分退款")) {
            return 1;
        }
        return 2;
    }

    public OrderAdapter(Context mContext, List<TickedOrderListBean.TicketOrderInfoListBean> ticketOrderInfoListBeans) {
        this.mContext = mContext;
        this.mTicketOrderInfoListBeans = ticketOrderInfoListBeans;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.orderadapterlayout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The position is captured when the row is bound. setData's notifyDataSetChanged rebinds
        // every row, so the captured value is refreshed after a removal. The listener field is
        // read at click time, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        if (mTicketOrderInfoListBeans != null) {
            holder.mOrderNumber.setText(mTicketOrderInfoListBeans.get(position).getOrderNumber());
            // When a value is null its view is cleared, so a recycled holder does not keep the text
            // of the order it showed before.
            if (mTicketOrderInfoListBeans.get(position).getOrderCreateTime() != null) {
                holder.mText_OrderCraterTime.setText(mTicketOrderInfoListBeans.get(position).getOrderCreateTime());
            } else {
                holder.mText_OrderCraterTime.setText("");
            }
            if (mTicketOrderInfoListBeans.get(position).getUseDate() != null) {
                holder.mText_UsData.setText(mTicketOrderInfoListBeans.get(position).getUseDate());
            } else {
                holder.mText_UsData.setText("");
            }
            if (mTicketOrderInfoListBeans.get(position).getHallName() != null) {
                holder.mText_HallName.setText(mTicketOrderInfoListBeans.get(position).getHallName());
            } else {
                holder.mText_HallName.setText("");
            }
            // The ticket count is shown only when the hall id is non-zero, as the count followed
            // by "张" (for example, 2 gives "2张"). Otherwise the view is cleared.
            if (mTicketOrderInfoListBeans.get(position).getHallId() != 0) {
                holder.mText_TicketNum.setText(mTicketOrderInfoListBeans.get(position).getTicketNum() + "张");
            } else {
                holder.mText_TicketNum.setText("");
            }
            // A price of 35 shows "￥35.00". A zero price shows a bare "0" with no currency sign.
            if (mTicketOrderInfoListBeans.get(position).getOrderPrice() != 0) {
                holder.mText_Marny.setText("￥" + mTicketOrderInfoListBeans.get(position).getOrderPrice() + ".00");
            } else {
                holder.mText_Marny.setText("0");
            }
            // Cancelled ("已取消") and timed-out ("超时取消") orders share the cancelled image, and
            // refunded ("已退款") and returned ("已退票") orders share the refunded image; all four use
            // the false card background. Paid ("支付成功"), awaiting-payment and partial-refund orders
            // each have their own image on the true card background. For any other label, or a
            // null one, neither background is changed.
            if (mTicketOrderInfoListBeans.get(position) != null && mTicketOrderInfoListBeans.get(position).getOrderStatusLabel() != null) {
                if (mTicketOrderInfoListBeans.get(position).getOrderStatusLabel().equals("已取消")) {
                    holder.mOrderState.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_canceled));
                    holder.mBg_Relayout.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_order_false));
                } else if (mTicketOrderInfoListBeans.get(position).getOrderStatusLabel().equals("超时取消")) {
                    holder.mOrderState.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_canceled));
                    holder.mBg_Relayout.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_order_false));
                } else if (mTicketOrderInfoListBeans.get(position).getOrderStatusLabel().equals("已退款") || mTicketOrderInfoListBeans.get(position).getOrderStatusLabel().equals("已退票")) {
                    holder.mOrderState.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_refunded));
                    holder.mBg_Relayout.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_order_false));
                } else if (mTicketOrderInfoListBeans.get(position).getOrderStatusLabel().equals("支付成功")) {
                    holder.mBg_Relayout.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_order_true));
                    holder.mOrderState.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_completed));
                } else if (mTicketOrderInfoListBeans.get(position).getOrderStatusLabel().equals("待支付")) {
                    holder.mBg_Relayout.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_order_true));
                    holder.mOrderState.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_unpaid));
                } else if (mTicketOrderInfoListBeans.get(position).getOrderStatusLabel().equals("部分退款")) {
                    holder.mBg_Relayout.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_order_true));
                    holder.mOrderState.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_portion));
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView then asks getItemViewType and
        // onBindViewHolder about no position at all.
        if (mTicketOrderInfoListBeans != null) {
            return mTicketOrderInfoListBeans.size();
        }
        return 0;
    }

    /**
     * Caches the views of one order card. They are looked up once, when the holder is created, so
     * binding does not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public final View mView;

        private final TextView mOrderNumber;
        private final RelativeLayout mBg_Relayout;
        private final ImageView mOrderState;
        private final TextView mText_OrderCraterTime;
        private final TextView mText_UsData;
        private final TextView mText_HallName;
        private final TextView mText_TicketNum;
        private final TextView mText_Marny;
        private final TextView ww;

        public MyViewHolder(View mView) {
            super(mView);
            this.mView = mView;

            mOrderNumber = mView.findViewById(R.id.orderNumber);
            mOrderState = mView.findViewById(R.id.orderState);
            mBg_Relayout = mView.findViewById(R.id.bg_relayout);
            mText_OrderCraterTime = mView.findViewById(R.id.order_creater_time);
            mText_UsData = mView.findViewById(R.id.usdata);
            mText_HallName = mView.findViewById(R.id.hall_name);
            mText_TicketNum = mView.findViewById(R.id.hall_Id);
            mText_Marny = mView.findViewById(R.id.money);

            ww = mView.findViewById(R.id.ww);

        }
    }

    /**
     * Removes the first element equal to removedOrder, then redraws every row. The returned list
     * is the same object held by the adapter and by whoever passed it to the constructor. If no
     * element matches, the list is unchanged but the rows are still redrawn.
     */
    public List<TickedOrderListBean.TicketOrderInfoListBean> setData(TickedOrderListBean.TicketOrderInfoListBean removedOrder) {
        mTicketOrderInfoListBeans.remove(removedOrder);
        notifyDataSetChanged();
        return mTicketOrderInfoListBeans;
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of a clicked row, as captured at bind time.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

}
