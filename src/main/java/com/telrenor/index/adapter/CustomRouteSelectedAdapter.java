/*
 * Shows a list of strings as RecyclerView rows of short titles and reports row taps by position to
 * one optional listener. onCreateViewHolder inflates a row, and ViewHolder binds its title view
 * through ButterKnife. onBindViewHolder shortens the text and attaches a click handler that
 * forwards the position bound at that time.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.index.R;

import java.util.List;

public class CustomRouteSelectedAdapter extends RecyclerView.Adapter<CustomRouteSelectedAdapter.ViewHolder>{
    List<String> customList;
    Context context;
    private HolderClickListener mHolderClickListener;

    public CustomRouteSelectedAdapter(List list, Context context) {
        this.customList = list;
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // With a null parent the inflater drops the layout params declared on the row's root
        // element.
        return new ViewHolder(View.inflate(context, R.layout.item_custom_selected, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String custom = customList.get(position);
        // Titles longer than five characters are shortened with an ellipsis
        if (custom.length() > 5) {
            // For example "Exhibition" becomes "Exhib...", five characters kept plus three dots.
            custom = custom.substring(0, 5) + "...";
        }

        holder.customTitle.setText(custom);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before SetOnClickListener has been called are ignored.
                if (mHolderClickListener!=null)
                {
                    mHolderClickListener.onHolderClick(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return customList.size();
    }

    public void SetOnClickListener(HolderClickListener entity) {
        mHolderClickListener = entity;
    }
    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever its place in the list
        // does.
        return position;
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_custom_seleted_title)
        TextView customTitle;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    public interface HolderClickListener {
        public void onHolderClick(int position);
    }
}
