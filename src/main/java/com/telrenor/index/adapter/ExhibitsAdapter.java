/*
 * Feeds a list of exhibit entries into a BaseAdapter, one row per entry with title, summary,
 * thumbnail and up to three resource-type icons. getView inflates a row only when no recycled view
 * is offered, binds a ViewHolder to it with ButterKnife and keeps the holder in the view's tag. It
 * then fills the holder from the entry at that position. Each holder records the position it last
 * showed, so a tap on the card reads that entry's fields from the current list and hands them to
 * the registered listener. refresh swaps the list reference and asks attached views to redraw.
 */
package com.telrenor.index.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telrenor.common.beans.ExhibitsBean;
import com.telrenor.index.R;
import com.telrenor.index.R2;

import java.util.List;

/**
 * @file FileName : ExhibitsAdapter.java
 * @brief PackageName: com.telrenor.index.adapter
 */
public class ExhibitsAdapter extends BaseAdapter {

    /**
     * getView inflates rows with the parent's context, but colors and the Glide request lifecycle
     * come from this one.
     */
    private Context context;
    /**
     * Current entries. When null, getCount reports 0 and getView returns rows without filling
     * them. refresh replaces this reference.
     */
    private List<ExhibitsBean.ExhibitsListBean> list;

    /**
     * Optional receiver of card taps; while it is null, taps do nothing.
     */
    private OnExhibitsItemClickListener onExhibitsItemClickListener;
    public ExhibitsAdapter(Context context, List<ExhibitsBean.ExhibitsListBean> list){
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the caller's list reference as given and redraws, so the rows then show whatever that
     * list holds.
     */
    public void refresh(List<ExhibitsBean.ExhibitsListBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("CheckResult")
    @SuppressWarnings("checkresult")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_exhibit, parent, false);
            // The holder travels with the view in its tag, so a recycled convertView returns the
            // same holder without new lookups.
            convertView.setTag(holder);
            ButterKnife.bind(holder, convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null) {
            // Stored on every bind, so a tap on a recycled row reports the position it shows now,
            // not the one it was created for.
            holder.setItemPosition(position);
            holder.tvTitle.setText(list.get(position).getExhibitsName());
            // Colors and backgrounds are set again on every bind, so a recycled row never keeps
            // styling from another entry.
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray3));
            holder.tvTitle.setBackgroundResource(android.R.color.white);

            holder.tvBrief.setText(list.get(position).getExhibitsContent());
            holder.tvBrief.setTextColor(context.getResources().getColor(R.color.gray6));
            holder.tvBrief.setBackgroundResource(android.R.color.white);
            // The placeholder shows while loading and stays if the load fails.
            Glide.with(context)
                    .load(list.get(position).getExhibitsImgMini())
                    .placeholder(R.mipmap.ic_recommend_default)
                    .error(R.mipmap.ic_recommend_default)
                    .into(holder.imageView);
            // The resource list is read by index. Entry 0 sets the audio icon in its first style,
            // entry 1 the video icon and entry 2 the AR icon, both in the second style. For
            // example, ["MP4", "AR"] shows imgvAI with live_one and imgvMovie with ar_two, and
            // hides imgvAR.
            List<String> resourcesList = list.get(position).getResourcesList();
            if (list.get(position).getResourcesList().size() > 0){
                // Visibility is set on both branches, because a recycled row keeps the visibility
                // its previous entry gave it.
                holder.imgvAI.setVisibility(View.VISIBLE);
                setImage(holder.imgvAI, resourcesList.get(0), true);
            }else {
                holder.imgvAI.setVisibility(View.GONE);
            }
            if (list.get(position).getResourcesList().size() > 1){
                holder.imgvMovie.setVisibility(View.VISIBLE);
                setImage(holder.imgvMovie, resourcesList.get(1), false);
            }else {
                holder.imgvMovie.setVisibility(View.GONE);
            }
            if (list.get(position).getResourcesList().size() > 2){
                holder.imgvAR.setVisibility(View.VISIBLE);
                setImage(holder.imgvAR, resourcesList.get(2), false);
            }else {
                holder.imgvAR.setVisibility(View.GONE);
            }

        }
        return convertView;
    }

    /**
     * 根据资源类型（MP3、MP4、AR）设置图标，first 为 true 时使用第一种样式
     * @param resourcesId
     */
    private void setImage(ImageView imageView, String resourcesId, boolean first){
        // A string other than MP3, MP4 or AR matches no case, and the image view keeps the image
        // it already had.
        switch (resourcesId){
            case "MP3":
                imageView.setImageResource(first ?  R.mipmap.ai_one : R.mipmap.ai_two );
                break;
            case "MP4":
                imageView.setImageResource(first ?  R.mipmap.live_one : R.mipmap.live_two);
                break;
            case "AR":
                imageView.setImageResource(first ?  R.mipmap.ar_one : R.mipmap.ar_two );
                break;
        }
    }


    /**
     * Replaces any listener set earlier; passing null turns tap handling off.
     */
    public void setOnExhibitsItemClickListener(OnExhibitsItemClickListener clickListener){
        this.onExhibitsItemClickListener = clickListener;
    }

    /**
     * Receives the tapped row's position together with the entry's exhibit, venue, exhibition and
     * area identifiers.
     */
    public interface OnExhibitsItemClickListener{
        void onExhibitsItemClick(int position, String exhibitId, String venueId, String venueName, String exhibitionId, String areaCode);
    }


    /**
     * Inner, not static, so onClick can read the adapter's list and listener.
     */
    class ViewHolder {
        @BindView(R2.id.listitem_exhibit_tv_title)
        TextView tvTitle;
        @BindView(R2.id.listitem_exhibit_tv_brief)
        TextView tvBrief;
        @BindView(R2.id.listitem_exhibit_imgv_image)
        ImageView imageView;
        @BindView(R2.id.item_venue_exhibits_img_ar)
        ImageView imgvAR;
        @BindView(R2.id.item_venue_exhibits_img_audio)
        ImageView imgvAI;
        @BindView(R2.id.item_venue_exhibits_img_video)
        ImageView imgvMovie;

        /**
         * Position of the entry this holder last displayed, set by getView.
         */
        private int itemPosition;

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        @OnClick(R2.id.listitem_exhibit_cardview)
        public void onClick(View view) {
            if (onExhibitsItemClickListener != null) {
                // The position is looked up in the list as it is at tap time, so after refresh the
                // fields come from the new list.
                onExhibitsItemClickListener.onExhibitsItemClick(this.getItemPosition(), list.get(getItemPosition()).getExhibitsId(), list.get(getItemPosition()).getVenueId(),
                        list.get(getItemPosition()).getVenueName(), list.get(getItemPosition()).getExhibitionId(), list.get(getItemPosition()).getAreaCode());
            }
        }
    }
}
