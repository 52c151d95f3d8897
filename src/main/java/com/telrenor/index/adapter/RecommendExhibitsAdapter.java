/*
 * Shows exhibits as cards in a RecyclerView. Each row gets a title, brief, venue name, a thumbnail
 * and up to three resource badges taken from the item's resource list. While binding, the holder
 * stores its position and exhibit id. A tap on the card reads these back, takes venue, exhibition
 * and area code from the adapter's current list at that position, and passes everything to the
 * registered listener. refresh swaps in a new list and redraws every row.
 */
package com.telrenor.index.adapter;

import android.content.Context;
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
import butterknife.OnClick;

import com.telrenor.common.beans.ExhibitsBean;
import com.telrenor.common.utils.ImageLoaderGlide;
import com.telrenor.index.R;

import java.util.List;

public class RecommendExhibitsAdapter extends RecyclerView.Adapter<RecommendExhibitsAdapter.MyViewHolder>{

    private List<ExhibitsBean.ExhibitsListBean> list;
    private Context context;
    private int[] colors={R.color.exhibits_img_color_1,
            R.color.exhibits_img_color_2,
            R.color.exhibits_img_color_3,
            R.color.exhibits_img_color_4,
            R.color.exhibits_img_color_5
    };

    public RecommendExhibitsAdapter(Context context, List<ExhibitsBean.ExhibitsListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the list reference and redraws all rows. A null list is accepted, and getItemCount
     * then reports zero rows.
     */
    public void refresh(List<ExhibitsBean.ExhibitsListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_exhibits_search,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if(list != null) {
            // The position and the exhibit id stored here are what onClick later reads, so they
            // must be set on every bind of a reused holder.
            holder.setItemPosition(position);
            holder.tvTitle.setText(list.get(position).getExhibitsName());
            // Colours and backgrounds are set again on each bind because holders are recycled
            // between rows.
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray3));
            holder.tvTitle.setBackgroundResource(android.R.color.white);
            holder.tvBrief.setText(list.get(position).getExhibitsContent());
            holder.tvBrief.setTextColor(context.getResources().getColor(R.color.gray6));
            holder.tvBrief.setBackgroundResource(android.R.color.white);
            holder.tvExhibition.setText(list.get(position).getVenueName());
            holder.tvExhibition.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fgt_index_tv_positioning, 0, 0, 0);
            holder.tvExhibition.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.tvExhibition.setBackgroundResource(android.R.color.white);
            ImageLoaderGlide.imageLoader(context,list.get(position).getExhibitsImgMini(),0,R.mipmap.ic_recommend_default,holder.imageView);
            holder.setExhibitsId(list.get(position).getExhibitsId());

            // Badges fill three slots in order. The first resource goes to imgvAI with a "one"
            // icon, and the second and third go to imgvMovie and imgvAR with "two" icons. For
            // example, ["MP4","AR"] shows live_one and ar_two and hides imgvAR. Entries past the
            // third are ignored. Empty slots are hidden.
            List<String> resourcesList = list.get(position).getResourcesList();
            if (list.get(position).getResourcesList().size() > 0){
                holder.imgvAI.setVisibility(View.VISIBLE);
                setImage(holder.imgvAI,resourcesList.get(0),true);
            }else{
                holder.imgvAI.setVisibility(View.GONE);
            }

            if (list.get(position).getResourcesList().size() > 1){
                holder.imgvMovie.setVisibility(View.VISIBLE);
                setImage(holder.imgvMovie,resourcesList.get(1),false);
            }else{
                holder.imgvMovie.setVisibility(View.GONE);
            }

            if (list.get(position).getResourcesList().size() > 2){
                holder.imgvAR.setVisibility(View.VISIBLE);
                setImage(holder.imgvAR,resourcesList.get(2),false);
            }else{
                holder.imgvAR.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a resource type to its badge drawable, and isOne picks the first-slot variant. Any
     * string other than MP3, MP4 or AR sets nothing, so a recycled view keeps whatever drawable it
     * last had.
     */
    private void setImage(ImageView holder,String res,boolean isOne){
        switch (res){
            case "MP3":
                holder.setImageResource(isOne?R.mipmap.ai_one:R.mipmap.ai_two);
                break;
            case "MP4":
                holder.setImageResource(isOne? R.mipmap.live_one:R.mipmap.live_two);
                break;
            case "AR":
                holder.setImageResource(isOne? R.mipmap.ar_one:R.mipmap.ar_two);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is not asked to bind any position.
        return list==null? 0 : list.size();
    }

    /**
     * Optional. While it is null, taps on cards are ignored.
     */
    private OnRecommendExhibitsClickListener onRecommendExhibitsClickListener;

    public void setOnRecommendExhibitsClickListener(OnRecommendExhibitsClickListener onRecommendExhibitsClickListener){
        this.onRecommendExhibitsClickListener = onRecommendExhibitsClickListener;
    }

    public interface OnRecommendExhibitsClickListener{
        /**
         * position is the one stored at the holder's last bind. exhibitsId comes from the holder,
         * and the other three ids come from the list entry at that position.
         */
        void onRecommendExhibitsClick(int position,String exhibitsId,String venueId,String exhibitionId,String areaCode);
    }

/**
 * Declared as a non-static inner class so that onClick can reach the adapter's list and listener.
 * Its annotated fields are filled by the generated binding class.
 */
class MyViewHolder extends RecyclerView.ViewHolder{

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

        @BindView(R.id.item_search_exhibits_img_ar)
        ImageView imgvAR;
        @BindView(R.id.item_search_exhibits_img_audio)
        ImageView imgvAI;
        @BindView(R.id.item_search_exhibits_img_video)
        ImageView imgvMovie;

        private int itemPosition;

        private String exhibitsId;

        public int getItemPosition() {
                return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
                this.itemPosition = itemPosition;
        }

        public String getExhibitsId() {
                return exhibitsId;
        }

        public void setExhibitsId(String exhibitsId) {
                this.exhibitsId = exhibitsId;
        }

        public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the annotated view fields and routes card taps to onClick through the
                // generated binding.
                ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.listitem_exhibits_cardview)
        public void onClick(View view) {
                // The three extra ids are looked up in the adapter's current list using the stored
                // position, not read from the holder.
                if(onRecommendExhibitsClickListener != null){
                        onRecommendExhibitsClickListener.onRecommendExhibitsClick(getItemPosition(),getExhibitsId(),list.get(getItemPosition()).getVenueId(),list.get(getItemPosition()).getExhibitionId(),list.get(getItemPosition()).getAreaCode());
                }
        }
    }
}
