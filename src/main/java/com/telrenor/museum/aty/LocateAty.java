/*
 * Lets the user pick a region, either the located province, a history entry, a hot city, a
 * searched entry or a row of a lettered province list, and stores its area code and name in
 * preferences before finishing with RESULT_OK. initialized() starts a one-shot location fix and
 * three API calls, and every API reply comes back through onCompleted, which tells them apart by a
 * substring of apiName and fills the shared lists and adapters. The selectAreaByVenue reply builds
 * dataList: letter header rows with an empty codeValue, merged with provinces and given uppercase
 * pinyin keys. goToSearch, the letter bar and the list clicks all depend on that layout. Text for
 * the search box can also come from several voice paths: recognizer callbacks, NUI results posted
 * as events, speech SDK events, and a recorded file that is sent for transcription once a voice
 * token returns.
 */
package com.telrenor.museum.aty;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.speech.EventListener;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.api.GetVoiceTokenApi;
import com.telrenor.common.beans.SelectAreaBean;
import com.telrenor.common.beans.SpeechResultEventBean;
import com.telrenor.common.beans.UserCityHistoryBean;
import com.telrenor.common.utils.CommonUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.JsonParser;
import com.telrenor.common.utils.JudgeLoginUtils;
import com.telrenor.common.utils.NuiUtils;
import com.telrenor.common.utils.RecordUtils;
import com.telrenor.common.utils.SoftKeyBroadManager;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.museum.R;
import com.telrenor.museum.adapter.CityAdapter;
import com.telrenor.museum.adapter.LetterAdapter;
import com.telrenor.museum.adapter.LocateCityAdapter;
import com.telrenor.museum.adapter.PopularAdapter;
import com.telrenor.common.beans.HotCityBean;
import com.telrenor.museum.beans.LocateBean;
import com.telrenor.museum.beans.VenuesBeans;
import com.huawei.sis.exception.SisException;
import com.huawei.sis.util.IOUtils;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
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
import com.sylarix.libview.gridview.NotRollGridView;
import com.sylarix.libview.listview.LinearListView;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached through the "/app/locate" route and acts as the listener for clicks, the letter bar, the
 * city list, speech events and keyboard state, so callers must check the view or parent type to
 * tell the cases apart.
 */
