/*
 * A fragment screen that loads a venue list from the server and shows it as three tabbed pages.
 * Users can filter the list with typed or spoken search text. requestInfo sends the list query
 * with this fragment as the listener. onCompleted parses each reply: the first list reply builds
 * the pager, and later ones push new lists into the existing pages. Voice input runs through a
 * speech recognizer started from the voice bar, a wake-word speech engine reporting through
 * onEvent, and a recorded WAV file sent for transcription after a token request. The onEvent path,
 * the transcription path and onSearchResult each put their text in the search box and call
 * goToSearch. Keyboard open and close events show and position, or hide, the voice bar above the
 * keyboard.
 */
package com.telrenor.museum.fgt;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.speech.EventListener;
import com.telrenor.common.BaseAty;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.api.GetVoiceTokenApi;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.JsonParser;
import com.telrenor.common.utils.JudgeLoginUtils;
import com.telrenor.common.utils.NuiUtils;
import com.telrenor.common.utils.RecordUtils;
import com.telrenor.common.utils.SoftKeyBroadManager;
import com.telrenor.common.utils.StringUtils;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.index.adapter.MyPagerAdapter;
import com.telrenor.museum.MainActivity;
import com.telrenor.museum.R;
import com.telrenor.museum.adapter.PlayAdapter;
import com.telrenor.museum.adapter.PlayOtherAdapter;
import com.telrenor.museum.aty.LocateAty;
import com.telrenor.museum.beans.PlayBean;
import com.google.android.material.tabs.TabLayout;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.activity.Commonly;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libutils.utils.PermissionUtils;
import com.sylarix.libview.listview.LinearListView;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * 游玩
 */
public class PlayFgt extends BaseFgt implements PlayAdapter.On360ClickListener, PlayOtherAdapter.OnSupportBuildItemClickListener, EventListener, LinearListView.OnItemClickListener, TextView.OnEditorActionListener, OnRefreshListener, SoftKeyBroadManager.SoftKeyboardStateListener {
    /**
     * Argument keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = "PlayFgt";
    @BindView(R.id.fgt_play_linear_bar)
    RelativeLayout linearLayoutBar;//标题栏布局
    @BindView(R.id.fgt_play_bg)
    ImageView playBgImg;//上半部分背景
    @BindView(R.id.fgt_play_body_bg_img)
    ImageView playBodyBgImg;//下半部分背景
    @BindView(R.id.fgt_play_tv_locate)
    TextView tvLocate;//定位城市
    @BindView(R.id.fgt_play_tv_search)
    EditText etxtSearch;//输入框
    @BindView(R.id.fgt_play_imgv_search)
    ImageView imgvSearch;//x图标
    @BindView(R.id.fgt_play_tv_film_number)
    TextView tvFilmNumber;//电影
    @BindView(R.id.fgt_play_tv_science)
    TextView tvScience;//科普
    @BindView(R.id.fgt_play_tv_activity)
    TextView tvActivity;//活动
    @BindView(R.id.fgt_play_tv_exhibit)
    TextView tvExhibit;//展览
    @BindView(R.id.mTab)
    TabLayout mTab;
    @BindView(R.id.mVp)
    ViewPager mVp;

    @BindView(R.id.fgt_play_refresh_layout)
    RefreshLayout refreshLayout;
    //请求录音权限后对应的requestCode
    private static final int REQUEST_CODE_AUDIO = 102;

    @BindView(R.id.search_voice_linear)
    LinearLayout searchVoiceLinear;
    @BindView(R.id.search_voice_lottie_linear)
    LinearLayout searchVoiceLottieLinear;//动画布局
    @BindView(R.id.aty_search_lottieAnimationView)
    LottieAnimationView searchLottieAnimationView;//语音搜索动画
    @BindView(R.id.fgt_play_customer_lav)
    LottieAnimationView playCustomerLav;

    /**
     * Single-permission array passed to both lacksPermissions and requestPermissions when the
     * voice bar is tapped, so the check and the request always cover the same permission.
     */
    String[] permissionRecordAudio = {Manifest.permission.RECORD_AUDIO//录音权限
    };
    private PlayAdapter playAdapter;
    private PlayOtherAdapter playOtherAdapter;
    private ApiAdapter apiAdapter;
    /**
     * Last parsed list reply; stays null until the first successful reply, so onItemClick tests it
     * before reading the venue list.
     */
    private PlayBean playBean;
    private String mParam1;
    private String mParam2;
    /**
     * Set by onItemClick from the tapped entry of the last venue list; they keep their previous
     * values when no reply has arrived yet.
     */
    String venueId = "", venueName = "", areaCode = "";
    private SoftKeyBroadManager softKeyBroadManager;
    /**
     * 语音转文字---
     */
    TimeCount timeCount = new TimeCount(30000, 1000);// 构造CountDownTimer对象
    private GetVoiceTokenApi getVoiceTokenApi;
    private Toast mToast;
    private RecognizerDialog mIatDialog;

