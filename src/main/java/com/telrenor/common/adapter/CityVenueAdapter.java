/*
 * Shows a list of venues in a RecyclerView, one title per row, and reports the tapped venue's name
 * and id through a SelectVenueListener. The list and listener are handed in once at construction
 * and read again on every bind and every click. Each row is inflated from item_city_venue, and its
 * holder binds the title view with ButterKnife when it is created.
 */
package com.telrenor.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.common.R;
import com.telrenor.common.beans.ChangeVenueBean;

import java.util.List;

public class CityVenueAdapter extends RecyclerView.Adapter<CityVenueAdapter.MyViewHolder> {

    private Context context;
    private List<ChangeVenueBean.ListBean> venueListBeans;
    private SelectVenueListener selectVenueListener;

    public CityVenueAdapter(Context context, List<ChangeVenueBean.ListBean> venueListBeans, SelectVenueListener listener) {
        this.context = context;
        // The list is kept by reference, not copied, so getItemCount and each bind see later
        // changes to it; a null list makes getItemCount throw.
        this.venueListBeans = venueListBeans;
        this.selectVenueListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false keeps the parent's layout params while leaving it to
        // RecyclerView to attach the row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_city_venue, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {

        myViewHolder.venueTitle.setText(venueListBeans.get(i).getVenuename());

        // A new listener replaces the old one each time a recycled holder is rebound, so a tap
        // always belongs to the entry bound last.
        myViewHolder.venueTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the entry up by the position i captured at bind time, not by the holder's
                // current position, and sends that entry's name and id together.
                selectVenueListener.onSelectVenue(venueListBeans.get(i).getVenuename(), venueListBeans.get(i).getVenueId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return venueListBeans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_city_venue_title)
        TextView venueTitle;

        MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @FunctionalInterface
    public interface SelectVenueListener {
        void onSelectVenue(String venueName, String id);
    }
}
