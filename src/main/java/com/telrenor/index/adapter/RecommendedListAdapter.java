/*
 * Shows a list of route elements in a RecyclerView, one row per ElementListBean, numbered from 1.
 * The list given to the constructor or to refresh is held by reference. loadMore appends to it and
 * deleteItem removes from it, and each is followed by a full notifyDataSetChanged.
 * onBindViewHolder fills each row's texts, image, optional address and remarks, the clock-in label
 * and two star ratings chosen by string prefix, and records the row's position in the holder. Taps
 * on the row and on the clock label come back through MyViewHolder.onClick and are passed on as
 * positions to whichever of the two listeners has been set.
 */
package com.telrenor.index.adapter;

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

import com.bumptech.glide.Glide;
import com.telrenor.index.R;
import com.telrenor.index.beans.QueryRouteInfoBean;

import java.util.List;

public class RecommendedListAdapter extends RecyclerView.Adapter<RecommendedListAdapter.MyViewHolder> {

    /**
     * Backing list. It can be the caller's own list, so loadMore and deleteItem change it in
     * place.
     */
    private List<QueryRouteInfoBean.RouteInfoBean.ElementListBean> elementListData;
    /**
     * Used by Glide for loading images and for reading resource colors during binding.
     */
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnClickItemClickListener onClickItemClickListener;

    public RecommendedListAdapter(Context context, List<QueryRouteInfoBean.RouteInfoBean.ElementListBean> list) {
        this.elementListData = list;
        this.context = context;
    }

    public List<QueryRouteInfoBean.RouteInfoBean.ElementListBean> getList() {
        return elementListData;
    }

    /**
     * Replaces the whole list reference, so a later loadMore appends to this new list.
     */
    public void refresh(List<QueryRouteInfoBean.RouteInfoBean.ElementListBean> beanList) {
        elementListData = beanList;
        notifyDataSetChanged();
    }

