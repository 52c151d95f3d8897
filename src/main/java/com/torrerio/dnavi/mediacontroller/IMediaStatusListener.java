package com.torrerio.dnavi.mediacontroller;

import android.content.Context;

/**
 * Playback events of one item.
 */
public interface IMediaStatusListener<T> {
    void onPrepared(Context context, T data);

    void onBufferingUpdate(Context context, T data, int percent);

    void onStart(Context context, T data);

    void onPause(Context context, T data);

    void onSeekComplete(Context context, T data);

    void onCompletion(Context context, T data);

    void onStop(Context context, T data);

    boolean onError(Context context, T data);
}
