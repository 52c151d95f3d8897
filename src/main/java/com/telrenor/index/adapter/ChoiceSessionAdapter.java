/*
 * RecyclerView adapter listing session time slots. Each row shows the slot's time, a
 * remaining-ticket count and a color state. Slots whose IsFull value is "0" look selected or
 * normal; any other value gives them the timeout look. refresh replaces the list. onBindViewHolder
 * stores the position in the holder, computes the count and sets the bean's IsSelectedEd flag,
 * clearing it for slots with IsFull other than "0". A click on a row goes through the holder to
 * the listener given to setOnChoiceSessionListener, carrying the stored position.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.beans.ChoiceSessionBean;

import java.util.Calendar;
import java.util.List;

public class ChoiceSessionAdapter extends RecyclerView.Adapter<ChoiceSessionAdapter.MyViewHolder>  {

    private List<ChoiceSessionBean.ExhibitsSceneListBean> list;

    private Context context;

    private OnChoiceSessionListener onChoiceSessionListener;

    public ChoiceSessionAdapter(Context context) {
        this.context = context;
    }

    public void refresh(List<ChoiceSessionBean.ExhibitsSceneListBean> list) {

        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listiem_choice_session, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (list != null) {
            // onClick reports this stored position, not the adapter's current position.
            holder.setItemPosition(position);
            holder.tvTime.setText(list.get(position).getTimeSection());
            // Integer.parseInt throws NumberFormatException for null, empty or non-numeric values,
            // which stops the bind.
            int appointmentNum = Integer.parseInt(list.get(position).getAppointmentNum());
            int remainingAppointment = Integer.parseInt(list.get(position).getRemainingAppointment());
            //剩余票数
            int ticketsLeft = appointmentNum - remainingAppointment;
            if (ticketsLeft >= 0) {
                holder.itemNum.setText("剩余票数" + ticketsLeft);
            } else {
                holder.itemNum.setText("剩余票数0");
            }
            long currentTimeMillis = System.currentTimeMillis();
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(currentTimeMillis);
            instance.get(Calendar.HOUR);
            // Calendar.AM before noon and Calendar.PM from noon, in the device's default time
            // zone.
            int amOrPm = instance.get(Calendar.AM_PM);//上午或下午标志
            // Every bound item starts with IsSelectedEd true; it is set back to false below when
            // IsFull is not "0".
            list.get(position).setIsSelectedEd(true);
            // getIsFull must not return null, since equals is called on it.
            if (list.get(position).getIsFull().equals("0")) {
                // The constant comes first, so a null IsSelected falls through to the normal
                // style.
                if ("true".equals(list.get(position).getIsSelected())) {
                    holder.tvTime.setTextColor(context.getResources().getColor(R.color.aty_choice_session_selected));
                    holder.itemNum.setTextColor(context.getResources().getColor(R.color.aty_choice_session_selected));
                    holder.itemLinear.setBackgroundResource(R.drawable.shape_aty_choice_session_tv_item_selected);
                } else {
                    holder.itemNum.setTextColor(context.getResources().getColor(R.color.gray9));
                    holder.tvTime.setTextColor(context.getResources().getColor(R.color.gray9));
                    holder.itemLinear.setBackgroundResource(R.drawable.shape_aty_choice_session_tv_item_normal);
                }

            } else {
                list.get(position).setIsSelectedEd(false);
                holder.tvTime.setTextColor(context.getResources().getColor(android.R.color.white));
                holder.itemNum.setTextColor(context.getResources().getColor(R.color.white));
                holder.itemLinear.setBackgroundResource(R.drawable.shape_aty_choice_session_tv_item_timeout);
            }

            // Before noon, slots with IsFull other than "0" again get a false flag and the timeout
            // styling set in the branch above.
            if (amOrPm == Calendar.AM) {
                if (!list.get(position).getIsFull().equals("0")) {
                    list.get(position).setIsSelectedEd(false);
                    holder.itemNum.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tvTime.setTextColor(context.getResources().getColor(android.R.color.white));
                    holder.itemLinear.setBackgroundResource(R.drawable.shape_aty_choice_session_tv_item_timeout);
                }


            }


        }
    }

    @Override
    public int getItemCount() {
        // A list not yet set by refresh gives zero rows.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.listitem_choice_session_tv_time)
        TextView tvTime;

        @BindView(R2.id.list_item_choice_linear)
        LinearLayout itemLinear;

        @BindView(R2.id.listitem_choice_session_tv_num)
        TextView itemNum;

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

        /**
         * Wired to the row by the generated binding class, which wraps it in a debouncing
         * listener.
         */
        @OnClick(R2.id.list_item_choice_linear)
        public void onClick(View view) {

            // With no listener set, clicks are ignored.
            if (onChoiceSessionListener != null) {
                onChoiceSessionListener.onChoiceSessionClick(getItemPosition());
            }
        }
    }

    /**
     * 自定义点击事件监听
     */

    public interface OnChoiceSessionListener {
        void onChoiceSessionClick(int position);
    }

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setOnChoiceSessionListener(OnChoiceSessionListener onChoiceSessionListener) {
        this.onChoiceSessionListener = onChoiceSessionListener;
    }
}
