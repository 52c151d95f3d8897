/*
 * Hosts a chat page in a full-screen WebView and acts as its native bridge. initView reads
 * optional location and caller details from the routed Bundle, then sets up the shared recorder
 * and the toolbar. setWebViewUrl builds the page address from stored profile values, the device id
 * and the coordinates. The page sends JSON messages to postMessage, which runs on the UI thread to
 * check microphone permission, start or stop a recording timed by mHandler and mCounter, offer to
 * dial a number, or turn a tapped link into an ARouter navigation. Finished recordings come back
 * through the result listener and are pushed into the page's getAppData function, and the
 * lifecycle callbacks pause voice wake-up while this screen is visible.
 */
package com.telrenor.index.aty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewTwoAty;
import com.telrenor.common.aty.ScanAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.Custemerh5Bean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.common.utils.NuiUtils;
import com.telrenor.common.utils.PassChangeUtils;
import com.telrenor.common.utils.SettingUtils;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.index.R;
import com.telrenor.index.beans.RrecordFileBean;
import com.huawei.sis.exception.SisException;
import com.huawei.sis.util.IOUtils;
import com.lzf.easyfloat.EasyFloat;
import com.sylarix.libutils.activity.AppManager;
import com.sylarix.libutils.listener.UIRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libutils.utils.PermissionUtils;
import com.tencent.smtt.sdk.WebView;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under an ARouter path. Callers pass their Bundle under "key", and the generated
 * CustemerAty$$ARouter$$Autowired injector copies it into idBundle.
 */
