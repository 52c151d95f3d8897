/*
 * Plays one video whose URL arrives in the injected bundle under "url". initView reads that URL
 * and hands it to initVideoView, which prepares the player, loads a poster frame with Glide, and
 * then either starts playback or waits for the user. When playback waits, a two-tap flow is used:
 * the play image reveals the Wi-Fi notice layout, and tapping that notice starts the video.
 * onPause and onResume share isPauseVideo, so only a video that onPause paused is resumed.
 * onDestroy releases every Jzvd player and resets a static display setting.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.NetWorkStateUtils;
import com.telrenor.index.R;
import com.telrenor.index.R2;

@Route(path = "/index/load/video")
public class LoadVideoAty extends BaseNoTitleAty {
    @BindView(R2.id.aty_load_video_view)
    JzvdStd loadVideoView;
    @BindView(R2.id.aty_load_video_play)
    ImageView loadVideoPlay;
    @BindView(R2.id.aty_load_video_wifi_linear)
    LinearLayout loadVideoWifiLinear;
    private String url;
    /**
     * Set only when onPause pauses a playing video and cleared on every onResume, so a video the
     * user paused is never restarted.
     */
    private boolean isPauseVideo = false;
    /**
     * Null when the "key" extra is missing, in which case initView does nothing further.
     */
    @Autowired(name = "key")
    Bundle bundle;
    @Override
    public void initView() {
        if (null != bundle) {
            url = bundle.getString("url");
            if (!TextUtils.isEmpty(url)) {
                loadVideoView.setVisibility(View.VISIBLE);
            }
            // The dialog is removed inside initVideoView once setup is queued. initVideoView runs
            // even for a null or empty url; only the visibility change is skipped.
            showProgressDialog();
            initVideoView(url, "");
        }
    }

    @OnClick({R2.id.aty_load_video_play,R2.id.aty_load_video_wifi_linear})
    void onClick(View view){
        // Taps inside the fast-click window are ignored, so a double tap cannot reveal the notice
        // and start playback at once.
        if (!ForbidFastClickUtil.isFastClick()) {
            if (view.getId() == R.id.aty_load_video_play) {
                loadVideoWifiLinear.setVisibility(View.VISIBLE);
                loadVideoPlay.setVisibility(View.GONE);
            } else if (view.getId() == R.id.aty_load_video_wifi_linear) {
                loadVideoWifiLinear.setVisibility(View.GONE);
                loadVideoView.startVideo();
            }
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.aty_load_video;
    }

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_imgv_back;
    }

    @Override
    protected void initialized() {
    }

    private void initVideoView(String url, String thumbnailUrl) {
        // These are static Jzvd flags, so they apply to every player in the process, not just this
        // one.
        Jzvd.SAVE_PROGRESS = false;
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        loadVideoView.setUp(url, "", 0);
        // frame(10000000L) is in microseconds, so the poster is the frame at 10 seconds.
        // hall_banner is shown while loading and if decoding fails.
        Glide.with(this)
                .setDefaultRequestOptions(new RequestOptions()
                        .frame(10000000L)
                        .centerCrop()
                        .error(com.telrenor.index.R.mipmap.hall_banner)
                        .placeholder(com.telrenor.index.R.mipmap.hall_banner))
                .load(url)
                .into(loadVideoView.posterImageView);
        removeProgressDialog();
        // Autoplay only on Wi-Fi; otherwise show the play button first
        if (NetWorkStateUtils.getAPNType(this)==1) {
            loadVideoView.startVideo();
            loadVideoPlay.setVisibility(View.GONE);
        }else {
            loadVideoPlay.setVisibility(View.VISIBLE);
            // Hiding the player's own start button leaves the play image followed by the Wi-Fi
            // notice as the only way to start.
            loadVideoView.startButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses through mediaInterface and sets the state directly, leaving other player states
        // untouched.
        if (loadVideoView != null && loadVideoView.state == Jzvd.STATE_PLAYING) {
            loadVideoView.mediaInterface.pause();
            loadVideoView.setState(Jzvd.STATE_PAUSE);
            isPauseVideo = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without the isPauseVideo check, returning to the screen would restart a video the user
        // had paused.
        if (loadVideoView != null && loadVideoView.state != Jzvd.STATE_PLAYING && isPauseVideo) {
            loadVideoView.mediaInterface.start();
            loadVideoView.setState(Jzvd.STATE_PLAYING);
        }
        isPauseVideo = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        // Resets a static setting so other players created later do not keep whatever this screen
        // used.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
    }

    @Override
    public void onBackPressed() {
        // If Jzvd reports it consumed the back press, the activity stays. Otherwise the press
        // falls through to the superclass handling.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
