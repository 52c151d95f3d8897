package com.sylarix.libutils.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sylarix.libutils.https.NetWorkUtil;

/**
 * Click listener for a "try again" view: with a network the screen is built again, which sends
 * its requests again.
 */
public class BaseRequestAgainListener implements View.OnClickListener {

    protected Context mContext;

    public BaseRequestAgainListener(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View v) {
        if (NetWorkUtil.isNetworkConnected(mContext) && mContext instanceof Activity) {
            ((Activity) mContext).recreate();
        }
    }
}
