/*
 * Shows a fixed run of eleven hall rows inflated from listitem_hall, with nothing filled in from
 * data. The list passed to the constructor is stored, but neither the row count nor the binding
 * reads it.
 */
package com.telrenor.museum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.telrenor.museum.R;

import java.util.List;

public class HallContentAdapter extends RecyclerView.Adapter<HallContentAdapter.MyViewHolder> {

    private List<String> list;

    public HallContentAdapter(List<String> list){
        this.list=list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_hall, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Binding does nothing, so each row shows the layout exactly as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is constant, so the size of the stored list has no effect on how many rows
        // appear.
        return 11;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
