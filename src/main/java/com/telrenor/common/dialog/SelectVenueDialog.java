/*
 * Runs a venue picker dialog with three ways to choose: a letter-indexed list of all venues from a
 * server query, a two-column grid of venues for the province found by device location, and a
 * keyword or pinyin search that voice recognition can also fill. onCreate wires the views, starts
 * the area and venue requests and, when permissions allow, a one-shot location fix. Server replies
 * arrive in onComplete, move to the UI thread, and onCompleted dispatches them by request type.
 * The main list, letter index and search all read dataList, which holds letter placeholder rows
 * plus real venues. Any pick calls SelectVenueListener.onSelectVenue and then dismisses the
 * dialog.
 */
package com.telrenor.common.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.telrenor.common.BaseAty;
import com.telrenor.common.R;
import com.telrenor.common.adapter.CityAdapter;
import com.telrenor.common.adapter.CityVenueAdapter;
import com.telrenor.common.adapter.LetterAdapter;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.api.ApiPush;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.beans.ChangeVenueBean;
import com.telrenor.common.beans.HotCityBean;
import com.telrenor.common.beans.me.IntegralSelectVenueRequestBean;
import com.telrenor.common.beans.me.IntegralVenueBean;
import com.telrenor.common.utils.CommonUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.NuiUtils;
import com.telrenor.common.utils.SoftKeyBroadManager;
import com.telrenor.common.utils.ToastUtil;
import com.lidroid.xutils.util.LogUtils;
import com.sylarix.libutils.activity.AppManager;
import com.sylarix.libutils.activity.Commonly;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libview.listview.LinearListView;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dialog is its own listener for clicks, speech events, keyboard open and close, and API
 * replies, so each of those callbacks lands on this instance.
 */
public class SelectVenueDialog extends Dialog implements View.OnClickListener, EventListener, SoftKeyBroadManager.SoftKeyboardStateListener, ApiListener {

    /**
     * Used as the dialog's owner, and also for window measurement, permission checks, system
     * services and runOnUiThread.
     */
    private BaseAty context;
    TextView tvCity;
    TextView cancelText;

    public SelectVenueDialog(BaseAty context, SelectVenueListener selectVenueListener) {
        super(context, R.style.dialog_style);
        this.context=context;
        this.selectVenueListener=selectVenueListener;
    }

    private SelectVenueListener selectVenueListener;
    private CityAdapter cityAdapter;
    private CityAdapter resultAdapter;
    private List<HotCityBean.DataBean> hotCityList;
    RelativeLayout relativeLayoutBar;
    EditText etxtSearch;
    ListView linearListView;
    TextView searchVoiceLottieLetterLabel;
    LinearListView linearListViewLetter;
    View vBackground;
    ListView listViewResult;
    /**
     * A run of spaces written into the letter label after every successful server reply.
     */
    String letterLabelHead="        ";
    private SoftKeyBroadManager softKeyBroadManager;
    EventManager asr;
    LinearLayout searchVoiceLinear;
    LottieAnimationView searchLottieAnimationView;
    LinearLayout searchVoiceLottieLinear;
    private LetterAdapter letterAdapter;
    private List<IntegralVenueBean.VenueInfoBean> venueNameList;
    /**
     * Letter placeholder rows, which have an empty name and id, are mixed with real venues here
     * and sorted. Index i in this list is row i+1 of the main ListView, because the header view
     * takes row 0.
     */
    private List<IntegralVenueBean.VenueInfoBean> dataList;
    /**
     * Created on the first non-empty search and then cleared and refilled in place, so
     * resultAdapter keeps pointing at the same list.
     */
    private List<IntegralVenueBean.VenueInfoBean> resultList;
    /**
     * Seeded by initVenueList with a single "所有场馆" entry; server venues are appended after it.
     */
    private List<IntegralVenueBean.VenueInfoBean> integralVenueList;
    private ApiAdapter apiAdapter;
    private ApiPush apiPush;
    private String cityCache;
    RecyclerView CityVenueRecycler;
    private CityVenueAdapter cityVenueAdapter;
    /**
     * Backing list of the grid adapter. It is changed in place and then notified, so it must stay
     * the same instance that was handed to CityVenueAdapter.
     */
    private ArrayList<ChangeVenueBean.ListBean> cityVenues;
    /**
     * Request code used when asking for the two location permissions.
     */
    private static final int REQUEST_CODE_CONTACT = 101;
    private static final int REQUEST_CODE_AUDIO = 102;
    private LocationClient mLocationClient = null;
    double longitude;
    double latitude;
    /**
     * 定位的监听器
     */
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * The city label re-locates on tap unless its text equals this value.
     */
    private String province="";
    private WheelView wl_dialog;
    private int selectPosition=0;
    ImageView cancelButton;
    String[] permissionRecordAudio = new String[]{Manifest.permission.RECORD_AUDIO};

