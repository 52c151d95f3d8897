// Stand-in for BannerViewPager (com.zhpan.bannerview, not served): binds one item to a page view
// inflated from getLayoutId().
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {

    int getLayoutId();

    void onBind(View itemView, T data, int position, int pageSize);
}
