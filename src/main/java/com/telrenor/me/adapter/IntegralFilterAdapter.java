/*
 * Shows a list of redeemable commodities as RecyclerView rows. Each row has a picture, a name, a
 * validity text, a benefit label chosen by commodity type, a points price and a finish image. The
 * caller supplies the list and keeps it, and the adapter reads it on every bind, so changes appear
 * only after the caller notifies the adapter. Row taps reach the holder's onClick through the
 * ButterKnife binding and are passed on, as a position, to the listener set with
 * SetOnClickListener, which has to be set before the first tap.
 */
package com.telrenor.me.adapter;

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
import com.telrenor.me.R;
import com.telrenor.me.bean.IntegralTwoInfoBean;

import java.util.List;

public class IntegralFilterAdapter extends RecyclerView.Adapter<IntegralFilterAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference from the constructor, not copied, so edits by the caller are seen on the
     * next bind.
     */
    private List<IntegralTwoInfoBean.CommodityListBean> commodityListData;

    public IntegralFilterAdapter(Context context, List<IntegralTwoInfoBean.CommodityListBean> commodityListData) {
        this.context = context;
        this.commodityListData = commodityListData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can attach the row itself, while layout
        // params are still taken from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_integral_filter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (commodityListData!=null){
            // Glide shows the default image while loading and also when loading fails, so a
            // recycled row does not keep showing the previous commodity's picture.
            Glide.with(context).load(commodityListData.get(position).getPicture())
                    .placeholder(R.mipmap.ic_film_default)
                    .error(R.mipmap.ic_film_default)
                    .into(holder.itemIntegralFilterIv);
            // Each field sets its visibility in both branches because holders are recycled: a row
            // that hid its title must show it again when it is rebound with a name. INVISIBLE
            // keeps the view's space, so the row layout does not shift.
            if (!TextUtils.isEmpty(commodityListData.get(position).getCommodityName())){
                holder.itemIntegralFilterTitleTv.setVisibility(View.VISIBLE);
                holder.itemIntegralFilterTitleTv.setText(commodityListData.get(position).getCommodityName());
            }else{
                holder.itemIntegralFilterTitleTv.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(commodityListData.get(position).getValidityTime())){
                holder.itemIntegralFilterDateTv.setVisibility(View.VISIBLE);
                holder.itemIntegralFilterDateTv.setText(commodityListData.get(position).getValidityTime());
            }else{
                holder.itemIntegralFilterDateTv.setVisibility(View.INVISIBLE);
            }
            // Type "0" shows the deduction amount after the yen-sign label, "1" shows the discount
            // value followed by the 折 suffix, and "2" shows a fixed one-ticket label. Any other
            // type, or an empty one, hides the label; for example, type "1" with discount 8.5
            // reads "8.5折".
            if (!TextUtils.isEmpty(commodityListData.get(position).getCommodityType())){
                if (commodityListData.get(position).getCommodityType().equals("0")){
                    holder.itemIntegralFilterDiscountTv.setVisibility(View.VISIBLE);
                    holder.itemIntegralFilterDiscountTv.setText("可抵¥"+commodityListData.get(position).getDeduction());
                }else if (commodityListData.get(position).getCommodityType().equals("1")){
                    holder.itemIntegralFilterDiscountTv.setVisibility(View.VISIBLE);
                    holder.itemIntegralFilterDiscountTv.setText(commodityListData.get(position).getDiscount()+"折");
                }else if (commodityListData.get(position).getCommodityType().equals("2")){
                    holder.itemIntegralFilterDiscountTv.setVisibility(View.VISIBLE);
                    holder.itemIntegralFilterDiscountTv.setText("门票一张");
                }else{
                    holder.itemIntegralFilterDiscountTv.setVisibility(View.INVISIBLE);
                }
            }else{
                holder.itemIntegralFilterDiscountTv.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(String.valueOf(commodityListData.get(position).getCredits()))){
                // Credits are placed before the redeem suffix, so 200 credits shows "200积分兑换".
                holder.itemIntegralFilterExchangeTv.setText(commodityListData.get(position).getCredits()+"积分兑换");
            }else{
                holder.itemIntegralFilterExchangeTv.setText("0积分兑换");
            }
            // The finish image is shown only for sell state "1"; a null, empty or other value
            // hides it. Checking emptiness first keeps equals from being called on a null state.
            if (!TextUtils.isEmpty(commodityListData.get(position).getSellState())&&commodityListData.get(position).getSellState().equals("1")){
                holder.itemIntegralFilterFinishImg.setVisibility(View.VISIBLE);
            }else{
                holder.itemIntegralFilterFinishImg.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they do not follow an item if the list is reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        return commodityListData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_integral_filter_iv)
        ImageView itemIntegralFilterIv;
        @BindView(R.id.item_integral_filter_title_tv)
        TextView itemIntegralFilterTitleTv;
        @BindView(R.id.item_integral_filter_date_tv)
        TextView itemIntegralFilterDateTv;
        @BindView(R.id.item_integral_filter_discount_tv)
        TextView itemIntegralFilterDiscountTv;
        @BindView(R.id.item_integral_filter_exchange_tv)
        TextView itemIntegralFilterExchangeTv;
        @BindView(R.id.item_integral_filter_finish_img)
        ImageView itemIntegralFilterFinishImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_integral_filter_relative)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_integral_filter_relative:
                    // Reports getAdapterPosition, the holder's current place in the adapter,
                    // rather than the position it was bound at, so taps after inserts or removals
                    // map to the item now shown.
                    mHolderClickListener.onHolderClick(getAdapterPosition());
                    break;
            }
        }
    }

    public void SetOnClickListener(HolderClickListener holderClickListener) {
        this.mHolderClickListener = holderClickListener;
    }

    /**
     * One listener only; calling SetOnClickListener again replaces the previous one.
     */
    private HolderClickListener mHolderClickListener;

    public interface HolderClickListener {
        void onHolderClick(int position);
    }
}
