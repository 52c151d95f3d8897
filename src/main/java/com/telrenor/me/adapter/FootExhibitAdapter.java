/*
 * Draws one row's exhibits inside FootAdapter's two-column grid. Each cell shows an image loaded
 * by Glide, an optional title and up to three resource badges taken from the item's resources
 * list. A cell's spacing depends on whether it sits in the first grid row. Tapping the card
 * rebinds all cells, then reports the cell's index through the listener inherited from
 * FootExBaseAdapter, which FootAdapter maps back to the exhibit bean.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrenor.me.R;
import com.telrenor.me.bean.FootBean;

import java.util.List;

public class FootExhibitAdapter extends FootExBaseAdapter{

    private Context context;
    private List<FootBean.DataBean.ExhibitsListBean> footExhibitData;

    public FootExhibitAdapter(Context context, List<FootBean.DataBean.ExhibitsListBean> list){
        this.context = context;
        footExhibitData = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.item_foot_exhibits, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;

        // Positions 0 and 1 make up the first row of the two-column grid, so they get top padding
        // and no top spacer. Every later cell shows the top spacer instead. The bottom spacer is
        // hidden in both cases.
        if(position==0||position==1){
            viewHolder.footExhibitsItemView.setPadding(0, context.getResources().getDimensionPixelOffset(R.dimen.padding_13), 0, 0);
            viewHolder.footExhibitsTopEmpty.setVisibility(View.GONE);
            viewHolder.footExhibitsBottomEmpty.setVisibility(View.GONE);
        }else{
            viewHolder.footExhibitsItemView.setPadding(0, 0, 0, 0);
            viewHolder.footExhibitsTopEmpty.setVisibility(View.VISIBLE);
            viewHolder.footExhibitsBottomEmpty.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(footExhibitData.get(position).getExhibitsName())){
            // INVISIBLE rather than GONE keeps the title's space in the cell layout.
            viewHolder.footExhibitsTitle.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.footExhibitsTitle.setVisibility(View.VISIBLE);
            viewHolder.footExhibitsTitle.setText(footExhibitData.get(position).getExhibitsName());
        }

        Glide.with(context)
                .load(footExhibitData.get(position).getExhibitsImgMini())
                .placeholder(R.mipmap.ic_film_default)
                .error(R.mipmap.ic_film_default)
                .into(viewHolder.footExhibitsImage);

        viewHolder.footExhibitsCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebinds every cell, then reports the position captured when this holder was
                // bound. FootAdapter uses it to index the same list.
                notifyDataSetChanged();
                mHolderClickListener.onHolderClick(position);
            }
        });
        // Badges are filled by list order, not by type. Entry 0 goes to imgvAI in the first style,
        // entry 1 to imgvMovie and entry 2 to imgvAR, both in the second style. For example,
        // ["MP4","AR"] shows live_one and ar_two and hides imgvAR. Entries past the third are
        // ignored.
        List<String> list = footExhibitData.get(position).getResourcesList();
        if (footExhibitData.get(position).getResourcesList().size() > 0) {
            viewHolder.imgvAI.setVisibility(View.VISIBLE);
            setImage(viewHolder.imgvAI, list.get(0), true);
        } else {
            viewHolder.imgvAI.setVisibility(View.GONE);
        }
        if (footExhibitData.get(position).getResourcesList().size() > 1) {
            viewHolder.imgvMovie.setVisibility(View.VISIBLE);
            setImage(viewHolder.imgvMovie, list.get(1), false);
        } else {
            viewHolder.imgvMovie.setVisibility(View.GONE);
        }
        if (footExhibitData.get(position).getResourcesList().size() > 2) {
            viewHolder.imgvAR.setVisibility(View.VISIBLE);
            setImage(viewHolder.imgvAR, list.get(2), false);
        } else {
            viewHolder.imgvAR.setVisibility(View.GONE);
        }
    }

    private void setImage(ImageView view, String type, boolean isFirst) {
        // Only MP3, MP4 and AR change the icon. Any other string leaves the view's current image
        // as it was.
        switch (type) {
            case "MP3":
                view.setImageResource(isFirst ? R.mipmap.ai_one : R.mipmap.ai_two);
                break;
            case "MP4":
                view.setImageResource(isFirst ? R.mipmap.live_one : R.mipmap.live_two);
                break;
            case "AR":
                view.setImageResource(isFirst ? R.mipmap.ar_one : R.mipmap.ar_two);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return footExhibitData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds its fields in the constructor, so each holder from onCreateViewHolder is ready for
     * onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_foot_exhibits_img)
        ImageView footExhibitsImage;
        @BindView(R.id.item_foot_exhibits_title)
        TextView footExhibitsTitle;
        @BindView(R.id.item_foot_exhibits_card_view)
        CardView footExhibitsCardView;
        @BindView(R.id.item_foot_exhibits_top_empty)
        View footExhibitsTopEmpty;
        @BindView(R.id.item_foot_exhibits_bottom_empty)
        View footExhibitsBottomEmpty;
        @BindView(R.id.item_foot_exhibits)
        LinearLayout footExhibitsItemView;
        @BindView(R.id.item_foot_exhibits_img_ar)
        ImageView imgvAR;
        @BindView(R.id.item_foot_exhibits_img_audio)
        ImageView imgvAI;
        @BindView(R.id.item_foot_exhibits_img_video)
        ImageView imgvMovie;

        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
