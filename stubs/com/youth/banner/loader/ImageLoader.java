// Stand-in for banner 1.x (not served): an ImageLoaderInterface whose pages are plain ImageViews;
// callers only write displayImage.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
