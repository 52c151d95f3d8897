/*
 * An empty pull-to-refresh header for the SmartRefresh library: it has no overrides, so its header
 * behaviour comes from InternalAbstract, built with default style 0.
 */
package com.telrenor.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class CustomRelativeLayout  extends InternalAbstract implements RefreshHeader {

    public CustomRelativeLayout(Context context) {
        this(context,null);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

}