    /**
     * Province name from the last successful fix, sent along with the coordinates in changeVenue.
     */
    private String newlocaleCity="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_venue);

        //全局灰色模式
        String appGrey = PreferencesUtils.getString(context, "appGrey", "");
        // A ColorMatrix with saturation 0 is set as the paint of a hardware layer on the decor
        // view, so the whole dialog draws in greyscale when the stored flag is "0".
        if (appGrey.equals("0")){
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        LayoutInflater inflaterHeader = LayoutInflater.from(context);
        View view =inflaterHeader.inflate(R.layout.dialog_venue_header, null, false);
        tvCity=view.findViewById(R.id.dialog_venue_header_tv_city);
        relativeLayoutBar=findViewById(R.id.dialog_venue_relative_bar);
        etxtSearch=findViewById(R.id.dialog_venue_etxt_search);
        linearListView=findViewById(R.id.dialog_venue_linear);
        linearListViewLetter=findViewById(R.id.dialog_venue_linear_list_letter);
        vBackground=findViewById(R.id.dialog_venue_v_bg);
        listViewResult=findViewById(R.id.dialog_venue_list_search_result);
        searchVoiceLinear=findViewById(R.id.aty_search_voice_linear);
        searchLottieAnimationView=findViewById(R.id.aty_search_lottieAnimationView);
        searchVoiceLottieLinear=findViewById(R.id.aty_search_voice_lottie_linear);
        searchVoiceLottieLetterLabel=findViewById(R.id.dialog_venue_tv_letter_label);
        cancelText = findViewById(R.id.dialog_venue_tv_cancel);
        cancelButton = findViewById(R.id.dialog_select_venue_cancel_button);
        CityVenueRecycler = (RecyclerView) view.findViewById(R.id.dialog_venue_header_city_recycler);
        cancelButton.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        searchVoiceLinear.setOnClickListener(this);
        // Row 0 is the header, so tapping the letter label scrolls back to the city section.
        searchVoiceLottieLetterLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearListView.setSelection(0);

            }
        });
        etxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears the results. resultAdapter stays null until the first search,
                // so returning early avoids calling refresh on null.
                if(s.toString().length()==0){
                    if(resultAdapter==null){
                        return;
                    }
                    resultAdapter.refresh(null);
                }else {
                    goToSearch();
                }
            }
        });
        integralVenueList = new ArrayList<>();
        apiAdapter=new ApiAdapter();
        apiPush=new ApiPush();
        cityAdapter = new CityAdapter(null);
        dataList=new ArrayList<>();
        // The header is added before setAdapter, which older platform versions require for
        // ListView headers.
        linearListView.addHeaderView(view);
        linearListView.setAdapter(cityAdapter);
        linearListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, and list items are offset by one. Placeholder rows
                // have an empty venue id, so tapping a letter heading does nothing.
                if (position < 1) {
                    return;
                }
                String venueId = cityAdapter.getItem(position - 1).getVenueId();
                if (!TextUtils.isEmpty(venueId)) {
                    String venueName = cityAdapter.getItem(position - 1).getVenueName();
                    selectVenueListener.onSelectVenue(venueName, venueId);
                    dismiss();
                }
            }
        });
        cityVenues =new ArrayList<>();
        CityVenueRecycler.setLayoutManager(new GridLayoutManager(context,2));
            cityVenueAdapter = new CityVenueAdapter(context, cityVenues, new CityVenueAdapter.SelectVenueListener() {
                @Override
                public void onSelectVenue(String venueName, String venueId) {
                    selectVenueListener.onSelectVenue(venueName, venueId);
                    dismiss();
                }
            });
        CityVenueRecycler.setAdapter(cityVenueAdapter);
        // Treats a gap of more than 150 px between the root view height and the bottom of the
        // visible frame as an open keyboard. For example, root 2400 and bottom 1500 gives a gap of
        // 900, which shows the dim background and result list; bottom 2340 gives 60, which hides
        // them.
        etxtSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                context.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int heightDiff = context.getWindow().getDecorView().getRootView().getHeight() - r.bottom;
                if (heightDiff <= 150) {
                    vBackground.setVisibility(View.GONE);
                    listViewResult.setVisibility(View.GONE);

                } else {
                    vBackground.setVisibility(View.VISIBLE);
                    listViewResult.setVisibility(View.VISIBLE);
                }
            }
        });
        softKeyBroadManager = new SoftKeyBroadManager(etxtSearch);
        softKeyBroadManager.addSoftKeyboardStateListener(this);

        // Speech recognizer from the speech SDK. Its events come back to onEvent because this
        // dialog is registered as its listener.
        asr = EventManagerFactory.create(context, "asr");
        asr.registerListener(this); //  EventListener 中 onEvent方法
        // Location starts only when both permissions are already granted and the system location
        // service is on; otherwise the label explains why. The requests below are sent either way.
        if (requestPermission()) {
            boolean locationEnabled = CommonUtils.isLocationEnabled(context.getContentResolver());
            if(locationEnabled){
                initLocate();
                tvCity.setText("定位中...");
            }else {
                tvCity.setText("未开启定位，无法获取位置信息，请开启定位");
            }
        }
        // Replies to both area requests come back through onCompleted. Only the appQueryVenue and
        // venueentrySwitch types get specific handling there.
        apiAdapter.selectAreaByVenue(context,"1",this);
        apiAdapter.getAreaPV(context,this);

        initVenueList();

    }

    /**
     * Fills resultList from dataList. A venue matches when its name contains the keyword, or when
     * its pinyin key contains the keyword as typed or in uppercase. For example, "bei" becomes
     * "BEI", which matches a key "BEIJING". Placeholders never match, because their name is empty
     * and they have no pinyin key.
     */
    private void goToSearch() {
        String keyWords = Commonly.getViewText(etxtSearch);
        if(!TextUtils.isEmpty(keyWords)){
            // On the first search, builds the result adapter and its click listener once. Later
            // searches only clear the list.
            if(resultList==null){
                resultList=new ArrayList<>();
                resultAdapter = new CityAdapter(resultList);
                listViewResult.setAdapter(resultAdapter);
                listViewResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selectVenueListener.onSelectVenue(resultAdapter.getItem(position).getVenueName(),resultAdapter.getItem(position).getVenueId());
                        dismiss();
                    }
                });
            }else {
                resultList.clear();
            }

            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getVenueName().contains(keyWords)) {
                    if (!TextUtils.isEmpty(dataList.get(i).getVenueName())) {
                        resultList.add(dataList.get(i));
                        // Skips the pinyin test once the name has matched, so a venue is not added
                        // twice.
                        continue;
                    }
                }
                if(!TextUtils.isEmpty(dataList.get(i).getPinYin())){
                    if (dataList.get(i).getPinYin().contains(keyWords)
                            || dataList.get(i).getPinYin().contains(keyWords.toUpperCase())) {
                        if (!TextUtils.isEmpty(dataList.get(i).getVenueName())) {
                            resultList.add(dataList.get(i));
                        }
                    }
                }
            }
            // When there are matches, keeps focus and the keyboard up, since the layout listener
            // shows the result list only while the keyboard is open. With no matches, the list is
            // refreshed empty and a toast is shown.
            if(!resultList.isEmpty()){
                resultAdapter.refresh(resultList);
                etxtSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etxtSearch, InputMethodManager.SHOW_IMPLICIT);
            }else {
                resultAdapter.refresh(resultList);
                ToastUtil.showToast(context, "抱歉，未找到相关地区，可尝试修改后重试");
            }
        }

    }


    @Override
    public void onClick(View v) {
        // Taps that come too close together are dropped.
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        // Hides the keyboard through the top activity's input manager, then start() shows the
        // listening animation.
        if (id == R.id.aty_search_voice_linear) {
            IBinder windowToken = v.getWindowToken();
            InputMethodManager imm = (InputMethodManager) AppManager.getInstance().getTopActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            start();
        } else if (id == R.id.dialog_venue_header_tv_city) {
            // Tapping the city label requests a new fix unless the label already shows the stored
            // province.
            if(!province.equals(tvCity.getText().toString())){
                tvCity.setText("定位中...");
                initLocate();
            }
        } else if (id == R.id.dialog_select_venue_cancel_button || id == R.id.dialog_venue_tv_cancel) {
            this.dismiss();
        }

    }


    /**
     * 初始化定位并开始定位
     */
    public void initLocate() {
        // The client and its options are built only once; later calls only call start again. Any
        // error from the constructor is rethrown unchecked.
        if (mLocationClient == null) {
            //隐私合规接口，需要在定位之前调用。
            LocationClient.setAgreePrivacy(true);
            try {
                mLocationClient = new LocationClient(context);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // Coordinates come back in the SDK's bd09ll system, and those values are what
            // changeVenue sends.
            option.setCoorType("bd09ll");
            option.setScanSpan(0);//默认值0，即仅定位一次

            option.setOpenGps(true);// 是否打开GNSS定位
            option.setLocationNotify(true);
            option.setIgnoreKillProcess(false);
            option.SetIgnoreCacheException(false);
            // 5 * 60 * 1000 = 300000 ms, a five-minute Wi-Fi cache timeout.
            option.setWifiCacheTimeOut(5 * 60 * 1000);
            option.setEnableSimulateGps(false);
            option.setNeedNewVersionRgc(true); // 是否需要最新版本的地址信息
            option.setIsNeedAddress(true);

            mLocationClient.setLocOption(option);

            //注册监听函数
            mLocationClient.registerLocationListener(myListener);
        }

        // With a scan span of 0 this gives one fix. The listener stops the client afterwards, so
        // each later tap yields exactly one more fix.
        mLocationClient.start();
    }

    /**
     * 自定义的定位回调
     */

    class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Any result other than a server, network or criteria error counts as success. On
            // success, the province is shown and stored, the city is saved to preferences, and
            // changeVenue is sent; its reply reaches onCompleted and can refill the grid.
            if (location.getLocType() != BDLocation.TypeServerError &&
                    location.getLocType() != BDLocation.TypeNetWorkException &&
                    location.getLocType() != BDLocation.TypeCriteriaException) {
                tvCity.setText(location.getProvince());
                newlocaleCity = location.getProvince();
                latitude=location.getLatitude();
                longitude=location.getLongitude();
                PreferencesUtils.putString(context,"city", location.getCity());
                apiPush.changeVenue(getContext(), newlocaleCity, String.valueOf(longitude), String.valueOf(latitude), SelectVenueDialog.this);

            }else {
                tvCity.setText("定位失败，点击重试");
            }
            // Stops the client after both success and failure, so a retry needs another start.
            mLocationClient.stop();
        }

    }

    /**
     * 动态获取定位权限
     */
    private boolean requestPermission() {

        // Returns true only if both fine and coarse location are granted at call time. For each
        // missing permission it asks for both again and returns false, and onCreate then skips
        // location.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

            boolean[] results = new boolean[]{false, false};

            for (int i = 0; i < permissions.size(); i++) {
                int result = context.checkSelfPermission(permissions.get(i));
                if (result != PackageManager.PERMISSION_GRANTED) {
                    context.requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE_CONTACT);
                } else {
                    results[i] = true;
                }
            }
            return results[0] && results[1];
        }
        // Below Android M, permissions are granted at install, so no runtime check is needed.
        return true;
    }


    /**
     * Countdown whose finish hides the voice overlay and stops speech through NuiUtils. Ticks do
     * nothing.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            goneVoiceLinear();
            stop();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
        }
    }

    /**
     * API replies may arrive off the main thread, and onCompleted touches views, so the work is
     * posted to the activity's UI thread.
     */
    @Override
    public void onComplete(String type, String s) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onCompleted(type,s);
            }
        });
    }

    /**
     * The reply carries a nested RespInfo object. Its errorCode value "00000000" is handled as
     * success; any other value only logs the errorMessage.
     */
    public void onCompleted(String type, String s) {
        Map<String, String> response = com.sylarix.libutils.utils.JSONUtils.parseKeyAndValueToMap(s);
        String resp = response.get("RespInfo");
        Map<String, String> respInfo = com.sylarix.libutils.utils.JSONUtils.parseKeyAndValueToMap(resp);

        String errorCode = respInfo.get("errorCode");
        switch (errorCode) {
            case "00000000":
                // The venue query reply also has to pass connectSuccess before it is parsed.
                if(type.contains("commodityAPP/appQueryVenue")){
                    if (HttpRequestUtils.getInstance().connectSuccess(context, "账号与安全", s, false) == HttpRequestUtils.STATE_SUCCESS) {
                        IntegralVenueBean integralVenueBean = JSON.parseObject(s, IntegralVenueBean.class);
                        integralVenueList.addAll(integralVenueBean.getVenueInfo());
                        // Keeps the first venue of each run of equal letters, which relies on the
                        // server list being grouped by letter. Letters A, A, B, C, C give A, B, C.
                        List<IntegralVenueBean.VenueInfoBean> firstVenuePerLetter = new ArrayList<>();
                        firstVenuePerLetter.add(integralVenueBean.getVenueInfo().get(0));
                        for (int i = 1; i < integralVenueBean.getVenueInfo().size(); i++) {
                            if (!firstVenuePerLetter.get(firstVenuePerLetter.size() - 1).getLetter().equals(integralVenueBean.getVenueInfo().get(i).getLetter())) {
                                firstVenuePerLetter.add(integralVenueBean.getVenueInfo().get(i));
                            }
                        }
                        letterAdapter = new LetterAdapter(firstVenuePerLetter);
                        linearListViewLetter.setAdapter(letterAdapter);
                        linearListViewLetter.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                            @Override
                            public void onItemClick(LinearListView parent, View view, int position, long id) {
                                // Jumps to the first dataList row with that letter and an empty
                                // venue id, which is the letter's placeholder. The +1 skips the
                                // header row.
                                if(letterAdapter!=null){
                                    String item = letterAdapter.getItem(position);
                                    for (int i = 0; i <dataList.size(); i++) {
                                        if(item.equals(dataList.get(i).getLetter())){
                                            if(TextUtils.isEmpty(dataList.get(i).getVenueId())){
                                                linearListView.setSelection(i+1);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        });
                        // Adds one placeholder per letter, with an empty name and id, before
                        // sorting mixes them with the venues.
                        for (int i = 0; i < firstVenuePerLetter.size(); i++) {
                            IntegralVenueBean.VenueInfoBean venueInfoBean = new IntegralVenueBean.VenueInfoBean();
                            venueInfoBean.setVenueName("");
                            venueInfoBean.setVenueId("");
                            venueInfoBean.setLetter(firstVenuePerLetter.get(i).getLetter());
                            dataList.add(venueInfoBean);
                        }
                        dataList.addAll(integralVenueBean.getVenueInfo());
                        Collections.sort(dataList);

                        // Pinyin comes out in uppercase with no tone numbers, for example "GUAN"
                        // rather than "guan3".
                        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
                        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
                        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
                        for (int i= 0;i< dataList.size();i++) {
                            if(!TextUtils.isEmpty(dataList.get(i).getVenueName())){
                                String venueName=dataList.get(i).getVenueName();
                                // The pinyin key uses at most the first two characters of the
                                // name. Each Chinese character becomes uppercase pinyin without
                                // tone marks; any other character is kept in uppercase.
                                char c = venueName.toCharArray()[0];
                                char secondChar= venueName.length() > 1 ? venueName.charAt(1) : c;
                                try {
                                    String[] hanyuPinyinStringArray = PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat);
                                    String[] secondCharPinyins = PinyinHelper.toHanyuPinyinStringArray(secondChar, defaultFormat);
                                    String second = venueName.length() < 2 ? "" : (secondCharPinyins == null || secondCharPinyins.length == 0)
                                            ? String.valueOf(Character.toUpperCase(secondChar)) : secondCharPinyins[0];
                                    // A first char with no pinyin is kept uppercased. For example,
                                    // "A馆" gives "A" + "GUAN" = "AGUAN". For 重, the second reading
                                    // in the array is used instead of the first.
                                    if(hanyuPinyinStringArray == null || hanyuPinyinStringArray.length == 0){
                                        dataList.get(i).setPinYin(Character.toUpperCase(c)+second);
                                    }else if("重".equals(c+"")){
                                        dataList.get(i).setPinYin(hanyuPinyinStringArray[1]+second);
                                    }else {
                                        dataList.get(i).setPinYin(hanyuPinyinStringArray[0]+second);
                                    }
                                } catch (BadHanyuPinyinOutputFormatCombination e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        cityAdapter.refresh(dataList);
                    }
                }
                // Replaces the grid contents in place with the venues from the switch reply, then
                // redraws.
                if (type.contains("venueentrySwitch")) {
                    ChangeVenueBean changeVenueBean = JSON.parseObject(s, ChangeVenueBean.class);
                        if (cityVenues.size() != 0) {
                            cityVenues.clear();
                        }
                        if (changeVenueBean.getList().size() > 0) {
                            cityVenues.addAll(changeVenueBean.getList());
                        }
                    cityVenueAdapter.notifyDataSetChanged();
                }
                // Runs after every successful reply, whatever its type.
                searchVoiceLottieLetterLabel.setText(letterLabelHead);
                break;

            default:
                LogUtils.e("-----未知错误55555----" + respInfo.get("errorMessage"));
        }
    }

    /**
     * Failures of either kind are ignored, so the lists keep whatever they last showed.
     */
    @Override
    public void onError(String type, String s) {

    }

    @Override
    public void onError(String type, int code) {

    }

    /**
     * The venue id is passed as code, after the venue name.
     */
    public static interface SelectVenueListener{
        void onSelectVenue(String name,String code);
    }

    /**
     * Places the voice button just above the keyboard, using the last recorded keyboard height
     * rather than the parameter. For example, a 900 px keyboard and a 72 px status bar give a
     * bottom margin of 828. The same params object also positions the voice overlay.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        int lastSoftKeyboardHeightInPx = softKeyBroadManager.getLastSoftKeyboardHeightInPx();
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.padding_88),0,context.getResources().getDimensionPixelOffset(R.dimen.padding_88),lastSoftKeyboardHeightInPx-getStatusBarHeight());
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        searchVoiceLinear.setLayoutParams(layoutParams);
        searchVoiceLinear.setVisibility(View.VISIBLE);
        searchVoiceLottieLinear.setLayoutParams(layoutParams);

    }

    /**
     * The voice button is shown only while the keyboard is open.
     */
    @Override
    public void onSoftKeyboardClosed() {
        searchVoiceLinear.setVisibility(View.GONE);
    }

    /**
     * Only asr.partial events whose params contain final_result are used, and their best_result
     * becomes the search text. A JSON error leaves result null, so the event is ignored.
     */
    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        String result=null;
        if (name.equals("asr.partial")){
            if(params.contains("\"final_result\"")){
                try {
                    JSONObject json = new JSONObject(params);
                    result = json.getString("best_result");


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        if (result != null) {
            searchVoiceLottieLinear.setVisibility(View.GONE);
            searchLottieAnimationView.cancelAnimation();
            // setText already runs the watcher, which searches for non-empty text; the explicit
            // goToSearch below repeats the search on the same text.
            etxtSearch.setText(result);
            etxtSearch.setSelection(result.length());
            goToSearch();
        }


    }
    /**
     * Shows the overlay and plays the Lottie animation loaded from the asset "dynamicEffect.zip",
     * repeating it 100 times.
     */
    private void start() {
        searchVoiceLottieLinear.setVisibility(View.VISIBLE);
        searchLottieAnimationView.setVisibility(View.VISIBLE);
        searchLottieAnimationView.setAnimation("dynamicEffect.zip");
        searchLottieAnimationView.setRepeatCount(100);
        searchLottieAnimationView.playAnimation();
    }

    private void timeCount(){
         // 30000 ms at a 1000 ms interval gives 30 ticks before onFinish hides the overlay and
         // stops speech.
         TimeCount time = new TimeCount(30000, 1000);
        time.start();
    }

    private void stop() {
        NuiUtils.getInstance().speechStop();
    }

    /**
     * Undoes start(): hides the overlay, cancels the animation and hides the animation view.
     */
    public void goneVoiceLinear(){
        searchVoiceLottieLinear.setVisibility(View.GONE);
        searchLottieAnimationView.cancelAnimation();
        searchLottieAnimationView.setVisibility(View.GONE);
    }



    /**
     * Returns the recognizer created in onCreate; it is null before onCreate runs.
     */
    public EventManager getAsr() {
        return asr;
    }




    /*
     *  状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the system status_bar_height dimension and returns 0 when it is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Clearing before seeding keeps a repeated call from adding a second "所有场馆" entry. The server
     * query is sent last.
     */
    private void initVenueList(){
        integralVenueList.clear();
        IntegralVenueBean.VenueInfoBean venueInfoBean = new IntegralVenueBean.VenueInfoBean();
        venueInfoBean.setVenueName("所有场馆");
        integralVenueList.add(venueInfoBean);
        getVenueNameInfo();
    }

    /**
     * Sends the venue query with an empty ReqInfo. The reply reaches onCompleted with a type
     * containing commodityAPP/appQueryVenue.
     */
    private void getVenueNameInfo() {
        IntegralApi integralApi = new IntegralApi();

        IntegralSelectVenueRequestBean body = new IntegralSelectVenueRequestBean();
        IntegralSelectVenueRequestBean.ReqInfoBean reqInfoBean = new IntegralSelectVenueRequestBean.ReqInfoBean();
        body.setReqInfo(reqInfoBean);

        integralApi.appQueryVenue(context, body, SelectVenueDialog.this);
    }

    /**
     * Takes recognized text from outside the dialog and posts to the top activity's UI thread. It
     * then hides the overlay, fills the search box and runs the search, the same steps the speech
     * event path takes.
     */
    public void onSearchResult(String resultTxt) {
        AppManager.getInstance().getTopActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                searchVoiceLottieLinear.setVisibility(View.GONE);
                searchLottieAnimationView.cancelAnimation();

                etxtSearch.setText(resultTxt);
                etxtSearch.setSelection(resultTxt.length());
                goToSearch();
            }
        });

    }


}
