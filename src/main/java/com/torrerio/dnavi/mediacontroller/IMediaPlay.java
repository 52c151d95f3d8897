package com.torrerio.dnavi.mediacontroller;

/**
 * Plays one item at a time: prepare it, then start, pause, seek and stop.
 */
public interface IMediaPlay<T> {
    void addMediaStatusListener(IMediaStatusListener<T> listener);

    void removeMediaStatusListener(IMediaStatusListener<T> listener);

    /** False when the item has no audio or the player cannot take it. */
    boolean prepare(T data);

    boolean isPrepared();

    boolean isPlaying();

    void start();

    void pause();

    void stop();

    void seekTo(long msec);

    void release();
}