@Route(path = "/index/aty/custemer")
public class CustemerAty extends BaseWebNotitleViewTwoAty implements UIRefreshListener {
    @Autowired(name = "key")
    Bundle idBundle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wb_view)
    WebView webView;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    //上个页面类型
    private String upColumnType = "";
    //上个页面详细名称
    private String upPageName = "";
    //楼层编号
    private String location = "";
    /**
     * Created together with the activity, so mCounter's ticks run on the thread that built it. It
     * drives only the recording timer.
     */
    private Handler mHandler = new Handler();
    /**
     * Counts timer ticks for the current recording. It is reset to 0 on recordBegin and sent back
     * to the page as the clip length in seconds.
     */
    private int mCount = 0;
    /**
     * Set on recordBegin and cleared when the 60-second limit stops the recorder. recordEnd stops
     * the recorder only while this is set.
     */
    private boolean recording = false;
    /**
     * Passed as upPageName to most screens opened from chat links, and used as the title shown in
     * initView.
     */
    private String pageName = "智能对话";
    /**
     * Ticks once a second while recording. Trace: recordBegin posts it at once, raising mCount
     * from 0 to 1. After 59 further delayed ticks mCount is 60. The next tick, about 60 s in,
     * finds mCount not below 60, clears recording and stops the recorder, so a clip runs no longer
     * than about a minute unless recordEnd comes first.
     */
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            if (mCount < 60) {
                mCount++;
                mHandler.postDelayed(this, 1000);
            } else {
                recording = false;
                mHandler.removeCallbacks(mCounter);
                stopRecord();//关闭录音
            }
        }
    };
    private String lat = "";
    private String lng = "";
    private String venueId = "";

    /**
     * Request code for the camera permission asked for by the scan link.
     * onRequestPermissionsResult matches on it.
     */
    private static final int REQUEST_CODE_CAMERA = 0x0058;

    @Override
    protected int setBackButtonId() {
        // Back handling for this screen is set on the toolbar in initView.
        return 0;
    }

    @Override
    public void initView() {
        isH5Aty(false);
        setWebView(webView);
        setTransparentBarTextColor(true);//系统状态栏文字颜色
        // Turns off dragging of the app-wide floating window while the chat is open. The toolbar
        // back button, the back key and the page's closeChat message each turn it back on.
        EasyFloat.appFloatDragEnable(false);
        // Without a Bundle, lat, lng and venueId stay empty strings, and the two caller fields
        // keep their empty initial values rather than the defaults below.
        if (idBundle != null) {
            lat = idBundle.getString("lat");
            lng = idBundle.getString("lng");
            //上个页面类型
            upColumnType = idBundle.getString("upColumnType");
            // A missing or empty caller type falls back to "99", the same generic type this screen
            // passes on to the pages it opens.
            if (TextUtils.isEmpty(upColumnType)) {
                //设置默认值
                upColumnType = "99";
            }
            //上个页面详细名称
            upPageName = idBundle.getString("upPageName");
            // A missing or empty caller name falls back to a fixed default label.
            if (TextUtils.isEmpty(upPageName)) {
                upPageName = "其他";
            }
            //楼层编号
            location = idBundle.getString("location");
            //场馆编号
            venueId = idBundle.getString("venueId");
        }
        // RecordManager is obtained through getInstance, so these settings replace any
        // configuration set on it earlier.
        recordManager = RecordManager.getInstance();
        recordManager.init(getApplication(), true);
        // Clips are recorded as WAV at 16000 Hz with 16-bit PCM samples, into the app-private
        // "record" directory.
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(16000));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        recordManager.changeRecordDir(this.getDir("record", Context.MODE_PRIVATE).getAbsolutePath() + "/");
        // State changes and errors are ignored. The page learns of a recording only through the
        // result listener below.
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
            }

            @Override
            public void onError(String error) {
            }
        });
        // Receives the finished recording file and reports it to the page with its length and the
        // encoded data.
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                FileInputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(result);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    int length = 0;
                    byte[] buf = new byte[1024];
                    // Reads the whole file into memory in 1024-byte chunks until read returns -1.
                    while ((length = inputStream.read(buf)) != -1) {
                        bos.write(buf, 0, length);
                    }
                    byte[] base64 = Base64.encode(bos.toByteArray(), Base64.DEFAULT);
                    String audioBase64Data = new String(base64);
                    RrecordFileBean bean = new RrecordFileBean();
                    RrecordFileBean.ParamsBean paramsBean = new RrecordFileBean.ParamsBean();
                    // mCount counts timer ticks since recordBegin, with the first tick at 0 s. A
                    // clip stopped at 5.5 s therefore reports "6", because the ticks at 0, 1, 2,
                    // 3, 4 and 5 s have all run.
                    paramsBean.setSecond(String.valueOf(mCount));
                    try {
                        // Uses the value the SIS IOUtils helper derives from the file path. If the
                        // helper throws, href stays unset but the result is still sent to the
                        // page.
                        paramsBean.setHref(IOUtils.getEncodeDataByPath(result.getPath()));
                    } catch (SisException e) {
                        e.printStackTrace();
                    }
                    bean.setParams(paramsBean);
                    // Delivers the result by calling the page's getAppData function with the bean
                    // serialized as JSON by fastjson.
                    useH5Method("javascript:getAppData(" + JSON.toJSON(bean).toString() + ")");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closes the input stream on every path, including failed reads.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        //返回
        toolbar.setNavigationIcon(com.telrenor.common.R.mipmap.ic_back);
        // The toolbar back arrow turns floating-window dragging back on before finishing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EasyFloat.appFloatDragEnable(true);
                finish();
            }
        });
        tvBaseTitle.setText("智能对话");
        // Gives the WebView focus on every touch so fields in the page can take input.
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                webView.requestFocus();
                return false;//这个一定不能是true, 否则点击页面元素部分没反应
            }
        });
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_custemer_aty;
    }

    @Override
    public String setWebViewUrl() {
        // Profile values come from preferences with empty defaults, so a logged-out user yields
        // empty nickName, avatar and userId parameters. robotHashcode has a built-in fallback when
        // none is stored.
        String nickName = PreferencesUtils.getString(this, "nickName", "");
        String avatar = PreferencesUtils.getString(this, "avatar", "");
        String userId = PreferencesUtils.getString(this, "userId", "");
        String imei = GetForMessageUtils.getIMEI(this);
        String robotHashcode = PreferencesUtils.getString(this, "robotHashcode", "JV7fDc");
        // All values are appended as they are. lat and lng are the strings read in initView, and
        // they are empty when no Bundle was passed.
        String url = "http://203.0.113.10/im//visitor/index?nickName=" + nickName + "&avatar=" + avatar + "&userId=" + userId + "&deviceId=" + imei + "&platformConnType=12&robotHashCode=" + robotHashcode + "&om=app"
                + "&lat=" + lat + "&lng=" + lng;
        // The assembled address is passed through BackendUrl.resolve, and its result is the URL
        // returned.
        return com.sylarix.libutils.https.BackendUrl.resolve(url);
    }

    @Override
    public String useH5MethodOnPageFinished() {
        // No script is run when the page finishes loading.
        return null;
    }

    @Override
    public void h5UseNativeMethod(String parms) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the chat is visible, canWakeUp is cleared and the wake-up engine is stopped, and
        // onPause reverses both. The engine calls are skipped without microphone permission.
        canWakeUp = false;
        boolean voicePermission = isVoicePermission(this);
        if (voicePermission) {
            NuiUtils.getInstance().wakeUpStop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen sets canWakeUp and restarts wake-up, mirroring onResume.
        canWakeUp = true;
        boolean voicePermission = isVoicePermission(this);
        if (voicePermission) {
            NuiUtils.getInstance().wakeUpStart();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Turns floating-window dragging back on, matching the other exit paths.
        EasyFloat.appFloatDragEnable(true);

    }

    /**
     * Refresh callbacks are not acted on by this screen, and neither is onFailed below.
     */
    @Override
    public void onCompleted(String type, String data) {
    }

    @Override
    public void onFailed(String type, int errCode, String errMsg) {

    }

    /**
     * Shared recorder configured in initView. startRecord and stopRecord wrap it for the bridge
     * and for the timer.
     */
    private RecordManager recordManager;

    private void startRecord() {
        recordManager.start();
    }

    private void stopRecord() {
        recordManager.stop();
    }

    @JavascriptInterface
    @Override
    public void postMessage(final String args) {
        // Calls from page script arrive on a non-UI thread, so all handling is posted to the UI
        // thread, where the dialogs, navigation and mHandler are used.
        runOnUiThread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void run() {
                // When ForbidFastClickUtil reports a call too soon after the previous one, the
                // whole message is dropped, including a record start or stop.
                if (!ForbidFastClickUtil.isFastClick()) {
                    // args is a JSON object. Its "method" selects the action, and for some actions
                    // "params" holds a nested JSON object that is parsed again below.
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(args);
                    String method = map.get("method");
                    switch (method) {
                        case "checkRecordOpen"://录音检测
                            // Replies to the page with checkRecordOpen "0" when microphone
                            // permission is missing and offers to open the app's system settings
                            // page. A reply of "1" means recording can start.
                            if (!isVoicePermission(CustemerAty.this)) {
                                useH5Method(userH5MethodOther("0"));
                                //提示弹窗
                                CommonDialog dialog = new CommonDialog(CustemerAty.this, "使用语音助手需要开启系统麦克风权限", "取消", "去设置", new CommonDialog.CommonDialogListener() {
                                    @Override
                                    public void onCommonDialog(String type) {
                                        // Only the "right" button opens settings; any other choice
                                        // does nothing here.
                                        if (type.equals("right")) {
                                            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", CustemerAty.this.getPackageName(), null));
                                            startActivity(settingsIntent);
                                        }
                                    }
                                });
                                if (!dialog.isShowing()) {
                                    dialog.show();
                                }

                            } else {
                                useH5Method(userH5MethodOther("1"));
                            }
                            break;
                        case "recordBegin"://开始录制
                            // Resets the tick count and starts the recorder and the timer
                            // together, so mCount measures this clip.
                            mCount = 0;
                            recording = true;
                            startRecord();//开启录音
                            mHandler.post(mCounter);
                            break;
                        case "recordEnd"://录制结束
                            // A recordEnd after the 60-second limit finds recording false and does
                            // nothing, because the timer has already stopped the recorder.
                            if (recording) {
                                mHandler.removeCallbacks(mCounter);
                                stopRecord();//关闭录音
                            }
                            break;
                        case "closeChat":
                            EasyFloat.appFloatDragEnable(true);
                            finish();
                            break;
                        case "callOut"://打电话
                            // The nested params carry the phone number. It is shown as the dialog
                            // message and, only after the "right" button, handed to the dialer
                            // with ACTION_DIAL, which opens the dialer rather than placing the
                            // call.
                            Map<String, String> paramsMap = JSONUtils.parseKeyAndValueToMap(map.get("params"));
                            CommonDialog dialog = new CommonDialog(CustemerAty.this, paramsMap.get("phone"), getString(R.string.cancel), "呼叫", new CommonDialog.CommonDialogListener() {
                                @Override
                                public void onCommonDialog(String type) {
                                    if (type.equals("right")) {
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + paramsMap.get("phone"));
                                        intent.setData(data);
                                        startActivity(intent);
                                    }
                                }
                            });
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                            break;
                        case "imgClick"://图片点击
                            Map<String, String> imgParamsMap = JSONUtils.parseKeyAndValueToMap(map.get("params"));
                            // Links with an empty or missing url are ignored.
                            if (!TextUtils.isEmpty(imgParamsMap.get("url"))) {
                                //这里要解析路径来确认下一个页面
                                Log.e("linye_url", imgParamsMap.get("url"));
                                // Only urls containing both "?" and "&" are parsed as in-app
                                // links. Anything else opens in the panorama page.
                                if (imgParamsMap.get("url").contains("?") && imgParamsMap.get("url").contains("&")) {
                                    String url = (imgParamsMap.get("url"));
                                    // Takes the text between the first "?" and any following "?".
                                    // For example, "page?type=zp&venueId=7" gives
                                    // "type=zp&venueId=7".
                                    String query = url.split("[?]")[1];//用最开始的"?"切割
                                    Map queryParams = new ArrayMap();
                                    String[] pairs = query.split("&");//用"&"切割
                                    for (String pair : pairs) {
                                        // Pairs without a value are skipped, because "a=" and "a"
                                        // both split into one part. Only the text up to a second
                                        // "=" is kept, so "a=b=c" stores a -> b.
                                        if (pair.split("=").length < 2) {
                                            continue;
                                        } else {
                                            String key = pair.split("=")[0];//用"="切割
                                            String value = "";
                                            if (pair.split("=").length > 1) {
                                                value = pair.split("=")[1];//用"="切割
                                            }
                                            // A repeated key keeps its last value.
                                            queryParams.put(key, value);
                                        }
                                    }
                                    // Only the exact stored string "true" counts as logged in, and
                                    // the default "false" covers a missing value.
                                    String loginStatus = PreferencesUtils.getString(CustemerAty.this, "login_status", "false");
                                    // The link's type goes through PassChangeUtils.exChange, and
                                    // the returned code picks the destination. Codes not listed
                                    // fall to the default branch.
                                    switch (PassChangeUtils.exChange((String) queryParams.get("type"))) {
                                        case "kfzplb"://展品列表
                                            // Most destinations get the link's venueId, venueName
                                            // and areaCode (as location), plus pageName as
                                            // upPageName. The Bundle goes under "key", the same
                                            // extra name this screen reads its own Bundle from.
                                            Bundle bundle4 = new Bundle();
                                            bundle4.putString("venueId", (String) queryParams.get("venueId"));
                                            bundle4.putString("exhibitionId", "");
                                            bundle4.putString("upPageName", pageName);
                                            bundle4.putString("venueName", (String) queryParams.get("venueName"));
                                            bundle4.putString("location", (String) queryParams.get("areaCode"));
                                            ARouter.getInstance().build("/index/exhibits").withBundle("key", bundle4).navigation();
                                            break;
                                        case "cg"://场馆
                                            Bundle bundle = new Bundle();
                                            bundle.putString("venueId", (String) queryParams.get("venueId"));
                                            bundle.putString("upPageName", pageName);
                                            bundle.putString("venueName", (String) queryParams.get("venueName"));
                                            bundle.putString("location", (String) queryParams.get("areaCode"));
                                            ARouter.getInstance().build("/index/venues").withBundle("key", bundle).navigation();
                                            break;
                                        case "kfzppd"://展品排队
                                            // Login-gated destinations show the login prompt
                                            // instead and return from run, so no navigation
                                            // happens.
                                            if (TextUtils.isEmpty(loginStatus) || !loginStatus.equals("true")) {
                                                ARouterToLoginAty();
                                                return;
                                            } else {
                                                Bundle bundle1 = new Bundle();
                                                bundle1.putString("venueId", (String) queryParams.get("venueId"));
                                                bundle1.putString("venueName", (String) queryParams.get("venueName"));
                                                bundle1.putString("location", (String) queryParams.get("areaCode"));
                                                ARouter.getInstance().build("/index/line/up").withBundle("key", bundle1)
                                                        .navigation();
                                            }
                                            break;
                                        case "kfzllb"://展览列表
                                            Bundle bundle2 = new Bundle();
                                            bundle2.putString("upPageName", pageName);
                                            bundle2.putString("location", (String) queryParams.get("areaCode"));
                                            bundle2.putString("venueId", (String) queryParams.get("venueId"));
                                            ARouter.getInstance().build("/index/hot/exhibition").withBundle("key", bundle2)
                                                    .navigation();
                                            break;
                                        case "kfcgzy"://场馆主页
                                            Bundle bundle5 = new Bundle();
                                            bundle5.putString("venueId", (String) queryParams.get("venueId"));
                                            bundle5.putString("venueName", (String) queryParams.get("venueName"));
                                            bundle5.putString("location", (String) queryParams.get("areaCode"));
                                            ARouter.getInstance().build("/index/venues").withBundle("key", bundle5).navigation();
                                            break;
                                        case "kfdcwjlb"://调查问卷列表
                                            Bundle bundle6 = new Bundle();
                                            bundle6.putString("venueId", (String) queryParams.get("venueId"));
                                            bundle6.putString("venueName", (String) queryParams.get("venueName"));
                                            ARouter.getInstance().build("/index/questionnaire").withBundle("key", bundle6).navigation();
                                            break;
                                        case "kfmpyy"://全景图
                                            Bundle bundle7 = new Bundle();
                                            // The panorama page gets the link's urlType as its
                                            // url, with status "2" as in the default branch.
                                            bundle7.putString("url", (String) queryParams.get("urlType"));
                                            bundle7.putString("status", "2");
                                            ARouter.getInstance().build("/index/panorama").withBundle("key", bundle7).navigation();
                                            break;
                                        case "kftjlx"://推荐路线
                                            Bundle bundle9 = new Bundle();
                                            bundle9.putString("venueId", (String) queryParams.get("venueId"));
                                            bundle9.putString("venueName", (String) queryParams.get("venueName"));
                                            bundle9.putString("areaCode", (String) queryParams.get("areaCode"));
                                            ARouter.getInstance().build("/index/recommendedRoute").withBundle("key", bundle9)
                                                    .navigation();
                                            break;
                                        //---------------------公告详情模板----------------------
                                        case "kfggzx"://公告资讯
                                            Bundle bundle11 = new Bundle();
                                            bundle11.putString("newsId", (String) queryParams.get("newsId"));
                                            bundle11.putString("venueId", (String) queryParams.get("venueId"));
                                            bundle11.putString("announcementId", (String) queryParams.get("announcementId"));
                                            // Announcements and news share the /index/news route,
                                            // and only this "type" value differs between them.
                                            bundle11.putString("type", "announcement");
                                            bundle11.putString("upPageName", pageName);
                                            bundle11.putString("location", (String) queryParams.get("areaCode"));
                                            ARouter.getInstance().build("/index/news").withBundle("key", bundle11).navigation();
                                            break;
                                        //---------------------资讯详情模板----------------------
                                        case "kfxwzx"://新闻资讯
                                            Bundle bundle16 = new Bundle();
                                            bundle16.putString("venueId", (String) queryParams.get("venueId"));
                                            bundle16.putString("newsId", (String) queryParams.get("newsId"));
                                            bundle16.putString("announcementId", (String) queryParams.get("announcementId"));
                                            bundle16.putString("type", "news");
                                            bundle16.putString("upPageName", pageName);
                                            bundle16.putString("location", (String) queryParams.get("areaCode"));
                                            ARouter.getInstance().build("/index/news").withBundle("key", bundle16).navigation();
                                            break;
                                        case "kfcgxz"://参观须知
                                            Bundle bundle17 = new Bundle();
                                            bundle17.putString("columnId", (String) queryParams.get("columnId"));
                                            bundle17.putString("venueId", (String) queryParams.get("venueId"));
                                            ARouter.getInstance().build("/index/visit/notice").withBundle("key", bundle17).navigation();
                                            break;
                                        case "zp"://展品
                                            Bundle bundle19 = new Bundle();
                                            bundle19.putString("exhibitsId", (String) queryParams.get("exhibitsId"));
                                            bundle19.putString("upPageName", pageName);
                                            bundle19.putString("upColumnType", "99");
                                            bundle19.putString("venueId", (String) queryParams.get("venueId"));
                                            bundle19.putString("upColumnId", "");
                                            bundle19.putString("location", (String) queryParams.get("areaCode"));
                                            // The link's exhibitionId is passed under the name
                                            // columnSort.
                                            bundle19.putString("columnSort", (String) queryParams.get("exhibitionId"));
                                            ARouter.getInstance().build("/index/exhibits/details").withBundle("key", bundle19).navigation();
                                            break;
                                        case "zl"://展览
                                            Bundle bundle20 = new Bundle();
                                            bundle20.putString("exhibitionId", (String) queryParams.get("exhibitionId"));
                                            bundle20.putString("upPageName", pageName);
                                            bundle20.putString("venueId", (String) queryParams.get("venueId"));
                                            bundle20.putString("upColumnId", "");
                                            bundle20.putString("location", (String) queryParams.get("areaCode"));
                                            bundle20.putString("upColumnType", "99");
                                            ARouter.getInstance().build("/index/exhibition/details").withBundle("key", bundle20).navigation();
                                            break;
                                        case "hd"://活动详情
                                            // Maps activityType to a branch. "1", "2", "3" and "5"
                                            // become 0 to 3 and open the activity detail page. "4"
                                            // becomes 4 and opens volunteer recruitment. Any other
                                            // value leaves -1, so nothing opens.
                                            int i = -1;
                                            switch ((String) queryParams.get("activityType")) {
                                                case "1":
                                                    i = 0;
                                                    break;
                                                case "2":
                                                    i = 1;
                                                    break;
                                                case "3":
                                                    i = 2;
                                                    break;
                                                case "5":
                                                    i = 3;
                                                    break;
                                                case "4":
                                                    i = 4;
                                                    break;
                                                default:
                                                    break;
                                            }
                                            switch (i) {
                                                case 0:
                                                case 1:                        //现场互动
                                                case 2:                        //云参展
                                                case 3:                        //网上报名
                                                    Bundle bundle36 = new Bundle();
                                                    bundle36.putString("activityId", (String) queryParams.get("activityId"));
                                                    bundle36.putString("activityType", (String) queryParams.get("activityType"));
                                                    bundle36.putString("upPageName", pageName);
                                                    bundle36.putString("upColumnType", "99");
                                                    bundle36.putString("venueId", (String) queryParams.get("venueId"));
                                                    bundle36.putString("labelList", "");
                                                    bundle36.putString("upColumnId", "");
                                                    bundle36.putString("location", (String) queryParams.get("areaCode"));
                                                    ARouter.getInstance().build("/index/activity/detail").withBundle("key", bundle36).navigation();
                                                    break;
                                                case 4:                        //志愿招募

                                                    Bundle bundle37 = new Bundle();
                                                    bundle37.putString("admin_id", "");
                                                    bundle37.putString("venueId", (String) queryParams.get("venueId"));
                                                    bundle37.putString("service_id", "");
                                                    // The volunteer page receives a relative path built
                                                    // from the activity id; for example, id 12 gives
                                                    // "/volunteerRecruitInfo?id=12".
                                                    bundle37.putString("method", "/volunteerRecruitInfo?id=" + (String) queryParams.get("activityId"));
                                                    bundle37.putString("activityId", (String) queryParams.get("activityId"));
                                                    bundle37.putString("upPageName", pageName);
                                                    bundle37.putString("pageName", "活动详情");
                                                    bundle37.putString("upColumnType", "99");
                                                    bundle37.putString("labelList", "");
                                                    bundle37.putString("location", (String) queryParams.get("areaCode"));
                                                    ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", bundle37).navigation();
                                                    break;
                                                default:
                                                    break;
                                            }
                                            break;
                                        case "kfyxlb"://影片列表
                                            Bundle bundle8 = new Bundle();
                                            bundle8.putString("venueId", (String) queryParams.get("venueId"));
                                            bundle8.putString("upPageName", pageName);
                                            bundle8.putString("upPageType", "99");
                                            bundle8.putString("location", (String) queryParams.get("areaCode"));
                                            ARouter.getInstance().build("/index/hot/movie").withBundle("key", bundle8).navigation();
                                            break;
                                        case "yx"://影片
                                            Bundle bundle38 = new Bundle();
                                            bundle38.putString("movieId", (String) queryParams.get("filmId"));
                                            bundle38.putString("upPageName", pageName);
                                            bundle38.putString("upColumnType", "99");
                                            bundle38.putString("venueId", (String) queryParams.get("venueId"));
                                            bundle38.putString("location", (String) queryParams.get("areaCode"));
                                            ARouter.getInstance().build("/index/movie/detail").withBundle("key", bundle38).navigation();
                                            break;
                                        case "kfjf"://积分
                                            if (TextUtils.isEmpty(loginStatus) || !loginStatus.equals("true")) {
                                                ARouterToLoginAty();
                                                return;
                                            }
                                            // The only route here that navigates with this
                                            // activity passed as the context.
                                            ARouter.getInstance().build("/me/aty/my/integral").navigation(CustemerAty.this);
                                            break;
                                        case "kfshd"://热门活动
                                            // Home-screen shortcuts post string events for
                                            // EventBus subscribers and then return to the home
                                            // activity.
                                            EventBus.getDefault().post("returnToIndex");
                                            EventBus.getDefault().post("scrollToActivity");
                                            AppManager.getInstance().returnHomeActivity();
                                            break;
                                        case "kfsyx"://热门影院
                                            EventBus.getDefault().post("returnToIndex");
                                            EventBus.getDefault().post("scrollToFilm");
                                            AppManager.getInstance().returnHomeActivity();
                                            break;
                                        case "kfszl"://热门展览
                                            EventBus.getDefault().post("returnToIndex");
                                            EventBus.getDefault().post("scrollToExhibition");
                                            AppManager.getInstance().returnHomeActivity();
                                            break;
                                        case "kfskp"://数字票夹
                                            EventBus.getDefault().post("returnToHall");
                                            AppManager.getInstance().returnHomeActivity();
                                            break;
                                        case "kfqd"://签到
                                            if (TextUtils.isEmpty(loginStatus) || !loginStatus.equals("true")) {
                                                ARouterToLoginAty();
                                                return;
                                            }
                                            ARouter.getInstance().build("/me/aty/my/qrcodeSign").navigation();
                                            break;
                                        case "kfwdsc"://收藏
                                            if (TextUtils.isEmpty(loginStatus) || !loginStatus.equals("true")) {
                                                ARouterToLoginAty();
                                                return;
                                            }
                                            //0表示收藏
                                            Bundle bundle21 = new Bundle();
                                            bundle21.putInt("type", 0);
                                            ARouter.getInstance().build("/me/aty/my/collect").withBundle("key", bundle21).navigation();
                                            break;
                                        case "kfsys"://扫一扫
                                            // Opens the scanner at once when the camera permission
                                            // is already held. Otherwise it asks for the
                                            // permission, and onRequestPermissionsResult opens the
                                            // scanner if it is granted.
                                            String[] mPermissions = {Manifest.permission.CAMERA};
                                            if (!PermissionUtils.lacksPermissions(CustemerAty.this, mPermissions)) {
                                                startActivity(new Intent(CustemerAty.this, ScanAty.class));
                                            } else {
                                                requestPermissions(mPermissions, REQUEST_CODE_CAMERA);
                                            }
                                            break;
                                        case "kfxx"://消息
                                            if (TextUtils.isEmpty(loginStatus) || !loginStatus.equals("true")) {
                                                ARouterToLoginAty();
                                                return;
                                            }
                                            ARouter.getInstance().build("/index/message").navigation();
                                            break;
                                        case "kfzyzlb"://志愿者列表
                                            Bundle bundle22 = new Bundle();
                                            bundle22.putString("columnId", "");
                                            bundle22.putString("upPageName", pageName);
                                            bundle22.putString("venueId", (String) queryParams.get("venueId"));
                                            bundle22.putString("location", (String) queryParams.get("areaCode"));
                                            ARouter.getInstance().build("/index/volunteer").withBundle("key", bundle22).navigation();
                                            break;
                                        case "kfgrsz"://个人设置
                                            ARouter.getInstance().build("/me/aty/my/setting").navigation();
                                            break;
                                        case "kfwd"://我的
                                            EventBus.getDefault().post("returnToPerson");
                                            AppManager.getInstance().returnHomeActivity();
                                            break;
                                        case "kfrmhd"://热门活动
                                            Bundle bundle24 = new Bundle();
                                            bundle24.putString("venueId", (String) queryParams.get("venueId"));
                                            // Here upPageName is the venue name from the link
                                            // rather than pageName, unlike kfhdlb, which opens the
                                            // same route.
                                            bundle24.putString("upPageName", (String) queryParams.get("venueName"));
                                            bundle24.putString("location", (String) queryParams.get("areaCode"));
                                            ARouter.getInstance().build("/index/hot/activity").withBundle("key", bundle24).navigation();
                                            break;
                                        case "kfwdhd"://我的活动
                                            if (TextUtils.isEmpty(loginStatus) || !loginStatus.equals("true")) {
                                                ARouterToLoginAty();
                                                return;
                                            }
                                            //0表示我的活动
                                            Bundle bundle25 = new Bundle();
                                            bundle25.putInt("type", 0);
                                            ARouter.getInstance().build("/me/aty/my/shaky").withBundle("key", bundle25).navigation();
                                            break;
                                        case "kfty"://体验报告
                                            if (TextUtils.isEmpty(loginStatus) || !loginStatus.equals("true")) {
                                                ARouterToLoginAty();
                                                return;
                                            }
                                            ARouter.getInstance().build("/me/experienceReport").navigation();
                                            break;
                                        case "kfzhyaq"://账号与安全
                                            if (TextUtils.isEmpty(loginStatus) || !loginStatus.equals("true")) {
                                                ARouterToLoginAty();
                                                return;
                                            }
                                            ARouter.getInstance().build("/me/aty/my/accountSafe").navigation();
                                            break;
                                        case "kfhdlb"://活动列表
                                            Bundle bundle26 = new Bundle();
                                            bundle26.putString("upPageName", pageName);
                                            bundle26.putString("location", (String) queryParams.get("areaCode"));
                                            bundle26.putString("venueId", (String) queryParams.get("venueId"));
                                            ARouter.getInstance().build("/index/hot/activity").withBundle("key", bundle26).navigation();
                                            break;
                                        default:
                                            // Types not matched above open the full tapped url in
                                            // the panorama page with status "2".
                                            Bundle bundleOther = new Bundle();
                                            bundleOther.putString("url", imgParamsMap.get("url"));
                                            bundleOther.putString("status", "2");
                                            ARouter.getInstance().build("/index/panorama").withBundle("key", bundleOther).navigation();
                                            break;
                                    }
                                } else {
                                    // Urls without both "?" and "&" open as they are in the
                                    // panorama page.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", imgParamsMap.get("url"));
                                    bundle.putString("status", "2");
                                    ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();

                                }
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Shows the login prompt used by every login-gated link. The "right" button opens the login
     * page with fixed caller values, and any other choice navigates nowhere.
     */
    private void ARouterToLoginAty() {
        CommonDialog commonDialog = new CommonDialog(CustemerAty.this, getString(R.string.login_user), getString(R.string.cancel), getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialog(String type) {
                if (type.equals("right")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("upPageName", "我的");
                    bundle.putString("upColumnType", "99");
                    ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation();
                }
            }
        });
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the recorder whenever the screen is no longer visible, so recording does not
        // continue in the background.
        recordManager.stop();
    }

    /**
     * Builds the getAppData call that answers checkRecordOpen. For example, "1" yields a call
     * whose params carry checkRecordOpen "1".
     */
    private String userH5MethodOther(String recordOpen) {
        Custemerh5Bean h5Bean = new Custemerh5Bean();
        Custemerh5Bean.ParamsBean paramsBean = new Custemerh5Bean.ParamsBean();
        paramsBean.setCheckRecordOpen(recordOpen);
        h5Bean.setParams(paramsBean);
        return "javascript:getAppData(" + JSON.toJSON(h5Bean).toString() + ")";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the camera request started by the scan link. The first permission must be
        // CAMERA, and the first result decides.
        if (requestCode == REQUEST_CODE_CAMERA && permissions.length > 0 && permissions[0].equals(Manifest.permission.CAMERA)) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, ScanAty.class));
            } else {
                // A denial only shows a toast, and the scanner is not opened.
                ToastUtil.showToast(this, "请开启相机权限");
            }
        }

    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Builds this screen's analytics record from the caller type, caller name and venue read
        // in initView, plus a fixed event id and column sort.
        BuryPointRequestBean.ReqPointInfoBean reqPointInfoBean = new BuryPointRequestBean.ReqPointInfoBean(this, "",
                "09", "客服", venueId, upColumnType, upPageName);
        reqPointInfoBean.setEventId("P10001");
        reqPointInfoBean.setVenueId(venueId);
        // An empty or missing floor code is reported as "000000".
        if (TextUtils.isEmpty(location)) {
            reqPointInfoBean.setLocation("000000");
        } else {
            reqPointInfoBean.setLocation(location);
        }
        reqPointInfoBean.setColumSort("0909");
        return reqPointInfoBean;
    }
}
