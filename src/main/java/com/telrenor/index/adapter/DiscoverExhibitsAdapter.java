/*
 * Renders exhibit entries in a RecyclerView. Each row shows a name, a picture loaded through
 * ImageLoaderGlide with a default image, and up to three badge icons picked from the entry's
 * resource type strings. MyViewHolder binds the row views, and onBindViewHolder fills them.
 * onBindViewHolder also attaches a click handler that redraws the whole list and then passes the
 * bound position to the registered listener. A null list is treated as empty.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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

import com.telrenor.common.utils.ImageLoaderGlide;
import com.telrenor.index.R;
import com.telrenor.index.beans.ExhibitsListBean;

import java.util.List;

public class DiscoverExhibitsAdapter extends RecyclerView.Adapter<DiscoverExhibitsAdapter.MyViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero and onBindViewHolder leaves the row
     * untouched.
     */
    private List<ExhibitsListBean.ExhibitslistBean> list;
    private HolderClickListener mHolderClickListener;



    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_discover_exhibits_image)
        ImageView imageView;
        @BindView(R.id.list_item_discover_exhibits_tv_name)
        TextView tvName;
        @BindView(R.id.list_item_news_card_view)
        CardView cardNewsView;
        @BindView(R.id.item_discover_exhibits_top_empty)
        View collectExhibitsTopEmpty;
        @BindView(R.id.item_discover_exhibits_bottom_empty)
        View collectExhibitsBottomEmpty;
        @BindView(R.id.item_discover_exhibits_relative)
        LinearLayout discoverExhibitsRelative;
        @BindView(R.id.item_discover_exhibits_img_one)
        ImageView imgvOne;
        @BindView(R.id.item_discover_exhibits_img_two)
        ImageView imgvTwo;
        @BindView(R.id.item_discover_exhibits_img_three)
        ImageView imgvThree;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public DiscoverExhibitsAdapter(Context context, List<ExhibitsListBean.ExhibitslistBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_discover_exhibits, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        if (list != null) {
            holder.tvName.setMinLines(1);
            holder.tvName.setText(list.get(position).getExhibitsName());
            ImageLoaderGlide.imageLoader(context, list.get(position).getExhibitsPictures(), 0, R.mipmap.ic_recommend_default, holder.imageView);

            holder.discoverExhibitsRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every row is redrawn before the listener is told. The listener is called
                    // without a null check, so SetOnClickListener has to be called before any row
                    // can be tapped, or the tap throws a NullPointerException.
                    DiscoverExhibitsAdapter.this.notifyDataSetChanged();
                    mHolderClickListener.onHolderClick(position);
                }
            });
            // Badges fill left to right. With two types the first two slots show and the third is
            // GONE. With an empty list all three are hidden.
            List<String> resourcesList = list.get(position).getResourcesList();
            // getResourcesList must not return null here, because size is read on it directly.
            if (list.get(position).getResourcesList().size() > 0) {
                holder.imgvOne.setVisibility(View.VISIBLE);
                setImage(holder.imgvOne,
                        resourcesList.get(0),
                        true);
            } else {
                holder.imgvOne.setVisibility(View.GONE);
            }
            if (list.get(position).getResourcesList().size() > 1) {
                holder.imgvTwo.setVisibility(View.VISIBLE);
                setImage(holder.imgvTwo,
                        resourcesList.get(1),
                        false);
            } else {
                holder.imgvTwo.setVisibility(View.GONE);
            }
            if (list.get(position).getResourcesList().size() > 2) {
                holder.imgvThree.setVisibility(View.VISIBLE);
                setImage(holder.imgvThree,
                        resourcesList.get(2),
                        false);
            } else {
                holder.imgvThree.setVisibility(View.GONE);
            }
        }

    }

    /**
     * isLeft selects the "one" icon for the first slot and the "two" icon for the other slots, so
     * an MP4 in the second slot gets live_two.
     */
    private void setImage(ImageView view, String type, boolean isLeft) {
        // Picks the badge icon for a resource type; the first badge uses the "one" variant
        switch (type) {
            case "AR":
                view.setImageResource(isLeft ? R.mipmap.ar_one : R.mipmap.ar_two);
                break;
            case "MP4":
                view.setImageResource(isLeft ? R.mipmap.live_one : R.mipmap.live_two);
                break;
            case "MP3":
                view.setImageResource(isLeft ? R.mipmap.ai_one : R.mipmap.ai_two);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Guarding against null here matches the null check in onBindViewHolder.
        return list == null ? 0 : list.size();
    }

    public void SetOnClickListener(HolderClickListener listener) {
        mHolderClickListener = listener;
    }
    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }
    public interface HolderClickListener {
        public void onHolderClick(int position);
    }
}
