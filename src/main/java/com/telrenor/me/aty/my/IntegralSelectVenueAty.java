/*
 * Lets the user pick a venue by browsing, text search or voice, and on a pick stores the choice in
 * preferences and finishes with RESULT_OK. initBundleData wires the search box, starts location
 * and the request for the venue list. onCompleted then turns the venue response into a
 * letter-grouped list with a pinyin key for each venue, which goToSearch filters. Voice input uses
 * the iFlytek recognizer, whose text is appended to the search box, under a 30-second counter that
 * calls stopRecord. A recorder result instead goes through a token request to a second recognition
 * call whose text also lands in the search box.
 */
package com.telrenor.me.aty.my;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.speech.EventManager;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.adapter.CityAdapter;
import com.telrenor.common.adapter.CityVenueAdapter;
import com.telrenor.common.adapter.LetterAdapter;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.api.ApiPush;
import com.telrenor.common.api.GetVoiceTokenApi;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.beans.ChangeVenueBean;
import com.telrenor.common.beans.HotCityBean;
import com.telrenor.common.beans.me.IntegralSelectVenueRequestBean;
import com.telrenor.common.beans.me.IntegralVenueBean;
import com.telrenor.common.dialog.SelectVenueDialog;
import com.telrenor.common.utils.CommonUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.JsonParser;
import com.telrenor.common.utils.NuiUtils;
import com.telrenor.common.utils.RecordUtils;
import com.telrenor.common.utils.SoftKeyBroadManager;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.me.R;
import com.telrenor.me.R2;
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
import com.sylarix.libutils.activity.AppManager;
import com.sylarix.libutils.activity.Commonly;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libview.listview.LinearListView;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventListener;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

