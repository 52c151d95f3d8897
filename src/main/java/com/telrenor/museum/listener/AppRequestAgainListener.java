/*
 * Thin subclass of the library's retry listener that passes the context up and hands every click
 * unchanged to the base class.
 */
package com.telrenor.museum.listener;

import android.content.Context;
import android.view.View;

import com.sylarix.libutils.listener.BaseRequestAgainListener;

public class AppRequestAgainListener extends BaseRequestAgainListener {

    public AppRequestAgainListener(Context mContext) {
        super(mContext);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
