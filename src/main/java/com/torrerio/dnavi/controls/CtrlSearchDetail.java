/*
 * Shows a detail panel for a map point, with a preview image, a star rating, an audio play button
 * and a more button, on top of CtrlSearchDetailBase, which supplies the listener and the current
 * result item. setData turns a PoiNode into an ElementInfo, and setElementInfo refreshes the
 * image, stars and button state. Audio goes through an IMediaPlay that setMediaPlay must provide
 * before any playback call. A click that finds nothing prepared calls prepare, which sets
 * mAutoPlayFlag so that the MediaStatusCallback starts playback from onPrepared.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.example.a3dnavi.R;
import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.mediacontroller.IMediaPlay;
import com.torrerio.dnavi.mediacontroller.IMediaStatusListener;

public class CtrlSearchDetail extends CtrlSearchDetailBase {
    private static final int FILTERED_GREY = 0x80DADADA;
    private static final int TRANSPARENT = 0;

    ImageView mImagePreView;
    ImageView mImageStars;
    LottieAnimationView mBtnPlay;
    TextView mBtnMore;

    ElementInfo mElementInfo;
    IMediaPlay<ElementInfo> mMediaPlay;
    /**
     * Set only by prepare and cleared by onPrepared, stop or a rejected prepare, so only a prepare
     * started here leads to automatic playback.
     */
    boolean mAutoPlayFlag;

    MediaStatusCallback mMediaStatusCallback;

    public CtrlSearchDetail(@NonNull Context context) {
        super(context);
    }

    public CtrlSearchDetail(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlSearchDetail(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CtrlSearchDetail(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        mImagePreView = findViewById(R.id.lyt_bottom_img);
        mImageStars = findViewById(R.id.stars);
        mBtnPlay = findViewById(R.id.btn_play);
        // The button first shows the paused animation and then toggles: it pauses when playing,
        // and otherwise starts a prepared player or, when play reports nothing prepared, prepares
        // the current element.
        mBtnPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("------CtrlSearchDetail--------onClick-------->");
                mBtnPlay.setAnimation("ditu_customer_pause.zip");
                mBtnPlay.loop(true);
                mBtnPlay.playAnimation();
                if (isPlaying()) {
                    pause();
                } else {
                    if (!play()) {
                        prepare();
                    }
                }
            }
        });

        mBtnMore = findViewById(R.id.btnRouteContent);
        mBtnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the base class's current result item to the listener, and does nothing
                // when no listener is set.
                if (null != mListener) {
                    mListener.onDetailMore(mResultItem);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Overrides the base layout choice with the interactive map element layout.
        return R.layout.bottom_mapelement_interactive;
    }

    public void setMediaPlay(IMediaPlay<ElementInfo> mediaPlay) {
        // Creates a new status callback and registers it on the player; calling this again
        // registers another callback without removing the earlier one.
        mMediaPlay = mediaPlay;
        mMediaStatusCallback = new MediaStatusCallback();
        mMediaPlay.addMediaStatusListener(mMediaStatusCallback);
    }

    public class MediaStatusCallback implements IMediaStatusListener<ElementInfo> {
        @Override
        public void onPrepared(Context context, ElementInfo item) {
            // Plays once per prepare: the flag is cleared before play, so later onPrepared events
            // do not restart playback.
            if (mAutoPlayFlag) {
                mAutoPlayFlag = false;
                play();
            }
        }

        @Override
        public void onBufferingUpdate(Context context, ElementInfo item, int percent) {
        }

        @Override
        public void onStart(Context context, ElementInfo item) {
        }

        @Override
        public void onPause(Context context, ElementInfo item) {
        }

        @Override
        public void onSeekComplete(Context context, ElementInfo item) {
        }

        @Override
        public void onCompletion(Context context, ElementInfo item) {
            // At the end of playback the button returns to its paused look and the player is
            // rewound to 0, so the next play starts from the beginning.
            updatePlayingStatus(false);
            mMediaPlay.seekTo(0L);
        }

        @Override
        public void onStop(Context context, ElementInfo item) {
        }

        @Override
        public boolean onError(Context context, ElementInfo item) {
            // Errors reset the button to its paused look and report true back to the player.
            updatePlayingStatus(false);
            return true;
        }
    }

    public void setElementInfo(ElementInfo info) {
        mElementInfo = info;
        // A null info passes a null thumbnail URL to GlideTools and a star count of zero.
        String thumbnail_url = (mElementInfo != null) ? mElementInfo.getThumbnailUrl()  : null;
        GlideTools.setPreviewImage(mImagePreView, thumbnail_url, R.mipmap.stay_pic, 10);

        int stars = (mElementInfo != null) ? mElementInfo.getStarCount() : 0;
        int starIcons[] = new int[]{
                R.mipmap.mapctrl_poidetail_stars_0,
                R.mipmap.mapctrl_poidetail_stars_1,
                R.mipmap.mapctrl_poidetail_stars_2,
                R.mipmap.mapctrl_poidetail_stars_3,
                R.mipmap.mapctrl_poidetail_stars_4,
                R.mipmap.mapctrl_poidetail_stars_5
        };
        // Clamps the count to the six icons: for example, 7 stars shows stars_5 and -1 shows
        // stars_0.
        if (stars < 0) {
            stars = 0;
        } else if (stars >= starIcons.length) {
            stars = starIcons.length - 1;
        }
        mImageStars.setImageResource(starIcons[stars]);

        // A newly set element always starts with the button in its not-playing state.
        updatePlayingStatus(false);
    }

    @Override
    public void setData(PoiNode node) {
        System.out.println("------CtrlSearchDetail--------setData-------->" + node.toString());
        super.setData(node);
        // Copies the node's mp3, image URL and star rating into the ElementInfo, then refreshes
        // the panel; node must be non-null because toString is called on it first.
        ElementInfo elementInfo = new ElementInfo(node);
        elementInfo.setMp3(node.getMp3());
        elementInfo.setPicture(node.mapImageUrl);
        elementInfo.setStar(node.evaluateStar);
        setElementInfo(elementInfo);
    }



    public boolean isPlaying() {
        return mMediaPlay.isPlaying();
    }

    private void updatePlayingStatus(boolean playing) {
        // Returns early while mBtnPlay has not been found yet.
        if (null == mBtnPlay) {
            return;
        }
        // Only an element with audio that is playing gets the playing animation; every other case,
        // including no audio, shows the paused animation.
        if (hasAudio()) {
            if (playing) {
                mBtnPlay.setAnimation("ditu_customer_search.zip");
                mBtnPlay.loop(true);
                mBtnPlay.playAnimation();
            } else {
                mBtnPlay.setAnimation("ditu_customer_pause.zip");
                mBtnPlay.loop(true);
                mBtnPlay.playAnimation();
            }
        } else {
            mBtnPlay.setAnimation("ditu_customer_pause.zip");
            mBtnPlay.loop(true);
            mBtnPlay.playAnimation();
        }
    }

    public boolean prepare() {
        // Without audio the button is reset and false is returned. Otherwise the button shows
        // playing and the auto-play flag is set before prepare, so onPrepared can start playback
        // even if it fires during the call; a rejected prepare undoes both.
        if (!hasAudio()) {
            updatePlayingStatus(false);
            return false;
        }
        updatePlayingStatus(true);
        mAutoPlayFlag = true;
        if (!mMediaPlay.prepare(mElementInfo)) {
            mAutoPlayFlag = false;
            updatePlayingStatus(false);
            return false;
        }
        return true;
    }

    public boolean play() {
        // Starts only when the player is already prepared; false tells the caller to prepare
        // first.
        if (mMediaPlay.isPrepared()) {
            updatePlayingStatus(true);
            mMediaPlay.start();
            return true;
        }
        return false;
    }

    public boolean pause() {
        // Resets the button and always returns true, pausing the player only while it is playing.
        updatePlayingStatus(false);
        if (isPlaying()) {
            mMediaPlay.pause();
        }
        return true;
    }

    public boolean stop() {
        // Clears the auto-play flag so that a pending prepare cannot start playback after the
        // stop.
        mAutoPlayFlag = false;
        updatePlayingStatus(false);
        mMediaPlay.stop();
        return true;
    }

    private String getAudioUrl() {
        return null != mElementInfo ? mElementInfo.getMediaUrl() : null;
    }

    private String getMp3Url() {
        return null != mElementInfo ? mElementInfo.getMp3() : null;
    }

    // 有语音地址或mp3地址即视为有音频
    private boolean hasAudio() {
        String audioUrl=getAudioUrl();
        if (null != audioUrl && !(audioUrl.isEmpty())) {
            return true;
        }
        audioUrl=getMp3Url();
        return (null != audioUrl && !(audioUrl.isEmpty()));
    }

}