@Route(path = "/app/locate")
public class LocateAty extends BaseNoTitleAty implements View.OnClickListener, LinearListView.OnItemClickListener,
        AdapterView.OnItemClickListener, EventListener, SoftKeyBroadManager.SoftKeyboardStateListener {

    /**
     * Tag used in the Log calls of the recognizer callbacks.
     */
    private static String TAG = "LocateAty";
    /**
     * Request code used when location permissions are asked for in requestPermission;
     * onRequestPermissionsResult matches it and then starts locating.
     */
    private static final int REQUEST_CODE_CONTACT = 101;
    /**
     * Request code for the record-audio request made from the voice button; a grant is answered by
     * starting NUI wake-up, not dictation.
     */
    private static final int REQUEST_CODE_AUDIO = 102;

    @BindView(R.id.aty_locate_etxt_search)
    EditText etxtSearch;
    /**
     * Despite its name this is a plain ListView. It carries the inflated header at position 0, so
     * each city adapter index is the list position minus one.
     */
    @BindView(R.id.aty_locate_linear)
    ListView linearListView;
    @BindView(R.id.aty_locate_list_search_result)
    ListView listViewResult;
    /**
     * Letter index bar; it is filled from the selectAreaByVenue reply, and a tap on it is handled
     * by the LinearListView overload of onItemClick.
     */
    @BindView(R.id.aty_locate_linear_list_letter)
    LinearListView linearListViewLetter;
    /**
     * These four views live in the inflated header layout, not in the activity layout, so initView
     * looks them up by hand instead of binding them.
     */
    TextView tvCity;
    NotRollGridView gridHistory;
    NotRollGridView gridPopular;
    RecyclerView recyclerView;
    @BindView(R.id.aty_locate_v_bg)
    View vBackground;
    /**
     * Shows letterLabelHead, one section name per line; tapping it scrolls the city list back to
     * the header.
     */
    @BindView(R.id.aty_locate_tv_letter_label)
    TextView searchVoiceLottieLetterLabel;

    /**
     * Grows by one line for each non-empty section. A non-empty hot list adds "\n热门" and a
     * non-empty venue list adds "\n推荐", and the label is rewritten after every successful reply.
     */
    String letterLabelHead = "历史";

    private LetterAdapter letterAdapter;
    private CityAdapter cityAdapter, resultAdapter;
    private LocateCityAdapter popularCityAdapter;
    private PopularAdapter popularAdapter;

    private String cityCache;
    /**
     * Read and written only by addToHistory. Index 0 is the empty seed bean added in initView, and
     * recent entries sit from index 1 on.
     */
    private List<LocateBean.HotAreaCodeListBean> historyList;
    /**
     * Backs the history grid. Entry 0 is the fixed 全国 entry and the server history is appended
     * after it when selectAreaByVenue returns.
     */
    private List<SelectAreaBean.HistoryBean> historyBeansListData;
    /**
     * Letter header rows (empty code name and value) merged with provinces and sorted. Index i
     * here is position i + 1 in linearListView because of the header view.
     */
    private List<SelectAreaBean.ProvinceResBean> dataList;
    /**
     * Created lazily on the first non-empty search, together with resultAdapter, and cleared and
     * refilled on later searches.
     */
    private List<SelectAreaBean.ProvinceResBean> resultList;
    /**
     * Set from the getAreaPV reply; the same list is handed to popularCityAdapter, so a grid
     * position indexes it directly.
     */
    private List<HotCityBean.DataBean> hotCityList;
    private LocateCityAdapter historyAdapter;
    @BindView(R.id.aty_locate_search_linear)
    LinearLayout locateSearchLinear;
    /**
     * Shared recorder singleton, set up in initView to write 16 kHz, 16-bit PCM WAV files into the
     * app-private "record" directory.
     */
    private RecordManager recordManager;
    @BindView(R.id.aty_locate_relative_bar)
    RelativeLayout relativeLayoutBar;
    @BindView(R.id.aty_locate_customer_lav)
    LottieAnimationView locateCustomerLav;
    /**
     * Reports keyboard open and close to onSoftKeyboardOpened and onSoftKeyboardClosed, which
     * place and show the voice button.
     */
    private SoftKeyBroadManager softKeyBroadManager;

    private ApiAdapter apiAdapter;
    /**
     * Caller page from the "page" extra; saveDate uses it to choose which pair of preference keys
     * to write.
     */
    private String fromPage;
    /**
     * Area type from the "type" extra, sent with the selectAreaByVenue request and with every
     * history save.
     */
    private String type;
    private LocationClient mLocationClient = null;
    /**
     * Created with the activity, so the instance registered in initLocate is the same one
     * onDestroy unregisters.
     */
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * Province text of the last successful fix. Tapping the city header while it shows this same
     * text does nothing.
     */
    private String province = "";
    /**
     * Created in initialized(). The recorder result callback and the token reply in onCompleted
     * both use it.
     */
    private GetVoiceTokenApi getVoiceTokenApi;

    @Override
    protected int setBackButtonId() {
        return R.id.aty_locate_tv_cancel;
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_locate_aty;
    }

    /**
     * Builds the header, wires the listeners, seeds the history grid and configures the recorder
     * and recognizer. Data arrives later through onCompleted, once initialized() has fired its
     * requests.
     */
    @Override
    public void initView() {
        setImmerseLayout(relativeLayoutBar);
        // Inflated without a parent and added through addHeaderView, so the located city, history,
        // hot and recommended sections scroll together with the city list.
        View headerView = LayoutInflater.from(this).inflate(R.layout.aty_locate_header, null, false);
        tvCity = headerView.findViewById(R.id.aty_locate_header_tv_city);
        gridHistory = headerView.findViewById(R.id.aty_locate_not_roll_grid_history);
        gridPopular = headerView.findViewById(R.id.aty_locate_not_roll_grid_popular);
        recyclerView = headerView.findViewById(R.id.aty_locate_recycler);
        // Both clicks go to onClick: the city header retries location, and the voice button starts
        // dictation or asks for the record permission.
        tvCity.setOnClickListener(this);
        searchVoiceLinear.setOnClickListener(this);
        // Selecting position 0 jumps to the header view, where the history and hot sections are
        // shown.
        searchVoiceLottieLetterLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                linearListView.setSelection(0);
            }
        });
        etxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Searches on every edit. An empty box clears the results, but only once a first
            // search has created resultAdapter; before that there is nothing to clear.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 0) {
                    if (resultAdapter == null) return;
                    resultAdapter.refresh(null);
                } else {
                    goToSearch();
                }
            }
        });
        // Both extras may be null. saveDate then falls back to the non-index keys, and null is
        // passed on as the type.
        fromPage = getIntent().getStringExtra("page");
        type = getIntent().getStringExtra("type");
        historyList = new ArrayList<>();
        historyBeansListData = new ArrayList<>();
        // Seeds historyList with an empty bean so that addToHistory can keep index 0 and insert
        // recent entries at index 1.
        LocateBean.HotAreaCodeListBean hotAreaCodeListBean = new LocateBean.HotAreaCodeListBean();
        SelectAreaBean.HistoryBean historyBean = new SelectAreaBean.HistoryBean();
        // As in the server beans, codeName holds the area code and codeValue the display name;
        // click handlers pass codeName as areaCode and codeValue as cityName.
        historyBean.setCodeName("000000");
        historyBean.setCodeValue("全国");
        historyList.add(hotAreaCodeListBean);
        historyBeansListData.add(historyBean);
        apiAdapter = new ApiAdapter();
        // The adapter gets the same list object that is later appended to and passed back through
        // refresh.
        historyAdapter = new LocateCityAdapter(historyBeansListData, null);
        popularCityAdapter = new LocateCityAdapter(null, null);
        popularAdapter = new PopularAdapter(this, null);
        cityAdapter = new CityAdapter(null);
        dataList = new ArrayList<>();
        gridHistory.setAdapter(historyAdapter);
        // Choosing the fixed 全国 entry skips the server history call, but it is still saved through
        // saveDate, which finishes the activity.
        gridHistory.setOnItemClickListener((parent, view, position, id) -> {
            String areaCode = historyAdapter.getItem(position).getCodeName();
            String cityName = historyAdapter.getItem(position).getCodeValue();
            if (!cityName.equals("全国")) saveHistory(cityName);
            saveDate(areaCode, cityName);
        });
        gridPopular.setAdapter(popularCityAdapter);
        // Reads code and name from hotCityList by grid position, relying on the adapter having
        // been refreshed with that same list.
        gridPopular.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String areaCode = hotCityList.get(position).getProvinceCode();
                String cityName = hotCityList.get(position).getProvinceName();
                if (!cityName.equals("全国")) saveHistory(cityName);
                saveDate(areaCode, cityName);
            }
        });
        // Added before setAdapter, since older Android releases accept header views only before an
        // adapter is set; it also shifts every list position by one.
        linearListView.addHeaderView(headerView);
        linearListView.setAdapter(cityAdapter);
        linearListView.setOnItemClickListener(this);
        // Recommended venues scroll horizontally inside the header.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(popularAdapter);
        // Detects the keyboard by comparing the visible window bottom with the root height. For
        // example, on a 2000 px root with the keyboard up and the frame ending at 1200, the gap is
        // 800, which is more than 150, so the dim background and the result list are shown; a gap
        // of 80 from a navigation bar hides them.
        etxtSearch.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int screenHeight = getWindow().getDecorView().getRootView().getHeight();
            int heightDifference = screenHeight - rect.bottom;
            if (heightDifference <= 150) {
                vBackground.setVisibility(View.GONE);
                listViewResult.setVisibility(View.GONE);
            } else {
                vBackground.setVisibility(View.VISIBLE);
                listViewResult.setVisibility(View.VISIBLE);
            }
        });
        // A second keyboard tracker, separate from the layout listener above, that drives the
        // voice button position.
        softKeyBroadManager = new SoftKeyBroadManager(etxtSearch);
        softKeyBroadManager.addSoftKeyboardStateListener(this);
        // Configures the recorder: it is initialised with the application context, then set to WAV
        // output, a 16000 Hz sample rate and 16-bit PCM encoding, written to the private
        // directory.
        recordManager = RecordManager.getInstance();
        recordManager.init(this.getApplication(), true);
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
        // A finished recording is encoded, then a voice token is requested. inWorldVoice must be
        // set first, because the token reply in onCompleted sends it for transcription.
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                try {
                    // If encoding throws, the trace is printed and no token request is made, so no
                    // transcription follows.
                    inWorldVoice = IOUtils.getEncodeDataByPath(result.getPath());
                    getVoiceTokenApi.getVoiceToken(LocateAty.this, LocateAty.this);
                } catch (SisException e) {
                    e.printStackTrace();
                }
            }
        });
        // mInitListener and mSharedPreferences are fields set up before this point, so the
        // recognizer and its dialog get a non-null init listener; init failures are shown as a
        // tip.
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        mIatDialog = new RecognizerDialog(this, mInitListener);
        // Passed to RecordUtils.setParam in start() as the recognizer settings store.
        mSharedPreferences = getSharedPreferences("com.iflytek.setting", Activity.MODE_PRIVATE);

    }

    /**
     * Posts the chosen city name and type; the reply returns to onCompleted under an apiName
     * containing "userCityHistory".
     */
    private void saveHistory(String cityName) {
        UserCityHistoryBean userCityHistoryBean = new UserCityHistoryBean();
        userCityHistoryBean.setCityName(cityName);
        userCityHistoryBean.setType(type);
        apiAdapter.userCityHistory(this, userCityHistoryBean, this);
    }


    /**
     * Locates at once only when both location permissions are already held and location services
     * are on. Otherwise the permission dialog leads to onRequestPermissionsResult, which starts
     * locating.
     */
    @Override
    protected void initialized() {
        // With permissions missing nothing is written to tvCity here; the text changes only once a
        // fix or its failure arrives.
        if (requestPermission()) {
            boolean canUseGps = CommonUtils.isLocationEnabled(this.getContentResolver());
            if (canUseGps) {
                initLocate();
                tvCity.setText("定位中...");
            } else {
                tvCity.setText("未开启定位，无法获取位置信息，请开启定位");
            }
        }
        // Created here rather than in initView, before any recording can finish and need it.
        getVoiceTokenApi = new GetVoiceTokenApi();
        // The dialog is removed by whichever reply, success or failure, reaches onCompleted or
        // onFailed first.
        showProgressDialog();
        apiAdapter.getVenues(this, "", "", this);
        apiAdapter.selectAreaByVenue(this, type, this);
        apiAdapter.getAreaPV(this, this);
        locateCustomerLav.setVisibility(View.VISIBLE);
        locateCustomerLav.setAnimation("customer_search.zip");
        locateCustomerLav.playAnimation();
    }

    @Override
    public void onClick(View v) {
        // The fast-click guard covers every case below, including the stop button.
        if (ForbidFastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.aty_search_lottieAnimationView:
                //结束按钮
                if (recording) {
                    // The pending countdown tick is removed before stopping, so mCounter cannot
                    // call stopRecord a second time.
                    mHander.removeCallbacks(mCounter);
                    stopRecord();
                }
                break;

            case R.id.aty_locate_header_tv_city:
                // Retrying happens only when the header shows something other than the last
                // located province. For example, "定位失败，点击重试" differs from it and starts a new fix,
                // while a matching province name is ignored.
                if (province.equals(tvCity.getText().toString())) {
                    return;
                }
                tvCity.setText("定位中...");
                initLocate();
                break;
            case R.id.aty_search_voice_linear:
                // On Android 6.0 and above a missing permission is requested; otherwise dictation
                // starts right away.
                if (PermissionUtils.lacksPermissions(this, permissionRecordAudio)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requestPermissions(permissionRecordAudio, REQUEST_CODE_AUDIO);
                } else start();
                break;
            // This is the last case, so it has no break.
            case R.id.aty_locate_customer_lav:
                JudgeLoginUtils judgeLoginUtils = new JudgeLoginUtils();
                judgeLoginUtils.connectSuccess(LocateAty.this, "", "地区及定位", "99", "");

        }
    }

    /**
     * Used both to check and to request the record permission, in onClick and onResume.
     */
    String[] permissionRecordAudio = {
            Manifest.permission.RECORD_AUDIO
    };

    //搜索
    private void goToSearch() {
        // Text is read through Commonly.getViewText; whitespace and empty handling follow that
        // helper and TextUtils.isEmpty.
        String content = Commonly.getViewText(etxtSearch);
        if (!TextUtils.isEmpty(content)) {
            // The result adapter and its click handler are built once; a result click saves the
            // entry's code and name and finishes the activity.
            if (resultList == null) {
                resultList = new ArrayList<>();
                resultAdapter = new CityAdapter(resultList);
                listViewResult.setAdapter(resultAdapter);
                listViewResult.setOnItemClickListener((parent, view, position, id) ->
                        saveDate(resultAdapter.getItem(position).getCodeName(), resultAdapter.getItem(position).getCodeValue()));
            } else {
                resultList.clear();
            }
            // Each entry is tested by a substring of its name and by a substring of its pinyin
            // key. Letter header rows have an empty name, so they never match the name test and
            // fail the emptiness checks.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getCodeValue().contains(content)) {
                    if (!TextUtils.isEmpty(dataList.get(i).getCodeValue()))
                        resultList.add(dataList.get(i));
                }
                // Keys are uppercase, so both the typed text and its uppercase form are tried. For
                // example, "zhe" becomes "ZHE" and matches "ZHEJIANG", and "jiang" matches any key
                // containing "JIANG".
                if (!TextUtils.isEmpty(dataList.get(i).getPinYin()))
                    if (dataList.get(i).getPinYin().contains(content) || dataList.get(i).getPinYin().contains(content.toUpperCase())) {
                        if (!TextUtils.isEmpty(dataList.get(i).getCodeValue())) resultList.add(dataList.get(i));
                    }
            }
            // With matches found, focus and the keyboard are kept up, because the result list is
            // visible only while the layout listener sees the keyboard open.
            if (!resultList.isEmpty()) {
                resultAdapter.refresh(resultList);
                etxtSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(etxtSearch, InputMethodManager.SHOW_IMPLICIT);
            } else {
                // With no match the list is still refreshed with the now empty results, so stale
                // entries disappear before the toast.
                resultAdapter.refresh(resultList);
                showToast("抱歉，未找到相关地区，可尝试修改后重试");
            }
        }
    }

    /**
     * Scrolls the city list to the header row of the tapped letter.
     */
    @Override
    public void onItemClick(LinearListView mParent, View mView, int position, long id) {
        if (letterAdapter != null) {
            String letter = letterAdapter.getItem(position);
            for (int i = 0; i < dataList.size(); i++) {
                // Header rows are the only entries with an empty codeValue, so the first such row
                // with this letter is the section start.
                if (letter.equals(dataList.get(i).getLetter()) && TextUtils.isEmpty(dataList.get(i).getCodeValue())) {
                    // The extra one skips the ListView header. For example, a header row at
                    // dataList index 3 sits at list position 4.
                    linearListView.setSelection(i + 1);
                    return;
                }
            }
        }
    }

    /**
     * Click on the main city list, which includes the header and letter rows.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Taps on the header view itself are ignored.
        if (position < linearListView.getHeaderViewsCount()) return;
        // Letter header rows yield an empty name and are ignored by the check below, so only
        // province rows are saved.
        String cityName = cityAdapter.getItem(position - 1).getCodeValue();
        if (!TextUtils.isEmpty(cityName)) {
            saveDate(cityAdapter.getItem(position - 1).getCodeName(), cityName);
            //保存历史
            UserCityHistoryBean userCityHistoryBean = new UserCityHistoryBean();
            // cityName holds getCodeValue, the same field the other lists pass to saveDate as the
            // city name, so the server receives the name here.
            userCityHistoryBean.setCityName(cityName);
            userCityHistoryBean.setType(type);
            apiAdapter.userCityHistory(LocateAty.this, userCityHistoryBean, this);
        }
    }

    /**
     * A field initializer, so it already exists when initView passes it to the recognizer and its
     * dialog.
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                RecordUtils.getInstance().showTip(LocateAty.this, "初始化失败，错误码：" + code
                        + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };
    private SpeechRecognizer mIat;
    // 语音听写UI
    private RecognizerDialog mIatDialog;
    private SharedPreferences mSharedPreferences;
    // 引擎类型
    private String mEngineType = "cloud";
    /**
     * Holds the code returned by the last startListening call.
     */
    int ret = 0; // 函数调用返回值

    /**
     * Callbacks for a dictation session started in start(); they show tips, add recognised text to
     * the box and hide the voice panel on the final piece.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            RecordUtils.getInstance().showTip(LocateAty.this, "开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            RecordUtils.getInstance().showTip(LocateAty.this, error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            RecordUtils.getInstance().showTip(LocateAty.this, "结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Pieces are appended, not set. start() clears the box first, so the pieces build one
            // query, and each append runs goToSearch through the text watcher.
            String text = JsonParser.parseIatResult(results.getResultString());
            etxtSearch.append(text);
            //光标定位到末尾
            etxtSearch.setSelection(etxtSearch.length());
            LogUtils.e("--------------智能语音onResult最后的结果" + isLast);
            // Only the last piece hides the panel; earlier pieces leave the animation running.
            if (isLast) {
                LogUtils.e("--------------智能语音onResult最后的结果" + isLast);
                goneVoiceLinear();
            }
        }

        // A tip is shown on every volume callback while speaking.
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            RecordUtils.getInstance().showTip(LocateAty.this, "当前正在说话，音量大小：" + volume);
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


    /**
     * Every reply first has its RespInfo envelope parsed and the progress dialog removed. On the
     * success code, each apiName check runs independently, and the letter label is rewritten
     * afterwards.
     */
    @Override
    public void onCompleted(String apiName, String obj) {
        Map<String, String> result = JSONUtils.parseKeyAndValueToMap(obj);
        // The error code and message come from the nested RespInfo object, not from the top level.
        Map<String, String> respInfo = JSONUtils.parseKeyAndValueToMap(result.get("RespInfo"));
        removeProgressDialog();
        String errorCode = respInfo.get("errorCode");
        String errorMsg = respInfo.get("errorMessage");
        // Any code other than "00000000" is only logged; the dialog has already been removed
        // above.
        switch (errorCode) {
            case "00000000":
                //成功
                if (apiName.contains("huaweiyun/accessToken1")){
                String access_token = result.get("accessToken");
                String project_id = result.get("projectId");
                // The transcription reply reads result.text. When present, it is placed in the
                // search box on the UI thread, because view changes are not made from the callback
                // itself.
                getVoiceTokenApi.callGetVoiceInWord(this, access_token, project_id, inWorldVoice, new ApiListener() {
                    @Override
                    public void onError(String apiName, int errorCode) {
                        Log.e("devlog0001", errorCode + "");
                    }

                    @Override
                    public void onError(String apiName, String des) {
                        Log.e("devlog0002", des);
                    }

                    @Override
                    public void onComplete(String apiName, String bmsg) {
                        Map<String, String> result = JSONUtils.parseKeyAndValueToMap(bmsg);
                        Map<String, String> resultText = JSONUtils.parseKeyAndValueToMap(result.get("result"));
                        String inputText = resultText.get("text");
                        if (inputText != null) {
                            // Setting the text already triggers goToSearch through the text
                            // watcher; the explicit call then runs the same search on the same
                            // text.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    etxtSearch.setText(inputText);
                                    showProgressDialog();
                                    goToSearch();
                                }
                            });
                        }
                        Log.e("devlog0003", bmsg);
                    }
                });
        }
                // Builds the letter bar, the header rows, the pinyin keys and the history grid
                // from one reply.
                if (apiName.contains("selectAreaByVenue")) {
                    SelectAreaBean selectAreaBean = JSON.parseObject(obj, SelectAreaBean.class);
                    List<SelectAreaBean.ProvinceResBean> letterEntries = new ArrayList<>();
                    // get(0) requires at least one province in the reply.
                    letterEntries.add(selectAreaBean.getProvinceRes().get(0));
                    // Each entry is compared only with the last one kept, so a letter gets one
                    // index entry per consecutive run. For example, the letters A, A, B, C, C give
                    // A, B, C.
                    for (int i = 1; i < selectAreaBean.getProvinceRes().size(); i++) {
                        if (!letterEntries.get(letterEntries.size()-1).getLetter().equals(selectAreaBean.getProvinceRes().get(i).getLetter())){
                            letterEntries.add(selectAreaBean.getProvinceRes().get(i));
                        }
                    }
                    letterAdapter = new LetterAdapter(letterEntries);
                    linearListViewLetter.setAdapter(letterAdapter);
                    linearListViewLetter.setOnItemClickListener(this);
                    // One header row per index letter, with empty code name and value, is added.
                    // The empty value marks it as a section start for the letter jump and keeps it
                    // out of search and saving.
                    for (int i = 0; i<letterEntries.size();i++){
                        SelectAreaBean.ProvinceResBean provinceResBean = new SelectAreaBean.ProvinceResBean();
                        provinceResBean.setCodeName("");
                        provinceResBean.setCodeValue("");
                        provinceResBean.setLetter(letterEntries.get(i).getLetter());
                        dataList.add(provinceResBean);
                    }
                    // Header rows and provinces are merged and sorted by the bean's own ordering,
                    // which decides where each header row lands.
                    dataList.addAll(selectAreaBean.getProvinceRes());
                    // dataList is appended to, not replaced, so its contents are the rows added by
                    // each selectAreaByVenue reply.
                    Collections.sort(dataList);
                    // Uppercase, toneless output keeps keys such as "ZHEJIANG" comparable with
                    // uppercased input.
                    HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
                    defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
                    defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
                    // The search key is the toneless uppercase pinyin of at most the first two
                    // characters, joined without a separator; any other character is kept in
                    // uppercase.
                    for (int i = 0; i<dataList.size();i++){
                        if (!TextUtils.isEmpty(dataList.get(i).getCodeValue())){
                            String values = dataList.get(i).getCodeValue();
                            char[] chars = values.toCharArray();
                            // Safe because empty names, such as the header rows, are filtered out
                            // just above.
                            char firstChar = chars[0];
                            // For a one-character name no second lookup is made, and its part of
                            // the key becomes "". For example, a single character with reading
                            // JING gets the key "JING".
                            char secondChar = chars.length > 1 ? chars[1] : firstChar;
                            try {
                                String[] firstPinyin = PinyinHelper.toHanyuPinyinStringArray(firstChar, defaultFormat);
                                String[] secondPinyin = chars.length > 1 ? PinyinHelper.toHanyuPinyinStringArray(secondChar, defaultFormat) : null;
                                // A character with no pinyin reading falls back to itself in
                                // uppercase. For example, a name starting with "A" keeps "A" as
                                // its first part.
                                if (firstPinyin == null) {
                                    firstPinyin = new String[]{String.valueOf(firstChar).toUpperCase()};
                                }
                                if (secondPinyin == null) {
                                    secondPinyin = new String[]{chars.length > 1 ? String.valueOf(secondChar).toUpperCase() : ""};
                                }
                                // 重 has more than one reading, so the second reading returned is
                                // used for it; every other character takes its first reading.
                                if ("重".equals(String.valueOf(firstChar))) dataList.get(i).setPinYin(firstPinyin[1] + secondPinyin[0]);
                                else dataList.get(i).setPinYin(firstPinyin[0] + secondPinyin[0]);
                            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                                badHanyuPinyinOutputFormatCombination.printStackTrace();
                            }
                        }
                    }
                    // The list rows are shown only after the pinyin keys are set, so search sees
                    // complete keys.
                    cityAdapter.refresh(dataList);
                    // Server history goes after the fixed first entry, keeping 全国 first in the
                    // grid.
                    historyBeansListData.addAll(selectAreaBean.getHistory());
                    historyAdapter.refresh(historyBeansListData, null);
                }
                if (apiName.contains("userCityHistory")) {
                }
                // Hot cities: a non-empty list fills the grid and adds a label line; an empty one
                // hides both the grid and its title.
                if (apiName.contains("getAreaPV")) {
                    HotCityBean hotCityBean = JSON.parseObject(obj, HotCityBean.class);
                    this.hotCityList = hotCityBean.getData();
                    // The grid and hotCityList hold the same data, which the grid click handler
                    // relies on.
                    if (hotCityList.size() > 0){
                        popularCityAdapter.refresh(null, hotCityBean.getData());
                        letterLabelHead += "\n热门";
                    }else {
                        findViewById(R.id.aty_locate_not_roll_grid_popular_tv).setVisibility(View.GONE);
                        findViewById(R.id.aty_locate_not_roll_grid_popular).setVisibility(View.GONE);
                    }
                }
                // Recommended venues fill the horizontal list and add a label line; an empty list
                // hides only the section title.
                if (apiName.contains("recVenues")) {
                    VenuesBeans venuesBeans = JSON.parseObject(obj, VenuesBeans.class);
                    if (venuesBeans.getVenueList().size() > 0){
                        letterLabelHead += "\n推荐";
                        popularAdapter.refresh(venuesBeans.getVenueList());
                        // Opens the venue page with venueId, venueName and location in a bundle
                        // under "key".
                        popularAdapter.setOnItemClickListener((position, venueId, venuesName, location) -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("venueId", venueId);
                            bundle.putString("venueName", venuesName);
                            bundle.putString("location", location);
                            ARouter.getInstance().build("/index/venues").withBundle("key", bundle).navigation();
                            // Finishes without setResult, unlike saveDate, so the caller sees no
                            // RESULT_OK from this path.
                            finish();
                        });
                    }else {
                        findViewById(R.id.aty_locate_recycler_tv).setVisibility(View.GONE);
                    }
                }
                // Sections are appended in reply order. For example, once both lists are non-empty
                // the label reads 历史, then 热门 and 推荐 in the order their replies arrived.
                searchVoiceLottieLetterLabel.setText(letterLabelHead);
                break;
            default:
                // Logs only the server message.
                LogUtils.e("-----未知错误111----" + errorMsg);
                break;
        }
    }

    /**
     * Runs the base failure handling, then removes the dialog so it does not stay up after a
     * failed request.
     */
    @Override
    public void onFailed(String apiName, int errorCode, String des) {
        super.onFailed(apiName, errorCode, des);
        removeProgressDialog();
    }

    /**
     * Location: only the first result is checked, and locating starts if location services are on.
     * Audio: a grant starts NUI wake-up.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_CONTACT) {
            // An empty result array, as when the request is interrupted, leaves location
            // untouched.
            if (grantResults.length >= 1) {
                int grantResult = grantResults[0];
                //进行权限请求
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    if (CommonUtils.isLocationEnabled(this.getContentResolver())) {
                        initLocate();
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_AUDIO) {
            // A grant sets up NUI wake-up and speech and starts wake-up; dictation itself waits
            // for another tap on the voice button.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                NuiUtils.getInstance().initWakeUp(LocateAty.this);
                NuiUtils.getInstance().initSpeech(LocateAty.this);
                NuiUtils.getInstance().setHasPermission(true);
                NuiUtils.getInstance().wakeUpStart();
            } else {
                ToastUtil.showToast(this, "请开启录音权限");
            }
        }
    }

    /**
     * Returns true only when both location permissions are held, or always below Android 6.0. A
     * missing one asks for both, and the answer goes to onRequestPermissionsResult.
     */
    private boolean requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            boolean[] result = new boolean[2];
            boolean permissionResult = true;
            // Each missing permission issues a request for the whole array.
            for (int i = 0; i < permissions.length; i++) {
                int grantResult = checkSelfPermission(permissions[i]);
                //进行权限请求
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    result[i] = false;
                } else {
                    result[i] = true;
                }
                if (!result[i]) {
                    //返回false说明当前没有权限
                    permissionResult = false;
                }
            }
            // A false return tells initialized() not to locate yet.
            return permissionResult;
        }
        //6.0才用动态权限
        return true;
    }

    /**
     * 初始化定位
     */
    private void initLocate() {
        // The client is built and configured once; later calls, such as header retries, only start
        // it again.
        if (mLocationClient == null) {
            // Privacy consent is set before the client is constructed.
            LocationClient.setAgreePrivacy(true);
            try {
                // Any exception from construction is rethrown as a RuntimeException rather than
                // handled here.
                mLocationClient = new LocationClient(this);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //可选，设置定位模式，默认高精度
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode. Battery_Saving：低功耗；
            //LocationMode. Device_Sensors：仅使用设备；
            option.setCoorType("bd09ll");
            //可选，设置返回经纬度坐标类型，默认gcj02
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            option.setScanSpan(0);
            //可选，设置发起定位请求的间隔，int类型，单位ms
            //如果设置为0，则代表单次定位，即仅定位一次，默认为0
            //如果设置非0，需设置1000ms以上才有效
            option.setOpenGps(true);
            //可选，设置是否使用gps，默认false
            //使用高精度和仅用设备两种定位模式的，参数必须设置为true
            option.setLocationNotify(true);
            //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
            option.setIgnoreKillProcess(false);
            //可选，定位SDK内部是一个service，并放到了独立进程。
            //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            option.SetIgnoreCacheException(false);
            //可选，设置是否收集Crash信息，默认收集，即参数为false
            option.setWifiCacheTimeOut(5 * 60 * 1000);
            //如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
            option.setEnableSimulateGps(false);
            //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
            option.setNeedNewVersionRgc(true);
            // Address details are requested so the fix carries the province and city that
            // MyLocationListener reads.
            option.setIsNeedAddress(true);
            mLocationClient.setLocOption(option);
            //调用LocationClient的registerLocationListener方法注册监听函数
            mLocationClient.registerLocationListener(myListener);
        }
        // The scan span of 0 makes this a single fix, and the listener stops the client
        // afterwards, so every retry needs this start.
        mLocationClient.start();
    }

    /**
     * When the keyboard opens, a running voice session is ended, the 30 s timer is cancelled, and
     * the voice button is placed just above the keyboard.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        // An animating panel means NUI speech is running; it is stopped and wake-up restarted
        // before the panel hides.
        if (searchVoiceLottieLinear.getVisibility() == View.VISIBLE){
            if (searchLottieAnimationView.isAnimating()){
                searchLottieAnimationView.cancelAnimation();
                NuiUtils.getInstance().speechStop();
                NuiUtils.getInstance().wakeUpStart();
            }
            searchVoiceLottieLinear.setVisibility(View.GONE);
        }
        // timeCount is a field initialised when the activity is created, so cancelling is valid
        // even if it was never started.
        timeCount.cancel();
        int oldHeight = softKeyBroadManager.getLastSoftKeyboardHeightInPx();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The bottom margin is the last keyboard height minus the status bar. For example, 900 px
        // minus 60 px gives 840 px; both sides use the padding_88 dimension.
        params.setMargins(getResources().getDimensionPixelOffset(R.dimen.padding_88), 0, getResources().getDimensionPixelOffset(R.dimen.padding_88), oldHeight-getStatusBarHeight());
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        searchVoiceLinear.setLayoutParams(params);
        searchVoiceLottieLinear.setLayoutParams(params);
        searchVoiceLinear.setVisibility(View.VISIBLE);
    }

    /**
     * The voice button is shown only while the keyboard is open.
     */
    @Override
    public void onSoftKeyboardClosed() {
        searchVoiceLinear.setVisibility(View.GONE);
    }

    /**
     * 开始语音听写
     */
    private void start() {
        // The panel and animation are shown before listening starts, so the user sees the session
        // begin.
        searchVoiceLottieLinear.setVisibility(View.VISIBLE);
        searchLottieAnimationView.setVisibility(View.VISIBLE);
        //开启动画
        searchLottieAnimationView.setAnimation("dynamicEffect.zip");
        // The animation repeats up to 100 times rather than forever.
        searchLottieAnimationView.setRepeatCount(100);
        searchLottieAnimationView.playAnimation();
        mHander.removeCallbacks(mCounter);
        mCount = 0;
        recording = true;
        // The box is cleared so appended recognizer pieces form a fresh query; the text watcher
        // also clears old results.
        etxtSearch.setText("");
        RecordUtils.getInstance().setParam(this, mIat, mSharedPreferences);
        // A failed start shows the error code but still posts the countdown below.
        ret = mIat.startListening(mRecognizerListener);
        if (ret != ErrorCode.SUCCESS) {
            RecordUtils.getInstance().showTip(this, "听写失败,错误码：" + ret
                    + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        } else {
            RecordUtils.getInstance().showTip(this, getString(R.string.text_begin));
        }
        // The first tick runs right away and raises mCount to 1, and later ticks follow every
        // second. The 31st run, about 30 s in, finds mCount at 30 and stops recording.
        mHander.post(mCounter);
    }

    /**
     * Starts the 30 s CountDownTimer, whose finish hides the panel and stops NUI speech.
     */
    private void timeCount() {
        timeCount.start();
    }

    /**
     * Stops only NUI speech; the recognizer and recorder are stopped in stopRecord.
     */
    private void stop() {
        NuiUtils.getInstance().speechStop();
    }

    /**
     * Shared by every path that ends a voice session: the final result, pause, timer finish,
     * stopRecord and destroy.
     */
    private void goneVoiceLinear() {
        searchVoiceLottieLinear.setVisibility(View.GONE);
        //关闭动画效果
        searchLottieAnimationView.cancelAnimation();
        //隐藏动画
        searchLottieAnimationView.setVisibility(View.GONE);
    }

    /**
     * Leaving the screen hides the voice panel and cancels its animation.
     */
    @Override
    protected void onPause() {
        super.onPause();
        goneVoiceLinear();
    }

    /**
     * 30 s countdown whose ticks do nothing; only the finish acts.
     */
    class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        /**
         * At timeout the panel is hidden and NUI speech stopped.
         */
        @Override
        public void onFinish() {
            goneVoiceLinear();
            stop();
        }
    }

    /**
     * Restarts NUI wake-up on every resume when the record permission is held.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!PermissionUtils.lacksPermissions(this, permissionRecordAudio)) {
            NuiUtils.getInstance().wakeUpStart();
        }
    }

    /**
     * Total of 30000 ms with a tick every 1000 ms.
     */
    TimeCount timeCount = new TimeCount(30000, 1000);

    /**
     * Speech SDK events: only an "asr.partial" event whose params contain "final_result" gives
     * text, read from best_result.
     */
    @Override
    public void onEvent(String eventName, String params, byte[] data, int offset, int length) {
        String result = null;
        // Other event names, and partial events without a final result, leave result null, so
        // nothing changes.
        if (eventName.equals("asr.partial")) {
            // 识别相关的结果都在这里
            if (params.contains("\"final_result\"")) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    result = jsonObject.getString("best_result");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // A final result replaces the box text, moves the cursor to the end and searches, in the
        // same way as onNuiComplete.
        if (result != null) {
            searchVoiceLottieLinear.setVisibility(View.GONE);
            //关闭动画效果
            searchLottieAnimationView.cancelAnimation();
            etxtSearch.setText(result);
            //光标定位到末尾
            etxtSearch.setSelection(result.length());
            goToSearch();
        }
    }

    /**
     * Handles the single fix requested by initLocate: it shows the province or a retry message,
     * then stops the client.
     */
    class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only server, network and criteria errors count as failures; every other location
            // type is treated as a fix.
            int locType = location.getLocType();
            if (locType != BDLocation.TypeServerError && locType != BDLocation.TypeNetWorkException && locType != BDLocation.TypeCriteriaException) {
                tvCity.setText(location.getProvince());
                // The province is read back from the view, so the retry check in onClick compares
                // two identical strings.
                province = tvCity.getText().toString();
                // The city, not the province, is stored under "city" for use outside this screen.
                PreferencesUtils.putString(LocateAty.this, "city", location.getCity());
            } else {
                tvCity.setText("定位失败，点击重试");
            }
            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            mLocationClient.stop();
        }
    }

    /**
     * Writes the choice under keys that depend on the caller, then returns RESULT_OK and finishes.
     */
    private void saveDate(String areaCode, String cityName) {
        // "IndexFgt" writes areaCode and locateCity; any other page, including a null extra,
        // writes areaCodePlay and locateCityPlay.
        if ("IndexFgt".equals(fromPage)) {
            PreferencesUtils.putString(this, "areaCode", areaCode);
            PreferencesUtils.putString(this, "locateCity", cityName);
        }else {
            PreferencesUtils.putString(this, "areaCodePlay", areaCode);
            PreferencesUtils.putString(this, "locateCityPlay", cityName);
        }
        // The result intent carries no data; callers read the choice back from preferences.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Moves a code to the front of the recent list, keeping the seed at index 0 and at most four
     * recent entries.
     */
    private void addToHistory(String code, String name) {
        // The search starts at 1 so the seed bean at index 0, which has no code, is never
        // compared.
        for (int i = 1; i < historyList.size(); i++) {
            if (historyList.get(i).getCodeName().equals(code)) {
                historyList.remove(i);
                break;
            }
        }
        LocateBean.HotAreaCodeListBean hotAreaCodeListBean = new LocateBean.HotAreaCodeListBean();
        hotAreaCodeListBean.setCodeName(code);
        hotAreaCodeListBean.setCodeValue(name);
        // Example: [seed, A, B, C, D] with B added becomes [seed, B, A, C, D] after B is removed
        // and reinserted at index 1.
        historyList.add(1, hotAreaCodeListBean);
        // With a new code E the list grows to [seed, E, B, A, C, D], and the entry at index 5, D,
        // is dropped.
        if (historyList.size() > 5) historyList.remove(5);
        // The list is written as JSON through CommonUtils.outPrint with cityCache as the target.
        CommonUtils.outPrint(cityCache, JSON.toJSON(historyList).toString());
    }

    /*******************************************************
     *                   语音转文字
     *******************************************************/

    //监听语音
    private String inWorldVoice = "";

    /**
     * Voice button shown above the keyboard while it is open.
     */
    @BindView(R.id.aty_search_voice_linear)
    LinearLayout searchVoiceLinear;
    /**
     * Panel holding the listening animation during dictation.
     */
    @BindView(R.id.aty_search_voice_lottie_linear)
    LinearLayout searchVoiceLottieLinear;
    @BindView(R.id.aty_search_lottieAnimationView)
    LottieAnimationView searchLottieAnimationView;

    /**
     * Seconds counted by mCounter since start(); reset to 0 on each start.
     */
    private int mCount = 0;
    /**
     * Set by start() and cleared when the countdown runs out; the stop button acts only while it
     * is true.
     */
    private boolean recording = false;
    private Handler mHander = new Handler();
    /**
     * Ticks once per second through mHander and calls stopRecord once mCount reaches 30.
     */
    private Runnable mCounter = new Runnable() {

        @Override
        public void run() {
            // Each tick below 30 reposts itself one second later.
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

    /**
     * Starts the WAV recorder, whose finished file goes to the result listener set in initView.
     */
    private void startRecord() {
        recordManager.start();
    }

    /**
     * Ends every voice path at once: it hides the panel, cancels the recognizer session, stops NUI
     * speech and stops the recorder.
     */
    private void stopRecord() {
        goneVoiceLinear();
        mIat.cancel();
        stop();
        // 停止录音，释放预览资源
        recordManager.stop();
    }

    /**
     * EventBus handler for NUI speech results. With the default thread mode it runs on the posting
     * thread, so view changes are posted to the UI thread.
     */
    @Subscribe

    public void onNuiComplete(SpeechResultEventBean resultEventBean) {
        // A null message is ignored; otherwise the text replaces the box and starts a search.
        String inputText = resultEventBean.getMessage();
        if (inputText != null) {
            LocateAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    searchVoiceLottieLinear.setVisibility(View.GONE);
                    //关闭动画效果
                    searchLottieAnimationView.cancelAnimation();
                    etxtSearch.setText(inputText);
                    //光标定位到末尾
                    etxtSearch.setSelection(inputText.length());
                    goToSearch();
                }
            });
        }

    }

    /**
     * Hides the voice panel, stops the countdown, unregisters and stops the location client, and
     * cancels the recognizer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        goneVoiceLinear();
        // Removing the counter keeps a pending tick from calling stopRecord after the activity is
        // gone.
        mHander.removeCallbacks(mCounter);
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        if (mIat != null) {
            mIat.cancel();
        }
    }

}
