/*
 * Loads a venue overview from the stroll-pavilion request and shows it as four counters, a venue
 * list and a two-column grid of extra venues, optionally filtered by a search term. Every load
 * goes through requestInfo, which passes the fragment itself as the callback, so results come back
 * in onCompleted or onFailed. A search term can be typed, or it can come from three voice paths:
 * the SpeechRecognizer listener appends text, the asr EventManager's onEvent delivers a final
 * result, and the EventBus subscriber delivers a result message. The EventManager and EventBus
 * paths fill the search field and call goToSearch. The last successful response is kept in
 * playBean for item clicks. The recognizers are created in onActivityCreated and cancelled in
 * onPause and onDestroy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.iflytek.cloud.VoiceWakeuper;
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
 * The fragment is itself the listener for both adapters, asr events, list clicks, the keyboard
 * search key, pull-to-refresh and keyboard visibility, and it also receives the HTTP results
 * through the onCompleted and onFailed overrides.
 */
public class StrollMuseumFgt extends BaseFgt implements PlayAdapter.On360ClickListener, PlayOtherAdapter.OnSupportBuildItemClickListener, EventListener, LinearListView.OnItemClickListener, TextView.OnEditorActionListener, OnRefreshListener, SoftKeyBroadManager.SoftKeyboardStateListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Passed to requestPermissions by the voice button and matched in onRequestPermissionsResult;
     * it must stay distinct from the code 123 used in initPermission.
     */
    private static final int REQUEST_CODE_AUDIO = 102;
    private static String TAG = "PlayTwoFgt";
    @BindView(R.id.fgt_play_bg)
    ImageView playBgImg;
    @BindView(R.id.fgt_play_body_bg_img)
    ImageView playBodyBgImg;
    @BindView(R.id.fgt_play_tv_activity)
    TextView tvActivity;
    @BindView(R.id.fgt_play_tv_exhibit)
    TextView tvExhibit;
    @BindView(R.id.fgt_play_tv_film_number)
    TextView tvFilmNumber;
    @BindView(R.id.fgt_play_tv_science)
    TextView tvScience;
    @BindView(R.id.fgt_play_linear_list)
    LinearListView listView;
    @BindView(R.id.fgt_play_tv_search)
    EditText etxtSearch;
    @BindView(R.id.fgt_play_imgv_search)
    ImageView imgvSearch;
    @BindView(R.id.fgt_play_tv_locate)
    TextView tvLocate;
    @BindView(R.id.fgt_play_tv_empty)
    TextView tvEmpty;
    @BindView(R.id.fgt_play_refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.fgt_play_linear_bar)
    RelativeLayout linearLayoutBar;
    @BindView(R.id.fgt_play_other_recycler)
    RecyclerView playOtherRecycler;
    @BindView(R.id.fgt_play_other_venue)
    ImageView playOtherVenue;
    @BindView(R.id.fgt_play_customer_lav)
    LottieAnimationView playCustomerLav;
    @BindView(R.id.aty_search_voice_linear)
    LinearLayout searchVoiceLinear;
    @BindView(R.id.search_voice_lottie_linear)
    LinearLayout searchVoiceLottieLinear;
    @BindView(R.id.search_lottie_animation_view)
    LottieAnimationView searchLottieAnimationView;
    private String mParam1;
    private String mParam2;

    /**
     * Holds the last successful response. It is null until the first success, and onItemClick
     * indexes its venue list by the clicked position.
     */
    private PlayBean playBean;
    /**
     * requestInfo dereferences this adapter, so it must be created in initialized() before any
     * request runs.
     */
    private ApiAdapter apiAdapter;

    private PlayAdapter playAdapter;
    private PlayOtherAdapter playOtherAdapter;

    private VoiceWakeuper mIvw;
    // 语音识别对象
    private SpeechRecognizer mIat;
    // 语音识别UI
    private RecognizerDialog mIatDialog;
    // 缓存
    private SharedPreferences mSharedPreferences;

    private SoftKeyBroadManager softKeyBroadManager;

    /**
     * Created in onActivityCreated with this fragment as listener; asr sessions are cancelled in
     * both onPause and onDestroy.
     */
    EventManager asr;

    /**
     * Stores both strings in the arguments bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static StrollMuseumFgt newInstance(String param1, String param2) {
        StrollMuseumFgt fgt = new StrollMuseumFgt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fgt.setArguments(args);
        return fgt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setImmerseLayout(linearLayoutBar);
        setTransparentBarTextColor(false);

        refreshLayout.setOnRefreshListener(this);

        // The single background image is split into a top slice covering the status bar plus the
        // 50dp bar and a body slice holding the rest, so one picture runs across both views. For
        // example, with a 72px status bar and a 150px bar, the top slice is 222px tall and the
        // body slice starts at y=222 with height total minus 222. The image must be taller than
        // that sum or createBitmap throws.
        Bitmap bitmapAll = BitmapFactory.decodeResource(getResources(), R.mipmap.fgt_index_bg);

        int stateHeight = getStatusBarHeight(getContext());
        int barHeight = getResources().getDimensionPixelOffset(R.dimen.padding_50);

        Bitmap bitmap = Bitmap.createBitmap(bitmapAll, 0, 0, bitmapAll.getWidth(), stateHeight + barHeight);

        Bitmap bodyBitmap = Bitmap.createBitmap(bitmapAll, 0, stateHeight + barHeight, bitmapAll.getWidth(), bitmapAll.getHeight() - (stateHeight + barHeight));

        playBgImg.setBackground(new BitmapDrawable(getResources(), bitmap));
        playBodyBgImg.setBackground(new BitmapDrawable(getResources(), bodyBitmap));

        // The label shows the stored city, or the "全国" default when none is stored.
        tvLocate.setText(getCity());

        etxtSearch.setOnEditorActionListener(this);
        etxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Emptying the field reloads the unfiltered list and brings back the animated customer
            // button in place of the clear icon. This branch runs whenever code calls setText(""),
            // as the clear icon and start() do, so both of those also trigger a full reload.
            @Override
            public void afterTextChanged(Editable s) {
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


        // Two spans, vertical, for the forced-venue grid.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        playOtherRecycler.setLayoutManager(staggeredGridLayoutManager);

        // Both adapters start with no data; onCompleted fills them.
        playOtherAdapter = new PlayOtherAdapter(getContext(), null);

        playOtherAdapter.setOnSupportItemClickListener(this);
        playOtherRecycler.setAdapter(playOtherAdapter);

        playAdapter = new PlayAdapter(getContext(), null);

        listView.setAdapter(playAdapter);

        listView.setOnItemClickListener(this);
        playAdapter.setOn360ClickListener(this);


        showProgressDialog();
        // Initial unfiltered load; onCompleted or onFailed removes this progress dialog.
        requestInfo("", "");

        softKeyBroadManager = new SoftKeyBroadManager(etxtSearch);
        softKeyBroadManager.addSoftKeyboardStateListener(this);

        // Missing permissions are requested at startup with code 123, which
        // onRequestPermissionsResult has no case for.
        initPermission();

        asr = EventManagerFactory.create(getContext(), "asr");

        // The fragment itself is registered as the EventListener, so the same object can be
        // unregistered in onDestroy.
        asr.registerListener(this);

        // Both objects share RecordUtils' init listener. The preferences opened below are handed
        // to RecordUtils.setParam in start() to configure the recognizer.
        mIat = SpeechRecognizer.createRecognizer(getActivity(), RecordUtils.getInstance().mInitListener);
        mIatDialog = new RecognizerDialog(getActivity(), RecordUtils.getInstance().mInitListener);
        mSharedPreferences = getActivity().getSharedPreferences("com.iflytek.setting",
                Activity.MODE_PRIVATE);

    }

    /**
     * Runs each time the fragment is shown again; it restores the status bar text colour and
     * re-reads the city label from preferences, but it does not reload data.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            setTransparentBarTextColor(false);
            tvLocate.setText(getCity());
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_play_fgt;
    }

    /**
     * Besides creating the adapter used by requestInfo, it starts the customer animation, the same
     * state afterTextChanged restores when the field is empty.
     */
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
     * The fast-click guard drops repeated taps. The locate request uses code 256, which
     * onActivityResult matches. Clearing the text reloads through the text watcher. Voice input
     * starts only when RECORD_AUDIO is already held; otherwise the permission is requested on
     * Android M and above, and a grant does not start listening by itself.
     */
    @OnClick({R.id.fgt_play_tv_locate, R.id.fgt_play_customer_lav, R.id.fgt_play_imgv_search, R.id.aty_search_voice_linear})
    public void onClick(View view) {
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.fgt_play_tv_locate:
                intent = new Intent(getActivity(), LocateAty.class);
                intent.putExtra("page", "PlayFgt");
                intent.putExtra("type", "2");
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
                if (!PermissionUtils.lacksPermissions(getContext(), permissionRecordAudio))
                    start();
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissionRecordAudio, REQUEST_CODE_AUDIO);
                }
                break;
            default:
                break;
        }
    }

    /**
     * With a non-empty field the refresh repeats the search with type "1" and shows a progress
     * dialog. With an empty field it reloads the unfiltered list with an empty type and no dialog.
     */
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

    /**
     * Only the keyboard's search action is consumed; other actions return false so the default
     * handling proceeds.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            goToSearch();
            return true;
        }
        return false;
    }

    /**
     * Empty text sends no request, so the list keeps its current contents.
     */
    private void goToSearch() {
        String searchText = Commonly.getViewText(etxtSearch);
        if (!TextUtils.isEmpty(searchText)) {
            showProgressDialog();
            requestInfo(searchText, "1");
        }
    }

    /**
     * The position indexes playBean.getVenueList(), the same list given to playAdapter in
     * onCompleted, so rows and data line up. Before the first success, empty strings are sent. The
     * route "/index/venues" receives the bundle under "key".
     */
    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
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

    /**
     * A venue with no URL only shows a toast. Otherwise the panorama route opens with status "3",
     * which sets it apart from the "2" sent by the 360 button.
     */
    @Override
    public void onSupportBuildItemClickListener(int position, String url, String laid) {

        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            showToast("该场馆暂无资源,敬请期待");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("status", "3");
            ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
        }

    }

    /**
     * Unlike the grid click, this path does not check for an empty URL before navigating.
     */
    @Override
    public void on360ClickListener(int position, String url) {
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("status", "2");
        ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
    }

    /**
     * Only a RESULT_OK return from the locate screen (code 256) updates the city label and reloads
     * the unfiltered list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 256) {
            if (resultCode == Activity.RESULT_OK) {
                tvLocate.setText(getCity());
                requestInfo("", "");
            }
        }
    }


    /**
     * Only the "no network" message shows the network-error view. Every failure ends the refresh
     * animation and removes the progress dialog, so the screen is never left spinning.
     */
    @Override
    public void onFailed(String url, int errorCode, String errorMessage) {
        super.onFailed(url, errorCode, errorMessage);

        if ("no network".equals(errorMessage)) {
            showNetworkError(errorCode, errorMessage);
        }
        refreshLayout.finishRefresh();
        removeProgressDialog();
    }

    /**
     * The response is parsed twice: once into a map to reach "RespInfo", and again to read
     * errorCode from that nested object. Only "00000000" on a strollPavilion URL updates the
     * screen; other codes are logged. For example, three venues and no forced venues fill the list
     * with three rows, hide the empty text and hide the extra-venue header and grid.
     */
    @Override
    public void onCompleted(String url, String resultJson) {
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(resultJson);
        map = JSONUtils.parseKeyAndValueToMap(map.get("RespInfo"));
        String errorCode = map.get("errorCode");
        switch (errorCode) {
            case "00000000":
                if (url.contains("strollPavilion")) {
                    playBean = JSON.parseObject(resultJson, PlayBean.class);
                    tvFilmNumber.setText(StringUtils.num2thousand(String.valueOf(playBean.getMoviesnum())));
                    tvScience.setText(StringUtils.num2thousand(String.valueOf(playBean.getSciencenum())));
                    tvActivity.setText(StringUtils.num2thousand(String.valueOf(playBean.getActivitynum())));
                    tvExhibit.setText(StringUtils.num2thousand(String.valueOf(playBean.getExhibitionbum())));

                    // The empty message appears only when both lists are empty.
                    if (playBean.getVenueList().isEmpty() && playBean.getForcedVenues().isEmpty()) {
                        playAdapter.refresh(null);
                        playOtherAdapter.refresh(null);
                        tvEmpty.setVisibility(View.VISIBLE);
                        playOtherVenue.setVisibility(View.GONE);
                    } else {
                        playAdapter.refresh(playBean.getVenueList());
                        tvEmpty.setVisibility(View.GONE);

                        if (playBean.getForcedVenues().isEmpty()) {
                            playOtherVenue.setVisibility(View.GONE);
                            playOtherAdapter.refresh(null);
                        } else {
                            playOtherVenue.setVisibility(View.VISIBLE);
                            playOtherAdapter.refresh(playBean.getForcedVenues());
                        }
                    }
                }
                break;
            default:
                LogUtils.e("-----未知错误444----" + map.get("errorMessage"));
                break;
        }
        // Runs for every code, so refresh, progress and any network-error view always end after a
        // reply.
        refreshLayout.finishRefresh();
        removeProgressDialog();
        removeNetworkError();
    }

    /**
     * Uses the stored userId, or empty when absent, plus the fixed "q" argument, the search term
     * and type; passing this routes the reply to onCompleted or onFailed.
     */
    private void requestInfo(String search, String searchType) {
        apiAdapter.strollPavilion(getContext(), "", PreferencesUtils.getString(getContext(), "userId", ""), "q", search, searchType, this);
    }

    /**
     * Returns the "locateCityPlay" preference, or "全国" when it has never been set.
     */
    private String getCity() {
        String city = PreferencesUtils.getString(getContext(), "locateCityPlay", "全国");
        return city;
    }


    /**
     * The voice bar is pinned above the keyboard. Its bottom margin is the keyboard height minus
     * the status bar and the host's radio-button bar. For example, 800 − 60 − 140 gives a 600px
     * margin. The host must be MainActivity for the cast. Both bars share one LayoutParams
     * instance, so they sit in the same place.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        int tempKeyboardHeight = softKeyBroadManager.getLastSoftKeyboardHeightInPx();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int padding = getResources().getDimensionPixelOffset(R.dimen.padding_88);
        layoutParams.setMargins(padding, 0, padding, tempKeyboardHeight - getStatusBarHeight(getContext()) - ((MainActivity) getActivity()).getRadioButtonHeight());
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        searchVoiceLinear.setLayoutParams(layoutParams);
        searchVoiceLottieLinear.setLayoutParams(layoutParams);
        searchVoiceLinear.setVisibility(View.VISIBLE);
    }

    /**
     * Only the voice button is hidden; the listening animation stays until recognition ends or
     * goneVoiceLinear runs.
     */
    @Override
    public void onSoftKeyboardClosed() {
        searchVoiceLinear.setVisibility(View.GONE);
    }

    /**
     * Shows the looping animation and clears the field, which reloads the unfiltered list through
     * the watcher. It then applies the recognizer settings and starts listening. The start code is
     * kept in ret, and any value other than SUCCESS is shown in a tip with the code.
     */
    private void start() {
        searchVoiceLottieLinear.setVisibility(View.VISIBLE);
        searchLottieAnimationView.setVisibility(View.VISIBLE);
        searchLottieAnimationView.setAnimation("dynamicEffect.zip");
        searchLottieAnimationView.loop(true);
        searchLottieAnimationView.playAnimation();
        etxtSearch.setText("");
        RecordUtils.getInstance().setParam(getActivity(), mIat, mSharedPreferences);
        ret = mIat.startListening(mRecognizerListener);
        if (ret != ErrorCode.SUCCESS) {
            RecordUtils.getInstance().showTip(getActivity(), "听写失败,错误码：" + ret + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        } else {
            RecordUtils.getInstance().showTip(getActivity(), getString(R.string.text_begin));
        }
    }


    /**
     * Counts 30 seconds in 1-second ticks; when it finishes, TimeCount.onFinish tears down the
     * voice UI.
     */
    private void timeCount() {
        TimeCount timeCount = new TimeCount(30000, 1000);
        timeCount.start();
    }

    String[] permissionRecordAudio = {Manifest.permission.RECORD_AUDIO};
    int ret = 0;

    /**
     * Only "asr.partial" events whose params contain a final_result key produce text, taken from
     * the "best_result" field. A parse failure leaves the result null, so nothing changes. A
     * result fills the field, restarts wake-up listening and runs the search.
     */
    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        String result = null;
        if (name.equals("asr.partial")) {
            if (params.contains("\"final_result\"")) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    result = jsonObject.getString("best_result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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

    /**
     * Stops the speech session through NuiUtils.
     */
    private void stop() {
        NuiUtils.getInstance().speechStop();
    }

    /**
     * Hides the listening bar and its animation and stops the animation, so the recognizer end
     * paths and onPause leave the same view state.
     */
    private void goneVoiceLinear() {
        searchVoiceLottieLinear.setVisibility(View.GONE);
        searchLottieAnimationView.cancelAnimation();
        searchLottieAnimationView.setVisibility(View.GONE);
    }

    /**
     * Cancels any running asr session and hides the voice UI, so no recognition continues while
     * the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        asr.send("asr.cancel", "{}", null, 0, 0);
        goneVoiceLinear();
    }

    /**
     * Cancels the asr session and unregisters this fragment, the same object registered in
     * onActivityCreated. It then cancels the dictation recognizer. The null checks cover the case
     * where onActivityCreated never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (asr != null) {
            asr.send("asr.cancel", "{}", null, 0, 0);
            asr.unregisterListener(this);
        }
        if (mIat != null) {
            mIat.cancel();
        }
    }

    /**
     * Collects only the permissions not yet granted and requests them in one call with code 123.
     * When all are granted, no request is made.
     */
    private void initPermission() {
        String permissions[] = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        ArrayList<String> toApplyList = new ArrayList<>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(getContext(), perm)) {
                toApplyList.add(perm);
            }
        }
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), toApplyList.toArray(tmpList), 123);
        }
    }

    /**
     * Only REQUEST_CODE_AUDIO is handled. A denial or an empty result array shows a toast, while a
     * grant creates the wake-up object without starting recognition, so the user must tap the
     * voice button again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_AUDIO:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    ToastUtil.showToast(getContext(), "请开启录音权限");
                } else {
                    mIvw = VoiceWakeuper.createWakeuper(getActivity(), null);
                }
                break;
        }
    }

    /**
     * Ticks are ignored; only onFinish acts.
     */
    class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            goneVoiceLinear();
            stop();
            NuiUtils.getInstance().wakeUpStart();
        }
    }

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

        // Results can arrive in several chunks. Each chunk is appended to the field and the cursor
        // moved to the end. The chunk marked isLast only hides the animation, and this path never
        // runs a search.
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = JsonParser.parseIatResult(results.getResultString());

            etxtSearch.append(text);
            etxtSearch.setSelection(etxtSearch.length());

            LogUtils.e("--------------智能语音onResult最后的结果" + isLast);
            if (isLast) {
                LogUtils.e("--------------智能语音onResult最后的结果" + isLast);
                goneVoiceLinear();
            }
        }

        // A tip is shown on every volume change, and the audio buffer length is logged.
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            RecordUtils.getInstance().showTip(getActivity(), "当前正在说话，音量大小：" + volume);
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        // When the event type equals 20001, the session id is read from the bundle and logged.
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            if (20001 == eventType) {
                String sid = obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID);
                Log.d(TAG, "session id =" + sid);
            }
        }
    };

    /**
     * An EventBus subscriber; the work is posted to the UI thread because the event may be
     * delivered on another thread. A null message is ignored, and any other message fills the
     * field, moves the cursor to the end and runs the search.
     */
    @Subscribe
    public void onNuiComplete(SpeechResultEventBean bean) {
        final String resultTxt = bean.getMessage();
        if (resultTxt != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    searchVoiceLottieLinear.setVisibility(View.GONE);
                    searchLottieAnimationView.cancelAnimation();
                    etxtSearch.setText(resultTxt);
                    etxtSearch.setSelection(resultTxt.length());
                    showProgressDialog();
                    goToSearch();
                }
            });
        }
    }
}
