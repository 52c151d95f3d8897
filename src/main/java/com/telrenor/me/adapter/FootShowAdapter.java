/*
 * Shows a list of exhibitions in a RecyclerView, one card per entry of the list passed to the
 * constructor. onCreateViewHolder inflates the row layout, and its ViewHolder binds the views.
 * onBindViewHolder fills them from the entry at the bound position, loads the picture with Glide
 * and hides empty text fields. A tap on a card refreshes the whole list and reports the position
 * to the click listener held by FootExBaseAdapter.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrenor.me.R;
import com.telrenor.me.bean.FootBean;

import java.util.List;

/**
 * @desc : 足迹展览界面Adapter
 */

public class FootShowAdapter extends FootExBaseAdapter {

    private Context context;
    /**
     * The caller's list is kept by reference, so getItemCount follows its changes, and the caller
     * must notify the adapter after changing it.
     */
    private List<FootBean.DataBean.ExhibitionListBean> footShowListData;

    public FootShowAdapter(Context context, List<FootBean.DataBean.ExhibitionListBean> footShowList) {
        this.context = context;
        footShowListData = footShowList;
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position, so an id follows the slot rather than the exhibition in
        // it.
        return position;
    }

    @Override
    public int getItemCount() {
        return footShowListData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot_print_show, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder exViewHolder = (ViewHolder) holder;
        // Glide shows ic_hot_default while the image loads and when the load fails. Loading into a
        // reused ImageView replaces the request left over from the row it showed before.
        Glide.with(context).load(footShowListData.get(position).getExhibitionImg())
                .placeholder(R.mipmap.ic_hot_default).error(R.mipmap.ic_hot_default).into(exViewHolder.printShowImg);
        // Both branches set visibility because holders are reused. Without the VISIBLE call, a
        // title hidden for one row would stay hidden for the next.
        if (TextUtils.isEmpty(footShowListData.get(position).getExhibitionName())) {
            exViewHolder.printShowTitle.setVisibility(View.GONE);
        } else {
            exViewHolder.printShowTitle.setVisibility(View.VISIBLE);
            exViewHolder.printShowTitle.setText(footShowListData.get(position).getExhibitionName());
        }
        String num = footShowListData.get(position).getExhibitsCount() + "";
        if (TextUtils.isEmpty(num)) {
            exViewHolder.printShowNum.setVisibility(View.VISIBLE);
            exViewHolder.printShowNum.setText("展品0个");
        } else {
            exViewHolder.printShowNum.setVisibility(View.VISIBLE);
            // For example, a count of 12 reads "展品12个".
            exViewHolder.printShowNum.setText("展品" + footShowListData.get(position).getExhibitsCount() + "个");
        }
        if (TextUtils.isEmpty(footShowListData.get(position).getVenueName())) {
            exViewHolder.printShowAddress.setVisibility(View.GONE);
        } else {
            exViewHolder.printShowAddress.setVisibility(View.VISIBLE);
            exViewHolder.printShowAddress.setText(footShowListData.get(position).getVenueName());
        }
        // The listener captures the position given at bind time. mHolderClickListener must be set
        // before any card is tapped, because it is called without a null check.
        exViewHolder.footPrintShowCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only schedules a redraw of every row; the listener is then called within
                // the same tap.
                notifyDataSetChanged();
                mHolderClickListener.onHolderClick(position);
            }
        });
    }

    /**
     * Holds the row's five views. The fields are package-private so the binding class in this
     * package can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_foot_print_show_img)
        ImageView printShowImg;
        @BindView(R.id.item_foot_print_show_title)
        TextView printShowTitle;
        @BindView(R.id.item_foot_print_show_num)
        TextView printShowNum;
        @BindView(R.id.item_foot_print_show_address)
        TextView printShowAddress;
        @BindView(R.id.item_foot_print_show_card_view)
        CardView footPrintShowCardView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields above from itemView through FootShowAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
