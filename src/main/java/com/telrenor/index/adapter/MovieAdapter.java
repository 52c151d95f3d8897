/*
 * Shows a list of films in a RecyclerView, one card per film with its poster, name, venue and a
 * star image chosen from the score. onBindViewHolder fills each row and records the row's position
 * in its holder. A tap on the card reads the film id and area code from the current list at that
 * stored position and passes them to the registered OnFilmItemClickListener. The list can be
 * swapped through refresh, which then redraws every row.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telrenor.common.beans.FilmsBean;
import com.telrenor.index.R;

import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MyViewHolder> {

    private Context context;
    private List<FilmsBean.FilmListBean> list;

    public MovieAdapter(Context context, List<FilmsBean.FilmListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference rather than copying it; later changes the caller makes to the
     * passed list show up on the next bind.
     */
    public void refresh(List<FilmsBean.FilmListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_movie, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // With a null list, getItemCount returns 0, so normally no row is bound; the check still
        // guards a direct call.
        if (list != null) {
            // The holder keeps the index so that onClick can look up the same film later.
            myViewHolder.setItemPosition(i);
            // One default film image covers loading, a null URL and a failed load, so a recycled
            // row never shows the previous film's poster.
            Glide.with(context)
                    .load(list.get(i).getFilmImg())
                    .placeholder(R.mipmap.ic_film_default)
                    .fallback(R.mipmap.ic_film_default)
                    .error(R.mipmap.ic_film_default)
                    .into(myViewHolder.imgvImage);
            myViewHolder.tvName.setText(list.get(i).getFilmName());
            myViewHolder.tvName.setBackgroundResource(android.R.color.transparent);
            myViewHolder.tvExhibition.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fgt_index_tv_positioning, 0, 0, 0);
            myViewHolder.tvExhibition.setText(list.get(i).getVenueName());
            myViewHolder.tvExhibition.setBackgroundResource(android.R.color.transparent);
            // The chain uses substring matching and tests in order, so the first match wins. For
            // example, "3.5" fails the six earlier tests and gets three and a half stars, while
            // "10.0" already contains "0.0" and gets the empty star image. A score such as "0.5"
            // matches no test and falls through to the else branch.
            if (list.get(i).getFilmScore().contains("0.0")) { //0星
                myViewHolder.imgvComment.setImageResource(R.mipmap.ic_star);
            } else if (list.get(i).getFilmScore().contains("1.0")) {  //1星
                myViewHolder.imgvComment.setImageResource(R.mipmap.ic_star_one);
            } else if (list.get(i).getFilmScore().contains("1.5")) {  //1.5星
                myViewHolder.imgvComment.setImageResource(R.mipmap.ic_star_one_half);
            } else if (list.get(i).getFilmScore().contains("2.0")) {  //2星
                myViewHolder.imgvComment.setImageResource(R.mipmap.ic_star_two);
            } else if (list.get(i).getFilmScore().contains("2.5")) {  //2.5星
                myViewHolder.imgvComment.setImageResource(R.mipmap.ic_star_two_half);
            } else if (list.get(i).getFilmScore().contains("3.0")) {  //3星
                myViewHolder.imgvComment.setImageResource(R.mipmap.ic_star_three);
            } else if (list.get(i).getFilmScore().contains("3.5")) {  //3.5星
                myViewHolder.imgvComment.setImageResource(R.mipmap.ic_star_three_half);
            } else if (list.get(i).getFilmScore().contains("4.0")) {  //4星
                myViewHolder.imgvComment.setImageResource(R.mipmap.ic_star_four);
            } else if (list.get(i).getFilmScore().contains("4.5")) {  //4.5星
                myViewHolder.imgvComment.setImageResource(R.mipmap.ic_star_four_half);
            } else if (list.get(i).getFilmScore().contains("5.0")) {  //5星
                myViewHolder.imgvComment.setImageResource(R.mipmap.ic_star_five);
            } else {
                myViewHolder.imgvComment.setImageResource(R.mipmap.ic_star);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when no list has been set, which keeps onBindViewHolder from being reached.
        return list == null ? 0 : list.size();
    }

    /**
     * Non-static, so the holder reads the adapter's list and listener directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.listitem_movie_imgv_image)
        ImageView imgvImage;
        @BindView(R.id.listitem_movie_tv_name)
        TextView tvName;
        @BindView(R.id.listitem_movie_imgv_comment)
        ImageView imgvComment;
        @BindView(R.id.listitem_movie_linear)
        LinearLayout novieLinear;
        @BindView(R.id.listitem_film_tv_exhibition)
        TextView tvExhibition;

        //position
        private int itemPosition;

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.listitem_movie_cardview)
        public void onClick(View v) {
            // Taps are ignored until a listener is set with setOnFilmItemClickListener.
            if (onFilmItemClickListener != null) {
                // The film is read from the list as it is at the moment of the tap, using the
                // index stored at bind time.
                onFilmItemClickListener.onFilmItemClick(getItemPosition(), list.get(getItemPosition()).getFilmId(), list.get(getItemPosition()).getAreaCode());
            }
        }
    }

    private OnFilmItemClickListener onFilmItemClickListener;

    public void setOnFilmItemClickListener(OnFilmItemClickListener onFilmItemClickListener) {
        this.onFilmItemClickListener = onFilmItemClickListener;
    }

    /**
     * The caller receives the row index together with the film id and area code.
     */
    public interface OnFilmItemClickListener {
        void onFilmItemClick(int itemPosition, String filmId, String areaCode);
    }

}
