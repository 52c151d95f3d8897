/*
 * Fragment for a venue-browsing screen: a background image split between header and body, a city
 * label, a search box, four totals from the strollPavilion request, and two child pages in a
 * ViewPager. Search text comes from typing, the keyboard search key or speech, and goes through
 * goToSearch to requestInfo. The responses arrive later in onCompleted or onFailed, which store
 * playBean, fill the counters and end the refresh and progress indicators. Three speech sources
 * write into the search box: the SpeechRecognizer listener, the asr EventManager callback, and an
 * EventBus subscriber. Keyboard open and close callbacks place a voice bar just above the
 * keyboard.
 */
package com.telrenor.museum.fgt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.telrenor.common.BaseAty;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.adapter.VolunteerFgtAdapter;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.beans.SpeechResultEventBean;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.JsonParser;
import com.telrenor.common.utils.JudgeLoginUtils;
import com.telrenor.common.utils.NuiUtils;
import com.telrenor.common.utils.RecordUtils;
import com.telrenor.common.utils.SoftKeyBroadManager;
import com.telrenor.common.utils.StringUtils;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.museum.MainActivity;
import com.telrenor.museum.R;
import com.telrenor.museum.adapter.PlayAdapter;
import com.telrenor.museum.adapter.PlayOtherAdapter;
import com.telrenor.museum.aty.LocateAty;
import com.telrenor.museum.beans.PlayBean;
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
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libutils.utils.PermissionUtils;
import com.sylarix.libview.listview.LinearListView;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the callback for adapters, list clicks, the editor action, pull-to-refresh,
 * keyboard state and asr events, so those all arrive in the methods of this class.
 */
