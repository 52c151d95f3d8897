/*
 * Item-click listener for an AdapterView whose handler ignores every click and does nothing.
 */
package com.telrenor.index.listener;

import android.view.View;
import android.widget.AdapterView;

public class HotSearchItemListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
