/*
 * Fills a list of exhibit rows from ExhibitsListBean items, showing title, brief, venue name, a
 * Glide-loaded thumbnail and up to three resource-type badges per row. getView inflates a row only
 * when no recycled view is offered, binds its views through ButterKnife and caches the ViewHolder
 * in the row's tag for reuse. Each holder records the position it shows, so a card tap can look up
 * that item in the adapter's current list and pass its ids to the listener set through
 * setOnExhibitsItemClickListener. refresh swaps the list and asks the list view to redraw.
 */
package com.telrenor.museum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telrenor.common.beans.ExhibitsBean;
import com.telrenor.museum.R;

import java.util.List;

public class ExhibitsAdapter extends BaseAdapter {

    private Context context;
    private List<ExhibitsBean.ExhibitsListBean> list;
    /**
     * Null until setOnExhibitsItemClickListener is called; taps are ignored while it is null.
     */
    private OnExhibitsItemClickListener onExhibitsItemClickListener;//博物馆(场馆)模块-精选列表和展厅列表


    public ExhibitsAdapter(Context context, List<ExhibitsBean.ExhibitsListBean> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * Stores the passed list itself, so later changes to it show up on the next redraw.
     */
    public void refresh(List<ExhibitsBean.ExhibitsListBean> list){
        this.list = list;
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        // With no list yet, three rows are reported; getView inflates them but skips all filling,
        // so their views stay as inflated.
        return list == null ? 3 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows are identified by position only; no item object or stable id is offered here.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // A null convertView means no recycled row is available, so a row is inflated and its
        // holder attached to the tag; otherwise the holder stored earlier is reused and no view
        // lookups are repeated.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_exhibits, parent, false);
            view.setTag(viewHolder);
            ButterKnife.bind(viewHolder, view);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        if (list != null) {
            viewHolder.setItemPosition(position);
            viewHolder.tvTitle.setText(list.get(position).getExhibitsName());
            // Colours and backgrounds are set on every bind, not only at inflation, so a recycled
            // row ends up with the same look as a new one.
            viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray3));
            viewHolder.tvTitle.setBackgroundResource(android.R.color.white);
            viewHolder.tvBrief.setText(list.get(position).getExhibitsContent());
            viewHolder.tvBrief.setTextColor(context.getResources().getColor(R.color.gray6));
            viewHolder.tvBrief.setBackgroundResource(android.R.color.white);
            viewHolder.tvExhibition.setText(list.get(position).getVenueName());
            viewHolder.tvExhibition.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fgt_index_tv_positioning, 0, 0, 0);
            viewHolder.tvExhibition.setTextColor(context.getResources().getColor(R.color.gray9));
            viewHolder.tvExhibition.setBackgroundResource(android.R.color.white);
            // Badges fill left to right: with two resources, imgvOne and imgvTwo are shown and
            // imgvThree is GONE; with none, all three are GONE. Only the first slot gets the
            // first-slot artwork.
            List<String> resourcesList = list.get(position).getResourcesList();
            if (list.get(position).getResourcesList().size() > 0) {
                viewHolder.imgvOne.setVisibility(View.VISIBLE);
                setImage(viewHolder.imgvOne, resourcesList.get(0), true);
            } else {
                viewHolder.imgvOne.setVisibility(View.GONE);
            }
            if (list.get(position).getResourcesList().size() > 1) {
                viewHolder.imgvTwo.setVisibility(View.VISIBLE);
                setImage(viewHolder.imgvTwo, resourcesList.get(1), false);
            } else {
                viewHolder.imgvTwo.setVisibility(View.GONE);
            }
            if (list.get(position).getResourcesList().size() > 2) {
                viewHolder.imgvThree.setVisibility(View.VISIBLE);
                setImage(viewHolder.imgvThree, resourcesList.get(2), false);
            } else {
                viewHolder.imgvThree.setVisibility(View.GONE);
            }
            // Glide shows the default image while loading and again if loading fails.
            Glide.with(context).load(list.get(position).getExhibitsImgMini())
                    .placeholder(R.mipmap.ic_recommend_default)
                    .error(R.mipmap.ic_recommend_default)
                    .into(viewHolder.imageView);
        }
        return view;
    }




    /**
     * Holds the bound views of one row; as an inner class it reads the adapter's list and listener
     * directly.
     */
    class ViewHolder {

        @BindView(R.id.listitem_exhibits_cardview)
        CardView cardView;
        @BindView(R.id.listitem_exhibits_tv_title)
        TextView tvTitle;
        @BindView(R.id.listitem_exhibits_tv_brief)
        TextView tvBrief;
        @BindView(R.id.listitem_exhibits_tv_exhibition)
        TextView tvExhibition;
        @BindView(R.id.listitem_exhibits_imgv_image)
        ImageView imageView;
        @BindView(R.id.item_exhibits_img_one)
        ImageView imgvOne;
        @BindView(R.id.item_exhibits_img_two)
        ImageView imgvTwo;
        @BindView(R.id.item_exhibits_img_three)
        ImageView imgvThree;
        /**
         * Set on every bind, so it follows the item the recycled row currently shows.
         */
        private int itemPosition;

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        @OnClick(R.id.listitem_exhibits_cardview)
        public void onClick(View view) {
            if (onExhibitsItemClickListener != null) {
                onExhibitsItemClickListener.onExhibitsItemClick(getItemPosition(), list.get(getItemPosition()).getExhibitsId(),
                        list.get(getItemPosition()).getVenueId(), list.get(getItemPosition()).getExhibitionId(), list.get(getItemPosition()).getAreaCode());
            }
        }
    }



    /**
     * Maps a resource type string to badge artwork: AR, MP4 and MP3 each have a first-slot and a
     * later-slot image. Any other string leaves the ImageView's current image untouched, which on
     * a recycled row is whatever it last showed.
     */
    private void setImage(ImageView imageView, String type, boolean isOne) {
        switch (type) {
            case "AR":
                imageView.setImageResource(isOne ? R.mipmap.ar_one : R.mipmap.ar_two);
                break;
            case "MP4":
                imageView.setImageResource(isOne ? R.mipmap.live_one : R.mipmap.live_two);
                break;
            case "MP3":
                imageView.setImageResource(isOne ? R.mipmap.ai_one : R.mipmap.ai_two);
                break;
        }
    }


    /**
     * 博物馆(场馆)模块-点击精选与展厅列表内容的点击回调
     */
    public void setOnExhibitsItemClickListener(OnExhibitsItemClickListener onExhibitsItemClickListener) {
        this.onExhibitsItemClickListener = onExhibitsItemClickListener;
    }

    /**
     * 博物馆(场馆)模块-点击精选与展厅列表内容的点击回调
     */
    public interface OnExhibitsItemClickListener {

        /**
         * Receives the row position and then the exhibit, venue, exhibition and area identifiers
         * of the tapped item, in that order.
         */
        void onExhibitsItemClick(int position, String exhibitsId, String venueId,String exhibitonId,String areaCode);
    }


}
