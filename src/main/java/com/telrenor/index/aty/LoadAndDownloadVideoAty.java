/*
 * Plays a video from the bundle's URL in a JZVD player and lets the user save the same file. When
 * NetWorkStateUtils reports type 1, playback starts at once; otherwise it takes two taps.
 * Downloads go through DownLoadFile with this activity as the callback. Lifecycle methods pause,
 * resume and release the player.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.sylarix.libutils.https.DownLoadFile;
import com.sylarix.libutils.utils.FileUtil;

import java.io.File;

@Route(path = "/index/loadAndDownloadVideo")
public class LoadAndDownloadVideoAty extends BaseNoTitleAty {

    @BindView(R.id.aty_load_video_view)
    JzvdStd loadVideoView;

    @BindView(R.id.aty_load_video_play)
    ImageView loadVideoPlay;

    @BindView(R.id.aty_load_video_wifi_linear)
    LinearLayout loadVideoWifiLinear;

    /**
     * 跳转时传入的参数
     */
    @Autowired(name = "key")
    Bundle bundle;

    /**
     * Read once from the bundle's "hrefUrl"; it is used both for playback and as the download
     * source.
     */
    private String url;
    @BindView(R.id.btn_download)
    Button downloadButton;
    /**
     * Set only when onPause itself paused a playing video, so onResume restarts that video but not
     * one the user paused.
     */
    private boolean isPauseVideo = false;

    /**
     * Written by downloadFile and read back by onCompleted, which builds its message from these
     * rather than from its own parameters.
     */
    String fileName;
    String filePath;

    @Override
    public void initView() {
        if (bundle != null) {
            url = bundle.getString("hrefUrl");

            // Only the player's visibility depends on the URL being non-empty; initVideoView still
            // runs either way.
            if (!TextUtils.isEmpty(url)) {
                loadVideoView.setVisibility(View.VISIBLE);
            }

            showProgressDialog();
            initVideoView(url, "");
        }
    }

    @OnClick({R.id.aty_load_video_play, R.id.aty_load_video_wifi_linear, R.id.btn_download})
    void onClick(View view) {
        if (!ForbidFastClickUtil.isFastClick()) {
            // Without auto-start, playback takes two taps: the play icon reveals the wifi panel,
            // and tapping the panel hides it and starts the video.
            if (view.getId() == R.id.aty_load_video_play) {
                loadVideoWifiLinear.setVisibility(View.VISIBLE);
                loadVideoPlay.setVisibility(View.GONE);
            } else if (view.getId() == R.id.aty_load_video_wifi_linear) {
                loadVideoWifiLinear.setVisibility(View.GONE);
                loadVideoView.startVideo();
            } else if (view.getId() == R.id.btn_download) {
                downloadFile(url);
            }
        }
    }

    protected void downloadFile(String fileUrl) {
        DownLoadFile downLoadFile = new DownLoadFile();
        // Splits on "/" and keeps the last piece: "a/v/clip.mp4" yields "clip.mp4", trailing empty
        // pieces are dropped so "a/b/" yields "b", and a query string stays in the name.
        String[] urlParts = fileUrl.split("\\/");
        fileName = urlParts[urlParts.length - 1];
        filePath = FileUtil.getPath("download/");
        showToast("下载中");
        // Blocks repeat downloads; onCompleted makes the button clickable again.
        downloadButton.setClickable(false);
        downLoadFile.downloadDocumentFile(fileUrl, filePath, fileName, this);
    }
    @Override
    public void onCompleted(String fileName, String filePath) {
        downloadButton.setClickable(true);
        showToast("文件已保存到:Download/" + this.fileName);
        File unzipFile = new File(this.filePath + this.fileName);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.aty_load_and_download_video;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_imgv_back;
    }

    /**
     * 初始化视频
     */
    private void initVideoView(String url, String imgUrl) {
        // 不保存播放进度
        Jzvd.SAVE_PROGRESS = false;
        // 标记为已提示过，移动网络下不再弹出Wifi提示
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        // 设置视频地址，封面通过Glide加载

        loadVideoView.setUp(url, "", 0);

        // 1 * 10000000 microseconds is 10 seconds, so the poster is the frame at 10 s into the
        // video; the banner image shows while loading and on error.
        Glide.with(this).setDefaultRequestOptions(
                new RequestOptions()
                        // 封面取自视频中的时间点，单位微秒
                        .frame(1 * 10000000)
                        .centerCrop()
                        .error(R.mipmap.hall_banner)
                        .placeholder(R.mipmap.hall_banner))
                .load(url).into(loadVideoView.posterImageView);
        removeProgressDialog();
        // 判断网络
        if (NetWorkStateUtils.getAPNType(this) == 1) {
            loadVideoView.startVideo();
            loadVideoPlay.setVisibility(View.GONE);
        } else {
            loadVideoPlay.setVisibility(View.VISIBLE);
            // 隐藏播放器自带的开始按钮
            loadVideoView.startButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (loadVideoView != null && loadVideoView.state == Jzvd.STATE_PLAYING) {
            loadVideoView.mediaInterface.pause();
            loadVideoView.setState(Jzvd.STATE_PAUSE);
            isPauseVideo = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three conditions are needed: a video the user paused has isPauseVideo false and
        // stays paused; the flag is then cleared on every resume.
        if (loadVideoView != null && loadVideoView.state != Jzvd.STATE_PLAYING && isPauseVideo) {
            loadVideoView.mediaInterface.start();
            loadVideoView.setState(Jzvd.STATE_PLAYING);
        }
        isPauseVideo = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player instance. The display type is static, so it is reset to the adapter type for
        // other screens.
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled back itself, for example by leaving
        // full screen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
