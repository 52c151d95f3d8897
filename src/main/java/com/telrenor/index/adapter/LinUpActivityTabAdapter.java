/*
 * Shows tabs in a RecyclerView from a list of string maps, reading the keys "title", "isSelected"
 * and "isSelectedArrow". A selected tab gets white text on the selected background. Any other tab
 * gets blue text on the normal background. In both cases isSelectedArrow picks an up or down arrow
 * drawable on the right. Each holder records its bound position, and a tap on the text hands that
 * position to the listener set through setOnItemClickListener, if one is set.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenor.index.R;

import java.util.List;
import java.util.Map;

public class LinUpActivityTabAdapter extends RecyclerView.Adapter<LinUpActivityTabAdapter.MyViewHolder> {

    private Context context;
    private List<Map<String,String>> list;
    /**
     * Remains null until setOnItemClickListener supplies one; taps before that are dropped.
     */
    private LinUpActivityTabAdapter.OnItemClickListener onItemClickListener;

    public LinUpActivityTabAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swapping the list and notifying rebinds all visible tabs, so their stored positions follow
     * the new list.
     */
    public void refresh(List<Map<String, String>> list){
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public LinUpActivityTabAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
         View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_hot_tab,viewGroup,false);
        return new LinUpActivityTabAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LinUpActivityTabAdapter.MyViewHolder myViewHolder, int i) {
        if (list != null){
            // The click handler reads this saved value instead of asking the adapter, so it
            // changes only when the holder is rebound.
            myViewHolder.setItemPosition(i);
           final Map<String,String> map = list.get(i);
           // Anything other than exactly "true", including a missing key, takes the unselected
           // branch. For example, {title=B, isSelected=false, isSelectedArrow=true} shows B in
           // blue on the normal background with ic_select_up.
           if ("true".equals(map.get("isSelected"))){
                myViewHolder.tvItem.setText(map.get("title"));
               if ("true".equals(map.get("isSelectedArrow"))) {
                   myViewHolder.tvItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_unselect_up, 0);
               }else{
                   myViewHolder.tvItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_unselect_down, 0);
               }

               // Both color and background are reset on every bind because a recycled holder may
               // hold the other branch's style.
               myViewHolder.tvItem.setTextColor(context.getResources().getColor(R.color.white));
               myViewHolder.tvItem.setBackgroundResource(R.drawable.shape_aty_hot_activity_select_bg);
           }else{
               if ("true".equals(map.get("isSelectedArrow"))) {
                   myViewHolder.tvItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_select_up, 0);
               }else{
                   myViewHolder.tvItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_select_down, 0);
               }
               myViewHolder.tvItem.setText(map.get("title"));
               myViewHolder.tvItem.setTextColor(context.getResources().getColor(R.color.color_blue));
               myViewHolder.tvItem.setBackgroundResource(R.drawable.shape_aty_hot_activity_normal_bg);
           }
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields one item, which onBindViewHolder leaves as the layout inflated
        // it.
        return  list == null?1:list.size();
    }

    public void setOnItemClickListener(LinUpActivityTabAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 点击事件，使用接口回调方法
     */
    @FunctionalInterface
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.listitem_hot_tab_tv_item)
        TextView tvItem;
        /**
         * Set during onBindViewHolder and read in onClick; it stays 0 until the first bind.
         */
        private int itemPosition;

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);

        }

        @OnClick(R.id.listitem_hot_tab_tv_item)
        public void onClick(View view){
            // If no listener has been set, the tap has no effect.
            if ( onItemClickListener!= null){
                onItemClickListener.onItemClick(getItemPosition());
            }
        }
    }
}
