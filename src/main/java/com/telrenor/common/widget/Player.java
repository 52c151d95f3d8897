/*
 * Plays one audio URL with MediaPlayer. The constructor starts asynchronous preparation, and play
 * either starts at once or, before onPrepared, records the request. While playing, a main-thread
 * Runnable pushes the position to the SeekBarAndText once a second. pause, stop, completion and
 * errors all cancel that Runnable and report the paused state through AudioPlayStateCallBack. stop
 * releases the player, and after that play does nothing.
 */
package com.telrenor.common.widget;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.Locale;

/**
 * 音频播放：准备好url后由play()开始，进度每秒同步到SeekBarAndText（进度单位毫秒）。
 * 播放、暂停和播完时通过AudioPlayStateCallBack告诉页面换图标。
 */
public class Player implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    public interface AudioPlayStateCallBack {
        void setPlay();

        void setPause();
    }

    private static final String TAG = "Player";

    /**
     * Becomes null after stop, and every method checks it before use.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Drives the progress loop: the Runnable reposts itself only while this is true.
     */
    public boolean isPlaying = false;

    private final SeekBarAndText seekBar;
    private final String url;
    /**
     * Set only in onPrepared; pause and getDuration are called on the player only once it is true.
     */
    private boolean prepared = false;
    /**
     * A play request made before preparation finished, which onPrepared carries out.
     */
    private boolean playWhenPrepared = false;
    private AudioPlayStateCallBack audioPlayStateCallBack;
    /**
     * Bound to the main looper, so progress updates reach the seek bar on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // The loop ends by itself once playback stops or the player is released.
            if (mediaPlayer != null && isPlaying) {
                int position = mediaPlayer.getCurrentPosition();
                seekBar.setProgress(position);
                setDrawTimeText(position);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public Player(SeekBarAndText seekBar, String url) {
        this.seekBar = seekBar;
        this.url = url;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA).build());
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        // A failure here is only logged; prepared then never becomes true, so play only sets
        // playWhenPrepared.
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.e(TAG, "cannot open " + url, e);
        }
    }

    public void setAudioPlayStateCallBack(AudioPlayStateCallBack audioPlayStateCallBack) {
        this.audioPlayStateCallBack = audioPlayStateCallBack;
    }

    public void play() {
        if (mediaPlayer == null) {
            return;
        }
        if (!prepared) {
            playWhenPrepared = true;
            return;
        }
        mediaPlayer.start();
        isPlaying = true;
        // Removing before posting keeps exactly one update chain running, even when play is called
        // repeatedly.
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
        if (audioPlayStateCallBack != null) {
            audioPlayStateCallBack.setPlay();
        }
    }

    public void pause() {
        // Clearing this cancels a play request that is still waiting for preparation.
        playWhenPrepared = false;
        // The pause call on the player runs only when it is prepared and actually playing, but the
        // UI is told about the pause either way.
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        isPlaying = false;
        handler.removeCallbacks(progressUpdater);
        if (audioPlayStateCallBack != null) {
            audioPlayStateCallBack.setPause();
        }
    }

    public void stop() {
        handler.removeCallbacks(progressUpdater);
        isPlaying = false;
        playWhenPrepared = false;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // 尚未准备好时不能stop，直接释放
            }
            // Releasing and nulling the player frees it and turns later calls into no-ops.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (audioPlayStateCallBack != null) {
            audioPlayStateCallBack.setPause();
        }
    }

    /**
     * 把进度（毫秒）和总长写到进度条上方：mm:ss/mm:ss。
     */
    public void setDrawTimeText(int progress) {
        // Before preparation the seek bar's max stands in for the total length.
        int duration = prepared && mediaPlayer != null ? mediaPlayer.getDuration() : seekBar.getMax();
        seekBar.setTimeText(format(progress) + "/" + format(duration));
    }

    private static String format(int millis) {
        // Example: 65432 ms is 65 s and prints as "01:05"; a negative value, such as a -1
        // duration, prints as "00:00".
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // The seek bar range is the duration in milliseconds, the same unit getCurrentPosition
        // uses in the update loop.
        seekBar.setMax(mp.getDuration());
        setDrawTimeText(0);
        if (playWhenPrepared) {
            // The request is cleared before play runs, so it is carried out only once.
            playWhenPrepared = false;
            play();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        isPlaying = false;
        handler.removeCallbacks(progressUpdater);
        // Progress and time text return to zero when playback reaches the end.
        seekBar.setProgress(0);
        setDrawTimeText(0);
        if (audioPlayStateCallBack != null) {
            audioPlayStateCallBack.setPause();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "play error " + what + "/" + extra + ": " + url);
        isPlaying = false;
        handler.removeCallbacks(progressUpdater);
        if (audioPlayStateCallBack != null) {
            audioPlayStateCallBack.setPause();
        }
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion.
        return true;
    }
}
