/*
 * Runs the search panel of the map screen: a keyword bar, a category filter, a nearby-exhibit list
 * and voice input, all routed into one keyword search. onViewInit wires the views and listeners
 * once. Each push of the module runs init through onViewCreate, which builds fresh result
 * controls, and getContentView picks which control to show from the SearchType argument.
 * onViewStop destroys those controls again, so they are null while the module is off screen.
 * Keywords go through searchKeyword to the presenter, which answers through setResult or setError.
 * A periodic timer refreshes exhibit data, and flags kept under key "1" in FloorId maps gate
 * several paths.
 */
package com.torrerio.dnavi.uimodule.search;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.telrenor.common.api.GetVoiceTokenApi;
import com.telrenor.common.utils.JsonParser;
import com.telrenor.common.utils.NuiUtils;
import com.telrenor.common.utils.RecordUtils;
import com.telrenor.common.utils.ToastUtil;
import com.example.a3dnavi.R;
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
import com.sylarix.libutils.activity.AppManager;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libutils.utils.PermissionUtils;
import com.torrerio.dnavi.EventBusBean;
import com.torrerio.dnavi.MainActivity;
import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.base.TimerUtils;
import com.torrerio.dnavi.controls.CtrlFilter;
import com.torrerio.dnavi.controls.CtrlPoiExhibitSearchList;
import com.torrerio.dnavi.controls.CtrlPoiSearchList;
import com.torrerio.dnavi.controls.CtrlSearchBar;
import com.torrerio.dnavi.controls.CtrlSpeech;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.ElementGroup;
import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.mapcontroller.SimulateLocation;
import com.torrerio.dnavi.mapcontroller.controller.simplecallback.SimpleFloorCallback;
import com.torrerio.dnavi.mapcontroller.mapview.RouteLineManager;
import com.torrerio.dnavi.mediacontroller.AudioController;
import com.torrerio.dnavi.uimodule.ModuleConstant;
import com.torrerio.dnavi.uimodule.SharedUserData;
import com.torrerio.dnavi.uimodule.base.BaseModule;
import com.torrerio.dnavi.uimodule.base.IBaseModule;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBaseView;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLContainer;
import com.torrerio.dnavi.uimodule.menu.MenuModule;
import com.torrerio.dnavi.uimodule.poidetail.PoiDetailModule;
import com.torrerio.dnavi.uimodule.setting.SettingModule;
import com.torrerio.imb.appconfig.Logger;
import com.torrerio.imb.appconfig.MyApplication;
import com.torrerio.imb.appconfig.NaviLib;
import com.torrerio.utils.CollectionUtil;
import com.torrerio.utils.ExhibitsSearchUtils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索交互层
 */
public class SearchModule extends BaseModule<SearchPresenter, ModuleConstant.SearchType> implements SearchContract.IView {
    private final String TAG = SearchModule.class.getName();

    private CtrlPoiSearchList mCtrlPoiSearchList;//搜索结果
    private CtrlPoiExhibitSearchList mCtrlPoiExhibitSearchList;//新的搜索结果
    private CtrlFilter mFilterView;//搜索主页
    private CtrlSearchBar mSearchView;//搜索条
    private CtrlSpeech mCtrlSpeech;//语音
    private TextView mBtnSearch;//要去那儿
    private LinearLayout mCtrlSpeechLottie;//伴随语音按钮的动画
    private static LinearLayout searchVoiceLottieLinear;
    /**
     * Static, so every instance shares the animation views last assigned in onViewInit; the voice
     * callbacks and onSearchResult reach them even when no result control exists.
     */
    private static LottieAnimationView searchLottieAnimationView;
    /**
     * Mirrors the last argument given to showSearchBar; updateExhibitSearchData reads it so the
     * exhibit list does not open on its own over an open keyword bar.
     */
    private boolean isShowSearchBar;//是否显示搜索条

    private AudioController<ElementInfo> mAudioController;
    private static CtrlPoiSearchList mCtrlPoiSearchList2;//搜索结果

    /**
     * PERIOD and DELAY are handed to TimerUtils by refreshExhibitsSearchData, giving one exhibit
     * refresh per 5000 ms after an initial 500 ms wait.
     */
    private static final long PERIOD = 5000;
    private static final long DELAY = 500;

    /**
     * Rebuilt by each refreshExhibitsSearchData call. onActivityStop stops it and onActivityResume
     * starts the same instance again; both skip while it is still null.
     */
    private TimerUtils mTimerUtils;

    /**
     * Last trimmed keyword sent to the presenter. A floor change reruns it, and only the filter's
     * close callback clears it, so a stale keyword keeps being rerun until then.
     */
    private String mKeyWord;//关键字

    private GetVoiceTokenApi getVoiceTokenApi;
    private PopupWindow popupWindow;
    /**
     * View inflated from R.layout.popuplayout; pupwWindow1 looks up its yes and no buttons on each
     * show.
     */
    private View contentView;

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * The presenter receives this module as its view and reports back through setResult and
     * setError; "search" is the key the module is registered under.
     */
    public SearchModule(BaseMapActivity activity, IMapController mapController) {
        super(activity, mapController, "search");
        setPresenter(new SearchPresenter(activity, this));
    }

