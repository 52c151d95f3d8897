/*
 * Shared base for the nested adapters that FootAdapter creates, holding the single click callback
 * they fire.
 */
package com.telrenor.me.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FootExBaseAdapter extends RecyclerView.Adapter{
    protected HolderClickListener mHolderClickListener;

    public void SetOnClickListener(HolderClickListener mHolderClickListener){
        this.mHolderClickListener = mHolderClickListener;
    }

    /**
     * Called with an index into the firing adapter's own list.
     */
    public interface HolderClickListener{
        // 注意这里的int position参数
        void onHolderClick(int position);
    }
}
