/*
 * Shows integral tasks as RecyclerView rows: a rule name, the points awarded with a plus sign, and
 * a background image shown when the task state is "1". The list is held by reference from the
 * constructor, and refresh only calls notifyDataSetChanged, so callers update the shared list
 * before calling it. Row taps go from the ButterKnife binding into the holder's onClick and on to
 * the listener registered through OnIntegralTaskItemClickListener.
 */
package com.telrenor.me.adapter;

import android.annotation.SuppressLint;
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

import com.telrenor.common.beans.ActivityBean;
import com.telrenor.common.beans.IntegralTaskBean;
import com.telrenor.me.R;

import java.util.List;

public class IntegralTaskAdapter extends RecyclerView.Adapter<IntegralTaskAdapter.MyViewHolder> {

    private Context context;
    private List<IntegralTaskBean.ResultInfoBean> integralListData;

    public IntegralTaskAdapter(Context context, List<IntegralTaskBean.ResultInfoBean> integralListData) {
        this.context = context;
        this.integralListData = integralListData;

    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(List<ActivityBean.ActivityListBean> list) {
        // Rebinds every visible row without item animations, because no range of changes is given.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the row follows the hosting screen's theme.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_task, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (integralListData!=null){
            // Visibility is set in both branches because a recycled holder may still have the name
            // hidden from an earlier task.
            if (!TextUtils.isEmpty(integralListData.get(position).getRulename())){
                holder.itemIntegralTaskNameTv.setVisibility(View.VISIBLE);
                holder.itemIntegralTaskNameTv.setText(integralListData.get(position).getRulename());
            }else{
                holder.itemIntegralTaskNameTv.setVisibility(View.INVISIBLE);
            }
            // The value gets a plus prefix, so "10" shows "+10"; a null or empty value shows "+0"
            // rather than "+null".
            if (!TextUtils.isEmpty(integralListData.get(position).getIntegralvalue())){
                holder.itemIntegralTaskNumTv.setText("+"+integralListData.get(position).getIntegralvalue());
            }else{
                holder.itemIntegralTaskNumTv.setText("+0");
            }
            // Only state "1" shows the image. GONE, unlike INVISIBLE, also frees the image's
            // space, and the else branch is needed because a recycled holder may still show the
            // image from a previous task.
            if (!TextUtils.isEmpty(integralListData.get(position).getTaskState())&&integralListData.get(position).getTaskState().equals("1")){
                holder.itemIntegralTaskBgImg.setVisibility(View.VISIBLE);
            }else{
                holder.itemIntegralTaskBgImg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return integralListData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_integral_task_num)
        TextView itemIntegralTaskNumTv;
        @BindView(R.id.item_integral_task_name)
        TextView itemIntegralTaskNameTv;
        @BindView(R.id.item_integral_task_bg_img)
        ImageView itemIntegralTaskBgImg;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_integral_task_relative)
        public void onClick(View view) {
            if (view.getId() == R.id.item_integral_task_relative) {
                // Passes the holder's current adapter position. The listener is called without a
                // null check, so it must be registered before rows can be tapped.
                onIntegralTaskItemClickListener.onIntegralTaskItemClick(getAdapterPosition());
            }
        }
    }

    public void OnIntegralTaskItemClickListener(OnIntegralTaskItemClickListener onIntegralTaskItemClickListener) {
        this.onIntegralTaskItemClickListener = onIntegralTaskItemClickListener;
    }

    /**
     * Single listener, replaced by each call to the registration method.
     */
    private OnIntegralTaskItemClickListener onIntegralTaskItemClickListener;

    public interface OnIntegralTaskItemClickListener {
        void onIntegralTaskItemClick(int position);
    }
}
