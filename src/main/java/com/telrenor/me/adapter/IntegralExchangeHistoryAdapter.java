/*
 * Shows exchange-history entries from IntegralExchangeHistoryBean.SellCommodityListBean in a
 * RecyclerView. Each row has a Glide-loaded picture, a name, a validity time, a benefit text
 * chosen by commodity type, a credits line and a sell-state icon. onCreateViewHolder inflates the
 * row, MyViewHolder binds its views, and onBindViewHolder fills them from the entry at the
 * position. Taps on a row's relative layout reach the HolderClickListener with the holder's
 * current adapter position, so SetOnClickListener must be called before rows can be tapped.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telrenor.me.R;
import com.telrenor.me.bean.IntegralExchangeHistoryBean;

import java.util.List;

public class IntegralExchangeHistoryAdapter extends RecyclerView.Adapter<IntegralExchangeHistoryAdapter.MyViewHolder> {
    private Context context;
    /**
     * onBindViewHolder checks this list for null, but getItemCount calls size on it directly, so
     * it must be non-null by the time the RecyclerView asks for a count.
     */
    private List<IntegralExchangeHistoryBean.SellCommodityListBean> integralChangeListData;
    private HolderClickListener mHolderClickListener;

    public IntegralExchangeHistoryAdapter(Context context, List<IntegralExchangeHistoryBean.SellCommodityListBean> integralChangeListData) {
        this.context = context;
        this.integralChangeListData = integralChangeListData;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated without attaching it to viewGroup, because the RecyclerView attaches
        // rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_integral_exchange_history, viewGroup, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_integral_exchange_history_relative)
        RelativeLayout itemExchangeHistoryIv;
        @BindView(R.id.item_integral_exchange_history_img)
        ImageView itemExchangeHistoryImg;
        @BindView(R.id.item_integral_exchange_history_title_tv)
        TextView itemExchangeHistoryTitleTv;
        @BindView(R.id.item_integral_exchange_history_date_tv)
        TextView itemExchangeHistoryDateTv;
        @BindView(R.id.item_integral_exchange_history_discount_tv)
        TextView itemExchangeHistoryDiscountTv;
        @BindView(R.id.item_integral_exchange_history_change_tv)
        TextView itemExchangeHistoryChangeTv;
        @BindView(R.id.item_integral_exchange_history_change_img)
        ImageView itemExchangeHistoryChangeImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor means each holder looks up its views only once, when it
            // is created, and not on every bind.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_integral_exchange_history_relative)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_integral_exchange_history_relative:
                    // The position is read at tap time rather than captured at bind time, so it
                    // reflects moves since binding. It can be RecyclerView.NO_POSITION (-1) for an
                    // item removed before the next layout.
                    mHolderClickListener.onHolderClick(getAdapterPosition());
                    break;
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, final int position) {
        if (integralChangeListData != null) {
            // Glide shows ic_film_default while loading and when loading fails. Loading into the
            // same ImageView replaces any earlier request, so a recycled row does not end up with
            // an old picture.
            Glide.with(context).load(integralChangeListData.get(position).getPicture()).
                    placeholder(R.mipmap.ic_film_default).error(R.mipmap.ic_film_default).
                    into(viewHolder.itemExchangeHistoryImg);
            if(!TextUtils.isEmpty(integralChangeListData.get(position).getCommodityName())){
                viewHolder.itemExchangeHistoryTitleTv.setVisibility(View.VISIBLE);
                viewHolder.itemExchangeHistoryTitleTv.setText(integralChangeListData.get(position).getCommodityName());
            }else {
                // INVISIBLE rather than GONE keeps the row's spacing the same when the name is
                // empty; the date text below follows the same rule.
                viewHolder.itemExchangeHistoryTitleTv.setVisibility(View.INVISIBLE);
            }
            if(!TextUtils.isEmpty(integralChangeListData.get(position).getValidityTime())){
                viewHolder.itemExchangeHistoryDateTv.setVisibility(View.VISIBLE);
                viewHolder.itemExchangeHistoryDateTv.setText(integralChangeListData.get(position).getValidityTime());
            }else {
                viewHolder.itemExchangeHistoryDateTv.setVisibility(View.INVISIBLE);
            }
            // commodityType picks the benefit text. For "0", the deduction follows "可抵¥", so 5
            // gives "可抵¥5". For "1", "折" is appended to the discount, so 8 gives "8折". For "2", a
            // fixed text is shown. Anything else, or an empty value, hides the text.
            String commodityType=integralChangeListData.get(position).getCommodityType();
            if(!TextUtils.isEmpty(commodityType)){
                if(commodityType.equals("0")){
                    viewHolder.itemExchangeHistoryDiscountTv.setVisibility(View.VISIBLE);
                    viewHolder.itemExchangeHistoryDiscountTv.setText("可抵¥"+integralChangeListData.get(position).getDeduction());
                }else if(commodityType.equals("1")){
                    viewHolder.itemExchangeHistoryDiscountTv.setVisibility(View.VISIBLE);
                    viewHolder.itemExchangeHistoryDiscountTv.setText(integralChangeListData.get(position).getDiscount()+"折");
                }else if(commodityType.equals("2")){
                    viewHolder.itemExchangeHistoryDiscountTv.setVisibility(View.VISIBLE);
                    viewHolder.itemExchangeHistoryDiscountTv.setText("门票一张");
                }else{
                    viewHolder.itemExchangeHistoryDiscountTv.setVisibility(View.INVISIBLE);
                }
            }else {
                viewHolder.itemExchangeHistoryDiscountTv.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(String.valueOf(integralChangeListData.get(position).getCredits()))) {
                // For example, credits of 200 produce "200积分兑换".
                viewHolder.itemExchangeHistoryChangeTv.setText(integralChangeListData.get(position).getCredits()+"积分兑换");
            } else {
                viewHolder.itemExchangeHistoryChangeTv.setText("0积分兑换");
            }
            // Only sell state "1" shows the icon. Every other path sets INVISIBLE, so a recycled
            // row's icon is always reset.
            if (!TextUtils.isEmpty(integralChangeListData.get(position).getSellState())) {
                if (integralChangeListData.get(position).getSellState().equals("1")) {
                    viewHolder.itemExchangeHistoryChangeImg.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.itemExchangeHistoryChangeImg.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.itemExchangeHistoryChangeImg.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return integralChangeListData.size();
    }

    public interface HolderClickListener {
        void onHolderClick(int position);
    }

    /**
     * Must be called before any row is tapped, because MyViewHolder.onClick calls the stored
     * listener directly.
     */
    public void SetOnClickListener(HolderClickListener mHolderClickListener) {
        this.mHolderClickListener = mHolderClickListener;
    }
}
