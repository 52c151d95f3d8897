package com.telrenor.index.adapter;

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

import com.telrenor.index.R;
import com.telrenor.index.beans.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for message rows. Each holder keeps the position, pushId and status from its last bind,
 * so a click reports them without reading the list again.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MyViewHolder> {

    private List<MessageBean.MsgQueryResultVosBean.RecordsBean> list;
    private OnMessageItemListener onMessageItemListener;

    /**
     * A null list is replaced by an empty ArrayList so that loadMore and deleteItem have a list
     * they can change.
     */
    public MessagesAdapter(List<MessageBean.MsgQueryResultVosBean.RecordsBean> list) {
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
    }

    /**
     * Returns the backing list itself, so a caller's changes show up after the next notify.
     */
    public List<MessageBean.MsgQueryResultVosBean.RecordsBean> getList() {
        return list;
    }

    /**
     * Keeps the given list as is. A null list here shows zero items, because getItemCount and bind
     * check for null.
     */
    public void refresh(List<MessageBean.MsgQueryResultVosBean.RecordsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list and ignores null input, then redraws the whole list.
     */
    public void loadMore(List<MessageBean.MsgQueryResultVosBean.RecordsBean> list) {
        if (list != null) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes by adapter position. A position outside 0..size-1 throws from List.remove.
     */
    public void deleteItem(int itemPosition) {
        list.remove(itemPosition);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_messages, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        if (list != null) {
            myViewHolder.tvTitle.setText(list.get(i).getPushTitle());
            myViewHolder.tvContent.setText(list.get(i).getPushContent());
            myViewHolder.tvDate.setText(list.get(i).getInsertTime());
            // Saved on every bind, so a recycled holder reports the row it now shows.
            myViewHolder.setItemPosition(i);
            myViewHolder.setPushId(list.get(i).getPushId());
            myViewHolder.setStatus(list.get(i).getStatus());
            // Only pushType "1" gets the notice label. Every other value, null included, gets the
            // reminder label.
            if("1".equals(list.get(i).getPushType())){
                myViewHolder.tvType.setText("消息通知");
            }else {
                myViewHolder.tvType.setText("日常提醒");
            }
            // Only status "0" shows the unread dot. The else branch hides it so a recycled holder
            // does not keep a dot from an earlier row.
            if("0".equals(list.get(i).getStatus())){
                myViewHolder.imgvNotRead.setVisibility(View.VISIBLE);
            }else {
                myViewHolder.imgvNotRead.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_messages_relative_out)
        RelativeLayout relativeLayoutOut;
        @BindView(R.id.list_item_messages_relative_sliding)
        RelativeLayout relativeLayoutSliding;
        @BindView(R.id.list_item_messages_imgv_not_read)
        ImageView imgvNotRead;
        @BindView(R.id.list_item_messages_tv_type)
        TextView tvType;
        @BindView(R.id.list_item_messages_tv_title)
        TextView tvTitle;
        @BindView(R.id.list_item_messages_tv_content)
        TextView tvContent;
        @BindView(R.id.list_item_messages_tv_date)
        TextView tvDate;

        //position
        private int itemPosition;

        public int getItemPosition() {
            return itemPosition;
        }
        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        //消息id
        private String pushId;
        public String getPushId() {
            return pushId;
        }
        public void setPushId(String pushId) {
            this.pushId = pushId;
        }

        //未读状态
        private String status;
        public String getStatus() {
            return status;
        }
        public void setStatus(String status) {
            this.status = status;
        }

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Passes on the values saved at bind time. Clicks do nothing until a listener is set.
         */
        @OnClick(R.id.listitem_messages_cardview)
        public void onClick(View view) {
            if (onMessageItemListener != null) {
                switch (view.getId()) {
                    case R.id.listitem_messages_cardview:
                        onMessageItemListener.onMessageItemClick(getItemPosition(), getPushId(), getStatus());
                        break;
                    default:
                }
            }
        }
    }

    public void setOnMessageItemListener(OnMessageItemListener onMessageItemListener) {
        this.onMessageItemListener = onMessageItemListener;
    }

    public interface OnMessageItemListener {
        void onMessageItemClick(int itemPosition, String pushId, String status);
    }
}