public class PlayTwoFgt extends BaseFgt implements PlayAdapter.On360ClickListener, PlayOtherAdapter.OnSupportBuildItemClickListener, EventListener,
        LinearListView.OnItemClickListener, TextView.OnEditorActionListener, OnRefreshListener, SoftKeyBroadManager.SoftKeyboardStateListener {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1", ARG_PARAM2 = "param2";
    private static String TAG = PlayTwoFgt.class.getSimpleName();
    @BindView(R.id.fgt_play_refresh_layout)
    RefreshLayout refreshLayout;

    @BindView(R.id.fgt_play_tv_locate)
    TextView tvLocate;
    @BindView(R.id.fgt_play_tv_search)
    EditText etxtSearch;
    @BindView(R.id.fgt_play_tv_film_number)
    TextView tvFilmNumber;
    @BindView(R.id.fgt_play_tv_science)
    TextView tvScience;
    @BindView(R.id.fgt_play_tv_activity)
    TextView tvActivity;
    @BindView(R.id.fgt_play_tv_exhibit)
    TextView tvExhibit;
    @BindView(R.id.fgt_play_bg)
    ImageView playBgImg;
    @BindView(R.id.fgt_play_body_bg_img)
    ImageView playBodyBgImg;
    @BindView(R.id.fgt_play_linear_bar)
    RelativeLayout linearLayoutBar;
    @BindView(R.id.fgt_play_imgv_search)
    ImageView imgvSearch;

    @BindView(R.id.fgt_play_tab_layout)
    SlidingTabLayout fgtPlaySliding;
    @BindView(R.id.fgt_play_viewpager)
    ViewPager fgtPlayViewPager;
    @BindView(R.id.fgt_play_customer_lav)
    LottieAnimationView playCustomerLav;
    @BindView(R.id.aty_search_voice_linear)
    LinearLayout searchVoiceLinear;
    @BindView(R.id.aty_search_voice_linear_one)
    LinearLayout searchVoiceLottieLinear;
    @BindView(R.id.aty_search_lav_voice)
    LottieAnimationView searchLottieAnimationView;


    /**
     * Last successful strollPavilion response. It stays null until the first success, and
     * onItemClick indexes its venue list by click position.
     */
    private PlayBean playBean;

    private String mParam1;
    private String mParam2;
    private PlayLeftFgt playLeftFgt;
    private PlayRightFgt playRightFgt;
    private ApiAdapter apiAdapter;

    private SoftKeyBroadManager softKeyBroadManager;

    /**
     * Stores the arguments in the fragment's Bundle so that the system can recreate the fragment
     * with them.
     */
    public static PlayTwoFgt newInstance(String param1, String param2) {
        PlayTwoFgt fragment = new PlayTwoFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance, and both params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pads the title bar for the immersive status bar and chooses status bar text colour. It
        // runs again in onHiddenChanged, because another screen may have changed it.
        setImmerseLayout(linearLayoutBar);
        setTransparentBarTextColor(false);
        refreshLayout.setOnRefreshListener(this);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.fgt_index_bg);
        // The bitmap is split at headerHeight pixels: rows above headerHeight go behind the status
        // and title bar, the rest behind the body. With a 72 px status bar and a 150 px
        // padding_50, headerHeight is 222, so the top part is rows 0–221 and the body starts at
        // row 222. The image must be taller than headerHeight, because createBitmap throws when
        // the requested rows exceed the bitmap.
        int headerHeight = getStatusBarHeight(getContext()) + getResources().getDimensionPixelOffset(R.dimen.padding_50);
        Bitmap headerBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), headerHeight);
        Bitmap bodyBitmap = Bitmap.createBitmap(bitmap, 0, headerHeight, bitmap.getWidth(), bitmap.getHeight() - headerHeight);
        playBgImg.setBackground(new BitmapDrawable(getResources(), headerBitmap));
        playBodyBgImg.setBackground(new BitmapDrawable(getResources(), bodyBitmap));

        // Shows the stored city, which falls back to the default from getCity.
        tvLocate.setText(getCity());
        etxtSearch.setOnEditorActionListener(this);
        etxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box reloads the unfiltered data and swaps the clear icon for the
                // customer animation. Any text hides the animation and shows imgvSearch, which
                // clears the box when tapped.
                if (TextUtils.isEmpty(s.toString())) {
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
        showProgressDialog();
        // Initial load with no query and an empty type flag. The result is handled asynchronously
        // in onCompleted or onFailed.
        requestInfo("", "");
        // Watches the search box's layout to report when the keyboard opens or closes, which
        // drives onSoftKeyboardOpened and onSoftKeyboardClosed.
        softKeyBroadManager = new SoftKeyBroadManager(etxtSearch);
        softKeyBroadManager.addSoftKeyboardStateListener(this);

        // Requests only the permissions still missing, with request code 123.
        // onRequestPermissionsResult sends that code to its default branch, so nothing happens
        // after the answer.
        initPermission();
        // Creates the asr EventManager and routes its events to onEvent(String, ...) of this
        // class. onPause and onDestroy cancel it.
        asr = EventManagerFactory.create(getContext(), "asr");
        asr.registerListener(this); //  EventListener 中 onEvent方法

        ArrayList<Fragment> fragments = new ArrayList<>();
        playLeftFgt = new PlayLeftFgt();
        playRightFgt = new PlayRightFgt();
        fragments.add(playLeftFgt);
        fragments.add(playRightFgt);
        VolunteerFgtAdapter homeFgtAdapter = new VolunteerFgtAdapter(getChildFragmentManager(), fragments);
        fgtPlayViewPager.setAdapter(homeFgtAdapter);
        // The title array must have one entry per fragment in the adapter, which is two here.
        fgtPlaySliding.setViewPager(fgtPlayViewPager, new String[]{"XXXXX科技馆", "XXXXX科技馆"});
        // Only pull-to-refresh is used, and load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        initialized();

        // 初始化识别无UI识别对象
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(getActivity(), RecordUtils.getInstance().mInitListener);

        // 初始化听写Dialog
        mIatDialog = new RecognizerDialog(getActivity(), RecordUtils.getInstance().mInitListener);

        // Settings store that RecordUtils.setParam reads when start() configures mIat.
        mSharedPreferences = getActivity().getSharedPreferences("com.iflytek.setting",
                Activity.MODE_PRIVATE);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reads the stored city each time the fragment becomes visible again.
        if (!hidden) {
            setTransparentBarTextColor(false);
            tvLocate.setText(getCity());
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fgt_play_two;
    }

    @Override
    protected void initialized() {
        apiAdapter = new ApiAdapter();

        playCustomerLav.setVisibility(View.VISIBLE);
        playCustomerLav.setAnimation("customer_search.zip");
        playCustomerLav.playAnimation();

    }

    @Override
    protected void httpRequest() {
        requestInfo("", "");
    }

    /**
     * One handler for the four bound views. The fast-click guard drops repeated taps before any
     * action.
     */
    @OnClick({R.id.fgt_play_customer_lav, R.id.fgt_play_tv_locate, R.id.fgt_play_imgv_search, R.id.aty_search_voice_linear})
    public void onClick(View v) {
        if (ForbidFastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.fgt_play_tv_locate:
                Intent intent = new Intent(getActivity(), LocateAty.class);
                intent.putExtra("page", "PlayFgt");
                intent.putExtra("type", "2");
                // The request code 256 must match the case in onActivityResult that refreshes the
                // city and data.
                startActivityForResult(intent, 256);
                break;
            case R.id.fgt_play_customer_lav:
                JudgeLoginUtils judgeLoginUtils = new JudgeLoginUtils();
                judgeLoginUtils.connectSuccess((BaseAty) getActivity(), "", "逛馆", "99", "");
                break;
            case R.id.fgt_play_imgv_search:
                etxtSearch.setText("");
                break;
            case R.id.aty_search_voice_linear:
                //  权限检查
                if (PermissionUtils.lacksPermissions(getContext(), permissionRecordAudio)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // 请求权限
                        requestPermissions(permissionRecordAudio, REQUEST_CODE_AUDIO);
                    }
                } else {
                    start();
                }
                break;

        }


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        String searchText = Commonly.getViewText(etxtSearch);
        if (!TextUtils.isEmpty(searchText)) {
            showProgressDialog();
            requestInfo(searchText, "1");
        } else {
            requestInfo("", "");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true only for the search action, which consumes it so the keyboard does nothing
        // more. Other actions get the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            goToSearch();

            return true;
        }
        return false;
    }

    private void goToSearch() {
        // An empty box does nothing. Searches always send type flag "1".
        String searchText = Commonly.getViewText(etxtSearch);
        if (!TextUtils.isEmpty(searchText)) {
            showProgressDialog();
            requestInfo(searchText, "1");
        }
    }

    @Override
    public void onItemClick(LinearListView linearListView, View view, int position, long id) {
        if (ForbidFastClickUtil.isFastClick()) return;
        buryPoint("逛馆", "P10001");
        String venueId = "", venueName = "", location = "";
        if (playBean != null) {
            venueId = playBean.getVenueList().get(position).getVenueId();
            venueName = playBean.getVenueList().get(position).getVenueName();
            location = playBean.getVenueList().get(position).getProvinceCode();
        }
        Bundle bundle = new Bundle();
        bundle.putString("venueId", venueId);
        bundle.putString("venueName", venueName);
        bundle.putString("location", location);
        ARouter.getInstance().build("/index/venues").withBundle("key", bundle).navigation();
    }

    @Override
    public void on360ClickListener(int position, String url) {
        if (ForbidFastClickUtil.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("status", "2");
        ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
    }

    @Override
    public void onSupportBuildItemClickListener(int position, String url, String name) {
        if (ForbidFastClickUtil.isFastClick()) return;
        // An empty URL shows a toast instead of opening the panorama. A non-empty one opens it
        // with status "3".
        if (TextUtils.isEmpty(url)) {
            showToast("该场馆暂无资源,敬请期待");
        } else {//全景图
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("status", "3");
            ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 256:
                // Only a RESULT_OK return from the location screen updates the city label and
                // reloads. A cancel leaves both unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    tvLocate.setText(getCity());
                    requestInfo("", "");
                }
                break;
        }
    }

    @Override
    public void onFailed(String url, int code, String response) {
        super.onFailed(url, code, response);
        // The network error view is shown only when the response is exactly "no network". Refresh
        // and progress always stop.
        if ("no network".equals(response)) {
            showNetworkError(code, response);
        }
        refreshLayout.finishRefresh();
        removeProgressDialog();
    }

    @Override
    public void onCompleted(String url, String response) {
        // The response is parsed twice: first the outer map, then its RespInfo object, whose
        // errorCode picks the branch.
        Map<String, String> baseMap = JSONUtils.parseKeyAndValueToMap(response);
        Map<String, String> resp = JSONUtils.parseKeyAndValueToMap(baseMap.get("RespInfo"));
        switch (resp.get("errorCode")) {
            case "00000000":
                // Only the success code on a strollPavilion URL updates playBean and the four
                // counters. Other codes are only logged.
                if (url.contains("strollPavilion")) {
                    playBean = JSON.parseObject(response, PlayBean.class);
                    tvFilmNumber.setText(StringUtils.num2thousand(String.valueOf(playBean.getMoviesnum())));
                    tvScience.setText(StringUtils.num2thousand(String.valueOf(playBean.getSciencenum())));
                    tvActivity.setText(StringUtils.num2thousand(String.valueOf(playBean.getActivitynum())));
                    tvExhibit.setText(StringUtils.num2thousand(String.valueOf(playBean.getExhibitionbum())));
                }
                break;
            default:
                LogUtils.e("-----未知错误333----" + resp.get("errorMessage"));
                break;
        }
        // These run for every completed response, so the spinner and the error view clear even
        // when the error code is not the success code.
        refreshLayout.finishRefresh();
        removeProgressDialog();
        removeNetworkError();

    }

    private void requestInfo(String q, String typeFlag) {
        // Sends an empty string, the stored userId (default empty), the literal "q", the query and
        // the type flag. This fragment is the callback that receives onCompleted or onFailed.
        apiAdapter.strollPavilion(getContext(), "", PreferencesUtils.getString(getContext(), "userId", "")
                , "q", q, typeFlag, this);

    }

    private String getCity() {
        // The location screen writes this value. Without it, the default city text is used.
        return PreferencesUtils.getString(getContext(), "locateCityPlay", "全国");
    }


    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        int keyboardHeight = softKeyBroadManager.getLastSoftKeyboardHeightInPx();
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.padding_88), 0, getResources().getDimensionPixelOffset(R.dimen.padding_88), keyboardHeight - getStatusBarHeight(getContext()) -
                ((MainActivity) getActivity()).getRadioButtonHeight());
        mParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        searchVoiceLinear.setLayoutParams(mParams);
        searchVoiceLottieLinear.setLayoutParams(mParams);
        searchVoiceLinear.setVisibility(View.VISIBLE);

    }

    @Override
    public void onSoftKeyboardClosed() {
        searchVoiceLinear.setVisibility(View.GONE);

    }

    // 语音
    //所需要的权限
    String permissionRecordAudio[] = {Manifest.permission.RECORD_AUDIO,};
    /**
     * Links the permission request in onClick with the matching branch in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_AUDIO = 102;

    /**
     * Shows the looping voice animation, then clears the box. Clearing fires afterTextChanged,
     * which reloads unfiltered data. Then it applies the stored settings and starts dictation, and
     * any non-success return code shows a tip with that code.
     */
    private void start() {
        searchVoiceLottieLinear.setVisibility(View.VISIBLE);
        searchLottieAnimationView.setVisibility(View.VISIBLE);
        searchLottieAnimationView.setAnimation("dynamicEffect.zip");
        searchLottieAnimationView.loop(true);
        searchLottieAnimationView.playAnimation();
        etxtSearch.setText("");


        RecordUtils.getInstance().setParam(getActivity(), mIat, mSharedPreferences);
        // 不显示听写对话框
        ret = mIat.startListening(mRecognizerListener);
        if (ret != ErrorCode.SUCCESS) {
            RecordUtils.getInstance().showTip(getActivity(), "听写失败,错误码：" + ret + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        } else {
            RecordUtils.getInstance().showTip(getActivity(), getString(R.string.text_begin));


        }

    }

    private void stop() {
        // Stops speech in NuiUtils. Only TimeCount.onFinish calls it.
        NuiUtils.getInstance().speechStop();
    }

    private void initPermission() {
        String permissions[] = {Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        ArrayList<String> toApplyList = new ArrayList<String>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(getContext(), perm)) {
                toApplyList.add(perm);
                // 进入到这里代表没有权限.

            }
        }
        // The array is sized to the list so that toArray fills it in place.
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), toApplyList.toArray(tmpList), 123);
        }

    }

    //  进行权限请求后的回调函数
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case REQUEST_CODE_AUDIO:
                // Only one permission is requested with this code, so only the first result is
                // checked. On a grant, NuiUtils sets up wake-up and speech, records that the
                // permission was granted, and starts wake-up.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    NuiUtils.getInstance().initWakeUp(getContext());
                    NuiUtils.getInstance().initSpeech(getContext());
                    NuiUtils.getInstance().setHasPermission(true);

                    NuiUtils.getInstance().wakeUpStart();
                } else {
                    ToastUtil.showToast(getContext(), "请开启录音权限");
                }
                break;

            default:
                break;
        }
    }


    /**
     * Return code of mIat.startListening, which start() stores and checks.
     */
    int ret = 0; // 函数调用返回值

    /**
     * 听写监听器。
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
            // Each result is appended rather than replacing the text, so partial results build up
            // the full phrase. The final one hides the animation, and no search starts from this
            // listener.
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
            // Shows a tip each time the volume changes, and logs the buffer length.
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

    // 百度语音
    EventManager asr;

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        String result = null;
        if (name.equals("asr.partial") && params.contains("\"final_result\"")) {
            try {
                JSONObject json = new JSONObject(params);
                result = json.getString("best_result");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        if (result != null) {

            searchVoiceLottieLinear.setVisibility(View.GONE);
            searchLottieAnimationView.cancelAnimation();
            etxtSearch.setText(result);
            NuiUtils.getInstance().wakeUpStart();
            showProgressDialog();
            goToSearch();

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels any asr session and hides the voice animation so that recognition does not go on
        // while the fragment is paused.
        asr.send("asr.cancel", "{}", null, 0, 0);
        goneVoiceLinear();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The null checks cover a destroy that happens before onActivityCreated has created the
        // engines.
        if (asr != null) {
            asr.send("asr.cancel", "{}", null, 0, 0);
            asr.unregisterListener(this);
        }
        if (mIat != null) {
            mIat.cancel();
        }
    }

    @Subscribe
    public void onNuiComplete(SpeechResultEventBean speechResultEventBean) {
        String resultTxt = speechResultEventBean.getMessage();
        if (resultTxt != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    searchVoiceLottieLinear.setVisibility(View.GONE);
                    searchLottieAnimationView.cancelAnimation();
                    etxtSearch.setText(resultTxt);
                    // Puts the cursor after the inserted text. goToSearch then runs the search,
                    // and it does nothing if the text is empty.
                    etxtSearch.setSelection(resultTxt.length());

                    showProgressDialog();

                    goToSearch();

                }
            });

        }

    }

    /**
     * Countdown that ends a voice session on finish: it hides the animation, stops speech and
     * restarts wake-up. onTick does nothing.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            goneVoiceLinear();

            stop();
            NuiUtils.getInstance().wakeUpStart();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
        }
    }

    private void timeCount() {
        // Runs for 30000 ms in total with ticks every 1000 ms, so onFinish fires after 30 s.
        TimeCount time = new TimeCount(30000, 1000);
        time.start();
    }

    /**
     * Created in onActivityCreated. start() and onDestroy use mIat and the preferences.
     */
    private SharedPreferences mSharedPreferences;
    private RecognizerDialog mIatDialog;
    private SpeechRecognizer mIat;

    private void goneVoiceLinear() {
        // Hides the animation container, stops the looping animation and hides its view, which
        // undoes the display that start() sets up.
        searchVoiceLottieLinear.setVisibility(View.GONE);
        searchLottieAnimationView.cancelAnimation();
        searchLottieAnimationView.setVisibility(View.GONE);
    }
}
