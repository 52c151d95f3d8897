/*
 * Supplies RecyclerView rows for a list of films, each showing a Glide-loaded poster, the film
 * name and its venue. onBindViewHolder copies the position and ids of the film into the holder as
 * it binds, so a later tap on the card can report them to the listener set through
 * setOnFilmItemClickListener without reading the list again. refresh swaps the list and redraws
 * every row.
 */
package com.telrenor.museum.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.telrenor.common.beans.FilmsBean;
import com.telrenor.museum.R;

import java.util.List;

public class FilmAdapter extends RecyclerView.Adapter<FilmAdapter.MyViewHolder> {


    private Context context;
    private List<FilmsBean.FilmListBean> list;
    /**
     * Taps are ignored until a listener is set.
     */
    private OnFilmItemClickListener onFilmItemClickListener;

    public FilmAdapter(Context context, List<FilmsBean.FilmListBean> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * notifyDataSetChanged rebinds every visible row, since no finer change information is tracked
     * here.
     */
    public void refresh(List<FilmsBean.FilmListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_film, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // With a null list, getItemCount still reports three rows; they are created from the
        // layout but left unbound.
        if (list != null) {
            holder.setItemPosition(position);
            // Ids are cached in the holder because onClick reads them from there rather than from
            // the list.
            holder.setFilmId(list.get(position).getFilmId());
            holder.setVenueId(list.get(position).getVenueId());
            holder.setAreaCode(list.get(position).getAreaCode());
            // Glide shows the default poster while loading, when the URL is null (fallback) and
            // when loading fails.
            Glide.with(context).load(list.get(position).getFilmImg())
                    .placeholder(R.mipmap.ic_film_default)
                    .fallback(R.mipmap.ic_film_default)
                    .error(R.mipmap.ic_film_default)
                    .into(holder.imgvImage);
            holder.tvName.setText(list.get(position).getFilmName());
            holder.tvName.setBackgroundResource(android.R.color.transparent);
            holder.tvExhibition.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fgt_index_tv_positioning, 0, 0, 0);
            holder.tvExhibition.setText(list.get(position).getVenueName());
            holder.tvExhibition.setBackgroundResource(android.R.color.transparent);


        }
    }

    @Override
    public int getItemCount() {
        // Three rows stand in when there is no list; otherwise one row per film.
        return list == null ? 3 : list.size();
    }


    /**
     * Besides the views, holds the position and ids of the film it shows; these are overwritten on
     * each bind, so a recycled holder reports the film it currently displays.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.listitem_film_imgv_image)
        ImageView imgvImage;
        @BindView(R.id.listitem_film_tv_name)
        TextView tvName;
        @BindView(R.id.listitem_film_tv_exhibition)
        TextView tvExhibition;
        @BindView(R.id.listitem_film_linear)
        RelativeLayout linearFilm;
        private int itemPosition;
        private String venueId;
        private String filmId;
        private String areaCode;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getFilmId() {
            return filmId;
        }

        public void setFilmId(String filmId) {
            this.filmId = filmId;
        }

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.listitem_film_cardview)
        public void onClick(View view) {
            // A tap is forwarded only when a listener exists and both film and venue ids are
            // non-null and non-empty; the area code is passed even if null or empty.
            if (onFilmItemClickListener != null && !TextUtils.isEmpty(getFilmId()) && !TextUtils.isEmpty(getVenueId())) {
                onFilmItemClickListener.onFilmItemClick(getItemPosition(), getFilmId(), getVenueId(),getAreaCode());
            }
        }
    }
    //热门影片-item点击事件回调
    public void setOnFilmItemClickListener(OnFilmItemClickListener onFilmItemClickListener) {
        this.onFilmItemClickListener = onFilmItemClickListener;
    }

    //热门影片-item点击事件回调
    public interface OnFilmItemClickListener {
        /**
         * Receives the row position, then the film, venue and area identifiers of the tapped row.
         */
        void onFilmItemClick(int itemPosition, String filmId, String venueId, String areaCode);
    }

}
