/*
 * Plays one item's audio at a time through a single MediaPlayer and passes each player event on to
 * the registered listeners. prepare first tears down any earlier player. It then picks the media
 * address, or the mp3 address as a fallback, and starts asynchronous preparation. start, pause and
 * seekTo do nothing until the prepared callback sets mPrepared. stop and release free the player,
 * and release also drops every listener. The listener list is copied before each notification, so
 * a callback may add or remove listeners.
 */
package com.torrerio.dnavi.mediacontroller;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays an item's audio (its media address, else its mp3 address) with MediaPlayer and reports
 * each step to the registered listeners.
 */
public class AudioController<T extends IMediaData> implements IMediaPlay<T> {
    private static final String TAG = "AudioController";
    private final Context mContext;
    private final List<IMediaStatusListener<T>> mListeners = new ArrayList<>();
    private MediaPlayer mPlayer;
    private T mData;
    /**
     * Set only by the prepared callback and cleared by releasePlayer; start, seekTo and stop check
     * it before calling into the player.
     */
    private boolean mPrepared;

    public AudioController(Context context) {
        mContext = context;
    }

    @Override
    public void addMediaStatusListener(IMediaStatusListener<T> listener) {
        // Null and duplicate listeners are ignored, so each listener hears each event once.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeMediaStatusListener(IMediaStatusListener<T> listener) {
        mListeners.remove(listener);
    }

    @Override
    public boolean prepare(T data) {
        // Runs before mData changes, so the onStop sent for a previous player still carries the
        // previous item.
        stop();
        mData = data;
        String url = data == null ? null : data.getMediaUrl();
        // The mp3 address is used only when the media address is null or empty; a null item leaves
        // url null and returns false without making a player.
        if (TextUtils.isEmpty(url) && data != null) {
            url = data.getMp3Url();
        }
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "no audio for " + (data == null ? null : data.getTitle()));
            return false;
        }
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                for (IMediaStatusListener<T> l : new ArrayList<>(mListeners)) l.onPrepared(mContext, mData);
            }
        });
        mPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                for (IMediaStatusListener<T> l : new ArrayList<>(mListeners)) l.onBufferingUpdate(mContext, mData, percent);
            }
        });
        mPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                for (IMediaStatusListener<T> l : new ArrayList<>(mListeners)) l.onSeekComplete(mContext, mData);
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                for (IMediaStatusListener<T> l : new ArrayList<>(mListeners)) l.onCompletion(mContext, mData);
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                boolean handled = false;
                // The or-assignment calls every listener, and the error counts as handled if any
                // returns true; false lets MediaPlayer go on to its completion callback.
                for (IMediaStatusListener<T> l : new ArrayList<>(mListeners)) handled |= l.onError(mContext, mData);
                return handled;
            }
        });
        try {
            mPlayer.setDataSource(url);
            // Returns at once, so true from prepare means preparation began; playback can start
            // only after onPrepared.
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "prepare " + url + ": " + e.getMessage());
            // After a failed data source, mPlayer is null and isPrepared is false before listeners
            // hear onError.
            releasePlayer();
            for (IMediaStatusListener<T> l : new ArrayList<>(mListeners)) l.onError(mContext, mData);
            return false;
        }
        return true;
    }

    @Override
    public boolean isPrepared() {
        return mPlayer != null && mPrepared;
    }

    @Override
    public boolean isPlaying() {
        return isPrepared() && mPlayer.isPlaying();
    }

    @Override
    public void start() {
        if (!isPrepared()) {
            return;
        }
        mPlayer.start();
        for (IMediaStatusListener<T> l : new ArrayList<>(mListeners)) l.onStart(mContext, mData);
    }

    @Override
    public void pause() {
        if (!isPlaying()) {
            return;
        }
        mPlayer.pause();
        for (IMediaStatusListener<T> l : new ArrayList<>(mListeners)) l.onPause(mContext, mData);
    }

    @Override
    public void stop() {
        if (mPlayer == null) {
            return;
        }
        // A player still preparing is released without MediaPlayer.stop, and listeners still get
        // onStop.
        if (mPrepared) {
            mPlayer.stop();
        }
        releasePlayer();
        for (IMediaStatusListener<T> l : new ArrayList<>(mListeners)) l.onStop(mContext, mData);
    }

    @Override
    public void seekTo(long msec) {
        if (isPrepared()) {
            mPlayer.seekTo((int) msec);
        }
    }

    @Override
    public void release() {
        stop();
        mListeners.clear();
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Cleared even when there was no player, so isPrepared is false after any release.
        mPrepared = false;
    }
}
