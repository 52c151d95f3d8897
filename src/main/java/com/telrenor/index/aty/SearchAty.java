/*
 * Runs the search screen. It shows the locally saved search history and the server's hot terms,
 * runs a keyword search, and groups the results by content type. It then opens the chosen result's
 * detail page through ARouter, passing the arguments under the same "key" extra this screen reads
 * itself. Every network reply lands in onCompleted, which checks the response code and then
 * branches on the request URL to fill hot terms, results, empty-page recommendations, venue status
 * or a speech token. Voice input comes through several recognizer callbacks and an EventBus event,
 * and each of them fills the edit box and calls goToSearch like a typed keyword.
 */
package com.telrenor.index.aty;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.api.ApiSearch;
import com.telrenor.common.api.GetVoiceTokenApi;
import com.telrenor.common.beans.ExhibitsBean;
import com.telrenor.common.beans.SpeechResultEventBean;
import com.telrenor.common.beans.VenueDecorationBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.CommonUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.JsonParser;
import com.telrenor.common.utils.JudgeLoginUtils;
import com.telrenor.common.utils.NuiUtils;
import com.telrenor.common.utils.RecordUtils;
import com.telrenor.common.utils.SoftKeyBroadManager;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.RecommendExhibitsAdapter;
import com.telrenor.index.adapter.SearchHistoryAdapter;
import com.telrenor.index.adapter.SearchHotAdapter;
import com.telrenor.index.adapter.SearchResultAdapter;
import com.telrenor.index.beans.HistoryOfSearch;
import com.telrenor.index.beans.PopularSearch;
import com.telrenor.index.beans.ResultGlobalSearch;
import com.huawei.sis.exception.SisException;
import com.huawei.sis.util.IOUtils;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvent;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.lidroid.xutils.util.LogUtils;
import com.sylarix.libutils.activity.Commonly;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libutils.utils.PermissionUtils;
import com.sylarix.libutils.utils.StringUtils;
import com.sylarix.libview.gridview.NotRollGridView;
import com.sylarix.libview.listview.LinearListView;
import com.torrerio.dnavi.base.WebViewActivity;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索
 */
