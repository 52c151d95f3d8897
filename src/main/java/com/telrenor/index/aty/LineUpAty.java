/*
 * Shows a venue's exhibit experiences as a paged list and lets the user join or leave an exhibit's
 * queue. Every server reply arrives in onCompleted or onFailed and is routed by a substring of its
 * URL, so the steps of one user action are spread across several branches there. Joining starts in
 * onLineUpClick, which stores the tapped row in the m-prefixed fields; the GPS check, the
 * near-venue and credit checks, selectVoid and the session screen then read those fields. Three
 * filter tabs built in initView turn chosen option codes into the three query values that
 * requestInfo sends with the current page. canClick keeps a new join or cancel from starting while
 * another is still in flight.
 */
package com.telrenor.index.aty;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.telrenor.common.BaseAty;
import com.telrenor.common.api.ApiActivity;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.beans.me.IntegralHeadRequestBean;
import com.telrenor.common.beans.me.LocationRequestBean;
import com.telrenor.common.beans.me.LocationResphonsBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.LinUpActivityTabAdapter;
import com.telrenor.index.adapter.LineUpActivitySelectAdapter;
import com.telrenor.index.adapter.LineUpAdapter;
import com.telrenor.index.beans.ActivityThreeInOne;
import com.telrenor.index.beans.ChoiceSessionBean;
import com.telrenor.index.beans.LineUpBean;
import com.telrenor.index.dialog.LineUpDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/index/line/up")
public class LineUpAty extends BaseAty implements LineUpAdapter.OnLineUpClickListener, OnRefreshListener,
        OnLoadMoreListener, AdapterView.OnItemClickListener, LinUpActivityTabAdapter.OnItemClickListener {
    /**
     * Given to the list as its empty view in initView.
     */
    @BindView(R2.id.aty_line_up_activity_empty)
    LinearLayout empty;
    /**
     * Last fix delivered to MyLocationListener; both stay 0.0 until a fix arrives, and
     * getLocationInfo sends them as "longitude,latitude".
     */
    private double latitude;
    private double longitude;
    /**
     * Replaced by a new client on every initGps call; onDestroy stops only the one held here.
     */
    private LocationClient mLocationClient = null;
    /**
     * One listener instance is registered on every client, so onDestroy can unregister the same
     * object.
     */
    private LineUpAty.MyLocationListener myListener = new LineUpAty.MyLocationListener();
    /**
     * Dropdown of options for the open filter tab; resetSelectList hides it.
     */
    @BindView(R2.id.aty_line_up_activity_list)
    ListView listView;
    private LocationManager locationManager;
    private LineUpAdapter lineUpAdapter;
    @BindView(R2.id.aty_line_up_activity_recyclerview)
    RecyclerViewEmptySupport recyclerView;
    @BindView(R2.id.aty_line_up_activity_recyclerview_top_bar)
    RecyclerView recyclerViewTopBar;
    @BindView(R2.id.aty_line_up_refresh)
    RefreshLayout refreshLayout;
    /**
     * One map per filter tab, index-aligned with inOne's labels: "title", "isSelected" (some
     * option chosen) and "isSelectedArrow" (dropdown open for this tab).
     */
    private List<Map<String, String>> tabList;
    private LinUpActivityTabAdapter topTabAdapter;
    @BindView(R2.id.aty_line_up_activity_v_black)
    View vBlack;
    /**
     * Filled by the generated ARouter injector from the "key" extra; initBundleData reads venueId
     * out of it.
     */
    @Autowired(name = "key")
    Bundle venueBundle;
    private String venueId;
    /**
     * Holds the three tabs' options and their "true"/"false" selection flags; built once in
     * initView, not fetched.
     */
    private ActivityThreeInOne inOne;
    /**
     * Next list page to request, starting at 1; load-more raises it first, and failures or empty
     * pages step it back.
     */
    private int page = 1;
    private LineUpActivitySelectAdapter selectAdapter;
    /**
     * Filter values sent by requestInfo; each holds the digit of the chosen code in its tab, or is
     * empty for no filter. integralNum holds the user's credit total as text.
     */
    private String projectTime = "", recommendIndex = "", interactiveIndex = "", integralNum = "";
    /**
     * Index of the filter tab whose dropdown is open; the option click handler reads it to find
     * the tab.
     */
    private int outPosition;
    /**
     * Chosen option codes, at most one per tab letter, for example ["A3", "C1"].
     */
    private ArrayList<String> requestList;
    /**
     * Copied from the last tapped row in onLineUpClick so the asynchronous steps after it can
     * still read them.
     */
    private String mAddress, mSceneId, mExhibitsId, mScenelStatus, mTrialCredicts,mQueuingInstructions;
    private Integer mPosition;
    private ApiActivity apiActivity;
    /**
     * Cleared when a join or cancel starts in selectVoid; set again when the scene lookup or
     * cancel reply arrives or fails, when cancelling is declined, and on return from binding an
     * account.
     */
    private boolean canClick = true;
    /**
     * Row index fixed when a join or cancel starts, so a cancel reply updates the row tapped at
     * that moment even if mPosition changes later.
     */
    private int clickPosition;
    private String mExhibitsName,mTotalNumber,isBinding = "",mLimitExperiencers,mScenelPeopleNum;

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_line_up_aty;
    }

    @Override
    public void initBundleData() {
        // Without the bundle, venueId stays null.
        if (venueBundle != null) {
            venueId = venueBundle.getString("venueId");
        }
    }

    @Override
    protected void initialized() {
        // Created before the first requestInfo call, which uses it.
        apiActivity = new ApiActivity();
        // The matching removeProgressDialog call sits at the end of onCompleted.
        showProgressDialog();
        requestInfo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh starts over at page 1 and also reloads the credit total used by the join
        // check.
        page = 1;
        requestInfo();
        getHeadTitleInfo();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; if the reply fails or comes back empty the page is stepped
        // back, for example 3 back to 2, so the next pull asks for 3 again.
        page++;
        requestInfo();
    }

    @Override
    public void onFailed(String url, int errorId, String errorString) {
        super.onFailed(url, errorId, errorString);
        // A failed scene lookup must release the click gate, or no further join or cancel could
        // start.
        if (url.contains("selectSceneMsgById")) {
            canClick = true;
        }
        // Only later pages step back, so page never drops below 1.
        if (url.contains("activitiesExperienceList") && page > 1) {
            page--;
        }
        // Both indicators are stopped whichever request failed.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Runs when the user comes back, for instance from the location settings opened by
     * getRequestLineUp, so a new single fix is requested.
     */
    @Override
    protected void onRestart() {
        //重新开始定位
        initGps();
        super.onRestart();
    }

    @Override
    public void onCompleted(String url, String result) {
        // Each block below matches part of the URL, so a reply is handled by whichever blocks
        // match it; the refresh, load-more and progress indicators are cleared once at the end.
        super.onCompleted(url, result);
        if (url.contains("isNearVenueHundred")){
            Log.e("demo_isnear", result);
            // Any other value is reported here as "too far".
            int connectSuccess = HttpRequestUtils.getInstance().connectSuccess(LineUpAty.this, "积分", result);
            // connectSuccess classifies the reply as a whole; nearness itself comes from the
            // parsed bean below.
            if (connectSuccess == HttpRequestUtils.STATE_SUCCESS) {
                LocationResphonsBean locationResphonsBean = JSON.parseObject(result, LocationResphonsBean.class);
                if (locationResphonsBean.isNearVenue()){
                    // Compares the row's cost with the total loaded by getHeadTitleInfo: a cost of
                    // 10 with 5 credits shows this dialog, while a cost of 10 with 10 credits goes
                    // on to selectVoid.
                    if (Integer.parseInt(mTrialCredicts) > Integer.parseInt(integralNum)) {
                        CommonDialog commonDialog = new CommonDialog(LineUpAty.this,
                                "排队需要" + mTrialCredicts + "个积分，您目前" + integralNum + "积分,请先赚取积分吧!", "取消", "去做任务", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String type) {
                                if (type.equals("right")) {
                                    // Only the right button ("去做任务") opens the task screen; the
                                    // left one just closes the dialog.
                                    ARouter.getInstance().build("/me/aty/my/integralTask").navigation();
                                }
                            }
                        });
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                        // Returning here skips the shared finishing steps at the end of
                        // onCompleted for this reply.
                        return;
                    } else {

                        selectVoid();

                    }
                }else{
                    // Custom toast view from the a3dnavi module, shown centred.
                    View layout = View.inflate(this,com.example.a3dnavi.R.layout.toast_view1,null);
                    TextView toastText = layout.findViewById(com.example.a3dnavi.R.id.mToast_Text);
                    toastText.setText("您距离场馆较远哦，请离场馆近一些再排队");
                    Toast toast=new Toast(this);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setView(layout);
                    toast.show();
                }

            }else{
                showToast("您距离场馆较远哦，请离场馆近一些再排队");
            }

        }
        if (url.contains("integralTitleAPP/selectIntegralTitleAPP")) {
            Log.e("demo_select", result);
            int connectSuccess = HttpRequestUtils.getInstance().connectSuccess(LineUpAty.this, "积分", result);
            if (connectSuccess == HttpRequestUtils.STATE_SUCCESS) {
                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(result);
                // Appending "" keeps the result a String; a missing key gives the text "null".
                integralNum = map.get("credictsTotal") + "";
            } else if (connectSuccess == HttpRequestUtils.STATE_REFRESH) {
                // On a token refresh, the credit request is sent again once the new token arrives.
                HttpRequestUtils.getInstance().refreshToken(LineUpAty.this, "积分", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        getHeadTitleInfo();
                    }
                });
            }

        }
        if (url.contains("activitiesExperienceList")) {
            Log.e("demo_activity", result);
            // The bean is parsed before the code check, so isBinding is taken from every reply,
            // failed or not.
            LineUpBean lineUpBean = JSON.parseObject(result, LineUpBean.class);
            isBinding = lineUpBean.getIsBinding();
            int connectSuccess = HttpRequestUtils.getInstance().connectSuccess(LineUpAty.this, "展品排队", result);
            // Success is read from RespInfo's error code; connectSuccess here only decides whether
            // a token refresh is needed.
            if ("00000000".equals(lineUpBean.getRespInfo().getErrorCode())) {
                if (page == 1) {
                    // Page 1 replaces the whole list, and the row listener is set again on each
                    // such reply.
                    lineUpAdapter.refresh(lineUpBean.getActivitiesExperienceList());
                    lineUpAdapter.setOnLineUpClickListener(LineUpAty.this);
                } else {
                    // An empty later page shows the "no more data" toast and steps the page back,
                    // and the list is left as it is.
                    if(!lineUpBean.getActivitiesExperienceList().isEmpty()){
                        lineUpAdapter.loadMore(lineUpBean.getActivitiesExperienceList());
                    }else{
                        showToast(getString(R.string.no_data_more));
                        page--;
                    }
                }
            } else {
                // After a token refresh the same page is asked for again; other errors step a
                // later page back, and page 1 stays as it is.
                if (connectSuccess == HttpRequestUtils.STATE_REFRESH) {
                    HttpRequestUtils.getInstance().refreshToken(this, "展品排队", new HttpRequestUtils.TokenRefeshedListener() {
                        @Override
                        public void onTokenRefreshed() {
                            requestInfo();
                        }
                    });
                } else if (page > 1) {
                    page--;
                }
            }
        }
        if (url.contains("activitiesLineUpInfo")) {
            Log.e("demo_line", result);
            // The reply is read as nested key-value maps: RespInfo for the code,
            // activitiesLineUpInfo for the ticket fields.
            Map<String, String> responseMap = JSONUtils.parseKeyAndValueToMap(result);
            Map<String, String> respInfoMap = JSONUtils.parseKeyAndValueToMap(responseMap.get("RespInfo"));
            if ("00000000".equals(respInfoMap.get("errorCode"))) {
                Map<String, String> mapLineUp = JSONUtils.parseKeyAndValueToMap(responseMap.get("activitiesLineUpInfo"));
                // The Intent only carries fields to LineUpDialog; address comes from the row
                // tapped in onNumBerClick, not from the reply.
                Intent intent = new Intent();
                intent.putExtra("exhibitsName", mapLineUp.get("exhibitsName"));
                intent.putExtra("lineUpNumber", mapLineUp.get("number"));
                intent.putExtra("sceneTime", mapLineUp.get("scenelTime"));
                intent.putExtra("address", mAddress);
                intent.putExtra("waitingTime", mapLineUp.get("waitingTime"));
                intent.putExtra("signNum", mapLineUp.get("signNum"));
                intent.putExtra("phoneNum", mapLineUp.get("mobile"));

                LineUpDialog lineUpDialog = new LineUpDialog(LineUpAty.this, intent);
                if (!lineUpDialog.isShowing()) {
                    lineUpDialog.show();
                }
            }
        }

        if (url.contains("selectSceneMsgById")) {
            Log.e("demo_line", result);
            // Released before the result is checked, so an empty or failed lookup still allows a
            // new tap.
            canClick = true;
            ChoiceSessionBean choiceSessionBean = JSON.parseObject(result, ChoiceSessionBean.class);
            if ("00000000".equals(choiceSessionBean.getRespInfo().getErrorCode())) {
                // An empty session list means no sessions remain today, so the session screen is
                // not opened.
                if(choiceSessionBean.getExhibitsSceneList().isEmpty()){
                    showToast("今日该展品体验已结束!");
                }else{
                    // Everything the session screen receives comes from the fields stored by
                    // onLineUpClick, plus the raw reply under "json".
                    Bundle bundle = new Bundle();
                    // totalNumber carries the row's limitExperiencers, while the row's own total
                    // number goes under "mTotalNumber".
                    bundle.putString("totalNumber", mLimitExperiencers);
                    bundle.putString("exhibitsId", mExhibitsId);
                    bundle.putString("venueId", venueId);
                    bundle.putString("address", mAddress);
                    bundle.putString("exhibitsName", mExhibitsName);
                    bundle.putString("mTotalNumber", mTotalNumber);
                    bundle.putString("mScenelPeopleNum", mScenelPeopleNum);
                    bundle.putString("json", result);
                    // Request code 257 is matched in onActivityResult, which reloads the list and
                    // shows the ticket dialog.
                    ARouter.getInstance().build("/index/choice/session")
                            .withBundle("key", bundle).navigation(LineUpAty.this, 257);
                }

            } else {
                showToast(choiceSessionBean.getRespInfo().getErrorMessage());
            }
        }

        if (url.contains("cancelAppoint")) {
            // Released on any cancel reply, success or not.
            canClick = true;
            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(JSONUtils.parseKeyAndValueToMap(result).get("RespInfo"));
            if ("00000000".equals(map.get("errorCode"))) {
                // Clearing number and scene id on the row at clickPosition updates that row
                // locally instead of reloading the list.
                lineUpAdapter.getList().get(clickPosition).setNumber("");
                lineUpAdapter.getList().get(clickPosition).setSceneId("");
                lineUpAdapter.notifyDataSetChanged();
                showToast("排队取消成功");
            } else {
                showToast(map.get("errorMessage"));
            }
        }

        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        removeProgressDialog();
    }

    /**
     * Asks the server for the exhibit's sessions; the reply is handled under selectSceneMsgById in
     * onCompleted, which opens the session screen.
     */
    private void selectSceneMsgById() {
        String userId = PreferencesUtils.getString(this, "userId", "");
        showProgressDialog();
        apiActivity.selectSceneMsgById(this, TokenMessageUtils.getInstance().getToken(this),
                mExhibitsId, userId, venueId, LineUpAty.this);
    }

    /**
     * Entry point for both joining and leaving, called from the near-venue branch once the credit
     * check passes. An empty mSceneId means the user is not queued, so it checks for a bound
     * phone, shows the queuing instructions if any, then looks up sessions; otherwise it offers to
     * cancel.
     */
    private void selectVoid() {
        if (canClick) {
            canClick = false;
            // Captured now so the cancel reply updates the row tapped here; mPosition is an
            // Integer unboxed on assignment.
            clickPosition = mPosition;
            //点击排队
            //取消排队
            String userId = PreferencesUtils.getString(LineUpAty.this, "userId", "");
            if (TextUtils.isEmpty(mSceneId)) {
                String phone = PreferencesUtils.getString(LineUpAty.this, "phone","");
                // Without a stored phone the user is sent to bind an account first; request code
                // 1001 brings them back through onActivityResult.
                if (TextUtils.isEmpty(phone)){
                    CommonDialog bindPhoneDialog = new CommonDialog(LineUpAty.this, getResources().getString(R.string.line_bind_phone), "取消", "去绑定", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String type) {
                            // Either button of this dialog opens the binding screen, since type is
                            // not checked.
                            ARouter.getInstance()
                                    .build("/me/aty/my/bandAccount").navigation(LineUpAty.this,1001);
                        }
                    });
                    if (!bindPhoneDialog.isShowing()) {
                        bindPhoneDialog.show();
                    }
                }else{
                    //没有参加排队
                    if(TextUtils.isEmpty(mQueuingInstructions)){
                        selectSceneMsgById();
                    }else{
                        // With instructions present, sessions are looked up only after the user
                        // presses "我知道了", the right button.
                        CommonDialog instructionsDialog = new CommonDialog(LineUpAty.this, mQueuingInstructions, "取消", "我知道了", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String type) {
                                if(type.equals("right")){
                                    selectSceneMsgById();
                                }
                            }
                        });
                        instructionsDialog.invisibalRightButtonShow();
                        if (!instructionsDialog.isShowing()) {
                            instructionsDialog.show();
                        }
                    }

                }

            } else {

                CommonDialog commonDialog = new CommonDialog(LineUpAty.this, "不参加排队了吗？", "不参加", "考虑一下",
                        new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String type) {
                                // Left is "不参加": the cancel reply is handled under cancelAppoint
                                // in onCompleted. The other button releases the gate at once.
                                if ("left".equals(type)) {
                                    showProgressDialog();
                                    //调用取消预约接口

                                    apiActivity.cancelAppoint(LineUpAty.this, mExhibitsId, userId, venueId, mSceneId, LineUpAty.this);

                                } else {
                                    canClick = true;
                                }
                            }
                        });
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
            }
        }

    }

    @Override
    public void onItemClick(int position, String exhibitsId, String venueId) {

        // Fast repeat taps are dropped. The adapter's venueId argument is sent as "location",
        // while "venueId" carries this screen's venue.
        if (!ForbidFastClickUtil.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("exhibitsId", exhibitsId);
            bundle.putString("upPageName", "展品体验");
            bundle.putString("upColumnType", "05");
            bundle.putString("venueId", this.venueId);
            bundle.putString("location", venueId);
            ARouter.getInstance().build("/index/exhibits/details")
                    .withBundle("key", bundle).navigation();

        }
    }

    /**
     * Loads the user's credit total into integralNum; it reads the token from preferences
     * directly, while the list requests use TokenMessageUtils.
     */
    private void getHeadTitleInfo() {
        IntegralApi api = new IntegralApi();
        IntegralHeadRequestBean headRequestBean = new IntegralHeadRequestBean();
        headRequestBean.setId(PreferencesUtils.getString(this, "userId", ""));

        api.selectIntegralTitleAPP(this, PreferencesUtils.getString(this, "token", ""), headRequestBean, this);
    }
    /**
     * Sends the coordinates as "longitude,latitude", for example "116.40,39.91", with the venue
     * id. It uses whatever the fields hold at call time, and the fix started in initGps overwrites
     * them when it arrives.
     */
    private void getLocationInfo(){
        IntegralApi integralApi = new IntegralApi();

        LocationRequestBean requestBean = new LocationRequestBean();
        requestBean.setUserCoordinate(longitude+","+ latitude);
        requestBean.setIsClassify("1");
        requestBean.setVenueId(venueId);
        showProgressDialog();
        integralApi.selectLocation(this,  PreferencesUtils.getString(this, "token", ""), requestBean, LineUpAty.this);

    }

    /**
     * Shows the user's queue ticket for a row; the activitiesLineUpInfo branch of onCompleted
     * opens LineUpDialog, using the address kept here.
     */
    @Override
    public void onNumBerClick(int position, String exhibitsId, String address) {

        this.mAddress = address;
        showProgressDialog();
        apiActivity.activitiesLineUpInfo(this, TokenMessageUtils.getInstance().getToken(this), exhibitsId,
                PreferencesUtils.getString(LineUpAty.this, "userId", ""), venueId, LineUpAty.this);
    }

    /**
     * Stores every field of the tapped row before any request, since the replies that follow are
     * handled in onCompleted without access to the row.
     */
    @Override
    public void onLineUpClick(int position, String limitExperiencers, String exhibitsId, String mAddress, String exhibitsName, String mScenelId, String isReservation, String scenelStatus, String trialCredicts, String mTotalNumber, String mScenelPeopleNum, String queuingInstructions, Context context) {

        this.mScenelStatus = scenelStatus;
        this.mTrialCredicts = trialCredicts;
        this.mSceneId = mScenelId;
        this.mPosition = position;
        this.mExhibitsId = exhibitsId;
        this.mAddress = mAddress;
        this.mExhibitsName = exhibitsName;
        this.mLimitExperiencers = limitExperiencers;
        this.mTotalNumber = mTotalNumber;
        this.mScenelPeopleNum = mScenelPeopleNum;
        this.mQueuingInstructions = queuingInstructions;
        getRequestLineUp();
    }

    /**
     * Joining needs location. With the GPS provider on, a new fix is started and the location
     * request sent; with it off, the user is offered the location settings and nothing more
     * happens until they tap again.
     */
    private void getRequestLineUp() {
        //判断GPS是否打开
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (gps) {
            //重新开始定位
            initGps();
            getLocationInfo();
        } else {
            CommonDialog commonDialog = new CommonDialog(LineUpAty.this, "排队需要获取您的位置，需要打开您的定位功能。",
                    "不可以", "可以", new CommonDialog.CommonDialogListener() {
                @Override
                public void onCommonDialog(String type) {
                    if (type.equals("right")) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
            if (!commonDialog.isShowing()) {
                commonDialog.show();
            }
        }
    }

    /**
     * 257 is the session screen: a null result is ignored, otherwise the list restarts at page 1
     * and the returned Intent is shown as a ticket. 1001 is account binding: the click gate is
     * released and the list reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 257 && resultCode == RESULT_OK){
            if (data==null)return;
            page =1;
            requestInfo();
            LineUpDialog lineUpDialog = new LineUpDialog(LineUpAty.this, data);
            if (!lineUpDialog.isShowing()) {
                lineUpDialog.show();
            }
        }else if (requestCode == 1001 && resultCode == RESULT_OK){
            canClick = true;
            showProgressDialog();
            requestInfo();
        }
    }

    /**
     * Requests the current page with the three filter values; the reply goes to the
     * activitiesExperienceList branch of onCompleted.
     */
    private void requestInfo() {
        apiActivity.activitiesExperienceList(this, TokenMessageUtils.getInstance().getToken(this),
                page, interactiveIndex, projectTime, recommendIndex, venueId, LineUpAty.this);
    }

    /**
     * Handles a tap in the open dropdown. Tapping the chosen option clears it; tapping another
     * first drops any code of this tab from requestList, then selects only the new one. For
     * example, with "A2" chosen in the first tab, tapping 三星 leaves ["A3"] and interactiveIndex
     * becomes "3". The list then reloads from page 1 and the dropdown closes.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!ForbidFastClickUtil.isFastClick()) {
            page = 1;
            if ("true".equals(inOne.getLabel().get(outPosition).getData().get(position).getIsSelected())) {
                Log.e("demo_click", "2");
                inOne.getLabel().get(outPosition).getData().get(position).setIsSelected("false");
                // Removes the first matching code only, since each tab holds at most one.
                for (int i = 0; i < requestList.size(); i++) {
                    if (inOne.getLabel().get(outPosition).getData().get(position).getCodeValue().equals(requestList.get(i))) {
                        requestList.remove(i);
                        break;
                    }
                }
            } else {
                // Only one code of this tab can be in requestList, so the search stops at the
                // first removal.
                for (int i = 0; i < requestList.size(); i++) {
                    boolean isRemove = false;
                    for (int j = 0; j < inOne.getLabel().get(outPosition).getData().size(); j++) {
                        if (inOne.getLabel().get(outPosition).getData().get(j).getCodeValue().equals(requestList.get(i))) {
                            requestList.remove(i);
                            isRemove = true;
                            break;
                        }
                    }
                    if (isRemove) {
                        break;
                    }
                }
                for (int i = 0; i < inOne.getLabel().get(outPosition).getData().size(); i++) {
                    inOne.getLabel().get(outPosition).getData().get(i).setIsSelected("false");
                }
                inOne.getLabel().get(outPosition).getData().get(position).setIsSelected("true");
                requestList.add(inOne.getLabel().get(outPosition).getData().get(position).getCodeValue());
            }

            // The tab is marked "true" if any option is chosen, otherwise "false"; the loop stops
            // at the first chosen option.
            for (int i = 0; i < inOne.getLabel().get(outPosition).getData().size(); i++) {
                if ("true".equals(inOne.getLabel().get(outPosition).getData().get(i).getIsSelected())) {
                    tabList.get(outPosition).put("isSelected", "true");
                    break;
                } else {
                    tabList.get(outPosition).put("isSelected", "false");
                }
            }
            resetTabStatus();
            topTabAdapter.refresh(tabList);
            // Rebuilt from requestList each time: the letter picks the value and the next
            // character is kept, so "C4" sets projectTime to "4".
            interactiveIndex = "";
            projectTime = "";
            recommendIndex = "";
            for (String code : requestList) {
                switch (code.substring(0, 1)) {
                    case "A":
                        interactiveIndex = code.substring(1, 2);
                        break;
                    case "B":
                        recommendIndex = code.substring(1, 2);
                        break;
                    case "C":
                        projectTime = code.substring(1, 2);
                        break;
                }
            }
            showProgressDialog();
            requestInfo();
            resetSelectList();
        }
    }

    /**
     * Opens the dropdown for the tapped tab: only that tab's arrow flag is set, the list shows its
     * options, and the dim view covers the rest. The option adapter is created on first use and
     * refilled after that.
     */
    @Override
    public void onItemClick(int outPosition) {
        this.outPosition = outPosition;
        tabList.get(outPosition).put("isSelectedArrow", "true");
        for (int i = 0; i < tabList.size(); i++) {
            if (i == outPosition) {
                tabList.get(i).put("isSelectedArrow", "true");
            } else {
                tabList.get(i).put("isSelectedArrow", "false");
            }
        }
        topTabAdapter.refresh(tabList);
        listView.setVisibility(View.VISIBLE);
        if (selectAdapter == null) {
            selectAdapter = new LineUpActivitySelectAdapter(inOne.getLabel().get(outPosition).getData());
            listView.setAdapter(selectAdapter);
            listView.setOnItemClickListener(LineUpAty.this);
        } else {
            selectAdapter.refresh(inOne.getLabel().get(outPosition).getData());
        }
        vBlack.setVisibility(View.VISIBLE);
    }

    /**
     * Empties the option adapter, then hides the dropdown and the dim view.
     */
    private void resetSelectList() {
        if (selectAdapter != null) {
            selectAdapter.refresh(null);
        }
        listView.setVisibility(View.GONE);
        vBlack.setVisibility(View.GONE);
    }

    /**
     * Tapping the dim view closes the dropdown without changing any filter.
     */
    @OnClick({R2.id.aty_line_up_activity_v_black})
    public void onClick(View view) {
        if (view.getId() == R.id.aty_line_up_activity_v_black) {
            resetTabStatus();
            topTabAdapter.refresh(tabList);
            resetSelectList();

        }
    }

    private void resetTabStatus() {
        for (int i = 0; i < tabList.size(); i++) {
            tabList.get(i).put("isSelectedArrow", "false");
        }
    }

    /**
     * Starts a location fix and the credit load, sets up the list with its empty view and refresh
     * handlers, and builds the three filter tabs locally. Each tab gets five options whose codes
     * start with A, B or C, the letter that the option click handler maps to interactiveIndex,
     * recommendIndex or projectTime.
     */
    @Override
    public void initView() {
        //开始定位
        initGps();
        tvBaseTitle.setText("展品排队");
        getHeadTitleInfo();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lineUpAdapter = new LineUpAdapter(this, null);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setEmptyView(empty);
        recyclerView.setAdapter(lineUpAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        tabList = new ArrayList<>();
        requestList = new ArrayList<>();
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("互动指数");
        tabTitles.add("推荐指数");
        tabTitles.add("体验时长");
        inOne = new ActivityThreeInOne();
        List<ActivityThreeInOne.LabelBean> labelBeans = new ArrayList<>();
        // tabList and labelBeans grow in the same loop, so index i in both refers to the same tab.
        for (String tabTitle : tabTitles) {
            Map<String, String> map = new HashMap<>();
            map.put("title", tabTitle);
            map.put("isSelected", "false");
            ActivityThreeInOne.LabelBean labelBean = new ActivityThreeInOne.LabelBean();
            labelBean.setCodeTypeName(tabTitle);

            List<ActivityThreeInOne.LabelBean.DataBean> dataBeans = new ArrayList<>();

            switch (tabTitle) {
                case "互动指数":
                    dataBeans.add(new ActivityThreeInOne.LabelBean.DataBean("一星", "A1", "false"));
                    dataBeans.add(new ActivityThreeInOne.LabelBean.DataBean("二星", "A2", "false"));
                    dataBeans.add(new ActivityThreeInOne.LabelBean.DataBean("三星", "A3", "false"));
                    dataBeans.add(new ActivityThreeInOne.LabelBean.DataBean("四星", "A4", "false"));
                    dataBeans.add(new ActivityThreeInOne.LabelBean.DataBean("五星", "A5", "false"));
                    break;
                case "推荐指数":
                    dataBeans.add(new ActivityThreeInOne.LabelBean.DataBean("一星", "B1", "false"));
                    dataBeans.add(new ActivityThreeInOne.LabelBean.DataBean("二星", "B2", "false"));
                    dataBeans.add(new ActivityThreeInOne.LabelBean.DataBean("三星", "B3", "false"));
                    dataBeans.add(new ActivityThreeInOne.LabelBean.DataBean("四星", "B4", "false"));
                    dataBeans.add(new ActivityThreeInOne.LabelBean.DataBean("五星", "B5", "false"));
                    break;
                case "体验时长":
                    dataBeans.add(new ActivityThreeInOne.LabelBean.DataBean("0-5分钟", "C1", "false"));
                    dataBeans.add(new ActivityThreeInOne.LabelBean.DataBean("5-10分钟", "C2", "false"));
                    dataBeans.add(new ActivityThreeInOne.LabelBean.DataBean("10-15分钟", "C3", "false"));
                    dataBeans.add(new ActivityThreeInOne.LabelBean.DataBean("15-20分钟", "C4", "false"));
                    dataBeans.add(new ActivityThreeInOne.LabelBean.DataBean("20分钟以上", "C5", "false"));
                    break;
            }
            labelBean.setData(dataBeans);

            labelBeans.add(labelBean);

            tabList.add(map);
        }
        inOne.setLabel(labelBeans);
        LinearLayoutManager topBarLayoutManager = new LinearLayoutManager(this);
        topBarLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topTabAdapter = new LinUpActivityTabAdapter(this, tabList);
        recyclerViewTopBar.setLayoutManager(topBarLayoutManager);
        recyclerViewTopBar.setAdapter(topTabAdapter);
        topTabAdapter.setOnItemClickListener(this);

    }

    /**
     * Keeps the latest fix and stops the client after it, so each client started by initGps
     * delivers a single update here.
     */
    class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            latitude = bdLocation.getLatitude();    //获取纬度信息
            longitude = bdLocation.getLongitude();    //获取经度信息
            mLocationClient.stop();
        }
    }


    /**
     * Builds a new client on each call, set for one high-accuracy fix in bd09ll coordinates with
     * address data, and starts it. Privacy consent is set before the client is built, and a
     * failure while building it is rethrown unchecked.
     */
    private void initGps() {
        LocationClient.setAgreePrivacy(true);
        // 声明LocationClient类
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        LocationClientOption option = new LocationClientOption();
        //高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //返回百度经纬度坐标
        option.setCoorType("bd09ll");
        //单次定位
        option.setScanSpan(0);
        //使用gps
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        option.setNeedNewVersionRgc(true);
        //需要地址信息
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        // 注册监听函数
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    /**
     * Stops the client held in mLocationClient and detaches the shared listener from it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
    }
}