    /**
     * Appends in place and ignores a null page. The backing list must be non-null and support
     * addAll.
     */
    public void loadMore(List<QueryRouteInfoBean.RouteInfoBean.ElementListBean> beanList) {
        if (beanList != null) {
            elementListData.addAll(beanList);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes by index, so position must lie in 0..size-1. The full notify redraws every row, so
     * the numbers shift: deleting row 2 of 5 renumbers rows 3 to 5 as 2 to 4.
     */
    public void deleteItem(int position) {
        elementListData.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        // Passing the parent still applies its layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recommended_list, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        if (elementListData != null) {

            // Stored so the click handler can report which row was tapped. It is set again on
            // every bind because holders are reused across positions.
            holder.setItemPosition(i);
            // Shows a 1-based number, so position 0 displays "1".
            holder.recommendedItemNum.setText((i + 1) + "");
            holder.recommendedItemTitle.setText(elementListData.get(i).getElementName());
            // Glide shows ic_hot_default while the picture loads and also when loading fails.
            Glide.with(context).load(elementListData.get(i).getElementPicture())
                    .placeholder(R.mipmap.ic_hot_default)
                    .error(R.mipmap.ic_hot_default).into(holder.recommendedItemImg);
            holder.recommendedItemTextTime.setText(elementListData.get(i).getProjectTime());

            // The remarks view is hidden when the remarks are null or empty.
            if (TextUtils.isEmpty(elementListData.get(i).getElementRemarks())) {
                holder.recommendedItemBrief.setVisibility(View.GONE);
            } else {
                holder.recommendedItemBrief.setVisibility(View.VISIBLE);
                holder.recommendedItemBrief.setText(elementListData.get(i).getElementRemarks());
            }
            if (!TextUtils.isEmpty(elementListData.get(i).getElementPlace())) {
                holder.recommendedAddress.setVisibility(View.VISIBLE);
                holder.recommendedAddress.setText("展品位置：" + elementListData.get(i).getElementPlace());
            } else {
                holder.recommendedAddress.setVisibility(View.GONE);
            }

            // The divider shows only when both the address and the remarks are shown. For example,
            // an address with empty remarks hides it.
            if (!TextUtils.isEmpty(elementListData.get(i).getElementPlace())&&
                    !TextUtils.isEmpty(elementListData.get(i).getElementRemarks())){
                holder.recommendedLine.setVisibility(View.VISIBLE);
            }else {
                holder.recommendedLine.setVisibility(View.GONE);
            }

            // The clock-in label is shown only when clockIn equals "1". Any other value, null or
            // empty hides it.
            String clockIn = elementListData.get(i).getClockIn();
            if (!TextUtils.isEmpty(clockIn)&&clockIn.equals("1")) {
                holder.recommendedItemClock.setVisibility(View.VISIBLE);

                String elementUserStatus = elementListData.get(i).getElementUserStatus();
                // Both states get the noClick colors and are set not clickable. A view that is not
                // clickable does not turn touches into clicks, so taps do not reach the clock
                // listener.
                holder.recommendedItemClock.setBackgroundResource(R.color.noClick);
                holder.recommendedItemClock.setTextColor(context.getResources().getColor(R.color.noClickText));
                holder.recommendedItemClock.setClickable(false);

                // The label reads as checked in when elementUserStatus is "1" and as not checked
                // in otherwise.
                if (!TextUtils.isEmpty(elementUserStatus) && elementUserStatus.equals("1")) {
                    holder.recommendedItemClock.setText("已打卡");
                } else {
                    holder.recommendedItemClock.setText("未打卡");
                }

            } else {
                holder.recommendedItemClock.setVisibility(View.GONE);
            }

            // Picks a star image from the rating string's prefix. Each half-star prefix is tested
            // before its whole number because "1.5".startsWith("1") is also true: "1.5" gives one
            // and a half stars, while "1.0" gives one star. A "0" prefix and any prefix outside 0
            // to 5 both give ic_star. The index must not be null.
            if (elementListData.get(i).getRecommendIndex().startsWith("0")) {
                holder.recommendedItemStar.setImageResource(R.mipmap.ic_star);
            } else if (elementListData.get(i).getRecommendIndex().startsWith("1.5")) {
                holder.recommendedItemStar.setImageResource(R.mipmap.ic_star_one_half);
            } else if (elementListData.get(i).getRecommendIndex().startsWith("1")) {
                holder.recommendedItemStar.setImageResource(R.mipmap.ic_star_one);
            } else if (elementListData.get(i).getRecommendIndex().startsWith("2.5")) {
                holder.recommendedItemStar.setImageResource(R.mipmap.ic_star_two_half);
            } else if (elementListData.get(i).getRecommendIndex().startsWith("2")) {
                holder.recommendedItemStar.setImageResource(R.mipmap.ic_star_two);
            } else if (elementListData.get(i).getRecommendIndex().startsWith("3.5")) {
                holder.recommendedItemStar.setImageResource(R.mipmap.ic_star_three_half);
            } else if (elementListData.get(i).getRecommendIndex().startsWith("3")) {
                holder.recommendedItemStar.setImageResource(R.mipmap.ic_star_three);
            } else if (elementListData.get(i).getRecommendIndex().startsWith("4.5")) {
                holder.recommendedItemStar.setImageResource(R.mipmap.ic_star_four_half);
            } else if (elementListData.get(i).getRecommendIndex().startsWith("4")) {
                holder.recommendedItemStar.setImageResource(R.mipmap.ic_star_four);
            } else if (elementListData.get(i).getRecommendIndex().startsWith("5")) {
                holder.recommendedItemStar.setImageResource(R.mipmap.ic_star_five);
            } else {
                holder.recommendedItemStar.setImageResource(R.mipmap.ic_star);
            }

            // The same prefix ladder as above, applied to the interactive index to set the second
            // star image.
            if (elementListData.get(i).getInteractiveIndex().startsWith("0")) {
                holder.recommendedInteractionStar.setImageResource(R.mipmap.ic_star);
            } else if (elementListData.get(i).getInteractiveIndex().startsWith("1.5")) {
                holder.recommendedInteractionStar.setImageResource(R.mipmap.ic_star_one_half);
            } else if (elementListData.get(i).getInteractiveIndex().startsWith("1")) {
                holder.recommendedInteractionStar.setImageResource(R.mipmap.ic_star_one);
            } else if (elementListData.get(i).getInteractiveIndex().startsWith("2.5")) {
                holder.recommendedInteractionStar.setImageResource(R.mipmap.ic_star_two_half);
            } else if (elementListData.get(i).getInteractiveIndex().startsWith("2")) {
                holder.recommendedInteractionStar.setImageResource(R.mipmap.ic_star_two);
            } else if (elementListData.get(i).getInteractiveIndex().startsWith("3.5")) {
                holder.recommendedInteractionStar.setImageResource(R.mipmap.ic_star_three_half);
            } else if (elementListData.get(i).getInteractiveIndex().startsWith("3")) {
                holder.recommendedInteractionStar.setImageResource(R.mipmap.ic_star_three);
            } else if (elementListData.get(i).getInteractiveIndex().startsWith("4.5")) {
                holder.recommendedInteractionStar.setImageResource(R.mipmap.ic_star_four_half);
            } else if (elementListData.get(i).getInteractiveIndex().startsWith("4")) {
                holder.recommendedInteractionStar.setImageResource(R.mipmap.ic_star_four);
            } else if (elementListData.get(i).getInteractiveIndex().startsWith("5")) {
                holder.recommendedInteractionStar.setImageResource(R.mipmap.ic_star_five);
            } else {
                holder.recommendedInteractionStar.setImageResource(R.mipmap.ic_star);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so the list must be set before the RecyclerView asks for a
        // count.
        return elementListData.size();
    }

    /**
     * Declared as an inner class so that onClick can read the adapter's two listener fields.
     * ButterKnife fills the annotated fields in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_recommended_num)
        TextView recommendedItemNum;
        @BindView(R.id.item_recommended_title)
        TextView recommendedItemTitle;
        @BindView(R.id.item_recommended_img)
        ImageView recommendedItemImg;
        @BindView(R.id.item_recommended_recommended_star)
        ImageView recommendedItemStar;
        @BindView(R.id.item_recommended_interaction_star)
        ImageView recommendedInteractionStar;
        @BindView(R.id.item_recommended_text_time)
        TextView recommendedItemTextTime;
        @BindView(R.id.item_recommended_brief)
        TextView recommendedItemBrief;
        @BindView(R.id.item_recommended_clock)
        TextView recommendedItemClock;
        @BindView(R.id.item_recommended_line)
        View recommendedLine;
        @BindView(R.id.item_recommended_address)
        TextView recommendedAddress;

        /**
         * Position written by onBindViewHolder and reported to the listeners on click.
         */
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
         * Receives clicks from the clock label and from the row container. Each branch calls its
         * listener only if one is set and passes the bound position.
         */
        @OnClick({R.id.item_recommended_clock, R.id.item_recommended_linear})
        public void onClick(View view) {
            //new 一个接口可以在点击时回调给外层
            if (view.getId() == R.id.item_recommended_clock) {
                if (onClickItemClickListener != null) {
                    onClickItemClickListener.onClickItemClick(getItemPosition());
                }
            }
            if (view.getId() == R.id.item_recommended_linear) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getItemPosition());
                }
            }
        }
    }

    //① 声明一个接口
    public interface OnItemClickListener {
        /**
         * Called with the position of a tapped row.
         */
        void onItemClick(int position);
    }

    public interface OnClickItemClickListener {
        /**
         * Called with the row's position when its clock label is tapped.
         */
        void onClickItemClick(int position);
    }

    // 接下来是暴露给外部类的实例化方法接口，接收者就是外层类。
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener. Passing null turns off row-click callbacks.
        this.onItemClickListener = onItemClickListener;
    }

    public void setClickItemClickListener(OnClickItemClickListener onClickItemClickListener) {
        // Replaces any earlier clock-label listener. Passing null turns off those callbacks.
        this.onClickItemClickListener = onClickItemClickListener;
    }

}
