/*
 * Turns a list of collected exhibits into rows that show an image, a title and up to three
 * resource-type badges. Each bind sets the padding and spacer visibility by position, loads the
 * thumbnail with Glide, and maps the first three resource codes to icons through setImage. Row
 * taps go to the listener registered with SetOnClickListener, which must be set before any row is
 * tapped.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.bean.CollectBean;

import java.util.List;

public class CollectExhibitAdapter extends RecyclerView.Adapter<CollectExhibitAdapter.ViewHolder> {

    private HolderClickListener mHolderClickListener;

    List<CollectBean.ExhibitsListBean> exhibitsListData;
    Context context;

    /**
     * The list is kept by reference and read again on every bind and count.
     */
    public CollectExhibitAdapter(List exhibitsListData, Context context) {
        this.exhibitsListData = exhibitsListData;
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the inflater does not apply the layout attributes on the
        // row's root.
        View inflate = View.inflate(context, R.layout.item_collect_exhibits, null);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The first two positions get top padding and no spacer; every later position drops the
        // padding and shows the top spacer instead. The bottom spacer is hidden in both branches.
        if (position != 0 && position != 1) {
            holder.collectExhibitsItemView.setPadding(0, 0, 0, 0);
            holder.collectExhibitsTopEmpty.setVisibility(View.VISIBLE);
            holder.collectExhibitsBottomEmpty.setVisibility(View.GONE);
        } else {
            holder.collectExhibitsItemView.setPadding(
                    0, context.getResources().getDimensionPixelOffset(R.dimen.padding_19), 0, 0);
            holder.collectExhibitsTopEmpty.setVisibility(View.GONE);
            holder.collectExhibitsBottomEmpty.setVisibility(View.GONE);
        }

        // An empty or null name hides the title. The else branch shows it again, because a
        // recycled holder keeps its earlier visibility.
        if (TextUtils.isEmpty(exhibitsListData.get(position).getExhibitsName())) {
            holder.collectExhibitsTitle.setVisibility(View.GONE);
        } else {
            holder.collectExhibitsTitle.setVisibility(View.VISIBLE);
            holder.collectExhibitsTitle.setText(exhibitsListData.get(position).getExhibitsName());
        }

        // The same default image is used while loading and when loading fails.
        Glide.with(context)
                .load(exhibitsListData.get(position).getExhibitsImgMini())
                .placeholder(R.mipmap.ic_film_default)
                .error(R.mipmap.ic_film_default)
                .into(holder.collectExhibitsImage);


        // The listener captures this bind's position; it refreshes every row before passing that
        // position on.
        holder.collectExhibitsItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//item点击监听
                notifyDataSetChanged();
                mHolderClickListener.onHolderClick(position);        //给接口传参数（此处是哪个点击的被传出 ） 
            }
        });

        // 展馆支持的资源类型
        List<String> resourcesList = exhibitsListData.get(position).getResourcesList();
        //展馆 AI 讲解
        if (exhibitsListData.get(position).getResourcesList().size() > 0) {
            // Badge slots are filled by their place in the resource list, not by code: the first
            // entry goes to imgvAI, the second to imgvMovie and the third to imgvAR, and each icon
            // follows that entry's code. For example, a list of "MP4" then "AR" shows live_one in
            // imgvAI and ar_two in imgvMovie, and hides imgvAR.
            holder.imgvAI.setVisibility(View.VISIBLE);
            setImage(holder.imgvAI, resourcesList.get(0), true);
        } else holder.imgvAI.setVisibility(View.GONE);

        //展馆视频请讲解
        if (exhibitsListData.get(position).getResourcesList().size() > 1) {
            holder.imgvMovie.setVisibility(View.VISIBLE);
            setImage(holder.imgvMovie, resourcesList.get(1), false);
        } else holder.imgvMovie.setVisibility(View.GONE);

        //展馆ar
        if (exhibitsListData.get(position).getResourcesList().size() > 2) {
            holder.imgvAR.setVisibility(View.VISIBLE);
            setImage(holder.imgvAR, resourcesList.get(2), false);
        } else holder.imgvAR.setVisibility(View.GONE);
    }

    /**
     * Only the first slot uses the one-style icons; the other slots use the two-style icons. A
     * code other than AR, MP3 or MP4 leaves the image unchanged, and a null code throws when the
     * switch runs.
     */
    private void setImage(ImageView iv, String resourceCode, boolean isFirst) {
        switch (resourceCode) {
            case "AR":
                iv.setImageResource(isFirst ? R.mipmap.ar_one : R.mipmap.ar_two);
                break;
            case "MP3":
                iv.setImageResource(isFirst ? R.mipmap.ai_one : R.mipmap.ai_two);
                break;
            case "MP4":
                iv.setImageResource(isFirst ? R.mipmap.live_one : R.mipmap.live_two);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return exhibitsListData.size();
    }

    public interface HolderClickListener {       //自定义监听接口
        void onHolderClick(int position);
    }


    /**
     * Replaces any earlier listener; only one listener is held at a time.
     */
    public void SetOnClickListener(HolderClickListener mHolderClickListener) {  //设置监听方法
        this.mHolderClickListener = mHolderClickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.list_item_discover_exhibits_image)
        ImageView collectExhibitsImage;
        @BindView(R2.id.item_collect_exhibits_title)
        TextView collectExhibitsTitle;
        @BindView(R2.id.item_collect_exhibits_top_empty)
        View collectExhibitsTopEmpty;
        @BindView(R2.id.item_collect_exhibits_bottom_empty)
        View collectExhibitsBottomEmpty;
        @BindView(R2.id.item_collect_exhibits)
        LinearLayout collectExhibitsItemView;
        @BindView(R2.id.item_collect_exhibits_img_ar)
        ImageView imgvAR;
        @BindView(R2.id.item_collect_exhibits_img_audio)
        ImageView imgvAI;
        @BindView(R2.id.item_collect_exhibits_img_video)
        ImageView imgvMovie;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