    private SharedPreferences mSharedPreferences;
    /**
     * Encoded contents of the last recorded file, kept here between the recorder's result callback
     * and the token reply in onCompleted that sends it for transcription.
     */
    private String inWorldVoice = "";

    private ArrayList<Fragment> fragments;
    private MyPagerAdapter myPagerAdapter;
    /**
     * The three page fragments are created once per view in onActivityCreated and reused for every
     * later reply through setData.
     */
    private Play_FlowScience_Fgt play_flowScience_fgt;
    private Play_ShoppingHall_Fgt play_shoppingHall_fgt;
    private Play_StadiumName_Fgt play_stadiumName_fgt;
    /**
     * Index of the currently selected tab, updated in onTabSelected.
     */
    private int position;
    private ArrayList<String> tabTitles;

    //语音识别
    private SpeechRecognizer mIat;//语音识别对象
    /**
     * Ticks added once per second by mCounter; when it reaches 30 the recording is stopped.
     */
    private int mCount = 0; //录制超过30秒后自动停止录音的辅助变量
    /**
     * True from start() until the counter stops the recording; a tap on the recording animation
     * only stops anything while this is true.
     */
    private boolean recording = false;
    private Handler mHander = new Handler();
    private RecordManager recordManager;
    int ret = 0;// 函数调用返回值

    /**
     * Counts list replies since onActivityCreated last reset it; onCompleted builds the pager only
     * when it is 0.
     */
    private int listResponseCount;

