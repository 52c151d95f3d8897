// Stand-in for banner 1.x (not served): a tap on a banner page; position indexes the images list.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