    @Override
    public void onViewInit() {
        // The popup is created once, with focusable set to true and outside touches enabled, so a
        // tap outside dismisses it and fires the dismiss listener that pupwWindow1 installs.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.popuplayout, null);
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        getVoiceTokenApi = new GetVoiceTokenApi();
        mBtnSearch = (TextView) mActivity.findViewById(R.id.btnExpandSearch);
        // mCtrlSpeechLottie and searchVoiceLottieLinear resolve the same view id; the first is
        // handed out through findSpeechLottieControl, and the static one is used by the voice
        // code.
        mCtrlSpeechLottie = (LinearLayout) mActivity.findViewById(R.id.aty_search_voice_lottie_linear);
        mSearchView = (CtrlSearchBar) mActivity.findViewById(R.id.cardview_search);
        searchVoiceLottieLinear = (LinearLayout) mActivity.findViewById(R.id.aty_search_voice_lottie_linear);
        searchLottieAnimationView = (LottieAnimationView) mActivity.findViewById(R.id.aty_search_lottieAnimationView);
        // The recorder must be configured before any voice path can call recordManager.stop in
        // stopRecord.
        initRecord();

        // Tapping the animation while recording ends the session early. The pending counter tick
        // is removed first so mCounter cannot call stopRecord a second time.
        searchVoiceLottieLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recording) {
                    mHander.removeCallbacks(mCounter);
                    stopRecord();
                }
            }
        });


        System.out.println("------SearchModule------onViewInit----->");

        // When the flag is not set, the keyword bar opens: other modules are cleared, the argument
        // is set to KeyWord before the push so init shows the bar and keyboard, and the menu's
        // route item is unchecked.
        mBtnSearch.setOnClickListener((v) -> {
            // A true entry under "1" in FloorId.mFlags shows the confirm popup instead of opening
            // search. Only the popup's yes button clears it. A missing key unboxes null and
            // throws.
            if (FloorId.mFlags.get("1")) {
                pupwWindow1();
            } else {
                System.out.println("------SearchModule------mBtnSearch----->");
                clearAllModule();
                setArgument(ModuleConstant.SearchType.KeyWord);
                pushModule(mKey);
                MenuModule menu = (MenuModule) findModule("menu");
                menu.setRouteChecked(false);
                mSearchView.setVisibleMarqueeView();
            }
        });

        mSearchView.setVisibility(View.GONE);
        // Handles only the IME search action and returns true so the keyboard's default handling
        // is skipped; other actions return false.
        mSearchView.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String oldName = v.getText().toString();
                // An empty field falls back to the hint text, unless the hint is still the
                // placeholder "请输入目的地". For example, an empty field whose hint is "展厅A" searches
                // "展厅A", while the placeholder searches nothing.
                if (TextUtils.isEmpty(oldName)) {
                    String newName = v.getHint().toString();
                    if (!"请输入目的地".equals(newName)) {
                        searchKeyword(newName, ElementType.none);
                    }
                } else {
                    searchKeyword(oldName, ElementType.none);
                }
                return true;
            }
            return false;
        });

        mCtrlSpeech = (CtrlSpeech) mActivity.findViewById(R.id.rl_speech);
        // Only checks RECORD_AUDIO: when it is missing, a toast asks the user to grant it and
        // nothing else happens, with no permission request from here.
        mCtrlSpeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyBoard(false);
                System.out.println("========SearchModule==========onClick====1====>");
                String[] needPermissions = {Manifest.permission.RECORD_AUDIO};
                if (PermissionUtils.lacksPermissions(getContext(), needPermissions)) {
                    ToastUtil.showToast(getContext(), "请开启麦克风权限");
                } else {
                    onClickSpeech();
                }
            }
        });

        // In net-debug builds a long press skips the presenter and feeds the simulated location's
        // element list straight into setResult under the keyword "测试".
        if (Logger.isNetDebugEnable()) {
            mCtrlSpeech.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    SimulateLocation simulate = SimulateLocation.getInstance();
                    List<ElementCoor> list = simulate.getElementList();
                    List<PoiNode> nodes = SearchParser.parse(list);
                    setResult("测试", ElementType.none, nodes);
                    return true;
                }
            });
        }


        // On a floor change the result list is filtered to that floor, and the last keyword is
        // searched again because searchKeyword reads the current floor. CategoryNew reruns as
        // baseData and every other type as none.
        mMapController.getOperate().addOperateChangedCallback(new SimpleFloorCallback() {
            @Override
            public void onCurrentFloorId(int floorId) {
                if (mCtrlPoiSearchList != null) {
                    mCtrlPoiSearchList.showFloor(floorId);
                }
                System.out.println("========SearchModule==========onCurrentFloorId====curFloorId====>" + floorId);
                if (!TextUtils.isEmpty(mKeyWord)) {
                    if (getArgument() == ModuleConstant.SearchType.CategoryNew) {
                        searchKeyword(mKeyWord, ElementType.baseData);
                    } else {
                        searchKeyword(mKeyWord, ElementType.none);
                    }
                }
            }
        });
        // Subscribes onEventMainThread to EventBusBean posts.
        EventBus.getDefault().register(this);

        // The recognizer and dialog share mInitListener, which reports init failures; the
        // preferences file opened below is what RecordUtils.setParam reads when configuring mIat.
        mIat = SpeechRecognizer.createRecognizer(getContext(), mInitListener);
        mIatDialog = new RecognizerDialog(getContext(), mInitListener);

        mSharedPreferences = getContext().getSharedPreferences("com.iflytek.setting", Activity.MODE_PRIVATE);

    }

    private RecordManager recordManager;

    /**
     * Configures the shared RecordManager for 16000 Hz, 16-bit PCM WAV files in the app's private
     * "record" directory. Each finished file is encoded, a voice token is requested, and sendVoice
     * continues the chain with the token response.
     */
    private void initRecord() {
        recordManager = RecordManager.getInstance();
        recordManager.init(mActivity.getApplication(), true);
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(16000));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));

        File file = mActivity.getDir("record", Context.MODE_PRIVATE);
        recordManager.changeRecordDir(file.getAbsolutePath() + "/");

        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
            }

            @Override
            public void onError(String error) {
            }
        });

        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(final File result) {
                try {
                    // Stored in a field rather than passed along, because sendVoice runs later
                    // from the asynchronous token callback and reads it there.
                    inWorldVoice = IOUtils.getEncodeDataByPath(result.getPath());
                    // Both error callbacks are empty, so a failed token request ends the voice
                    // flow with the animation left as it was.
                    getVoiceTokenApi.getVoiceToken(mActivity, new ApiListener() {
                        @Override
                        public void onError(String url, int error_code) {

                        }

                        @Override
                        public void onError(String url, String error_msg) {

                        }

                        @Override
                        public void onComplete(String url, String json) {
                            sendVoice(url, json);
                        }


                    });
                } catch (SisException e) {
                    // An encoding failure only prints the stack trace; no token request is made.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Encoded audio of the latest recording; each recorder result overwrites it before the token
     * request.
     */
    private String inWorldVoice = "";

    /**
     * Parses the token response two levels deep: the top map supplies accessToken and projectId,
     * and the nested RespInfo map supplies errorCode. Transcription is requested only when
     * errorCode equals the expected success string and the URL is the accessToken1 endpoint;
     * anything else is dropped.
     */
    private void sendVoice(String url, String json) {
        Map<String, String> mapJson = JSONUtils.parseKeyAndValueToMap(json);//解析一层
        Map<String, String> respInfo = JSONUtils.parseKeyAndValueToMap(mapJson.get("RespInfo"));
        if (url.contains("myhuaweicloud.com")) {
            // 响应中含有访问令牌，只记录地址
            Log.e("voice123", url);
        }
        if ("00000000".equals(respInfo.get("errorCode")) && url.contains("huaweiyun/accessToken1")) {
            String accessToken = mapJson.get("accessToken");
            String projectId = mapJson.get("projectId");
            // Sends the token, project id and stored audio; the reply is parsed from result.text,
            // two levels deep.
            getVoiceTokenApi.callGetVoiceInWord(mActivity, accessToken, projectId, inWorldVoice, new ApiListener() {
                @Override
                public void onError(String url, int error_code) {
                    Log.e("voice0001", error_code + "");
                }

                @Override
                public void onError(String url, String error_msg) {
                    Log.e("voice0002", error_msg);
                }

                @Override
                public void onComplete(String url, String json) {
                    Map<String, String> mapJson = JSONUtils.parseKeyAndValueToMap(json);//解析一层
                    Map<String, String> resultMap = JSONUtils.parseKeyAndValueToMap(mapJson.get("result"));//解析一层
                    String resultTxt = resultMap.get("text");
                    // A reply with no text only logs the JSON. Otherwise the UI work runs on the
                    // activity's main thread: the flag is cleared, the animation hidden, the bar
                    // filled, and the text searched like typed input.
                    if (resultTxt != null) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FloorId.isSearchModule.put("1", false);
                                searchVoiceLottieLinear.setVisibility(View.GONE);
                                searchLottieAnimationView.cancelAnimation();
                                mSearchView.setText(resultTxt);
                                searchKeyword(resultTxt, ElementType.none);
                            }
                        });
                    }
                    Log.e("voice0003", json);
                }
            });
        }

    }

    /**
     * Shows the confirm popup over a dimmed window (attribute alpha 0.4 plus FLAG_DIM_BEHIND). The
     * button and dismiss listeners are set again on every show, replacing the previous ones, and
     * the dismiss listener restores alpha 1 for yes, no and outside taps alike.
     */
    public void pupwWindow1() {


        Activity activity = (Activity) getContext();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;//调阴影
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);

        TextView btnYes = contentView.findViewById(R.id.btn_yes);
        TextView btnNo = contentView.findViewById(R.id.btn_no);

        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 17, Gravity.TOP);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag lets the next tap on the search button open search directly. A
                // new MenuModule instance is built only to call clearAllModule, followed by this
                // module's own clearAllModule.
                FloorId.mFlags.put("1", false);
                new MenuModule((BaseMapActivity) getContext(), mMapController).clearAllModule();
                clearAllModule();
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;//调阴影
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * 定时刷新 展品探索数据
     */
    public void refreshExhibitsSearchData() {
        // Stops and drops any earlier timer so only one refresh timer runs, then refreshes once at
        // once. A true entry under "1" in mloseCtrlPoiExhibitSearchList skips the updates, and a
        // missing key throws on unboxing.
        if (mTimerUtils != null) {
            mTimerUtils.stopTimer();
            mTimerUtils = null;
        }
        mTimerUtils = new TimerUtils(DELAY, PERIOD, new TimerUtils.Callback() {
            @Override
            public void onTimer() {
                Log.d(TAG, "onTimer:  =====");
                if (!FloorId.mloseCtrlPoiExhibitSearchList.get("1")) {
                    updateExhibitSearchData();
                }
            }
        });
        mTimerUtils.startTimer();
        System.out.println("=======CtrlPoiExhibitSearchList===SearchModule=========start===-11111--0909==");
        if (!FloorId.mloseCtrlPoiExhibitSearchList.get("1")) {
            updateExhibitSearchData();
        }
    }


    /**
     * Reads exhibits from the overlay's element group, turns them into PoiNodes and filters them
     * with checkPoiNodeList. It then sets the menu's new-data dot from the filtered count, may
     * open the exhibit list, and pushes the nodes into the list control when one exists.
     */
    public void updateExhibitSearchData() {
        System.out.println("=======CtrlPoiExhibitSearchList===SearchModule=========start=====");
        ElementCoorGroup group = mMapController.getOverlay().getElementCoorGroup();
        System.out.println("=======CtrlPoiExhibitSearchList===SearchModule=========start==333===" + group);
        // Before the overlay holds an element group, nothing is updated, not even the menu dot.
        if (group == null) {
            return;
        }
        List<ElementCoor> selfElementList = group.getList(ElementType.exhibits);
        ElementGroup elementGroup = new ElementGroup();
        List<ElementCoor> activityList = group.getList(ElementType.activity);
        List<String> exhibitIds = new ArrayList<>();
        List<String> activityIds = new ArrayList<>();
        System.out.println("=======CtrlPoiExhibitSearchList===SearchModule=========start==2222===");
        for (int i = 0; selfElementList != null && i < selfElementList.size(); i++) {
            ElementCoor elementCoor = selfElementList.get(i);
            exhibitIds.add(elementCoor.elementId);
        }
        for (int i = 0; i < activityList.size(); i++) {
            activityIds.add(activityList.get(i).elementId);
        }

        System.out.println("=======CtrlPoiExhibitSearchList===SearchModule=========start 1111 =====" + selfElementList);
        if (selfElementList != null) {
            ExhibitsSearchUtils exhibitsSearchUtils = new ExhibitsSearchUtils(mMapController);
            List<PoiNode> elementInfos = exhibitsSearchUtils.parse(selfElementList);
            List<PoiNode> nodes = exhibitsSearchUtils.checkPoiNodeList(elementInfos);
            MenuModule menu = (MenuModule) findModule("menu");
            menu.hasNewExhibitSearchData(nodes.size() > 0);


            boolean isFirst = MyApplication.getInstance().isFirstExhibitsSearch;
            // The last entry of the PLContainer stack is the module the auto-open check compares
            // against detail and setting.
            IBaseModule module = PLContainer.getStack().getLast();
            boolean topIsDetail = (module instanceof PoiDetailModule);
            boolean topIsSetting = (module instanceof SettingModule);
            boolean hasNodes = nodes != null && nodes.size() > 0;
            boolean inRouteTour = MyApplication.getInstance().isInRecommonRouteTour();
            boolean routeChecked = menu.isRouteChecked();
            boolean searchBarShown = isShowSearchBar();
            System.out.println("=======CtrlPoiExhibitSearchList===SearchModule==========onCurrentFloorId====111111111111111====>" + ((!isFirst || topIsDetail || topIsSetting || !hasNodes || inRouteTour || routeChecked || searchBarShown) ? false : true));
            // Auto-open happens only while isFirstExhibitsSearch is set and every blocker is
            // false. For example, the first tick with three nodes, the menu on top, no route tour,
            // route unchecked and the bar hidden pushes "search", clears the first-time flag and
            // turns the dot off; any blocker leaves the flag set for a later tick.
            if (isFirst) {
                if (!topIsDetail && !topIsSetting && hasNodes && !inRouteTour && !routeChecked && !searchBarShown) {
                    pushModule("search");
                    MyApplication.getInstance().setFirstExhibitsSearch(false);
                    menu.hasNewExhibitSearchData(false);
                }
            }
            System.out.println("=======CtrlPoiExhibitSearchList===SearchModule=========start mCtrlPoiExhibitSearchList =====" + mCtrlPoiExhibitSearchList);
            // The control exists only between init and onViewStop, so refreshes while the module
            // is off screen only update the menu dot.
            if (mCtrlPoiExhibitSearchList != null) {
                mCtrlPoiExhibitSearchList.onExhibitSearchResult("展品探索", nodes);
            }
        } else {
            System.out.println("---SearchModule---updateExhibitSearchData---展品数据为空");
        }
    }

    //返回一个控件
    @Override
    public PLBaseView getContentView() {
        // KeyWord and CategoryNew share the keyword result list, Category shows the filter (which
        // holds results as its header), and ExhibitionSearch shows the exhibit list. All three are
        // built in init, so before onViewCreate this returns null.
        ModuleConstant.SearchType type = getArgument();
        switch (type) {
            case KeyWord:
                return mCtrlPoiSearchList;
            case Category:
                return mFilterView;
            case ExhibitionSearch:
                return mCtrlPoiExhibitSearchList;
            case CategoryNew:
                return mCtrlPoiSearchList;
        }
        return null;
    }

    @Override
    public void onViewCreate() {
        // init needs the base class's create step done first and builds the controls that
        // getContentView returns.
        super.onViewCreate();
        init();
    }

    /**
     * Runs on each push: the controls removed in onViewStop are rebuilt from scratch. The
     * presenter is told the current SearchType, and the switch sets bar and keyboard visibility
     * per type; only Category creates the filter view.
     */
    private void init() {
        System.out.println("---SearchModule---onViewCreate---is called .");
        if (this.getArgument() == ModuleConstant.SearchType.Category) {
            ((MenuModule) this.findModule("menu")).setCategoryChecked(true);
        }
        // Clears text left in the shared bar from the previous session.
        mSearchView.setText("");

        //搜索结果的页面
        mCtrlPoiSearchList = new CtrlPoiSearchList(this.getContext());
        // Result list callbacks go to CtrlPoiSearchListCallback and the exhibit list's callbacks
        // to CtrlPoiExhibitionSearchListCallback.
        mCtrlPoiSearchList.setOnCtrlPoiSearchListListener(new CtrlPoiSearchListCallback());
        mCtrlPoiSearchList.setController(mMapController);

        mCtrlPoiExhibitSearchList = new CtrlPoiExhibitSearchList(this.getContext());
        mCtrlPoiExhibitSearchList.setOnCtrlPoiExhibitionSearchListListener(new CtrlPoiExhibitionSearchListCallback());
        mCtrlPoiExhibitSearchList.setController(mMapController);

        // A new audio controller per session drives media playback in the exhibit list; the
        // external element-info listener is attached only when one is registered.
        mAudioController = new AudioController<>(getContext());
        NaviLib.ElementInfoMethod.OnElementInfoListener elementInfoListener = NaviLib.ElementInfoMethod.getOnElementInfoListener();
        if (elementInfoListener != null) {
            mAudioController.addMediaStatusListener(elementInfoListener);
        }
        mCtrlPoiExhibitSearchList.setMediaPlay(mAudioController);

        ModuleConstant.SearchType type = getArgument();
        ((SearchPresenter) mPresenter).setArgument(type);
        System.out.println("---SearchModule---onViewCreate---type---" + type);
        switch (type) {
            case Category:
                showSearchBar(false);
                showKeyBoard(false);
                mFilterView = new CtrlFilter(getContext());
                mFilterView.setOnCtrlFilterListener(new CtrlFilterCallback());
                break;
            case KeyWord:
                showSearchBar(true);
                showKeyBoard(true);
                break;
            case CategoryNew:
                showSearchBar(false);
                showKeyBoard(false);
                break;
            case ExhibitionSearch:
                showSearchBar(false);
                showKeyBoard(false);
                System.out.println("-----SearchModule------ExhibitionSearch----1--->");
                break;
        }
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        System.out.println("-----SearchModule-------onViewStart----------------->");
    }

    @Override
    public void onViewPause() {
        super.onViewPause();
        // A non-null filter view means the module runs in Category mode, so the menu's category
        // item is unchecked while paused and checked again in onViewResume.
        if (mFilterView != null) {
            ((MenuModule) this.findModule("menu")).setCategoryChecked(false);
        }
        showKeyBoard(false);
    }

    @Override
    public void onViewResume() {
        super.onViewResume();
        if (mFilterView != null) {
            ((MenuModule) this.findModule("menu")).setCategoryChecked(true);
        }
    }

    /**
     * Ignored while the result list does not exist.
     */
    public void selectedPosition(int position) {
        if (mCtrlPoiSearchList != null) {
            mCtrlPoiSearchList.selectedPosition(position);
        }
    }

    @Override
    public void onViewStop() {
        // Hides the bar and keyboard, then tears down each result control (clear, remove view,
        // null) so the next init starts empty. In KeyWord mode, showSearchBar(false) also pops
        // this module. An active recording is ended and its counter reset.
        super.onViewStop();
        System.out.println("-----SearchModule-------onViewStop--------1--------->");
        if (mFilterView != null) {
            ((MenuModule) this.findModule("menu")).setCategoryChecked(false);
        }
        showSearchBar(false);
        showKeyBoard(false);
        if (mCtrlPoiSearchList != null) {

            System.out.println("-----SearchModule-------onViewStop--------2--------->");
            mCtrlPoiSearchList.clear();
            mCtrlPoiSearchList.removeView();
            mCtrlPoiSearchList = null;
        }
        if (mFilterView != null) {
            mFilterView.removeView();
            mFilterView = null;
        }
        if (mCtrlPoiExhibitSearchList != null) {
            mCtrlPoiExhibitSearchList.clear();
            mCtrlPoiExhibitSearchList.removeView();
            mCtrlPoiExhibitSearchList = null;
        }

        if (recording) {
            recording = false;
            mCount = 0;
            mHander.removeCallbacks(mCounter);
            stopRecord();
        }
    }

    @Override
    public void onActivityResume() {
        // Restarts the refresh timer only when one was created; onActivityStop stops it without
        // discarding it.
        System.out.println("========SearchModule==========onActivityResume========>");
        if (mTimerUtils != null) {
            mTimerUtils.startTimer();
        }
        super.onActivityResume();
    }

    @Override
    public void onActivityPause() {
        showKeyBoard(false);
        super.onActivityPause();
        System.out.println("========SearchModule==========onActivityPause========>");
    }

    @Override
    public void onActivityStop() {
        System.out.println("========SearchModule==========onActivityStop========>");
        showKeyBoard(false);
        if (mTimerUtils != null) {
            mTimerUtils.stopTimer();
        }
        super.onActivityStop();
    }

    /**
     * 是否显示搜索条
     *
     * @param isShow
     */
    public void showSearchBar(boolean isShow) {
        // The search bar and the expand button always swap visibility, so exactly one of them
        // shows.
        isShowSearchBar = isShow;
        mSearchView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mSearchView.setFocus(isShow);
        mBtnSearch.setVisibility(isShow ? View.GONE : View.VISIBLE);
        // The speech control is enabled on every call, whichever way the bar goes.
        mCtrlSpeech.setEnable(true);
        System.out.println("------SearchModule------showSearchBar----->" + isShow);

        // In KeyWord mode, hiding the bar closes the search module too; other types keep it on the
        // stack.
        if (!isShow && this.getArgument() == ModuleConstant.SearchType.KeyWord) {
            popModule("search");
        }
    }

    public void setMarqueeViewContent() {
        if (mSearchView != null) {
            mSearchView.setMarqueeViewContent();
        }
    }

    /**
     * 显示与隐藏软键盘
     *
     * @param isShow
     */
    public void showKeyBoard(boolean isShow) {
        // Shows or hides the keyboard through the bar, then lets onShowKeyBoard update the speech
        // control and result list.
        System.out.println("------SearchModule------showKeyBoard----->" + isShow);
        mSearchView.showKeyBoard(isShow);
        onShowKeyBoard(isShow);
    }

    public void onShowKeyBoard(boolean isShow) {
        System.out.println("------SearchModule------onShowKeyBoard----->" + isShow);

        // Hiding the keyboard hides the speech control; showing it leaves the speech control's
        // visibility unchanged.
        if (!isShow) {
            mCtrlSpeech.setVisibility(View.GONE);
        }

        if (mCtrlPoiSearchList != null) {
            mCtrlPoiSearchList.onShowKeyBoard(isShow);
        }
    }

    /**
     * 外部调用的接口
     * 查询结果时需要关闭键盘
     *
     * @param keyword 搜索内容
     * @param type    搜索类型
     */
    public void searchKeyword(String keyword, ElementType type) {
        // Null or blank input is ignored. Otherwise the trimmed keyword is queried for the current
        // floor's name; for example "  咖啡  " becomes "咖啡". The progress view shown here is turned
        // off by setResult or setError.
        if (keyword == null) {
            return;
        }
        keyword = keyword.trim();
        if (keyword.isEmpty()) {
            return;
        }
        showKeyBoard(false);
        if (mCtrlPoiSearchList != null) {
            mCtrlPoiSearchList.showProgressView(true);
        }
        int currentFloor = mMapController.getOperate().getCurrentFloorId();
        System.out.println("------h-SearchModule------searchKeyword-------currentFloorId------1------->" + currentFloor);
        String floor = CollectionUtil.getFloorName(currentFloor);
        System.out.println("-------SearchModule------searchKeyword-------currentFloorId------2------->" + floor);
        // Saved before the query so a later floor change can rerun it.
        mKeyWord = keyword;
        mPresenter.queryKeyword(keyword, type, floor);
    }

    /**
     * Reacts only in CategoryNew mode: the bean's name becomes the keyword and is searched as
     * baseData. Events in any other mode are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean bean) {
        if (getArgument() == ModuleConstant.SearchType.CategoryNew) {
            mKeyWord = bean.getName();
            searchKeyword(mKeyWord, ElementType.baseData);
        }
    }

    @Override
    public View findSpeechControl() {
        return mCtrlSpeech;
    }

    @Override
    public View findSpeechLottieControl() {
        return mCtrlSpeechLottie;
    }

    @Override
    public void setResult(String keyword, ElementType type, List<PoiNode> poiNodeList) {

        // Works only while the result list exists. An empty result shows a "no results" prompt,
        // and in Category mode the list becomes the filter view's header.
        if (mCtrlPoiSearchList != null) {
            mCtrlPoiSearchList.showProgressView(false);
            mCtrlPoiSearchList.onSearchResult(keyword, poiNodeList);
            if (mCtrlPoiSearchList.getSize() == 0) {
                showPrompt("无搜索结果");
            }
        }
        if (this.getArgument() == ModuleConstant.SearchType.Category) {
            if (mFilterView != null) {
                mFilterView.setHeaderView(mCtrlPoiSearchList);
            }
        }

    }

    @Override
    public void setError(String keyword, ElementType type, int state, String errorMessage) {
        // A reply after onViewStop finds the list null and is dropped; otherwise the list is
        // emptied with a null result and a failure prompt shows.
        if (mCtrlPoiSearchList == null) {
            return;
        }
        mCtrlPoiSearchList.showProgressView(false);
        if (this.getArgument() == ModuleConstant.SearchType.Category) {
            mFilterView.setHeaderView(mCtrlPoiSearchList);
        }
        mCtrlPoiSearchList.onSearchResult(keyword, null);
        showPrompt("搜索失败");
    }

    private void onClickSpeech() {
        System.out.println("========SearchModule==========onClick====2====>");
        // Voice input needs a speech listener registered through NaviLib; without one only a
        // prompt shows.
        if (NaviLib.SpeechMethod.getOnSpeechListener() == null) {
            this.showPrompt("语音识别未初始化。");
        } else {

            // Starts the looping animation, resets the counter and marks recording, configures
            // mIat from the preferences, and starts listening. The counter is posted whether or
            // not startListening succeeds, so the session still times out after a failure tip.
            searchVoiceLottieLinear.setVisibility(View.VISIBLE);
            searchLottieAnimationView.setVisibility(View.VISIBLE);
            searchLottieAnimationView.setAnimation("dynamicEffect.zip");
            searchLottieAnimationView.playAnimation();
            searchLottieAnimationView.loop(true);
            mHander.removeCallbacks(mCounter);
            mCount = 0;
            recording = true;
            RecordUtils.getInstance().setParam(getContext(), mIat, mSharedPreferences);
            /* 监听录音状态*/
            ret = mIat.startListening(mRecognizerListener);
            if (ret != ErrorCode.SUCCESS) {
                RecordUtils.getInstance().showTip(getContext(), "听写失败,错误码：" + ret + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            } else {
                RecordUtils.getInstance().showTip(getContext(), getContext().getString(R.string.text_begin));
            }
            mHander.post(mCounter);

        }
    }

    /**
     * Created at construction, so it posts to the looper of the thread that builds the module.
     */
    private Handler mHander = new Handler();

    /**
     * 开始倒计时
     */

    private int mCount = 0;
    /**
     * True between onClickSpeech and the end of the session; the counter and onViewStop use it to
     * end an active recording.
     */
    private boolean recording = false;

    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            // The first post runs at once and each run re-posts itself one second later. The run
            // that finds mCount at 30, about thirty seconds in, clears the flag and stops
            // recording; for example, runs at 0 s through 29 s raise mCount from 1 to 30, and the
            // run at 30 s stops.
            if (mCount < 30) {
                mCount++;
                mHander.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
            } else {
                recording = false;
                mHander.removeCallbacks(mCounter);
                stopRecord();
            }
        }
    };

    /**
     * 倒计时结束后隐藏录音动画
     */
    private void timeCount() {
        // A 30 s countdown with 1 s ticks that only hides the voice animation when it finishes;
        // onTick does nothing.
        TimeCount time = new TimeCount(30000, 1000);
        time.start();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            goneVoiceLinear();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // Starts the shared recorder; its finished file goes to the result listener set in
        // initRecord.
        recordManager.start();
    }

    /**
     * 停止录音
     */
    private void stopRecord() {
        // Hides the animation, calls wakeUpStart, then stops the recognizer and the recorder.
        goneVoiceLinear();
        // Runs NuiUtils' wakeUpStart before stopping the recognizer and recorder.
        stop();
        mIat.stopListening();
        recordManager.stop();
    }

    private void stop() {
        NuiUtils.getInstance().wakeUpStart();
    }

    /**
     * 关闭录音状态
     */
    private void goneVoiceLinear() {
        // Hides the animation container, stops the animation and hides the animation view itself.
        searchVoiceLottieLinear.setVisibility(View.GONE);
        searchLottieAnimationView.cancelAnimation();
        searchLottieAnimationView.setVisibility(View.GONE);
    }

    public CtrlPoiSearchList getCtrlPoiSearchList() {
        return mCtrlPoiSearchList;
    }

    public boolean isShowSearchBar() {
        return isShowSearchBar;
    }

    /**
     * Entry point for text recognized elsewhere. It runs on the UI thread of AppManager's top
     * activity and repeats the steps of the transcription path: clear the flag, hide the
     * animation, fill the bar, search.
     */
    public void onSearchResult(final String resultTxt) {
        Activity topActivity = AppManager.getInstance().getTopActivity();
        topActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FloorId.isSearchModule.put("1", false);
                searchVoiceLottieLinear.setVisibility(View.GONE);
                searchLottieAnimationView.cancelAnimation();
                mSearchView.setText(resultTxt);
                searchKeyword(resultTxt, ElementType.none);
            }
        });
    }

    @Override
    public boolean hasOverlayData() {
        // Always reports that the module carries overlay data.
        return true;
    }

    /**
     * Filter choices search as baseData; cancelling empties the results and removes them from the
     * filter's header.
     */
    class CtrlFilterCallback implements CtrlFilter.OnCtrlFilterListener {

        @Override
        public void onSearchKeyWork(String keyword) {
            searchKeyword(keyword, ElementType.baseData);
        }

        @Override
        public void onCancelSearch() {
            mCtrlPoiSearchList.clear();
            mFilterView.removeHeaderView();
        }
    }

    class CtrlPoiSearchListCallback implements CtrlPoiSearchList.OnCtrlPoiSearchListListener {
        @Override
        public void onClose() {
            System.out.println("------SearchModule------CtrlPoiSearchListCallback------onClose----->" + (mFilterView != null));
            // In Category mode closing the results returns to the filter with its selection and
            // the saved keyword cleared, so floor changes stop rerunning it. In other modes the
            // module is popped.
            if (mFilterView != null) {
                mCtrlPoiSearchList.clear();
                mFilterView.removeHeaderView();
                mFilterView.clearSelected();
                mKeyWord = null;
            } else {
                popModule();
            }
        }

        @Override
        public void onShowPoiDetail(PoiNode poiNode) {
            System.out.println("------SearchModule------CtrlPoiSearchListCallback=====onShowPoiDetail=====>" + poiNode.toString());
            // Any drawn route line is hidden before the detail panel opens.
            RouteLineManager.getInstance().hide();

            PoiDetailModule detailPanel = (PoiDetailModule) findModule("detail");
            // With no detail module registered, nothing opens. An existing detail panel is popped
            // and pushed again with the new node so it comes back on top showing that node.
            if (detailPanel == null) {
                return;
            }
            if (detailPanel != null) {
                popModule("detail");
            }
            detailPanel.setArgument(poiNode);
            pushModule("detail");
        }

        @Override
        public void onNaviTo(PoiNode poiNode) {
            // Needs a valid location; navigation runs from the last known location to the node's
            // path node. Success closes the search module, and failure prompts with the
            // navigator's last error after "Search_2".
            if (!MainActivity.checkLocation(mActivity, mMapController))
                return;

            PathNode start = mMapController.getLocation().getLastLocation();
            PathNode end = poiNode.getPathNode();
            System.out.println("------SearchModule------CtrlPoiSearchListCallback====查询最优路=====onNaviTo======start======>" + start.toString() + "-----end---->" + end.toString());
            if (mMapController.getNavi().startNavigation(start, end, poiNode.elementName)) {
                popModule();
            } else {
                showPrompt("Search_2" + mMapController.getNavi().getLastError());
            }
        }
    }

    class CtrlPoiExhibitionSearchListCallback implements CtrlPoiExhibitSearchList.OnCtrlPoiExhibitSearchListListener {

        /**
         * Closing the exhibit list clears any filter and result state, pops the module, unchecks
         * the menu's exhibit item and clears any route shown on the map.
         */
        @Override
        public void onClose() {
            System.out.println((mFilterView != null) + "------SearchModule------CtrlPoiExhibitionSearchListCallback------onClose----->" + (mCtrlPoiSearchList != null));
            if (mFilterView != null) {
                mFilterView.removeHeaderView();
                mFilterView.clearSelected();
            }
            if (mCtrlPoiSearchList != null) {
                mCtrlPoiSearchList.clear();
            }
            popModule();
            MenuModule menu = (MenuModule) findModule("menu");
            menu.setExhibitSearchChecked(false);

            mMapController.getNavi().clearRoute();
        }

        @Override
        public void onDetailMore(PoiNode poiNode) {
            System.out.println("------SearchModule------CtrlPoiExhibitionSearchListCallback=====onDetailMore====跳转详情界面=====>" + poiNode.toString());
            // Details are shown only through the external element-info listener, with the venue id
            // and an ElementInfo built from the node; without a listener the tap does nothing.
            NaviLib.ElementInfoMethod.OnElementInfoListener elementInfoListener = NaviLib.ElementInfoMethod.getOnElementInfoListener();
            ElementInfo elementInfo = new ElementInfo(poiNode);
            if (elementInfoListener != null) {
                elementInfoListener.showElementInfo(getContext(), SharedUserData.getVenueId(), elementInfo);
            }
        }

        @Override
        public void onRouteAnalysis(PoiNode poiNode) {
            if (!MainActivity.checkLocation(mActivity, mMapController)) {
                return;
            }

            PathNode start = mMapController.getLocation().getLastLocation();
            PathNode end = poiNode.getPathNode();
            // The analysis result is only logged; the method returns nothing to the caller.
            boolean is = mMapController.getNavi().analyseRoute(start, end);
            System.out.println(is + "------SearchModule------CtrlPoiExhibitionSearchListCallback====最优路线=====onRouteAnalysis======start======>" + start.toString() + "-----end---->" + end.toString());
        }

        @Override
        public void onNaviTo(PoiNode poiNode) {
            if (!MainActivity.checkLocation(mActivity, mMapController)) {
                return;
            }

            PathNode start = mMapController.getLocation().getLastLocation();
            PathNode end = poiNode.getPathNode();
            System.out.println("------SearchModule------CtrlPoiExhibitionSearchListCallback====带我去=====onNaviTo======start======>" + start.toString() + "-----end---->" + end.toString());
            // Same flow as keyword navigation, but failure shows a custom centered toast saying
            // the route at the user's position is still being drawn.
            if (mMapController.getNavi().startNavigation(start, end, poiNode.elementName)) {
                popModule();
            } else {
                View inflate = View.inflate(getContext(), R.layout.toast_view1, null);
                TextView mToast_Text = inflate.findViewById(R.id.mToast_Text);
                mToast_Text.setText("抱歉，您所在位置的路线正在绘制中哦...");
                Toast toast = new Toast(getContext());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(inflate);
                toast.show();
            }
        }

        @Override
        public void hasNewExhibitSearchData(boolean hasNew) {
            MenuModule menu = (MenuModule) findModule("menu");
            menu.hasNewExhibitSearchData(hasNew);
            System.out.println("-----SearchModule--------hasNewExhibitSearchData-----小红点---->" + hasNew);
        }
    }

    //以下语音相关
    private RecognizerDialog mIatDialog;

    /**
     * Created in onViewInit with mInitListener; onClickSpeech configures it through RecordUtils
     * and starts it, and stopRecord stops it.
     */
    private SpeechRecognizer mIat;
    private SharedPreferences mSharedPreferences;
    /**
     * Shows a tip with the error code when the recognizer fails to initialize; success is only
     * logged.
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                RecordUtils.getInstance().showTip(getContext(), "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };
    /**
     * Holds the code returned by the latest startListening call.
     */
    int ret = 0; // 函数调用返回值


    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        // Reports recognizer progress through tips. Results only fill the bar; they never start a
        // search, and only the final result hides the voice animation.
        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            RecordUtils.getInstance().showTip(getContext(), "开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            RecordUtils.getInstance().showTip(getContext(), error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            //此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            RecordUtils.getInstance().showTip(getContext(), "结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Each result is parsed from its JSON string and replaces the bar text, so the bar
            // shows the latest partial text until the last one arrives.
            String text = JsonParser.parseIatResult(results.getResultString());
            mSearchView.setText(text);
            LogUtils.e("--------------智能语音onResult最后的结果" + isLast);
            if (isLast) {
                LogUtils.e("--------------智能语音onResult最后的结果" + isLast);
                goneVoiceLinear();
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // A tip is shown on every volume change while the user speaks.
            RecordUtils.getInstance().showTip(getContext(), "当前正在说话，音量大小：" + volume);
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 会话事件：记录云端返回的音频地址
            if (20001 == eventType) {
                // For this one event type, only the session id from the bundle is logged.
                String sid = obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID);
                Log.d(TAG, "session id =" + sid);
            }
        }
    };

}
