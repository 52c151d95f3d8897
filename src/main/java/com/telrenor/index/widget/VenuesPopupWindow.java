/*
 * Shows a focusable popup that lists venue sidebar entries in a vertical RecyclerView. Tapping an
 * entry opens the venue introduction route through ARouter with that entry's id and title, then
 * closes the popup. The constructor fills the list field by binding the given content view, so
 * that view must contain the list, and hands the caller's list to the inner adapter. Each row
 * holder remembers the position it was last bound to and reads its entry from that shared list
 * when tapped.
 */
package com.telrenor.index.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.beans.VenueInfosBean;

import java.util.List;

public class VenuesPopupWindow extends PopupWindow {

    /**
     * Not static, so that row holders can call the enclosing popup's dismiss.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        private List<VenueInfosBean.SidebarListBean> sidebarList;

        public MyAdapter(List<VenueInfosBean.SidebarListBean> sidebarList) {
            this.sidebarList = sidebarList;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with no parent, so the inflater does not apply the layout attributes on the
            // row's root.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_pop_venue, null, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            // Stored so that a later tap knows which entry this recycled holder is showing.
            holder.setItemPosition(position);
            holder.tvIntroduction.setText(sidebarList.get(position).getTitle());
            // Icons are chosen by exact title text. Only the second known title gets the address
            // icon; every other title, matched or not, gets the introduction icon.
            if ("场馆介绍".equals(sidebarList.get(position).getTitle())) {
                holder.tvIntroduction.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.aty_venues_pop_introduction_icon, 0, 0, 0);
            } else if ("馆长致辞".equals(sidebarList.get(position).getTitle())) {
                holder.tvIntroduction.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.aty_venues_pop_address_icon, 0, 0, 0);
            } else {
                holder.tvIntroduction.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.aty_venues_pop_introduction_icon, 0, 0, 0);
            }
            // 取消最后一条分割线
            if (position == sidebarList.size() - 1) {
                holder.vLine.setVisibility(View.GONE);
            } else {
                holder.vLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return this.sidebarList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R2.id.pop_venues_tv_introduction)
            TextView tvIntroduction;
            @BindView(R2.id.pop_venues_v_line)
            View vLine;
            private int itemPosition;

            public int getItemPosition() {
                return itemPosition;
            }

            public void setItemPosition(int itemPosition) {
                this.itemPosition = itemPosition;
            }

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R2.id.pop_venues_tv_introduction)
            public void onClick(View view) {//进入详情界面
                Bundle bundle = new Bundle();//数据传出
                // The id and title both come from the position saved at bind time and are passed
                // together in one bundle under "key".
                bundle.putString("id", sidebarList.get(getItemPosition()).getId());
                bundle.putString("titleName", sidebarList.get(getItemPosition()).getTitle());
                ARouter.getInstance().build("/index/venue/introduce").withBundle("key", bundle).navigation();
                dismiss();
            }
        }
    }

    @BindView(R2.id.listview)
    RecyclerView listView;

    public VenuesPopupWindow(View contentView, Context context, List<VenueInfosBean.SidebarListBean> sidebarList) {
        // The last argument makes the popup focusable; width and height wrap its content.
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Binding has to happen before listView is used below, because it is what fills that field
        // from contentView.
        ButterKnife.bind(this, contentView);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setOutsideTouchable(true);
        MyAdapter adapter = new MyAdapter(sidebarList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);//设置样式
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
    }

}
