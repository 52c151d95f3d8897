/*
 * Shows medal groups as rows, each with a type title above a horizontal list of that group's
 * medals. Every bind builds a new LinearLayoutManager and a new MedalAdapter for the group's medal
 * list and gives it a click callback. A medal click looks up that medal's id and opens the
 * /me/medalDetail route through ARouter, with the id in a Bundle. The position captured by the
 * outer bind selects the group, and the position passed back by MedalAdapter selects the medal
 * inside it.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.me.R;
import com.telrenor.me.bean.SelectMedalAppListBean;
import com.telrenor.me.bean.SelectMedalTypeBean;

import java.util.List;

public class MedalTypeAdapter extends RecyclerView.Adapter<MedalTypeAdapter.ViewHolder> {

    List<SelectMedalTypeBean> medalTypeList;
    Context context;

    public MedalTypeAdapter(List medalTypeList, Context context) {
        this.medalTypeList = medalTypeList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_medal_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A LayoutManager can serve only one RecyclerView, so each bind creates its own instead of
        // sharing one across rows.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.medalTitle.setText(medalTypeList.get(position).getType());
        holder.medalRecycle.setLayoutManager(manager);
        // Setting a new adapter on each bind replaces the one left by the holder's previous group.
        MedalAdapter adapter = new MedalAdapter(medalTypeList.get(position).getMedalList(), context);
        holder.medalRecycle.setAdapter(adapter);
        adapter.SetOnClickListener(new MedalAdapter.HolderMedalClickListener() {
            @Override
            public void onMedalHolderClick(int pos) {
                // Navigation happens only when ForbidFastClickUtil.isFastClick returns false.
                if (!ForbidFastClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    // The id goes into an inner Bundle under "medalId", and that Bundle travels
                    // under "key". A reader of the route therefore finds the id at "key", then at
                    // "medalId".
                    bundle.putString("medalId", ((SelectMedalAppListBean.MedalListBean.MedalTypeInfoBean.InteractBean) medalTypeList.get(position).getMedalList().get(pos)).getMedalId());
                    ARouter.getInstance().build("/me/medalDetail").withBundle("key", bundle).navigation();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return medalTypeList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_medal_recycle)
        RecyclerView medalRecycle;
        @BindView(R.id.item_medal_title)
        TextView medalTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected HolderMedalTypeClickListener holderMedalTypeClickListener;

    public void SetOnClickListener(HolderMedalTypeClickListener listener) {
        this.holderMedalTypeClickListener = listener;
    }

    /* 定义回调接口 */
    public interface HolderMedalTypeClickListener {
        void onMedalTypeHolderClick(int position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }
}