@Route(path = "/index/search")
public class SearchAty extends BaseNoTitleAty implements TextView.OnEditorActionListener, AdapterView
        .OnItemClickListener, CommonDialog.CommonDialogListener, RecommendExhibitsAdapter
        .OnRecommendExhibitsClickListener, EventListener, SoftKeyBroadManager
        .SoftKeyboardStateListener {

    /**
     * Log tag used only by the recognizer listener's volume and session logs; the other log calls
     * pass literal tags.
     */
    private static String TAG = "SearchAty";

    /**
     * Customer-service animation in the search bar; a tap opens online service, and the text
     * watcher swaps it with the clear icon, showing and replaying it while the box is empty and
     * hiding it once text is typed.
     */
    @BindView(R2.id.aty_customer_lav)
    LottieAnimationView customerLav;
    /**
     * 搜索编辑框
     */
    @BindView(R2.id.aty_search_etxt)
    EditText etxtSearch;

    /**
     * 有输入时用于清空输入
     */
    @BindView(R2.id.aty_search_imgv_search)
    ImageView imgvSearch;

    /**
     * 清除搜索历史
     */
    @BindView(R2.id.aty_search_imgv_delete)
    ImageView imgvDelete;//清除搜索历史
    /**
     * 返回
     */
    @BindView(R2.id.aty_search_imgv_back)
    ImageView imgvBack;

    /**
     * 搜索框
     */
    @BindView(R2.id.aty_search_linear_search)
    LinearLayout searchLinear;

    /**
     * 取消
     */
    @BindView(R2.id.aty_search_tv_cancel)
    TextView tvCancel;

    /**
     * 标题栏
     */
    @BindView(R2.id.aty_search_relative)
    RelativeLayout relativeBar;

    /**
     * 历史搜索标签
     */
    @BindView(R2.id.aty_search_tv_history)
    TextView tvLabelHistory;//历史搜索

    /**
     * 热门搜索标签
     */
    @BindView(R2.id.aty_search_tv_hot)
    TextView tvLabelHot;//热门搜索

    /**
     * 历史搜索词
     */
    @BindView(R2.id.aty_search_gdv_history)
    NotRollGridView gridViewHistory;

    /**
     * 搜索热搜词
     */
    @BindView(R2.id.aty_search_gdv_hot)
    NotRollGridView gridViewHot;

    /**
     * Animation shown inside the voice overlay while dictation runs; a tap on it ends a running
     * session through stopRecord.
     */
    @BindView(R2.id.aty_search_lottieAnimationView)
    LottieAnimationView searchLottieAnimationView;


    /**
     * 搜索结果
     */
    @BindView(R2.id.aty_search_list_v)
    LinearListView listResult;

    /**
     * 搜索结果列表
     */
    @BindView(R2.id.aty_search_list_view_search_result)
    ListView listViewResult;

    /**
     * 历史及热门搜索的父级
     */
    @BindView(R2.id.aty_search_sv)
    ScrollView scrollView;

    /**
     * 语音的父级
     */
    @BindView(R2.id.aty_search_voice_linear)
    LinearLayout searchVoiceLinear;

    /**
     * 语音动画的父级
     */
    @BindView(R2.id.aty_search_voice_lottie_linear)
    LinearLayout searchVoiceLottieLinear;

    /**
     * 无搜索结果时的空页
     */
    @BindView(R2.id.aty_search_relative_back)
    ViewStub viewStub;

    /**
     * Issues only the hot-search request; it is created in initialized, so it is null before that
     * runs.
     */
    private ApiSearch apiSearch;
    /**
     * Carries the keyword search, recommended exhibits and venue status requests; all of them
     * reply to this activity's onCompleted.
     */
    private ApiAdapter apiAdapter;
    /**
     * Fetches the speech-service token and then sends the recorded audio for transcription; both
     * steps are chained through onCompleted.
     */
    private GetVoiceTokenApi getVoiceTokenApi;

    /**
     * In-memory copy of history.json, newest keyword first and at most 10 entries; null until the
     * file is read or the first search runs, and null again after the user clears history.
     */
    private HistoryOfSearch historyOfSearch;
    private SearchHistoryAdapter historyAdapter;

    private SearchHotAdapter hotAdapter;
    /**
     * Set by the hotSearch reply just before hotAdapter is refreshed with the same list, so grid
     * positions map straight onto its entries.
     */
    private PopularSearch popularSearch;

    /**
     * Created on the first non-empty result and reused afterwards; the cancel button empties it
     * rather than dropping it.
     */
    private SearchResultAdapter resultAdapter;

    /**
     * Launch arguments injected from the intent extra "key"; may be null, in which case
     * requestType and venueId keep their empty defaults.
     */
    @Autowired(name = "key")
    Bundle searchBundle;
    private String venueId = "";

    /**
     * Content-type code from the launch bundle. It is sent with the hot-search request, stored in
     * each history entry, and used in onCompleted to pick which result groups to show, falling
     * back to the full group list for any unmatched code.
     */
    private String requestType = "";//搜索查询的类型

    /**
     * Absolute path of history.json inside the external cache dir, set in initView.
     */
    private String history;
    private File historyFile;

    /**
     * Recorder singleton, configured in initView for 16 kHz, 16-bit PCM WAV files; its result
     * listener starts the token-then-transcribe chain.
     */
    private RecordManager recordManager;

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_search_aty;
    }

    @Override
    protected int setBackButtonId() {
        return R.id.aty_search_imgv_back;
    }

    /**
     * Watches etxtSearch for the soft keyboard and calls onSoftKeyboardOpened or
     * onSoftKeyboardClosed, which place and hide the voice button.
     */
    private SoftKeyBroadManager softKeyBroadManager;

    @Override
    public void initBundleData() {
        // Without a bundle both values stay empty strings, and the search requests send them as
        // they are.
        if (searchBundle != null) {
            requestType = searchBundle.getString("requestType");
            venueId = searchBundle.getString("venueId");
        }
    }

    @Override
    public void initView() {
        setImmerseLayout(relativeBar);
        softKeyBroadManager = new SoftKeyBroadManager(etxtSearch);
        softKeyBroadManager.addSoftKeyboardStateListener(this);

        etxtSearch.setOnEditorActionListener(this);

        // Swaps the right-hand icon. Any text shows the clear icon and sets isClear, so a tap
        // empties the box. An empty box hides the icon and brings back the replaying
        // customer-service animation.
        etxtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入后的监听
                if (s.toString().length() > 0) {
                    isClear = true;
                    imgvSearch.setVisibility(View.VISIBLE);
                    imgvSearch.setImageResource(R.mipmap.ic_clear);
                    customerLav.setVisibility(View.GONE);
                } else {
                    isClear = false;
                    imgvSearch.setVisibility(View.GONE);
                    customerLav.setVisibility(View.VISIBLE);
                    customerLav.setVisibility(View.VISIBLE);
                    customerLav.setAnimation("customer_search.zip");
                    customerLav.playAnimation();
                }
            }
        });

        // History persists as JSON in the external cache dir. When the file exists it is parsed
        // once here and the history section is shown; otherwise the section stays hidden until the
        // first search creates it.
        history = getExternalCacheDir() + "/history.json";
        historyFile = new File(history);
        if (historyFile.exists()) {
            historyOfSearch = JSON.parseObject(CommonUtils.getJson(history),
                    HistoryOfSearch.class);
            tvLabelHistory.setVisibility(View.VISIBLE);
            imgvDelete.setVisibility(View.VISIBLE);
            gridViewHistory.setVisibility(View.VISIBLE);//搜索历史词
            historyAdapter = new SearchHistoryAdapter(historyOfSearch.getData());
            gridViewHistory.setAdapter(historyAdapter);
            // Tapping a history chip reruns that keyword: it fills the box, shows progress and
            // searches, which also moves the chip to the front of the list.
            gridViewHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    String search = historyOfSearch.getData().get(i).getKeyWord();
                    etxtSearch.setText(search);
                    showProgressDialog();
                    goToSearch(search);
                }
            });
        }
        // The hot grid starts empty and the hotSearch reply in onCompleted fills it. Its click
        // handler reads positions from popularSearch, the same list the adapter was given.
        hotAdapter = new SearchHotAdapter(null);
        gridViewHot.setAdapter(hotAdapter);//搜索热搜索词
        gridViewHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String search = popularSearch.getHotSearchList().get(i).getPopularVocabulary();
                etxtSearch.setText(search);
                showProgressDialog();
                goToSearch(search);
            }
        });
        // Asks up front, under request code 123, for whichever of the audio, network and storage
        // permissions are not yet granted.
        initPermission();

        // Recorder setup: WAV output, 16000 Hz sample rate and 16-bit PCM, saved into the
        // app-private "record" directory; the path ends with a slash so file names can be appended
        // directly.
        recordManager = RecordManager.getInstance();
        recordManager.init(getApplication(), true);
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(16000));
        recordManager.changeRecordConfig(recordManager.getRecordConfig()
                .setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));

        recordManager.changeRecordDir(getDir("record", MODE_PRIVATE).getAbsolutePath() + "/");
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {

            }

            @Override
            public void onError(String error) {

            }
        });

        // When a recording finishes, its file is encoded into inWorldVoice and a token request is
        // sent; onCompleted picks up the token and submits inWorldVoice for transcription. On
        // SisException the chain stops here and only the stack trace is printed.
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                try {
                    //能成功转换
                    inWorldVoice = IOUtils.getEncodeDataByPath(result.getPath());
                    getVoiceTokenApi.getVoiceToken(SearchAty.this, SearchAty.this);
                } catch (SisException e) {
                    e.printStackTrace();
                }
            }
        });
        // The recognizer created here is the one start() configures and listens with; the dialog
        // shares the same RecordUtils init listener.
        mIat = SpeechRecognizer.createRecognizer(SearchAty.this, RecordUtils.getInstance().mInitListener);//初始化SpeechRecognizer
        // 初始化听写Dialog
        mIatDialog = new RecognizerDialog(this, RecordUtils.getInstance().mInitListener);
        // 听写参数设置
        mSharedPreferences = getSharedPreferences("com.iflytek.setting", MODE_PRIVATE);
    }

    @Override
    protected void initialized() {
        // The API helpers are created before any request is sent. Progress is then shown and hot
        // searches are requested with the saved userId and the launch requestType; the reply is
        // handled under "hotSearch" in onCompleted.
        apiSearch = new ApiSearch();
        getVoiceTokenApi = new GetVoiceTokenApi();
        apiAdapter = new ApiAdapter();
        customerLav.setVisibility(View.VISIBLE);
        customerLav.setAnimation("customer_search.zip");
        customerLav.playAnimation();
        showProgressDialog();
        apiSearch.hotSearch(this, "", "", "", PreferencesUtils.getString(this,
                "userId", ""), "", requestType, this);
        customerLav.setVisibility(View.VISIBLE);
        customerLav.setAnimation("customer_search.zip");
        customerLav.playAnimation();
    }


    /**
     * The single permission checked before voice input starts; if it is missing, a request is made
     * under REQUEST_CODE_AUDIO.
     */
    String[] permissionRecordAudio = new String[]{Manifest.permission.RECORD_AUDIO};

    /**
     * Request code matched in onRequestPermissionsResult to set up the wake-up and speech engines
     * once audio is granted.
     */
    private static final int REQUEST_CODE_AUDIO = 102;
    @OnClick({R2.id.aty_customer_lav, R2.id.aty_search_voice_linear,
            R2.id.aty_search_tv_cancel, R2.id.aty_search_imgv_search,
            R2.id.aty_search_imgv_delete,R2.id.aty_search_lottieAnimationView})
    public void onClick(View view) {
        // Drops taps that come too soon after the previous one, for every view bound to this
        // handler.
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        // Tapping the recording animation while recording stops the counter and the session.
        // Because this id matches none of the branches below, the tap then reaches the final else.
        if (view.getId() == R.id.aty_search_lottieAnimationView){
            if (recording){
                mHandler.removeCallbacks(mCounter);
                stopRecord();
            }
        }
        if (view.getId() == R.id.aty_customer_lav) {//在线客服
            // Opens online customer service with page name "搜索" and column code "99", the same
            // values this class passes as upPageName and upColumnType.
            new JudgeLoginUtils().connectSuccess(this, "", "搜索", "99", "");
        } else if (view.getId() == R.id.aty_search_voice_linear) {//语音
            // On API 23 and above, a missing audio permission is requested, and voice input waits
            // for onRequestPermissionsResult. Below 23 nothing happens here. With the permission
            // granted, start() begins dictation.
            if (PermissionUtils.lacksPermissions(this, permissionRecordAudio)) {
                // 申请权限
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(permissionRecordAudio, REQUEST_CODE_AUDIO);
                }
            } else {
                // 已授权
                start();
            }
        } else if (view.getId() == R.id.aty_search_tv_cancel) {
            // Cancel acts as back when neither results nor an empty page are visible, that is,
            // when the empty page was never inflated or is hidden. Otherwise it clears the results
            // and brings back the history/hot panel.
            if (listViewResult.getVisibility() == View.GONE && scrollEmpty == null) {
                finish();
                return;
            }
            if (listViewResult.getVisibility() == View.GONE && scrollEmpty != null && scrollEmpty
                    .getVisibility() == View.GONE) {
                finish();
                return;
            }
            if (resultAdapter != null) {
                resultAdapter.refresh(null);
                listViewResult.setVisibility(View.GONE);
            }
            // Restoring only applies once the empty page exists; it undoes the white bar, dark
            // text and dark back icon that showEmpty set.
            if (scrollEmpty != null) {
                scrollView.setVisibility(View.VISIBLE);
                scrollEmpty.setVisibility(View.GONE);
                relativeBar.setBackgroundResource(R.mipmap.app_theme_bar);
                searchLinear.setBackgroundResource(R.drawable.shape_fgt_index_tv_search);
                tvCancel.setTextColor(getResources().getColor(android.R.color.white));
                imgvBack.setImageResource(R.mipmap.ic_back);
                setTransparentBarTextColor(false);
            }
        } else if (view.getId() == R.id.aty_search_imgv_search) {
            //有输入时清空输入
            if (isClear) {
                etxtSearch.setText("");
            }
        } else if (view.getId() == R.id.aty_search_imgv_delete) {
            // The confirmation dialog appears only while history.json exists; the answer comes
            // back in onCommonDialog.
            if (historyFile.exists()) {
                CommonDialog dialog = new CommonDialog(this, "确认删除全部历史搜索记录？",
                        "取消", "确认", this);
                dialog.changeButtonBg();
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }else {
            Log.e("LOG" , "ELSE");
        }
    }

    @Override
    public void onCommonDialog(String resultFlag) {
        // Only the "right" flag clears history. Memory, adapter, section views and the file are
        // all dropped, so the next search starts a new list.
        if (resultFlag.equals("right")) {
            historyOfSearch = null;
            historyAdapter.refresh(null);
            tvLabelHistory.setVisibility(View.GONE);
            imgvDelete.setVisibility(View.GONE);
            gridViewHistory.setVisibility(View.GONE);
            historyFile.delete();
        }
    }

    /**
     * Header rows built by addList carry a non-empty "title" and are ignored. Item rows are routed
     * by their "requestType" code to a detail page, and every ARouter route gets its arguments
     * under the "key" extra. An unknown code does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (TextUtils.isEmpty(resultAdapter.getItem(i).get("title"))) {
            String dataId = resultAdapter.getItem(i).get("dataID");
            String type = resultAdapter.getItem(i).get("requestType");
            // This local venueId comes from the tapped item and shadows the field of the same name
            // for every branch below.
            String venueId = resultAdapter.getItem(i).get("venueId");
            String exhibitionId = resultAdapter.getItem(i).get("exhibitionId");
            String areaCode = resultAdapter.getItem(i).get("areaCode");
            String tencentUrl=resultAdapter.getItem(i).get("tencentUrl");
            Log.e("---------360问题","type"+type);
            switch (type) {
                case "ZL": {//展览
                    Bundle bundle = new Bundle();
                    bundle.putString("exhibitionId", dataId);
                    bundle.putString("upPageName", "搜索");
                    bundle.putString("areaCode", areaCode);
                    bundle.putString("venueId", venueId);
                    bundle.putString("upColumnType", "99");
                    ARouter.getInstance().build("/index/exhibition/details")
                            .withBundle("key", bundle).navigation();
                    break;
                }
                case "KP": {//科普
                    Bundle bundle = new Bundle();
                    bundle.putString("upPageName", "搜索");
                    bundle.putString("articleId", dataId);
                    bundle.putString("columnId", dataId);
                    Log.e("dbg+科普",""+resultAdapter.getItem(i));
                    bundle.putString("columSortLabel", "科普");
                    bundle.putString("upColumnId", "");
                    bundle.putString("pageName", "科普详情");
                    bundle.putString("status", "1");
                    // With a tencentUrl the article opens in the panorama page with that url;
                    // otherwise the article detail route gets the same bundle without it.
                    if(!TextUtils.isEmpty(tencentUrl)){
                        bundle.putString("url", tencentUrl);
                        ARouter.getInstance().build("/index/panorama")
                                .withBundle("key", bundle).navigation();
                    }else {
                        ARouter.getInstance().build("/hall/aty/hallArticleDetail")
                                .withBundle("key", bundle)
                                .navigation();
                    }
                    break;
                }
                // Same route and keys as onRecommendExhibitsClick, with the item's exhibitionId
                // sent as columnSort and its areaCode sent as location.
                case "ZP": {//珍品
                    Bundle bundle = new Bundle();
                    bundle.putString("exhibitsId", dataId);
                    bundle.putString("upPageName", "搜索");
                    bundle.putString("venueId", venueId);
                    bundle.putString("upColumnType", "99");
                    bundle.putString("upColumnId", "");
                    bundle.putString("columnSort", exhibitionId);
                    bundle.putString("location", areaCode);
                    ARouter.getInstance().build("/index/exhibits/details")
                            .withBundle("key", bundle).navigation();
                    break;
                }
                case "HD": {//活动
                    // Activities need a dataId. Labels 1, 2, 3 and 5 open the activity detail
                    // route with the label as activityType. Label 4 opens the volunteer page with
                    // the id in its method path; for example, dataId 7 gives
                    // "/volunteerRecruitInfo?id=7". Any other label does nothing.
                    if (!TextUtils.isEmpty(dataId)) {
                        final String label = resultAdapter.getItem(i).get("label");
                        switch (label) {
                            case "1":
                            case "2":
                            case "3":
                            case "5": {
                                Bundle bundle = new Bundle();
                                bundle.putString("activityId", dataId);
                                bundle.putString("activityType", label);
                                bundle.putString("upPageName", "搜索");
                                bundle.putString("upColumnType", "99");
                                bundle.putString("venueId", venueId);
                                bundle.putString("labelList", "");
                                bundle.putString("upColumnId", "");
                                bundle.putString("location", areaCode);
                                ARouter.getInstance().build("/index/activity/detail")
                                        .withBundle("key", bundle).navigation();
                                break;
                            }
                            case "4": {
                                Bundle bundle = new Bundle();
                                bundle.putString("admin_id", "");
                                bundle.putString("venueId", venueId);
                                bundle.putString("service_id", "");
                                bundle.putString("volunteerId", PreferencesUtils.getString
                                        (SearchAty.this, "volunteerId", ""));
                                bundle.putString("method", "/volunteerRecruitInfo?id=" + dataId);
                                bundle.putString("activityId", dataId);
                                bundle.putString("upPageName", "搜索");
                                bundle.putString("pageName", "活动详情");
                                bundle.putString("upColumnType", "99");
                                bundle.putString("labelList", "");
                                bundle.putString("location", areaCode);
                                ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail")
                                        .withBundle("key", bundle).navigation();
                                break;
                            }
                        }
                    }
                    break;
                }
                // Movies are the only result type sent with column code "05" instead of "99".
                case "YX": { //影院
                    Bundle bundle = new Bundle();
                    bundle.putString("upPageName", "搜索");
                    bundle.putString("movieId", dataId);
                    bundle.putString("venueId", venueId);
                    bundle.putString("upColumnType", "05");
                    bundle.putString("location", areaCode);
                    ARouter.getInstance().build("/index/movie/detail").withBundle("key", bundle).navigation();
                    break;
                }
                // Opens the same volunteer detail route as activity label 4, but with a fixed
                // method path and the saved volunteerId.
                case "ZM": { //招募
                    Bundle bundle = new Bundle();
                    bundle.putString("admin_id", "");
                    bundle.putString("venueId", venueId);
                    bundle.putString("service_id", "");
                    bundle.putString("volunteerId", PreferencesUtils.getString(SearchAty
                            .this, "volunteerId", ""));
                    bundle.putString("method", "/recruitmentDetails");
                    bundle.putString("activityId", dataId);
                    bundle.putString("upPageName", "搜索");
                    bundle.putString("pageName", "志愿者招募详情");
                    bundle.putString("upColumnType", "99");
                    bundle.putString("labelList", "");
                    bundle.putString("location", areaCode);
                    ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail")
                            .withBundle("key", bundle).navigation();
                    break;
                }
                // News opens the same volunteer detail route as recruitment; only the method path
                // and page name tell the two apart.
                case "FC": {//志愿者新闻
                    Bundle bundle = new Bundle();
                    bundle.putString("admin_id", "");
                    bundle.putString("venue_id", venueId);
                    bundle.putString("service_id", "");
                    bundle.putString("volunteerId", PreferencesUtils.getString
                            (SearchAty.this, "volunteerId", ""));
                    bundle.putString("method", "/newsInformation");
                    bundle.putString("activityId", dataId);
                    bundle.putString("upPageName", "搜索");
                    bundle.putString("pageName", "志愿者新闻详情");
                    bundle.putString("upColumnType", "99");
                    bundle.putString("labelList", "");
                    bundle.putString("location", areaCode);
                    ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail")
                            .withBundle("key", bundle).navigation();
                    break;
                }
                case "CG":
                    Log.e("---------360问题","forcedEntry"+resultAdapter.getItem(i));
                    if (!StringUtils.isEmpty(resultAdapter.getItem(i).get("forcedEntry")) &&
                            resultAdapter.getItem(i).get("forcedEntry").equals("1")
                    ){//强制进入全景时直接打开全景漫游，否则查询场馆装修状态
                        WebViewActivity.loadUrl(this, resultAdapter.getItem(i).get("panoramaResources"),
                                "全景漫游");
                    }else {
                        // When entry is not forced, the venue's name, area and id are kept in
                        // fields. The answer arrives later in onCompleted under
                        // "getVenueFormalPublish", which needs them to open the venue page.
                        venueDecorationName = resultAdapter.getItem(i).get("venueName");
                        venueDecorationLocation = resultAdapter.getItem(i).get("areaCode");
                        venueDecorationVenueId = venueId;
                        showProgressDialog();
                        apiAdapter.getVenueFormalPublish(this, venueId,this);
                    }

                    break;
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Only the IME search action starts a search. Returning goToSearch's result marks the
        // action as handled only when the box had text, so an empty box leaves the default
        // behaviour in place.
        if (id == EditorInfo.IME_ACTION_SEARCH) {
            return goToSearch(Commonly.getViewText(etxtSearch));
        }
        return false;
    }

    /**
     * Saves the keyword to history, then starts the search. Any equal keyword already stored is
     * removed before the new entry goes to index 0, so a repeat moves to the front instead of
     * appearing twice. Empty input returns false without touching history or the network.
     */
    private boolean goToSearch(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            //历史记录存储到本地
            HistoryOfSearch.DataBean dataBean = new HistoryOfSearch.DataBean();
            dataBean.setKeyWord(keyword);
            dataBean.setRequestType(requestType);
            if (historyOfSearch == null) {
                historyOfSearch = new HistoryOfSearch();
            }
            if (historyOfSearch.getData() != null) {
                for (int i = 0; i < historyOfSearch.getData().size(); i++) {
                    if (keyword.equals(historyOfSearch.getData().get(i).getKeyWord())) {
                        historyOfSearch.getData().remove(i);
                        break;
                    }
                }
                historyOfSearch.getData().add(0, dataBean);
            } else {
                List<HistoryOfSearch.DataBean> data = new ArrayList<>();
                data.add(dataBean);
                historyOfSearch.setData(data);
            }
            // Caps the list at 10. For example, with 10 stored entries a new keyword makes 11, and
            // removing index 10 drops the oldest; a repeated keyword keeps the size unchanged.
            if (historyOfSearch.getData().size() > 10) {
                historyOfSearch.getData().remove(10);
            }
            if (historyAdapter == null) {
                historyAdapter = new SearchHistoryAdapter(historyOfSearch.getData());
                gridViewHistory.setAdapter(historyAdapter);
            } else {
                historyAdapter.refresh(historyOfSearch.getData());
            }
            tvLabelHistory.setVisibility(View.VISIBLE);
            imgvDelete.setVisibility(View.VISIBLE);
            gridViewHistory.setVisibility(View.VISIBLE);//搜索历史词
            // Rewrites history.json with the whole list on every search.
            CommonUtils.outPrint(history, JSON.toJSON(historyOfSearch).toString());
            // The query text is read back from the edit box, and every caller sets the box to the
            // keyword first. The reply returns under "localsearch" in onCompleted.
            apiAdapter.search
                    (this, "", "", "",
                            PreferencesUtils.getString(this, "userId", ""), "",
                            Commonly.getViewText(etxtSearch), "",venueId, this);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Empty-result page, inflated lazily from viewStub by showEmpty; null means it was never
     * shown, which the cancel button uses to decide whether to finish.
     */
    private ScrollView scrollEmpty;
    private RecyclerView staggeredGridView;
    /**
     * Shows up to six recommended exhibits on the empty page; filled by the "recExhibits" reply.
     */
    private RecommendExhibitsAdapter emptyAdapter;

    @Override
    public void onRecommendExhibitsClick(int position, String id, String venueId, String
            columnType, String areaCode) {
        // Opens the exhibit detail route for a recommendation on the empty page, unless the tap
        // came too quickly after the previous one.
        if (!ForbidFastClickUtil.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("exhibitsId", id);
            bundle.putString("upPageName", "搜索");
            bundle.putString("upColumnType", "99");
            bundle.putString("venueId", venueId);
            bundle.putString("upColumnId", "");
            bundle.putString("columnSort", columnType);
            bundle.putString("location", areaCode);
            ARouter.getInstance().build("/index/exhibits/details")
                    .withBundle("key", bundle).navigation();
        }
    }

    @Override
    public void onFailed(String url, int code, String msg) {
        // Whichever request failed, the progress dialog is dismissed after the base class handles
        // the failure.
        super.onFailed(url, code, msg);
        removeProgressDialog();
    }

    /**
     * One reply handler for every request started here. Each branch is chosen by a substring of
     * the request URL, and the branches are checked one after another rather than as else-if.
     */
    @Override
    public void onCompleted(String url, String msg) {
        Log.e("------360问题url:",url);
        //令牌接口的响应不写入日志
        if (!url.contains("huaweiyun/accessToken1")) {
            Log.e("------360问题",msg);
        }
        // The body is flattened into a map, and its RespInfo object into a second map. Every
        // branch runs only when RespInfo's errorCode equals "00000000"; any other code just
        // dismisses the progress dialog.
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(msg);
        Map<String, String> infoMap = JSONUtils.parseKeyAndValueToMap(map.get("RespInfo"));
        if (url.contains("myhuaweicloud.com")) {
                Log.e("dbg123" , "" + msg);
            }

        if ("00000000".equals(infoMap.get("errorCode"))) {
            // Token reply: the token and project id are used at once to send inWorldVoice, the
            // audio encoded when the last recording finished.
            if (url.contains("huaweiyun/accessToken1")) {
                String accessToken = map.get("accessToken");
                String projectId = map.get("projectId");
                getVoiceTokenApi.callGetVoiceInWord(this, accessToken, projectId, inWorldVoice, new ApiListener() {
                    @Override
                    public void onError(String s, int i) {
                        Log.e("dbg0001", "" + i);
                    }

                    @Override
                    public void onError(String s, String s1) {
                        Log.e("dbg0002", s1);
                    }

                    @Override
                    public void onComplete(String s, String s1) {
                        //{"result":{"text":"汉字"}}
                        Map<String, String> responseMap = JSONUtils.parseKeyAndValueToMap(s1);
                        String resultJson = responseMap.get("result");
                        String resultTxt = JSONUtils.parseKeyAndValueToMap(resultJson).get("text");
                        // The transcription callback switches to the UI thread before touching
                        // views; a reply without result.text does nothing beyond the log.
                        if (resultTxt != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    etxtSearch.setText(resultTxt);
                                    showProgressDialog();
                                    goToSearch(resultTxt);
                                }
                            });

                        }
                        Log.e("dbg0003", s1);
                    }
                });
            }
            // Venue status reply for a "CG" tap. formalPublish "1" opens the venue page using the
            // fields stored in onItemClick; any other value shows a toast saying the venue is
            // being fitted out.
            if (url.contains("getVenueFormalPublish")){//场馆装修状态
                VenueDecorationBean bean = JSON.parseObject(msg, VenueDecorationBean.class);
                String formalPublish = bean.getFormalPublish();
                if (formalPublish.equals("1")){
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("venueId", venueDecorationVenueId);
                    bundle1.putString("venueName", venueDecorationName);
                    bundle1.putString("location", venueDecorationLocation);
                    ARouter.getInstance().build("/index/venues")
                            .withBundle("key", bundle1).navigation();

                }else {
                    ToastUtil.showToast(this,"场馆已入驻，正在装修...");
                }
                removeProgressDialog();
            }
            // Recommendations for the empty page, cut to the first six; for example, nine exhibits
            // give a count of 6 and four give 4.
            if (url.contains("recExhibits")) {
                ExhibitsBean exhibitsBean = JSON.parseObject(msg, ExhibitsBean.class);
                List<ExhibitsBean.ExhibitsListBean> datas = new ArrayList<>();
                int count = exhibitsBean.getExhibitsList().size() > 6 ? 6 : exhibitsBean
                        .getExhibitsList().size();
                for (int i = 0; i < count; i++) {
                    datas.add(exhibitsBean.getExhibitsList().get(i));
                }
                emptyAdapter.refresh(datas);
                removeProgressDialog();
            }
            // Hot terms: shows the hot section's label and icon, keeps the reply in popularSearch
            // for click lookups, and hands its list to the grid.
            if (url.contains("hotSearch")) {
                tvLabelHot.setVisibility(View.VISIBLE);
                gridViewHot.setVisibility(View.VISIBLE);
                tvLabelHot.setText("热门搜索");
                tvLabelHot.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.aty_search_tv_hot, 0, 0, 0);//热门搜索
                popularSearch = JSON.parseObject(msg, PopularSearch.class);
                hotAdapter.refresh(popularSearch.getHotSearchList());
                removeProgressDialog();
            }
            if (url.contains("localsearch")) {
                ResultGlobalSearch resultGlobalSearch = JSON.parseObject(msg, ResultGlobalSearch.class);
                // An empty searchList goes straight to the empty page.
                if (!resultGlobalSearch.getSearchList().isEmpty()) {
                    //按当前搜索类型对应的分组整理搜索结果
                    List<Map<String, String>> adapterList = new ArrayList<>();
                    String[] requestTypeArr = null;
                    String[] requestTypeTitleArr = null;
                    // The string-array pair picked here lists the type codes and their group
                    // titles in display order. KPTD and KP share the KP pair, and any other
                    // requestType, including an empty one, gets the full search_result_type pair.
                    if (requestType.equals("KPTD") || requestType.equals("KP")) {
                        requestTypeArr = getResources().getStringArray
                                (R.array.search_result_kp_type);
                        requestTypeTitleArr = getResources().getStringArray
                                (R.array.search_result_kp_type_title);
                    } else if (requestType.equals("ZP")) {
                        requestTypeArr = getResources().getStringArray
                                (R.array.search_result_zp_type);
                        requestTypeTitleArr = getResources().getStringArray
                                (R.array.search_result_zp_type_title);
                    } else if (requestType.equals("HD")) {
                        requestTypeArr = getResources().getStringArray
                                (R.array.search_result_hd_type);
                        requestTypeTitleArr = getResources().getStringArray
                                (R.array.search_result_hd_type_title);
                    } else if (requestType.equals("YX")) {
                        requestTypeArr = getResources().getStringArray
                                (R.array.search_result_yx_type);
                        requestTypeTitleArr = getResources().getStringArray
                                (R.array.search_result_yx_type_title);
                    }else if (requestType.equals("ZL")) {
                        requestTypeArr = getResources().getStringArray
                                (R.array.search_result_zl_type);
                        requestTypeTitleArr = getResources().getStringArray
                                (R.array.search_result_zl_type_title);
                    }else if (requestType.equals("FC")) {
                        requestTypeArr = getResources().getStringArray
                                (R.array.search_result_fc_type);
                        requestTypeTitleArr = getResources().getStringArray
                                (R.array.search_result_fc_type_title);
                    }else if (requestType.equals("ZM")) {
                        requestTypeArr = getResources().getStringArray
                                (R.array.search_result_zm_type);
                        requestTypeTitleArr = getResources().getStringArray
                                (R.array.search_result_zm_type_title);
                    }else if (requestType.equals("LX")) {
                        requestTypeArr = getResources().getStringArray
                                (R.array.search_result_lx_type);
                        requestTypeTitleArr = getResources().getStringArray
                                (R.array.search_result_lx_type_title);
                    }else if (requestType.equals("WJ")) {
                        requestTypeArr = getResources().getStringArray
                                (R.array.search_result_wj_type);
                        requestTypeTitleArr = getResources().getStringArray
                                (R.array.search_result_wj_type_title);
                    }else {
                        requestTypeArr = getResources().getStringArray
                                (R.array.search_result_type);
                        requestTypeTitleArr = getResources().getStringArray
                                (R.array.search_result_type_title);

                    }
                    // Index i of both arrays is read together, so each pair needs equal lengths; a
                    // shorter title array would throw. A group is added only when addList returned
                    // more than its header, that is, at least one match, so empty groups
                    // disappear.
                    for (int i = 0; i < requestTypeArr.length; i++) {
                        List<Map<String, String>> list = addList(resultGlobalSearch.getSearchList(),
                                requestTypeArr[i], requestTypeTitleArr[i]);
                        if (list.size() > 1) {
                            adapterList.addAll(list);
                        }
                    }
                    // With results, the empty page is hidden if it exists; the adapter is built
                    // once and afterwards refreshed with the new list and the current search key.
                    if (!adapterList.isEmpty()) {
                        if (scrollEmpty != null) {
                            scrollEmpty.setVisibility(View.GONE);
                        }
                        listViewResult.setVisibility(View.VISIBLE);
                        if (resultAdapter == null) {
                            resultAdapter = new SearchResultAdapter(adapterList,
                                    Commonly.getViewText(etxtSearch));
                            listViewResult.setAdapter(resultAdapter);
                            listViewResult.setOnItemClickListener(this);
                        } else {
                            resultAdapter.setSearchKey(Commonly.getViewText(etxtSearch));
                            resultAdapter.refresh(adapterList);
                        }
                    } else {
                        // Reached when the search list was non-empty but no group matched, for
                        // example when every item's type is missing from the chosen arrays.
                        showEmpty();
                    }
                } else {
                    showEmpty();
                }
                removeProgressDialog();
            }
        } else {
            removeProgressDialog();
        }
    }

    /**
     * Switches to the empty-result look: hides the results and the history/hot panel, turns the
     * bar white with dark text and icons, and shows the recommendations page. A ViewStub can be
     * inflated only once, so later calls just reveal the page already built. Each call asks again
     * for recommended exhibits.
     */
    private void showEmpty() {
        listViewResult.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        relativeBar.setBackgroundResource(android.R.color.white);
        searchLinear.setBackgroundResource(R.drawable.shape_fgt_index_tv_search_black);
        tvCancel.setTextColor(this.getResources().getColor(R.color.gray3));
        imgvBack.setImageResource(R.mipmap.ic_back_black);
        setTransparentBarTextColor(true);
        if (scrollEmpty == null) {
            viewStub.inflate();
            scrollEmpty = (ScrollView) findViewById(R.id.aty_search_empty_scroll);
            staggeredGridView = (RecyclerView) findViewById(R.id.aty_search_empty_stagger);
            // A one-column staggered grid, so the recommendations stack vertically.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new
                    StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridView.setLayoutManager(staggeredGridLayoutManager);
            emptyAdapter = new RecommendExhibitsAdapter(this, null);
            staggeredGridView.setAdapter(emptyAdapter);
            emptyAdapter.setOnRecommendExhibitsClickListener(SearchAty.this);
        } else {
            scrollEmpty.setVisibility(View.VISIBLE);
        }
        showProgressDialog();
        apiAdapter.getIndex(this, "recExhibits", this, "", "", "", "other");
    }

    /**
     * Builds one result group for a type code. It starts with a header map holding the group title
     * in "title" and blanks elsewhere, then adds one map per searchList item whose requestType
     * equals the code, with "title" blank and the item's title in "content". For example, two
     * matching items give a three-element list. The requestType parameter shadows the field.
     */
    private List<Map<String, String>> addList(List<ResultGlobalSearch.SearchListBean>
                                                      searchList, String requestType, String type) {
        List<Map<String, String>> adapterList = new ArrayList<>();
        Map<String, String> title = new HashMap<>();
        title.put("title", type);
        title.put("content", "");
        title.put("dataID", "");
        title.put("requestType", requestType);
        title.put("label", "");
        title.put("venueId", "");
        title.put("venueName", "");
        title.put("exhibitionId", "");
        title.put("forcedEntry", "");
        title.put("panoramaResources", "");
        adapterList.add(title);
        for (ResultGlobalSearch.SearchListBean searchListBean : searchList) {
            if (requestType.equals(searchListBean.getRequestType())) {
                Map<String, String> search = new HashMap<>();
                search.put("title", "");
                search.put("content", searchListBean.getTitle());
                search.put("dataID", searchListBean.getDataID());
                search.put("requestType", requestType);
                search.put("label", searchListBean.getLabel());
                search.put("venueId", searchListBean.getVenueId());
                search.put("venueName", searchListBean.getVenueName());
                search.put("exhibitionId", searchListBean.getExhibitionId());
                search.put("forcedEntry",searchListBean.getForcedEntry());
                search.put("panoramaResources",searchListBean.getPanoramaResources());
                adapterList.add(search);
            }
        }
        return adapterList;
    }

    /**
     * 申请所需权限
     */
    private void initPermission() {
        // Only permissions not yet granted are collected, and they are requested together under
        // code 123; if all are granted, no request is made.
        String permissions[] = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        ArrayList<String> toApplyList = new ArrayList<String>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
                //进入到这里代表没有权限.
            }
        }
        String permissionArray[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(permissionArray), 123);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the voice button's request code is acted on. On grant, the shared NuiUtils engines
        // are set up and wake-up listening starts; start() is not called here, so the user taps
        // voice again to dictate. A denial shows a toast.
        if (requestCode == REQUEST_CODE_AUDIO) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                NuiUtils.getInstance().initWakeUp(this);
                NuiUtils.getInstance().initSpeech(this);
                NuiUtils.getInstance().setHasPermission(true);
                NuiUtils.getInstance().wakeUpStart();
            } else {
                ToastUtil.showToast(this, "请开启录音权限");
            }
        }
    }

    /**
     * Main-thread handler that runs mCounter once a second.
     */
    private Handler mHandler = new Handler();
    //录音最长30秒
    private int mCount = 0;
    /**
     * True from start() until the counter reaches 30 or the keyboard opens; the
     * recording-animation tap checks it to decide whether to stop.
     */
    private boolean recording = false;
    /**
     * Posted at once by start() and then every 1000 ms. Runs from 0 s to 29 s take mCount from 0
     * to 30, and the run at about 30 s clears recording and calls stopRecord.
     */
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            if (mCount < 30) {//每秒计数一次，满30秒停止录音
                mCount++;
                mHandler.postDelayed(this, 1000);
            } else {
                recording = false;
                //动画Stop
                mHandler.removeCallbacks(mCounter);
                stopRecord();
            }
        }
    };

    /**
     * Begins dictation. It pauses wake-up listening, shows the looping voice animation, resets the
     * counter, applies stored settings to mIat and starts listening. The return code only decides
     * which tip is shown, and the counter starts in either case.
     */
    private void start() {
        NuiUtils.getInstance().wakeUpStop();
        searchVoiceLottieLinear.setVisibility(View.VISIBLE);
        searchLottieAnimationView.setAnimation("dynamicEffect.zip");
        searchLottieAnimationView.playAnimation();
        searchLottieAnimationView.loop(true);
        mHandler.removeCallbacks(mCounter);
        mCount = 0;
        recording = true;
        RecordUtils.getInstance().setParam(this, mIat, mSharedPreferences);
        // 设置参数
        ret = mIat.startListening(mRecognizerListener);
        if (ret != ErrorCode.SUCCESS) {
            RecordUtils.getInstance().showTip(this, "听写失败,错误码：" + ret + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        } else {
            RecordUtils.getInstance().showTip(this, getString(R.string.text_begin));
        }
        mHandler.post(mCounter);
    }

    private void startRecord() {
        recordManager.start();
    }

    /**
     * Ends a voice session: hides the overlay, resumes wake-up listening and stops the recorder.
     */
    private void stopRecord() {
        goneVoiceLinear();
        stop();
        recordManager.stop();
    }
    private void stop(){
        NuiUtils.getInstance().wakeUpStart();
    }
    /**
     * Hides the voice overlay and stops its animation without touching the recognizer; also used
     * by onPause, onDestroy and the timer.
     */
    private void goneVoiceLinear() {
        searchVoiceLottieLinear.setVisibility(View.GONE);
        searchLottieAnimationView.cancelAnimation();
    }

    /**
     * Typing takes over from voice. If the overlay is up, wake-up listening resumes only when the
     * animation was running, and in every case the counter and recognizer are cancelled and
     * recording is cleared.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        if (searchVoiceLottieLinear.getVisibility()==View.VISIBLE){
            if (searchLottieAnimationView.isAnimating()){
                searchLottieAnimationView.cancelAnimation();
                NuiUtils.getInstance().wakeUpStart();
            }
            mHandler.removeCallbacks(mCounter);
            mIat.cancel();
            recording = false;
            searchVoiceLottieLinear.setVisibility(View.GONE);
        }

        // The 30-second timer is cancelled; then the voice button is laid out just above the
        // keyboard and shown.
        timeCount.cancel();
        int lastSoftKeyboardHeightInPx = softKeyBroadManager.getLastSoftKeyboardHeightInPx();
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Places the voice button above the keyboard. The side and top margins come from dimens,
        // and the bottom margin is the last keyboard height in pixels.
        rlp.setMargins(getResources().getDimensionPixelOffset(R.dimen.padding_88), getResources().getDimensionPixelOffset(R.dimen.padding_408),
                getResources().getDimensionPixelOffset(R.dimen.padding_88), lastSoftKeyboardHeightInPx);
        searchVoiceLinear.setLayoutParams(rlp);
        searchVoiceLinear.setVisibility(View.VISIBLE);
    }

    /**
     * 30-second countdown with 1-second ticks; when it finishes it hides the voice overlay and
     * resumes wake-up listening.
     */
    TimeCount timeCount = new TimeCount(30000, 1000);

    @Override
    public void onSoftKeyboardClosed() {
        // The voice button is only shown while the keyboard is open.
        searchVoiceLinear.setVisibility(View.GONE);
    }
    /**
     * An inner, non-static class, so onFinish can call the activity's goneVoiceLinear and stop
     * directly; onTick does nothing.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            goneVoiceLinear();
            stop();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        goneVoiceLinear();
    }

    @Override
    protected void onDestroy() {
        // Pending counter runs are removed so mCounter cannot call stopRecord after destruction,
        // and the recognizer is cancelled if it was created.
        super.onDestroy();
        goneVoiceLinear();
        mHandler.removeCallbacks(mCounter);
        if (mIat != null) {
            mIat.cancel();
        }
    }

    /**
     * These three venue fields are filled by a "CG" tap in onItemClick and read when the
     * getVenueFormalPublish reply arrives.
     */
    private String venueDecorationName = "";
    private String venueDecorationLocation = "";
    private String venueDecorationVenueId = "";
    //-----------华为------------------------
    private String inWorldVoice = "";

    /**
     * Set by the text watcher: true while the box has text, so the right-hand icon clears the box
     * only then.
     */
    private boolean isClear = false;

    private void showWaringDialog() {
        new AlertDialog.Builder(this).setTitle("警告！").setMessage("请前往设置->应用->PermissionDemo->权限中打开相关权限，否则功能无法正常运行！").setPositiveButton
                ("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //应用设置界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri
                        .fromParts("package", getPackageName(), null));
            }
        }).show();
    }

    // 语音识别结束，执行搜索
    @Subscribe
    public void onNuiComplete(SpeechResultEventBean speechResultEventBean) {
        // Default @Subscribe delivery runs on the posting thread, so view updates are posted to
        // the UI thread; a null message is ignored.
        final String resultTxt = speechResultEventBean.getMessage();
        if (resultTxt != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    searchVoiceLottieLinear.setVisibility(View.GONE);
                    searchLottieAnimationView.cancelAnimation();
                    etxtSearch.setText(resultTxt);
                    showProgressDialog();
                    goToSearch(resultTxt);
                }
            });

        }
    }

    @Override
    protected void onStop() {
        // Stops the recorder whenever the screen stops being visible.
        super.onStop();
        recordManager.stop();
    }

    //科大讯飞语音识别
    private SharedPreferences mSharedPreferences;
    //听写UI
    private RecognizerDialog mIatDialog;
    //听写对象
    private SpeechRecognizer mIat;
    //开始听写的返回码
    int ret = 0;
    /**
     * Callbacks for the mIat dictation started in start(): speech begin and end, errors and volume
     * changes each show a tip, and results are written into the search box.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            RecordUtils.getInstance().showTip(SearchAty.this, "开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            RecordUtils.getInstance().showTip(SearchAty.this, error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            RecordUtils.getInstance().showTip(SearchAty.this, "结束说话");
        }


        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = JsonParser.parseIatResult(results.getResultString());
            // Appends rather than replaces, so the pieces of one utterance build up in the box
            // with the cursor kept at the end; the last piece only hides the overlay and does not
            // start a search.
            etxtSearch.append(text);
            etxtSearch.setSelection(etxtSearch.length());
            LogUtils.e("--------------智能语音onResult最后的结果" + isLast);
                if (isLast) {
                    LogUtils.e("--------------智能语音onResult最后的结果" + isLast);
                    goneVoiceLinear();
                }
            }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            RecordUtils.getInstance().showTip(SearchAty.this, "当前正在说话，音量大小：" + volume);
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // For event type 20001, the session id is read from the bundle and only logged.
            if (20001 == eventType) {
                String sid = obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID);
                Log.d(TAG, "session id =" + sid);
            }
        }
    };

    //百度语音
    EventManager asr;

    /**
     * Handles EventManager callbacks. Text comes only from "asr.partial" events whose params
     * contain "final_result", taken from the JSON field best_result; a parse failure leaves
     * resultTxt null and nothing happens.
     */
    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        String resultTxt = null;
        if (name.equals("asr.partial")) {
            // 识别相关的结果都在这里
            if (params.contains("\"final_result\"")) {
                // 一句话的最终识别结果
                JSONObject json = null;
                try {
                    json = new JSONObject(params);
                    resultTxt = json.getString("best_result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // A final sentence closes the overlay and is searched like a typed keyword, with views
        // updated on the calling thread rather than posted to the UI thread.
        if (resultTxt!=null){
            searchVoiceLottieLinear.setVisibility(View.GONE);
            searchLottieAnimationView.cancelAnimation();
            etxtSearch.setText(resultTxt);
            showProgressDialog();
            goToSearch(resultTxt);
        }
    }

}
