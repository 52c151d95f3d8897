/*
 * Callback for a clicked item, giving its position and any number of strings.
 */
package com.telrenor.common.listener;

/**
 * item点击事件
 */

public interface OnItemsClickListener {
    void onItemClick(int position, String... str);
}
