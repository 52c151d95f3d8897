package com.telrenor.common.widget;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public SpacesItemDecoration(int space) {}
}
