/*
 * Resolves an image URI to a Bitmap and keeps each decoded image in a map until releaseBitmaps.
 * Assets and files decode at once on the caller's thread. A remote address starts one background
 * thread per URI, and getBitmap returns null until that thread finishes. The thread stores its
 * result under the cache lock, then notifies listeners on the main thread, so a caller asks again
 * after the callback. All map and list access holds the instance lock.
 */
package com.torrerio.ar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The images of the AR objects by URI: "assets://name" from the app's assets, an http(s) address
 * downloaded in the background (listeners hear when it arrives), anything else a file path.
 * getBitmap returns null while an image is not (yet) there.
 */
class BitmapCache {

    /**
     * Called on the main looper thread with the decoded image, and only for downloads that
     * succeed.
     */
    public interface OnExternalBitmapLoadedCacheListener {
        void onExternalBitmapLoaded(BitmapCache cache, String uri, Bitmap bitmap);
    }

    private static final String ASSETS = "assets://";

    private final Context context;
    private final HashMap<String, Bitmap> bitmaps = new HashMap<>();
    /**
     * Holds the URIs whose download is running. This stops a second thread from starting for the
     * same URI while the first is in flight.
     */
    private final ArrayList<String> loading = new ArrayList<>();
    private final ArrayList<OnExternalBitmapLoadedCacheListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BitmapCache(Context context) {
        this.context = context;
    }

    public synchronized void addListener(OnExternalBitmapLoadedCacheListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Despite its set- name this only adds. A listener added earlier stays registered, and the
     * same listener given twice is kept once.
     */
    public void setOnExternalBitmapLoadedCacheListener(OnExternalBitmapLoadedCacheListener listener) {
        addListener(listener);
    }

    public synchronized Bitmap getBitmap(String uri) {
        if (uri == null) {
            return null;
        }
        Bitmap bitmap = bitmaps.get(uri);
        if (bitmap != null) {
            return bitmap;
        }
        // A failed download is not cached and its URI leaves loading, so the next getBitmap call
        // starts the download again.
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            download(uri);
            return null;
        }
        try {
            if (uri.startsWith(ASSETS)) {
                try (InputStream in = context.getAssets().open(uri.substring(ASSETS.length()))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                bitmap = BitmapFactory.decodeFile(uri);
            }
        } catch (Exception e) {
            ArLog.info("BitmapCache", "cannot load " + uri + ": " + e);
        }
        // When the file is missing or decoding fails, nothing is cached, so every later call tries
        // the decode again.
        if (bitmap != null) {
            bitmaps.put(uri, bitmap);
        }
        return bitmap;
    }

    private void download(final String uri) {
        if (loading.contains(uri)) {
            return;
        }
        loading.add(uri);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // The network read runs outside the lock, so getBitmap calls for other URIs do not
                // wait on it.
                try (InputStream in = new URL(uri).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    ArLog.info("BitmapCache", "cannot download " + uri + ": " + e);
                }
                final Bitmap loaded = bitmap;
                synchronized (BitmapCache.this) {
                    loading.remove(uri);
                    if (loaded != null) {
                        bitmaps.put(uri, loaded);
                    }
                }
                if (loaded != null) {
                    // The handler is bound to the main looper, so listeners run there and not on
                    // the download thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<OnExternalBitmapLoadedCacheListener> copy;
                            synchronized (BitmapCache.this) {
                                copy = new ArrayList<>(listeners);
                            }
                            for (OnExternalBitmapLoadedCacheListener listener : copy) {
                                listener.onExternalBitmapLoaded(BitmapCache.this, uri, loaded);
                            }
                        }
                    });
                }
            }
        }, "BitmapCache").start();
    }

    /**
     * Drops the cached images (after their textures were made); they load again when asked for.
     */
    public synchronized void releaseBitmaps() {
        // Downloads still running go on, and their results are put into the cleared map when they
        // finish.
        bitmaps.clear();
    }

    public void clean() {
        releaseBitmaps();
    }
}
