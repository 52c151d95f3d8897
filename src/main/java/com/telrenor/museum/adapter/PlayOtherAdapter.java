/*
 * Shows the forced venues, one listitem_play_other row per PlayBean.ForcedVenuesBean, with cover
 * image, "new" badge, 360 badge and name. Rows report four kinds of input through optional
 * listeners. A tap or a long press on the row gives the position. A tap on the 360 icon gives
 * position and panorama URL. A tap on the item_play_other_cd view gives position, panorama URL and
 * venue id, read from the current list. Each listener is checked for null when its event fires, so
 * any of them can be left unset.
 */
package com.telrenor.museum.adapter;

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

import com.telrenor.common.utils.ImageLoaderGlide;
import com.telrenor.museum.R;
import com.telrenor.museum.beans.PlayBean;

import java.util.List;

public class PlayOtherAdapter extends RecyclerView.Adapter<PlayOtherAdapter.MyViewHolder> {

    private Context context;
    private List<PlayBean.ForcedVenuesBean> forcedList;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    private OnSupportBuildItemClickListener onSupportBuildItemClickListener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    public interface On360ClickListener {
        void on360ClickListener(int position, String url);
    }

    //定义接口参数和变量名
    private On360ClickListener on360ClickListener;

    public interface OnSupportBuildItemClickListener {
        void onSupportBuildItemClickListener(int position, String url, String venueId);
    }

    public PlayOtherAdapter(Context context, List<PlayBean.ForcedVenuesBean> forcedList) {
        this.context = context;
        this.forcedList = forcedList;
    }

    /**
     * Replaces the list and rebinds all visible rows; passing null empties the adapter.
     */
    public void refresh(List<PlayBean.ForcedVenuesBean> forcedList) {
        this.forcedList = forcedList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_play_other, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Stored so the holder's onClick can look up the tapped row; it is set before the null
        // check so it is always current.
        holder.setItemPosition(position);
        if (forcedList != null) {
            holder.setUrl(forcedList.get(position).getPanoramaResources());

            // New listeners are attached on every bind and replace those from the holder's
            // previous row, so the captured position always matches the bound venue.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        longClickListener.onClick(position);
                    }
                    // Returning true consumes the long press even when no listener is set, so a
                    // plain click is not also delivered.
                    return true;
                }
            });

            //其他场馆
            PlayBean.ForcedVenuesBean data = forcedList.get(position);

            //图片和新品标识
            ImageLoaderGlide.imageLoader(context, data.getCoverSmallImg(), 0, R.mipmap.ic_film_default, holder.itemOtherImg);

            if (!TextUtils.isEmpty(data.getUpdate())) {
                if (data.getUpdate().equals("1")) {
                    holder.itemOtherImgNew.setVisibility(View.VISIBLE);
                } else {
                    holder.itemOtherImgNew.setVisibility(View.GONE);
                }
            } else {
                holder.itemOtherImgNew.setVisibility(View.GONE);
            }

            //360标识
            if (!TextUtils.isEmpty(data.getPanoramaStatus())) {
                if ("1".equals(data.getPanoramaStatus())) {
                    holder.itemOtherImg360.setVisibility(View.GONE);
                } else {
                    holder.itemOtherImg360.setVisibility(View.VISIBLE);
                }
            } else {
                holder.itemOtherImg360.setVisibility(View.GONE);
            }

            //名称
            holder.itemOtherName.setText(data.getVenueName());
        }
    }

    @Override
    public int getItemCount() {
        if (forcedList == null) {
            return 0;
        }
        return forcedList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_play_other_img)
        ImageView itemOtherImg;
        @BindView(R.id.item_play_other_img_new)
        ImageView itemOtherImgNew;
        @BindView(R.id.item_play_other_img_360)
        ImageView itemOtherImg360;
        @BindView(R.id.item_play_other_venue_name_tv)
        TextView itemOtherName;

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

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @OnClick({R.id.item_play_other_img_360, R.id.item_play_other_cd})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_play_other_cd:
                    if (onSupportBuildItemClickListener != null) {
                        // The URL and venue id are read from forcedList at tap time, using the
                        // stored position, rather than from values cached at bind.
                        onSupportBuildItemClickListener.onSupportBuildItemClickListener(getItemPosition(), forcedList.get(getItemPosition()).getPanoramaResources(), forcedList.get(getItemPosition()).getVenueId());
                    }
                    break;
                case R.id.item_play_other_img_360:
                    if (on360ClickListener != null) {
                        // Unlike the support tap, the 360 tap passes the URL cached on the holder
                        // at bind time.
                        on360ClickListener.on360ClickListener(getItemPosition(), getUrl());
                    }
                    break;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setOn360ClickListener(PlayOtherAdapter.On360ClickListener on360ClickListener) {
        this.on360ClickListener = on360ClickListener;
    }

    public void setOnSupportItemClickListener(OnSupportBuildItemClickListener onSupportBuildItemClickListener) {
        this.onSupportBuildItemClickListener = onSupportBuildItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
