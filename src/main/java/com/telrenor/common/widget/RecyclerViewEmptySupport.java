package com.telrenor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewEmptySupport extends RecyclerView {
    public RecyclerViewEmptySupport(Context c, AttributeSet a) { super(c, a); }
}