    public PlayFgt() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PlayFgt.
     */
    public static PlayFgt newInstance(String param1, String param2) {
        // The two strings travel in the argument bundle, so they survive the fragment being
        // recreated by the framework.
        PlayFgt fragment = new PlayFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // The recognizer and its dialog are created once per fragment instance, both with the
        // shared init listener from RecordUtils; start() later applies settings from
        // mSharedPreferences to mIat.
        mIat = SpeechRecognizer.createRecognizer(getActivity(), RecordUtils.getInstance().mInitListener);
        mIatDialog = new RecognizerDialog(getActivity(), RecordUtils.getInstance().mInitListener);

        mSharedPreferences = getActivity().getSharedPreferences("com.iflytek.setting",
                Activity.MODE_PRIVATE);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reset on every view creation because the fragments list is also rebuilt below, so the
        // first reply for this view must build a fresh pager.
        listResponseCount = 0;

        setImmerseLayout(linearLayoutBar);
        //设置状态栏文字颜色
        setTransparentBarTextColor(false);
        // The one background image is split in two at the title bar height. For example, a 1000 px
        // tall image with a 74 px bar height gives a header of rows 0 to 73 and a body of rows 74
        // to 999 (926 rows). The image must be taller than bitmapHeight, or createBitmap throws
        // IllegalArgumentException.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.fgt_index_bg);
        int bitmapHeight = getStatusBarHeight(getContext()) + getResources().getDimensionPixelOffset(R.dimen.padding_50);
        //上半部分
        Bitmap headerBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmapHeight);
        //下半部分
        Bitmap bodyBitmap = Bitmap.createBitmap(bitmap, 0, bitmapHeight, bitmap.getWidth(), bitmap.getHeight() - bitmapHeight);
        playBgImg.setBackground(new BitmapDrawable(getResources(), headerBitmap));
        playBodyBgImg.setBackground(new BitmapDrawable(getResources(), bodyBitmap));
        //定位城市
        tvLocate.setText(getCity());
        //搜索监听
        etxtSearch.setOnEditorActionListener(this);
        // Only an empty box triggers a request here. Non-empty text just swaps the clear icon and
        // the animation, and the search itself waits for the keyboard's search action.
        etxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入内容为空，"X"图片消失
                if (TextUtils.isEmpty(s.toString())) {
                    // This also fires when code clears the box, as the clear icon, onRefresh and
                    // start() do, so each of those reloads the full list as well.
                    requestInfo("", "");
                    imgvSearch.setVisibility(View.GONE);
                    playCustomerLav.setVisibility(View.VISIBLE);
                    playCustomerLav.setAnimation("customer_search.zip");
                    playCustomerLav.playAnimation();
                } else {
                    imgvSearch.setVisibility(View.VISIBLE);
                    playCustomerLav.setVisibility(View.GONE);
                    playCustomerLav.cancelAnimation();
                }
            }
        });
        // The title order must match the order in which onCompleted adds the pages and the
        // positions tested in onTabSelected.
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        tabTitles.add("场馆名称");
        tabTitles.add("流动科普");
        tabTitles.add("线上逛馆");
        play_flowScience_fgt = new Play_FlowScience_Fgt();
        play_shoppingHall_fgt = new Play_ShoppingHall_Fgt();
        play_stadiumName_fgt = new Play_StadiumName_Fgt();

        refreshLayout.setOnRefreshListener(this);
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                // The selected tab gets a freshly inflated text view for its styled title;
                // onTabUnselected removes it so the tab falls back to its default look.
                TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.paly_tab_textsize, null);
                view.setText(tab.getText());
                tab.setCustomView(view);
                // The current search text is pushed into the newly selected page through
                // setTextData, so switching tabs carries the filter along.
                String searchText = etxtSearch.getText().toString();
                if (tab.getPosition() == 0) {
                    play_stadiumName_fgt.setTextData(searchText);
                } else if (tab.getPosition() == 1) {
                    play_flowScience_fgt.setTextData(searchText);
                } else if (tab.getPosition() == 2) {
                    play_shoppingHall_fgt.setTextData(searchText);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

//场馆布局
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Both adapters start with null data, and this fragment handles their panorama clicks.
        playOtherAdapter = new PlayOtherAdapter(getContext(), null);//线上逛馆
        playOtherAdapter.setOnSupportItemClickListener(this);
        playAdapter = new PlayAdapter(getContext(), null);
        playAdapter.setOn360ClickListener(this);

        // Initial list load; the progress dialog is dismissed by onCompleted or onFailed.
        showProgressDialog();
        requestInfo("", "");

        softKeyBroadManager = new SoftKeyBroadManager(etxtSearch);
        softKeyBroadManager.addSoftKeyboardStateListener(this);

        initPermission();
        // The shared recorder is set up for 16 kHz, 16-bit PCM WAV files in the app's private
        // "record" directory.
        recordManager = RecordManager.getInstance();
        recordManager.init(getActivity().getApplication(), true);
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(16000));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        recordManager.changeRecordDir(getContext().getDir("record", Context.MODE_PRIVATE).getAbsolutePath() + "/");

        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
            }

            @Override
            public void onError(String error) {
            }
        });


        // A finished recording is encoded into inWorldVoice and a token is requested. The token
        // reply reaches onCompleted, which sends the audio on. If encoding throws SisException,
        // the trace is printed and no token request is made.
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                try {
                    inWorldVoice = IOUtils.getEncodeDataByPath(result.getPath());
                    getVoiceTokenApi.getVoiceToken(getContext(), PlayFgt.this);
                } catch (SisException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the status bar text color and the city label are
        // refreshed, because another screen may have changed them while it was hidden.
        if (!hidden) {
            setTransparentBarTextColor(false);
            tvLocate.setText(getCity());
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_play_fgt;
    }

    @Override
    protected void initialized() {
        // requestInfo goes through apiAdapter, so this setup must run before the first request.
        apiAdapter = new ApiAdapter();
        //动画
        playCustomerLav.setVisibility(View.VISIBLE);
        playCustomerLav.setAnimation("customer_search.zip");
        playCustomerLav.playAnimation();
    }

    @Override
    protected void httpRequest() {
        requestInfo("", "");
    }

    @OnClick({R.id.fgt_play_tv_locate, R.id.fgt_play_imgv_search, R.id.aty_search_voice_linear, R.id.aty_search_lottieAnimationView, R.id.fgt_play_customer_lav})
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any branch runs.
        if (ForbidFastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            //游玩定位 跳转到定位页面
            case R.id.fgt_play_tv_locate:
                // Request code 256 is matched in onActivityResult, which reloads the list when the
                // locate screen returns RESULT_OK.
                Intent intent = new Intent(getActivity(), LocateAty.class);
                intent.putExtra("page", "PlayFgt");
                intent.putExtra("type", "2");
                startActivityForResult(intent, 256);
                break;
            //直接X图标，清空输入框内容
            case R.id.fgt_play_imgv_search:
                etxtSearch.setText("");
                break;
            //lottie录音
            case R.id.aty_search_lottieAnimationView:
                // The pending counter is removed first so it cannot call stopRecord a second time
                // later.
                if (recording) {
                    mHander.removeCallbacks(mCounter);
                    stopRecord();
                }
                break;

            case R.id.aty_search_voice_linear:
                //申请RECORD_AUDIO权限
                if (PermissionUtils.lacksPermissions(getContext(), permissionRecordAudio)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(permissionRecordAudio, REQUEST_CODE_AUDIO);
                    }
                } else {
                    start();
                }
                break;
            case R.id.fgt_play_customer_lav:
                // Any running voice animation is stopped, and recognition is stopped with wake-up
                // restarted, before the login check handles the tap.
                if (searchVoiceLottieLinear.getVisibility() == View.VISIBLE) {
                    if (searchLottieAnimationView.isAnimating()) {
                        searchLottieAnimationView.cancelAnimation();
                        //唤醒----
                        NuiUtils.getInstance().speechStop();
                        NuiUtils.getInstance().wakeUpStart();
                    }
                    searchVoiceLottieLinear.setVisibility(View.GONE);
                }


                JudgeLoginUtils judgeLoginUtils = new JudgeLoginUtils();
                judgeLoginUtils.connectSuccess((BaseAty) getActivity(), "", "逛馆", "99", "");
                break;
            default:
                break;
        }
    }

    /**
     * 下拉刷新，有内容时搜索，否则全部查询
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With text present, clearing the box fires the watcher's own reload as well as the
        // explicit request below; with an empty box only the explicit full-list request runs.
        if (!TextUtils.isEmpty(Commonly.getViewText(etxtSearch))) {
            showProgressDialog();
            etxtSearch.setText("");
            requestInfo("", "");
        } else
            requestInfo("", "");
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled and consumed; any other action returns
        // false so the default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            goToSearch();
            return true;
        }
        return false;
    }

    /**
     * 搜索
     */
    private void goToSearch() {
        // Empty text sends nothing. Non-empty text is sent with type "1", while full-list loads
        // pass empty strings for both the name and the type.
        String strText = Commonly.getViewText(etxtSearch);
        if (!TextUtils.isEmpty(strText)) {
            showProgressDialog();
            requestInfo(strText, "1");
        }
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        // The tap is tracked, then the tapped venue's id, name and province code are copied from
        // the last reply's list at the same position.
        if (ForbidFastClickUtil.isFastClick()) return;
        buryPoint("逛馆", "P10001");
        if (playBean != null) {
            venueId = playBean.getVenueList().get(position).getVenueId();
            venueName = playBean.getVenueList().get(position).getVenueName();
            areaCode = playBean.getVenueList().get(position).getProvinceCode();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 256 is the request code used when opening the locate screen; a cancelled return changes
        // nothing.
        if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            tvLocate.setText(getCity());
            requestInfo("", "");
        }
    }

    @Override
    public void onFailed(String strUrl, int errorCode, String errorInfo) {
        super.onFailed(strUrl, errorCode, errorInfo);
        // The network error view appears only for the "no network" message, but the refresh
        // spinner and the progress dialog are closed for every failure.
        if ("no network".equals(errorInfo))
            showNetworkError(errorCode, errorInfo);
        refreshLayout.finishRefresh();
        removeProgressDialog();

    }

    @Override
    public void onCompleted(String s, String strJson) {
        // Each reply wraps its status in RespInfo; only errorCode "00000000" is handled, and any
        // other code just logs errorMessage.
        Map<String, String> mapJson = JSONUtils.parseKeyAndValueToMap(strJson);
        Map<String, String> mapInfo = JSONUtils.parseKeyAndValueToMap(mapJson.get("RespInfo"));

        switch (mapInfo.get("errorCode")) {
            case "00000000":
                // Replies are told apart by their URL. A token reply triggers the transcription
                // call with its accessToken, its projectId and the audio saved in inWorldVoice.
                if (s.contains("huaweiyun/accessToken1")) {
                    String accessToken = mapJson.get("accessToken");
                    String projectId = mapJson.get("projectId");
                    getVoiceTokenApi.callGetVoiceInWord(getContext(), accessToken, projectId, inWorldVoice, new ApiListener() {
                        @Override
                        public void onError(String s, int i) {
                            Log.e("devlog0001", i + "");
                        }

                        @Override
                        public void onError(String s, String s1) {
                            Log.e("devlog0002", s1);
                        }

                        @Override
                        public void onComplete(String s, String s1) {
                            // The transcript is read from result.text. Because it changes views,
                            // setting the box and searching is posted to the UI thread. A missing
                            // text leaves the box unchanged.
                            Map<String, String> mapResultJson = JSONUtils.parseKeyAndValueToMap(s1);
                            Map<String, String> mapResult = JSONUtils.parseKeyAndValueToMap(mapResultJson.get("result"));
                            String resultTxt = mapResult.get("text");
                            if (resultTxt != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        etxtSearch.setText(resultTxt);
                                        showProgressDialog();
                                        goToSearch();
                                    }
                                });
                            }
                            Log.e("devlog0003", s1);
                        }
                    });
                }
                // A list reply is parsed whole into playBean, which onItemClick later reads.
                if (s.contains("strollPavilion")) {
                    playBean = JSON.parseObject(strJson, PlayBean.class);
                    // listResponseCount counts list responses since this view was built. The first one, at 0,
                    // fills the three pages' arguments and builds the pager; every later one
                    // pushes the new lists into the existing pages through setData, so the pager
                    // is never rebuilt.
                    if (listResponseCount == 0) {
                        // The four counters are set only from the first reply of this view; later
                        // replies update the page lists and leave these labels alone.
                        tvFilmNumber.setText(StringUtils.num2thousand(String.valueOf(playBean.getMoviesnum())));//电影
                        tvScience.setText(StringUtils.num2thousand(String.valueOf(playBean.getSciencenum())));//科普
                        tvActivity.setText(StringUtils.num2thousand(String.valueOf(playBean.getActivitynum())));//活动
                        tvExhibit.setText(StringUtils.num2thousand(String.valueOf(playBean.getExhibitionbum())));//展览

                        if (playBean.getVenueList() != null) {
                            Bundle bundle = new Bundle();
                            // Each list is handed over through a fragment argument bundle, so the
                            // list object must implement Serializable or the cast fails.
                            bundle.putSerializable("ppp1", (Serializable) playBean.getVenueList());      //对象须实行Serializable接口，否则报错
                            play_stadiumName_fgt.setArguments(bundle);
                        }
                        if (playBean.getFlowingVenues() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ppp2", (Serializable) playBean.getFlowingVenues());
                            play_flowScience_fgt.setArguments(bundle);
                        }
                        if (playBean.getForcedVenues() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ppp3", (Serializable) playBean.getForcedVenues());
                            play_shoppingHall_fgt.setArguments(bundle);
                        }
                        // The order here must match the titles in tabTitles and the positions 0, 1
                        // and 2 tested in onTabSelected.
                        fragments.add(play_stadiumName_fgt);    //场馆名称
                        fragments.add(play_flowScience_fgt);    //流动科普
                        fragments.add(play_shoppingHall_fgt);   //线上逛馆
                        myPagerAdapter = new MyPagerAdapter(getFragmentManager(), getContext(), fragments, tabTitles);
                        mVp.setAdapter(myPagerAdapter);
                        mTab.setupWithViewPager(mVp);
                        // A limit of 3 keeps all three pages alive while swiping between them.
                        mVp.setOffscreenPageLimit(3);
                    } else {
                        // Later replies, including search results, replace each page's list in
                        // place rather than rebuilding the pager.
                        play_stadiumName_fgt.setData(playBean.getVenueList());
                        play_flowScience_fgt.setData(playBean.getFlowingVenues());
                        play_shoppingHall_fgt.setData(playBean.getForcedVenues());
                    }
                    // Counted after handling, so the next reply takes the update branch.
                    listResponseCount++;

                }
                break;
            default:
                LogUtils.e("-----未知错误222----" + mapInfo.get("errorMessage"));
                break;
        }
        // Runs for every reply, handled or not, so the spinner, the dialog and the network error
        // view are always cleared.
        refreshLayout.finishRefresh();
        removeProgressDialog();
        removeNetworkError();
    }


    //游玩
    private void requestInfo(String queryName, String type) {
        // The user id comes from preferences and defaults to an empty string; callers pass empty
        // strings for both query fields to load the full list.
        apiAdapter.strollPavilion(getContext(), "", PreferencesUtils.getString(getContext(), "userId", ""), "q", queryName, type, this);
    }

    //城市
    private String getCity() {
        // The city label falls back to the given default when no city has been stored under this
        // key.
        return PreferencesUtils.getString(getContext(), "locateCityPlay", "全国");
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        // Opening the keyboard cancels any running voice animation, restarts wake-up and cancels
        // the countdown before placing the voice bar.
        if (searchVoiceLottieLinear.getVisibility() == View.VISIBLE) {
            if (searchLottieAnimationView.isAnimating()) {
                searchLottieAnimationView.cancelAnimation();
                //唤醒--
                NuiUtils.getInstance().speechStop();
                NuiUtils.getInstance().wakeUpStart();
            }
            searchVoiceLottieLinear.setVisibility(View.GONE);
        }
        //动态设置语音布局间距，上wrap_content
        timeCount.cancel();
        // Bottom margin = keyboard height minus the status bar minus the main bottom bar. For
        // example, 800 − 24 − 56 = 720 px, which puts the bar just above the keyboard. The host
        // activity must be MainActivity or the cast throws.
        int heightInPx = softKeyBroadManager.getLastSoftKeyboardHeightInPx();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.padding_88),
                0, getResources().getDimensionPixelOffset(R.dimen.padding_88),
                heightInPx - getStatusBarHeight(getContext()) - ((MainActivity) getActivity()).getRadioButtonHeight());
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        searchVoiceLinear.setLayoutParams(layoutParams);
        // Both voice layouts share one params object, so they sit in exactly the same spot.
        searchVoiceLottieLinear.setLayoutParams(layoutParams);
        searchVoiceLinear.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSoftKeyboardClosed() {
        // Only the voice bar is hidden; a running recording is left to stopRecord or the counter.
        searchVoiceLinear.setVisibility(View.GONE);
    }

    /**
     * 开始录音
     */
    private void start() {
        // Starting a dictation shows the looping animation, resets the 30-second counter, clears
        // the box (which reloads the full list), applies the recognizer settings and starts
        // listening.
        searchVoiceLottieLinear.setVisibility(View.VISIBLE); //显示动画
        searchLottieAnimationView.setVisibility(View.VISIBLE);
        searchLottieAnimationView.setAnimation("dynamicEffect.zip");
        searchLottieAnimationView.loop(true);
        searchLottieAnimationView.playAnimation();
        // Removing any pending counter first keeps two counters from running when start() is
        // called again during a recording.
        mHander.removeCallbacks(mCounter);
        mCount = 0;
        recording = true;
        etxtSearch.setText("");
        RecordUtils.getInstance().setParam(getActivity(), mIat, mSharedPreferences);
        // If listening fails to start, the error code is shown, but the counter is still posted
        // and stops the session after 30 ticks.
        ret = mIat.startListening(mRecognizerListener);
        if (ret != ErrorCode.SUCCESS) {
            RecordUtils.getInstance().showTip(getActivity(), "听写失败,错误码：" + ret + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        } else {
            RecordUtils.getInstance().showTip(getActivity(), getString(R.string.text_begin));
        }
        mHander.post(mCounter);
    }

    /**
     * The first run happens at once and moves mCount from 0 to 1, then reposts every second. The
     * run at about 30 seconds finds mCount equal to 30, clears recording and stops the recording.
     */
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            if (mCount < 30) {
                mCount++;
                mHander.postDelayed(this, 1000);
            } else {
                recording = false;
                mHander.removeCallbacks(mCounter);
                stopRecord();
            }
        }
    };

    @Override
    public void onSupportBuildItemClickListener(int pos, String strUrl, String period) {
        if (ForbidFastClickUtil.isFastClick()) return;
        // An empty URL shows a notice instead of opening the panorama route; non-empty URLs open
        // it with status "3".
        if (TextUtils.isEmpty(strUrl)) {
            showToast("该场馆暂无资源,敬请期待");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", strUrl);
            bundle.putString("status", "3");
            ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
        }
    }

    @Override
    public void on360ClickListener(int pos, String strUrl) {
        // Unlike the other panorama click, this one opens the route with status "2" and does no
        // empty-URL check.
        if (ForbidFastClickUtil.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("url", strUrl);
        bundle.putString("status", "2");
        ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
    }

    /**
     * 开始
     */
    private void startRecord() {
        recordManager.start();
    }

    /**
     * 结束
     */
    private void stopRecord() {

        // Order: hide the animation, cancel the recognizer so no further results come in, stop
        // speech and restart wake-up, then stop the recorder.
        goneVoiceLinear();  //隐藏动画布局
        mIat.cancel();
        stop();
        recordManager.stop();
    }

    private void stop() {
        //停止识别--
        NuiUtils.getInstance().speechStop();
        //重新唤醒--
        NuiUtils.getInstance().wakeUpStart();
    }

    private void goneVoiceLinear() {
        // Checking the bound view for null keeps these calls from failing before views are bound.
        if (searchVoiceLinear != null) {
            searchVoiceLottieLinear.setVisibility(View.GONE);
            searchLottieAnimationView.cancelAnimation();
            searchLottieAnimationView.setVisibility(View.GONE);
        }
    }

    // 动态申请权限
    private void initPermission() {
        // All permissions still missing are requested in one call through the activity with code
        // 123.
        String permissions[] = {
                Manifest.permission.RECORD_AUDIO,//用来录音
                Manifest.permission.ACCESS_NETWORK_STATE,//网络状态
                Manifest.permission.INTERNET,//网络
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        ArrayList<String> toApplyList = new ArrayList<String>();
        for (String perm : permissions) {//循环判断权限状态,装入集合
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(getContext(), perm)) {
                toApplyList.add(perm);
            }
        }
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            // These are requested through the activity, so the result goes to the activity's
            // callback, not to the REQUEST_CODE_AUDIO branch in this fragment.
            ActivityCompat.requestPermissions(getActivity(), toApplyList.toArray(tmpList), 123);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored here.
        if (requestCode == REQUEST_CODE_AUDIO) { //录音权限
            // Only index 0 is checked, since this request asks for RECORD_AUDIO alone. A
            // granted permission sets up wake-up and speech, then starts listening for the wake
            // word.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意了录音权限
                NuiUtils.getInstance().initWakeUp(getContext());//初始化唤醒和语音识别
                NuiUtils.getInstance().initSpeech(getContext());
                NuiUtils.getInstance().setHasPermission(true);
                NuiUtils.getInstance().wakeUpStart();  //唤醒
            } else {
                ToastUtil.showToast(getContext(), "请开启录音权限");
            }

        }
    }

    @Override
    public void onEvent(String s, String s1, byte[] bytes, int i, int i1) ////唤醒回来以后，丢到输入框中
    {
        String result = null;
        //解析
        if (s.equals("asr.partial") && s1.contains("\"final_result\"")) {
            try {
                JSONObject json = null;
                json = new JSONObject(s1);
                result = json.getString("best_result");
            } catch (JSONException e) {
                e.printStackTrace();
                result = null;
            }
        }
        //最终结果
        if (result != null) {
            //关闭动画
            searchVoiceLottieLinear.setVisibility(View.GONE);
            searchLottieAnimationView.cancelAnimation();
            etxtSearch.setText(result);
            //停下
            stop();
            showProgressDialog();
            goToSearch();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen hides the voice animation so it is not left visible when the user
        // returns.
        goneVoiceLinear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        goneVoiceLinear();
        // Removing the counter keeps stopRecord from running after destruction. Clearing the
        // listeners stops the shared RecordManager instance from calling back into this destroyed
        // fragment.
        mHander.removeCallbacks(mCounter);
        mIat.cancel();
        if (recordManager != null) {
            recordManager.setRecordStateListener(null);
            recordManager.setRecordResultListener(null);
        }
    }

    /**
     * A 30-second countdown with 1-second ticks; on finish it hides the voice layout and restarts
     * wake-up. onSoftKeyboardOpened cancels it.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            goneVoiceLinear();
            stop();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
        }
    }


    /**
     * Dictation callbacks. Each partial result is appended to the box with the cursor moved to the
     * end, and the last one hides the animation. None of them starts a search.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            RecordUtils.getInstance().showTip(getActivity(), "开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            RecordUtils.getInstance().showTip(getActivity(), error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            RecordUtils.getInstance().showTip(getActivity(), "结束说话");

        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // parseIatResult turns the result JSON into plain text before it is appended.
            String text = JsonParser.parseIatResult(results.getResultString());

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
            // A tip with the volume is shown on every volume change during dictation.
            RecordUtils.getInstance().showTip(getActivity(), "当前正在说话，音量大小：" + volume);
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            if (20001 == eventType) {
                String sid = obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID);
                Log.d(TAG, "session id =" + sid);
            }
        }
    };

    //接口回调
    public void onSearchResult(final String resultTxt) {
        if (resultTxt != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //关闭动画
                    searchVoiceLottieLinear.setVisibility(View.GONE);
                    searchLottieAnimationView.cancelAnimation();

                    etxtSearch.setText(resultTxt);
                    etxtSearch.setSelection(resultTxt.length());
                    goToSearch();


                }
            });
        }
    }

    /**
     * 显示转写结果
     *
     * @param message
     */
    private void showTip(String message) {
        // Cancelling the previous toast first makes a new message replace the old one instead of
        // queuing behind it.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        mToast.show();
    }

}