@Route(path = "/me/integral/select/venue")
public class IntegralSelectVenueAty extends BaseNoTitleAty implements View.OnClickListener, EventListener,
        SoftKeyBroadManager.SoftKeyboardStateListener, ApiListener {
    /**
     * Request code passed with every location permission request in requestPermission.
     */
    private static final int REQUEST_CODE_CONTACT = 0x65;
    @BindView(R2.id.dialog_venue_tv_cancel)
    TextView cancelText;
    @BindView(R2.id.dialog_select_venue_cancel_button)
    ImageView cancelButton;
    @BindView(R2.id.aty_search_et_search)
    EditText etxtSearch;
    @BindView(R2.id.linear_listView)
    ListView linearListView;

    @BindView(R2.id.listView_result)
    ListView listViewResult;
    @BindView(R2.id.dialog_venue_header_tv_city)
    TextView tvCity;

    @BindView(R2.id.aty_dialog_relative_layout1)
    RelativeLayout relativeLayoutBar;
    @BindView(R2.id.dialog_venue_tv_letter_label)
    TextView searchVoiceLottieLetterLabel;
    /**
     * Eight spaces written to the letter label after every successful response in onCompleted.
     */
    String letterLabelHead="        ";

    @BindView(R2.id.aty_search_voice_linear)
    LinearLayout searchVoiceLinear;
    @BindView(R2.id.dialog_venue_voice_lottie_linear)
    LinearLayout searchVoiceLottieLinear;

    @BindView(R2.id.aty_search_lottieAnimationView)
    LottieAnimationView searchLottieAnimationView;

    @BindView(R2.id.linearListView)
    LinearListView linearListViewLetter;

    @BindView(R2.id.aty_voice_truck_bg)
    View vBackground;
    private SoftKeyBroadManager softKeyBroadManager;
    private CityAdapter cityAdapter;
    private CityVenueAdapter cityVenueAdapter;
    private CityAdapter resultAdapter;
    private LetterAdapter letterAdapter;
    /**
     * Starts with the all-venues entry from initVenueList and grows with every venue response; it
     * is not the list shown or searched.
     */
    private List<IntegralVenueBean.VenueInfoBean> integralVenueList;
    private List<HotCityBean.DataBean> hotCityList;
    private ArrayList<ChangeVenueBean.ListBean> cityVenues;
    private List<IntegralVenueBean.VenueInfoBean> venueNameList;
    /**
     * Source for both the visible venue list and goToSearch: letter header rows (empty name and
     * id) mixed with venues, each venue carrying its pinyin key.
     */
    private List<IntegralVenueBean.VenueInfoBean> dataList;
    /**
     * Created lazily on the first non-empty search and then reused, being cleared before each new
     * search.
     */
    private List<IntegralVenueBean.VenueInfoBean> resultList;
    private ApiAdapter apiAdapter;

    private ApiPush apiPush;
    private GetVoiceTokenApi getVoiceTokenApi;
    private RecordManager recordManager;
    private SelectVenueDialog.SelectVenueListener selectVenueListener;
    private LocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();
    private String province = "";
    double latitude;
    double longitude;

    private int selectPosition = 0;
    private static String TAG = "IntegralSelectVevueAty";

    EventManager asr;

    private String newlocaleCity = "";
    /**
     * Seconds elapsed in the current voice session, reset to 0 by start() and advanced by
     * mCounter.
     */
    private String cityCache;
    private int mCount = 0;
    /**
     * Set by start(); a tap on the animation only stops recording while this is true.
     */
    private boolean recording = false;

    private Handler mHander = new Handler();

    /**
     * Holds the encoded audio from the recorder until the token response arrives, when it is sent
     * for recognition.
     */
    private String inWorldVoice = "";

    /**
     * Runs once immediately when start() posts it and then every second. With mCount 0 the first
     * run makes it 1; the run at about 29 s makes it 30, and the run at about 30 s takes the else
     * branch and stops recording.
     */
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            if (mCount < 30) {
                mCount++;
                mHander.postDelayed(this, 1000);
            } else {
                recording = false;
                // The callback is removed before stopping so no pending tick can call stopRecord a
                // second time.
                mHander.removeCallbacks(mCounter);
                stopRecord();
            }
        }
    };

    @Override
    public void initView() {
        // Both recognizer objects and the iFlytek preferences must exist before start(), which
        // passes them to RecordUtils.setParam and calls startListening.
        mIat = SpeechRecognizer.createRecognizer(this, RecordUtils.getInstance().mInitListener);
        mIatDialog = new RecognizerDialog(this, RecordUtils.getInstance().mInitListener);
        mSharedPreferences = getSharedPreferences("com.iflytek.setting", Activity.MODE_PRIVATE);

    }
    @Override
    protected int getLayoutContent() {
        return R.layout.aty_integral_select_venue;
    }

    @Override
    public void initBundleData() {
        // Every edit runs a search: empty text clears the result list (only once goToSearch has
        // created its adapter), any other text calls goToSearch. Programmatic setText and append
        // also fire this watcher.
        etxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    if (resultAdapter == null) {
                        return;
                    }
                    resultAdapter.refresh(null);

                } else {
                    goToSearch();
                }
            }
        });
        integralVenueList = new ArrayList<>();
        apiAdapter = new ApiAdapter();
        apiPush = new ApiPush();

        // Created without data; onCompleted fills it with dataList once the venue response
        // arrives.
        cityAdapter = new CityAdapter(null);


        dataList=new ArrayList<>();
        linearListView.setAdapter(cityAdapter);
        linearListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String areaCode = cityAdapter.getItem(position).getVenueId();
                // Header rows have an empty venue id, so only real venues can be picked here.
                if(!TextUtils.isEmpty(areaCode)){
                    String areaLocate = cityAdapter.getItem(position).getVenueName();
                    saveDate(areaLocate, areaCode);
                }
            }
        });
        cityVenues=new ArrayList<>();

        // Treats a gap of more than 150 px between the screen bottom and the visible frame as an
        // open keyboard, and only then shows the dimmed background and the search results.
        etxtSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();
                // 获取当前界面可视部分
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // 获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // 此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference <= 150) {
                    vBackground.setVisibility(View.GONE);
                    listViewResult.setVisibility(View.GONE);
                }else {
                    vBackground.setVisibility(View.VISIBLE);
                    listViewResult.setVisibility(View.VISIBLE);
                }
            }
        });
        softKeyBroadManager = new SoftKeyBroadManager(etxtSearch);
        softKeyBroadManager.addSoftKeyboardStateListener(this);

        // Location starts here only if both permissions were already granted at this point and the
        // system location service is on.
        if (requestPermission()) {
            if (CommonUtils.isLocationEnabled(getContentResolver())) {
                initLocate();
                tvCity.setText("定位中...");
            } else {
                tvCity.setText("未开启定位，无法获取位置信息，请开启定位");
            }
        }

        //获取省市区
        apiAdapter.selectAreaByVenue(this, "1", this);
        apiAdapter.getAreaPV(this, this);

        initVenueList();

        // Recorder set up for 16 kHz, 16-bit PCM WAV files in the app's private "record"
        // directory.
        recordManager = RecordManager.getInstance();
        recordManager.init(getApplication(), true);

        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(16000));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        recordManager.changeRecordDir(getDir("record", Context.MODE_PRIVATE).getAbsolutePath() + "/");
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {

            }

            @Override
            public void onError(String error) {

            }
        });
        // When a recording file is ready its data is encoded into inWorldVoice and a voice token
        // is requested; the token response is handled in onCompleted, which sends the audio for
        // recognition.
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File file) {

                try {
                    inWorldVoice = IOUtils.getEncodeDataByPath(file.getPath());
                    getVoiceTokenApi.getVoiceToken(IntegralSelectVenueAty.this, IntegralSelectVenueAty.this);
                } catch (SisException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Writes the first argument (the venue name) under "integralSelectAreaCode" and the second
     * (the venue id) under "integralSelectLocateCity", then returns RESULT_OK and closes.
     */
    private void saveDate(String areaLocate, String areaCode) {
        PreferencesUtils.putString(this, "integralSelectAreaCode", areaLocate);
        PreferencesUtils.putString(this, "integralSelectLocateCity", areaCode);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Filters dataList by the search box text, matching either the venue name or the pinyin key
     * against the keyword as typed or in upper case. For example "bei" is upper-cased to "BEI",
     * which matches the key "BEIJING" built for a venue named 北京.
     */
    private void goToSearch() {
        String keyword = Commonly.getViewText(etxtSearch);
        if (!TextUtils.isEmpty(keyword)) {
            // The result adapter and its click handler are built once; later searches reuse them
            // and only refill resultList.
            if (resultList == null) {
                resultList = new ArrayList<>();
                resultAdapter = new CityAdapter(resultList);
                listViewResult.setAdapter(resultAdapter);
                listViewResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String venueName = resultAdapter.getItem(position).getVenueName();
                        String venueId = resultAdapter.getItem(position).getVenueId();

                        saveDate(venueName,venueId);
                    }
                });
            } else {
                resultList.clear();
            }
            for (int i = 0; i < dataList.size(); i++) {
                // Header rows have empty names, so the name check keeps them out of the results.
                if(dataList.get(i).getVenueName().contains(keyword) && !TextUtils.isEmpty(dataList.get(i).getVenueName())){
                    resultList.add(dataList.get(i));
                }

                if (!TextUtils.isEmpty(dataList.get(i).getPinYin()) && (dataList.get(i).getPinYin().contains(keyword) || dataList.get(i).getPinYin().contains(keyword.toUpperCase())) && !TextUtils.isEmpty(dataList.get(i).getVenueName())) {
                    resultList.add(dataList.get(i));

                }
            }
            // On a match the keyboard is kept open, which keeps the results visible through the
            // layout listener; with no match the list is emptied and a toast asks for another
            // keyword.
            if(!resultList.isEmpty()){
                resultAdapter.refresh(resultList);
                etxtSearch.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etxtSearch, 1);
            }else {
                resultAdapter.refresh(resultList);
                ToastUtil.showToast(this,"抱歉，未找到相关地区，可尝试修改后重试");
            }
        }
    }

    @Override
    @OnClick({R2.id.aty_search_voice_linear, R2.id.dialog_venue_header_tv_city, R2.id.dialog_select_venue_cancel_button, R2.id.dialog_venue_tv_cancel, R2.id.dialog_venue_tv_letter_label, R2.id.aty_search_lottieAnimationView})
    public void onClick(View v) {
        // Taps that come too quickly after the previous one are ignored for every view routed
        // here.
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.aty_search_lottieAnimationView) {
            if (recording) {
                mHander.removeCallbacks(mCounter);
                stopRecord();
            }
        }

        if (id == R.id.aty_search_voice_linear) {
            IBinder iBinder = v.getWindowToken();
            // The input method manager comes from the top activity and uses the tapped view's
            // window token to close the keyboard before voice input starts.
            InputMethodManager manager = (InputMethodManager) AppManager.getInstance().getTopActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);

            start();


        } else if (id == R.id.dialog_venue_header_tv_city) {
            //点击城市定位重新定位
            if (!province.equals(tvCity.getText().toString())) {
                tvCity.setText("定位中...");
                initLocate();
            }
        } else if (id == R.id.dialog_select_venue_cancel_button || id == R.id.dialog_venue_tv_cancel) {
            finish();
        } else if (id == R.id.dialog_venue_tv_letter_label) {
            // Scrolls the venue list back to its first row.
            linearListView.setSelection(0);
        }
    }

    @Override
    public void onCompleted(String address, String jsonString) {
        super.onCompleted(address, jsonString);
        Map<String, String> responseMap = JSONUtils.parseKeyAndValueToMap(jsonString);
        String respInfoString = responseMap.get("RespInfo");
        Map<String, String> respInfoMap = JSONUtils.parseKeyAndValueToMap(respInfoString);
        if ("00000000".equals(respInfoMap.get("errorCode"))) {

            // Token response: its accessToken and projectId are used to send the stored audio for
            // recognition. A recognized text is put in the search box on the UI thread, which also
            // triggers the watcher's search.
            if(address.contains("huaweiyun/accessToken1")){
                String accessToken =responseMap.get("accessToken");
                String projectId =responseMap.get("projectId");
                getVoiceTokenApi.callGetVoiceInWord(this, accessToken, projectId, inWorldVoice, new ApiListener() {
                    @Override
                    public void onError(String address, int errorNo) {
                        Log.e("devlog0001", errorNo + "");
                    }

                    @Override
                    public void onError(String address, String content) {
                        Log.e("devlog0002", content);
                    }

                    @Override
                    public void onComplete(String address, String text) {
                        Map<String, String> replyMap = JSONUtils.parseKeyAndValueToMap(text);
                        String result = replyMap.get("result");
                        Map<String, String> resultMap = JSONUtils.parseKeyAndValueToMap(result);
                        String resultTxt = resultMap.get("text");

                        if(resultTxt != null){
                            IntegralSelectVenueAty.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    etxtSearch.setText(resultTxt);
                                    showProgressDialog();
                                    goToSearch();
                                }
                            });
                        }

                        Log.e("devlog0003", text);
                    }
                });
            }

            if(address.contains("commodityAPP/appQueryVenue")){
                // Only a return of STATE_SUCCESS from connectSuccess lets the venue list be built.
                int ret = HttpRequestUtils.getInstance().connectSuccess(this, "账号与安全", jsonString, false);
                if(ret == HttpRequestUtils.STATE_SUCCESS){
                    IntegralVenueBean integralVenueBean=JSON.parseObject(jsonString,IntegralVenueBean.class);
                    integralVenueList.addAll(integralVenueBean.getVenueInfo());
                    List<IntegralVenueBean.VenueInfoBean> venueInfoBeen=new ArrayList<>();

                    // Builds one entry per letter by keeping a venue whenever its letter differs
                    // from the last kept one. Letters A, A, B, C, C give A, B, C. This relies on
                    // the response being grouped by letter.
                    if (!integralVenueBean.getVenueInfo().isEmpty()) {
                        venueInfoBeen.add(integralVenueBean.getVenueInfo().get(0));
                    }
                    for (int i = 1; i < integralVenueBean.getVenueInfo().size(); i++) {
                        if(!venueInfoBeen.get(venueInfoBeen.size()-1).getLetter().equals(integralVenueBean.getVenueInfo().get(i).getLetter())){
                            venueInfoBeen.add(integralVenueBean.getVenueInfo().get(i));
                        }
                    }

                    letterAdapter=new LetterAdapter(venueInfoBeen);
                    linearListViewLetter.setAdapter(letterAdapter);
                    // A letter tap scans dataList for the header row with that letter (the one
                    // with an empty venue id) and selects the row after it, stopping at the first
                    // match.
                    linearListViewLetter.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(LinearListView parent, View view, int position, long id) {

                            if(letterAdapter!=null){
                                String letter =letterAdapter.getItem(position);
                                for (int i = 0; i < dataList.size(); i++) {

                                    if(letter.equals(dataList.get(i).getLetter()) && TextUtils.isEmpty(dataList.get(i).getVenueId())){

                                        linearListView.setSelection(i+1);
                                        return;
                                    }

                                }

                            }

                        }
                    });


                    // Adds one empty-name, empty-id header row per letter, which the list click
                    // handler skips and the letter tap looks up.
                    for (int i = 0; i < venueInfoBeen.size(); i++) {
                        IntegralVenueBean.VenueInfoBean venueInfoBean = new IntegralVenueBean.VenueInfoBean();
                        venueInfoBean.setVenueName("");
                        venueInfoBean.setVenueId("");
                        venueInfoBean.setLetter(venueInfoBeen.get(i).getLetter());
                        dataList.add(venueInfoBean);

                    }

                    dataList.addAll(integralVenueBean.getVenueInfo());


                    // Sorted with the bean's own ordering, so header rows and venues share one
                    // list before the pinyin keys are added.
                    Collections.sort(dataList);

                    HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
                    format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
                    format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

                    // Builds the key from the first two characters of each venue name. For 北京 this
                    // gives "BEI" + "JING" = "BEIJING". A character without a reading falls back
                    // to its upper-cased self, and a one-character name gets only its first
                    // reading, because the second part is "".
                    for (int j = 0; j < dataList.size(); j++) {
                        if(!TextUtils.isEmpty(dataList.get(j).getVenueName())){
                            String chinese = dataList.get(j).getVenueName();
                            char[] nameChars = chinese.toCharArray();
                            char firstChar = nameChars[0];
                            char secondChar = nameChars.length > 1 ? nameChars[1] : firstChar;
                            String[] firstReadings = null;
                            String[] secondReadings = null;
                            try {
                                firstReadings = PinyinHelper.toHanyuPinyinStringArray(firstChar, format);
                                secondReadings= nameChars.length > 1 ? PinyinHelper.toHanyuPinyinStringArray(secondChar, format) : null;
                                if (firstReadings == null) {
                                    firstReadings = new String[]{String.valueOf(firstChar).toUpperCase()};
                                }
                                if (secondReadings == null) {
                                    secondReadings = new String[]{nameChars.length > 1 ? String.valueOf(secondChar).toUpperCase() : ""};
                                }
                                // For this character the second reading in pinyin4j's array is
                                // used instead of the first.
                                if("重".equals(String.valueOf(firstChar))){
                                    dataList.get(j).setPinYin(firstReadings[1]+secondReadings[0]);
                                }else {
                                    dataList.get(j).setPinYin(firstReadings[0]+secondReadings[0]);
                                }

                            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                                badHanyuPinyinOutputFormatCombination.printStackTrace();
                            }
                        }

                    }

                    cityAdapter.refresh(dataList);

                }

            }

            // Replaces cityVenues with the response list and refreshes cityVenueAdapter only if
            // that adapter has been created.
            if(address.contains("venueentrySwitch")){
                ChangeVenueBean changeVenueBean=JSON.parseObject(jsonString,ChangeVenueBean.class);
                if(cityVenues.size()!=0){
                    cityVenues.clear();
                }
                if(changeVenueBean.getList().size()>0){
                    cityVenues.addAll(changeVenueBean.getList());
                }
                if (cityVenueAdapter != null) {
                    cityVenueAdapter.notifyDataSetChanged();
                }
            }
            searchVoiceLottieLetterLabel.setText(letterLabelHead);

            LogUtils.e("-----未知错误777777----" + respInfoMap.get("errorMessage"));
        } else {
            LogUtils.e("-----未知错误888888---" + respInfoMap.get("errorMessage"));
        }
        removeProgressDialog();
    }

    //============== 定位 =============

    /**
     * 初始化定位数据：一次定位或者连续定位
     */
    public void initLocate() {
        // The client is built and configured once and reused, so later calls such as a retry tap
        // only call start() again.
        if (mLocationClient == null) {
            // Privacy agreement must be set before the Baidu LocationClient is constructed; a
            // constructor failure is rethrown as an unchecked exception.
            LocationClient.setAgreePrivacy(true);
            try {
                mLocationClient = new LocationClient(this);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // Address lookup is enabled because the listener reads the province and city from each
            // fix.
            option.setCoorType("bd09ll");
            option.setScanSpan(0);// 0 一次定位
            option.setOpenGps(true);
            option.setLocationNotify(true);
            option.setIgnoreKillProcess(false);
            option.SetIgnoreCacheException(false);
            // 5 * 60 * 1000 = 300000 ms, so Wi-Fi scan results up to five minutes old may be used.
            option.setWifiCacheTimeOut(5 * 60 * 1000);
            option.setEnableSimulateGps(false);
            option.setNeedNewVersionRgc(true);
            option.setIsNeedAddress(true);
            mLocationClient.setLocOption(option);

            mLocationClient.registerLocationListener(myListener);

        }
        mLocationClient.start();

    }

    /**
     * Returns true only when both location permissions are already granted at call time. Each
     * permission that is missing triggers a request for both, so this returns false on the call
     * that asks.
     */
    private boolean requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /* 动态获取地理条件权限 */
            String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            boolean[] states = {false, false};
            // Before Android M both permissions are granted at install, so the else branch returns
            // true.
            for (int i = 0; i < permission.length; i++) {
                int res = checkSelfPermission(permission[i]);

                if (res != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permission, REQUEST_CODE_CONTACT);
                } else {
                    states[i] = true;
                }
            }
            return (states[0] && states[1]);

        } else {
            return true;
        }
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected int setBackButtonId() {
        return 0;
    }

    /**
     * 监听函数，有更新位置的时候，格式化成字符串，输出到屏幕中
     */
    class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // 167、63、62 为定位失败的返回码
            if (location.getLocType() != 167 && location.getLocType() != 63 && location.getLocType() != 62) {
                // A successful fix shows the province and saves the city in preferences under
                // "city".
                tvCity.setText(location.getProvince());
                PreferencesUtils.putString(IntegralSelectVenueAty.this,"city", location.getCity());
            } else {
                //定位错误
                tvCity.setText("定位失败，点击重试");
            }
            // Stopping after each fix matches the single-fix option, so the next start() call
            // produces a fresh fix.
            mLocationClient.stop();
        }
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        int softKeyboardHeight = softKeyBroadManager.getLastSoftKeyboardHeightInPx();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(getResources().getDimensionPixelOffset(com.telrenor.common.R.dimen.padding_88), 0, getResources().getDimensionPixelOffset(com.telrenor.common.R.dimen.padding_88), softKeyboardHeight - getStatusBarHeight());
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        searchVoiceLinear.setLayoutParams(layoutParams);
        searchVoiceLinear.setVisibility(View.VISIBLE);
        searchVoiceLottieLinear.setLayoutParams(layoutParams);
    }

    @Override
    public void onSoftKeyboardClosed() {
        searchVoiceLinear.setVisibility(View.GONE);
    }

    int ret = 0;

    private SpeechRecognizer mIat;
    private SharedPreferences mSharedPreferences;
    private RecognizerDialog mIatDialog;

    /**
     * Shows the looping animation, resets the 30-second counter, applies recognizer parameters and
     * starts listening. The tip shows the error code if starting fails, and the counter is posted
     * either way.
     */
    private void start() {

        searchVoiceLottieLinear.setVisibility(View.VISIBLE);

        searchLottieAnimationView.setVisibility(View.VISIBLE);
        searchLottieAnimationView.setAnimation("dynamicEffect.zip");
        searchLottieAnimationView.setRepeatCount(100);
        searchLottieAnimationView.playAnimation();
        mHander.removeCallbacks(mCounter);
        mCount = 0;
        recording = true;

        RecordUtils.getInstance().setParam(this,mIat,mSharedPreferences);
        ret = mIat.startListening(mRecognizerListener);
        if (ret != ErrorCode.SUCCESS) {
            RecordUtils.getInstance().showTip(this,"听写失败,错误码：" + ret + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        } else {
            RecordUtils.getInstance().showTip(this,getString(R.string.text_begin));
        }

        mHander.post(mCounter);

    }

    private void stop() {
        NuiUtils.getInstance().speechStop();
    }

    /**
     * Hides the voice animation; called when the recognizer delivers its last result and from
     * stopRecord.
     */
    public void goneVoiceLinear() {
        searchVoiceLottieLinear.setVisibility(View.GONE);
        searchLottieAnimationView.cancelAnimation();
        searchLottieAnimationView.setVisibility(View.GONE);
    }

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {

            RecordUtils.getInstance().showTip(IntegralSelectVenueAty.this,"开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            RecordUtils.getInstance().showTip(IntegralSelectVenueAty.this,error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            RecordUtils.getInstance().showTip(IntegralSelectVenueAty.this,"结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {

            // Pulls the recognized words out of the result JSON before appending them.
            String text = JsonParser.parseIatResult(results.getResultString());

            //识别结果中的文字添加到控件中
            etxtSearch.append(text);
            //使光标移动到文字末尾
            etxtSearch.setSelection(etxtSearch.length());

            LogUtils.e("--------------智能语音onResult最后的结果" + isLast);

            // The last result only hides the animation; the counter keeps running until stopRecord
            // or the 30-second limit.
            if(isLast){
                LogUtils.e("--------------智能语音onResult最后的结果" + isLast);
                goneVoiceLinear();
            }


        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            RecordUtils.getInstance().showTip(IntegralSelectVenueAty.this,"当前正在说话，音量大小：" + volume);
            Log.d(TAG, "返回音频数据：" + data.length);

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 20001 为会话事件
            if (20001 == eventType) {
                String sid = obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID);
                Log.d(TAG, "session id =" + sid);
            }
        }
    };


    public EventManager getAsr() {
        return asr;
    }

    @Override
    public int getStatusBarHeight() {
        // Looks up the platform status bar dimension by name and returns 0 px if no such resource
        // exists.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Resets integralVenueList to a single entry without an id, then requests the venue list,
     * whose response is handled in the appQueryVenue branch of onCompleted.
     */
    private void initVenueList() {
        integralVenueList.clear();
        IntegralVenueBean.VenueInfoBean venueInfoBean=new IntegralVenueBean.VenueInfoBean();
        venueInfoBean.setVenueName("所有场馆");
        integralVenueList.add(venueInfoBean);
        getVenueNameInfo();
    }

    private void getVenueNameInfo(){

        IntegralApi api=new IntegralApi();
        IntegralSelectVenueRequestBean selectVenueRequestBean=new IntegralSelectVenueRequestBean();
        // The request carries an empty ReqInfo object.
        selectVenueRequestBean.setReqInfo(new IntegralSelectVenueRequestBean.ReqInfoBean());
        api.appQueryVenue(this,selectVenueRequestBean,this);
    }

    /**
     * Runs on the top activity's UI thread: hides the animation, puts the text in the search box
     * with the cursor at its end, and searches.
     */
    public void onSearchResult(String pcmString) {
        AppManager.getInstance().getTopActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                searchVoiceLottieLinear.setVisibility(View.GONE);
                searchLottieAnimationView.cancelAnimation();
                etxtSearch.setText(pcmString);
                etxtSearch.setSelection(pcmString.length());
                goToSearch();

            }
        });
    }

    private void startRecord() {

        recordManager.start();
    }


    /**
     * Stops every voice path: the animation, iFlytek listening, NuiUtils speech and the recorder.
     * The recorder's result listener then handles any file it produced.
     */
    private void stopRecord() {
        goneVoiceLinear();
        mIat.stopListening();
        stop();
        recordManager.stop();
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks also stops mCounter, so no tick reaches stopRecord after the
        // recognizer is cancelled.
        mHander.removeCallbacksAndMessages(null);
        if (mIat != null) {
            mIat.cancel();
        }
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
