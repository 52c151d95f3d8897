/*
 * Scans QR codes with the camera and acts on each decoded text. Once camera permission is held, a
 * CaptureHelper is built over the surface and viewfinder views, and the activity forwards its
 * resume, pause, touch and destroy events to it. Decoded text arrives in onResultCallback: plain
 * text is shown as a toast and scanning resumes, and links are shown in ScanningresultAty or
 * parsed into linkParams. Parsed links are opened as an in-app page through Route, or sent as a
 * punch-card request when a routeId extra is present. Punch-card replies arrive in onComplete and
 * onError, which read the same linkParams, so the map must be filled before the request is sent.
 */
package com.telrenor.common.aty;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.R;
import com.telrenor.common.R2;
import com.telrenor.common.api.IndexApi;
import com.telrenor.common.beans.RecommendedClickRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.listener.GoBackListener;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.PassChangeUtils;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.Map;

public class ScanAty extends BaseNoTitleAty implements OnCaptureCallback {

    @BindView(R2.id.aty_base_toolbar)
    Toolbar toolbar;
    @BindView(R2.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R2.id.viewfinderView)
    ViewfinderView viewfinderView;

    protected GoBackListener onClickListener;
    /**
     * Null until camera permission is known to be held; every lifecycle forward checks for null
     * because an instance that has to request permission never creates a helper.
     */
    private CaptureHelper mCaptureHelper;

    //申请权限参数
    private static final int CAMERA_OK = 0x01;

    /**
     * Route id from the launching intent; when non-empty, scanning an element link records a punch
     * card for this route instead of opening the element page.
     */
    private String routeId;

    /**
     * 初始化布局
     *
     * @return 布局文件ID
     */
    @Override
    protected int getLayoutContent() {
        return R.layout.activity_scan_aty;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        //初始化Toolbar
        onClickListener = new GoBackListener(this);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(onClickListener);

        // Either builds the capture helper now or asks for the permission, in which case the
        // answer arrives in onRequestPermissionsResult.
        checkCameraPermission();
    }

    /**
     * 判断权限
     */
    private void checkCameraPermission() {
        // Runtime permission applies from API 23 on. At API 22 and below the capture helper is
        // created directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // No helper is created on this path; the granted case is handled by restarting the
                // activity.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_OK);
            } else {
                mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, null);
                // Decoded results reach onResultCallback because this activity is registered as
                // the capture callback.
                mCaptureHelper.setOnCaptureCallback(this);
                mCaptureHelper.onCreate();
            }
        } else {
            mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, null);
            mCaptureHelper.setOnCaptureCallback(this);
            mCaptureHelper.onCreate();
        }
    }

    /**
     * 权限申请监听事件
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_OK) {
            // An empty result array, which the platform gives when the request is interrupted,
            // counts as a denial; the caller sees result code 100, the same code used after a
            // successful punch card.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请同意权限授予", Toast.LENGTH_SHORT).show();
                setResult(100);
                finish();
            } else {
                // On grant, a fresh instance is started with the same routeId extra and this one
                // finishes; the new instance passes the permission check in initView and builds
                // the helper there.
                Intent intent = new Intent(this, ScanAty.class);
                intent.putExtra("routeId", getIntent().getStringExtra("routeId"));
                startActivity(intent);
                finish();
                Toast.makeText(this, "获取权限成功", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mCaptureHelper != null) {
            mCaptureHelper.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCaptureHelper != null) {
            mCaptureHelper.onPause();
        }
    }

    /**
     * 读取路线ID
     */
    @Override
    protected void initialized() {
        routeId = getIntent().getStringExtra("routeId");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCaptureHelper != null) {
            mCaptureHelper.onTouchEvent(event);
        }
        // Touch events go to the helper first, and the base handler's result is returned whatever
        // the helper did.
        return super.onTouchEvent(event);
    }

    /**
     * Resumes decoding after 2000 ms, giving the user time to read the toast shown for non-link
     * text; the Handler is bound to the looper of the calling thread.
     */
    private void restartScan() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mCaptureHelper.restartPreviewAndDecode();
            }
        }, 2000);
    }


    /**
     * Query parameters of the last scanned share link; filled in onResultCallback and read again
     * by Route from onComplete and onError once the punch-card reply arrives.
     */
    private Map<String, String> linkParams;

    @Override
    public void onComplete(String url, String str) {
        super.onComplete(url, str);
        // Only replies whose URL contains punchCard are handled here; the call to super runs for
        // every reply.
        if (url.contains("punchCard")) {
            HttpRequestUtils.getInstance().connectSuccess(this, "推荐路线", str, false);
            String errorCode = HttpRequestUtils.getInstance().getErrorCode(str);
            // Error code 00000000 means the punch card was recorded: toast, result 100 and finish,
            // all run on the UI thread.
            if (errorCode.equals("00000000")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("打卡成功");
                        setResult(100);
                        finish();
                    }
                });
            } else if (errorCode.equals("01630223")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("该元素已打卡");
                        finish();
                    }
                });
            } else {
                // Any other code falls back to opening the element's own page from the scanned
                // parameters.
                Route(linkParams);
                finish();
            }
        }
    }

    @Override
    public void onError(String url, int error) {
        // A failed request ends like an unknown error code: the scanned element's page is opened
        // and the scanner closes.
        Route(linkParams);
        finish();
    }

    @Override
    public void onError(String url, String error) {
        Route(linkParams);
        finish();
    }

    //跳转
    private void Route(Map<String, String> map) {
        // The raw type parameter goes through PassChangeUtils.exChange, and the returned code
        // picks the target page; a code matching no case opens nothing. Every page receives its
        // arguments in one Bundle stored under the key "key".
        switch (PassChangeUtils.exChange(map.get("type"))) {
            case "lx":
                Bundle bundle = new Bundle();
                bundle.putString("venueId", map.get("venueId"));//场馆Id
                bundle.putString("routeId", map.get("routeId"));//路线id
                bundle.putString("type", "1");
                ARouter.getInstance().build("/index/routeDetails").withBundle("key", bundle).navigation();
                break;
            case "zp":
                Bundle bundle1 = new Bundle();
                bundle1.putString("exhibitsId", map.get("exhibitsId"));//展品id
                bundle1.putString("upPageName", "扫一扫");
                bundle1.putString("upColumnType", "99");
                bundle1.putString("venueId", map.get("venueId"));//场馆id
                bundle1.putString("upColumnId", "");
                bundle1.putString("inVenue", map.get("inVenue"));//是否在场馆内
                bundle1.putString("location", map.get("areaCode"));
                bundle1.putString("isAppScan", "1");
                bundle1.putString("columnSort", map.get("exhibitionId"));
                ARouter.getInstance().build("/index/exhibits/details").withBundle("key", bundle1).navigation();
                break;
            case "hd":
                Bundle bundle2 = new Bundle();
                // A missing activityType becomes an empty string, since switching on a null String
                // throws; an empty or unlisted type opens nothing.
                switch (map.get("activityType") == null ? "" : map.get("activityType")) {
                    // Types 1, 2, 3 and 5 all share the ordinary activity detail page.
                    case "2":
                    case "3":
                    case "5":
                    case "1":
                        bundle2.putString("activityId", map.get("activityId"));//活动id
                        bundle2.putString("activityType", map.get("activityType"));//活动类型
                        bundle2.putString("upPageName", "扫一扫");
                        bundle2.putString("upColumnType", "99");
                        bundle2.putString("venueId", map.get("venueId"));//场馆id
                        bundle2.putString("labelList", "");
                        bundle2.putString("upColumnId", "");
                        bundle2.putString("inVenue", map.get("inVenue"));//是否在场馆内
                        bundle2.putString("location", map.get("areaCode"));
                        bundle2.putString("isAppScan", "1");
                        ARouter.getInstance().build("/index/activity/detail").withBundle("key", bundle2).navigation();
                        break;
                    // Type 4 opens the volunteer recruitment page; its method path is built from
                    // activityId, so id 12 gives /volunteerRecruitInfo?id=12, and volunteerId
                    // comes from stored preferences with an empty default.
                    case "4":
                        bundle2.putString("admin_id", "");
                        bundle2.putString("venueId", map.get("venueId"));//场馆id
                        bundle2.putString("service_id", "");
                        bundle2.putString("volunteerId", PreferencesUtils.getString(ScanAty.this, "volunteerId", ""));
                        bundle2.putString("method", "/volunteerRecruitInfo?id=" + map.get("activityId"));
                        bundle2.putString("activityId", map.get("activityId"));
                        bundle2.putString("upPageName", "扫一扫");
                        bundle2.putString("pageName", "活动详情");
                        bundle2.putString("inVenue", map.get("inVenue"));
                        bundle2.putString("upColumnType", "99");
                        bundle2.putString("labelList", "");
                        bundle2.putString("location", map.get("areaCode"));
                        ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", bundle2).navigation();
                        break;

                }
                break;
            case "zl":
                Bundle bundle3 = new Bundle();
                bundle3.putString("exhibitionId", map.get("exhibitionId"));//展览id
                bundle3.putString("upPageName", "扫一扫");
                bundle3.putString("venueId", map.get("venueId"));//场馆Id
                bundle3.putString("upColumnId", "");
                bundle3.putString("inVenue", map.get("inVenue"));
                bundle3.putString("location", map.get("areaCode"));
                bundle3.putString("upColumnType", "99");
                bundle3.putString("isAppScan", "1");
                ARouter.getInstance().build("/index/exhibition/details").withBundle("key", bundle3).navigation();
                break;
            case "yx":
                Bundle bundle4 = new Bundle();
                bundle4.putString("movieId", map.get("filmId"));
                bundle4.putString("upPageName", "扫一扫");
                bundle4.putString("upColumnType", "99");
                bundle4.putString("venueId", map.get("venueId"));
                bundle4.putString("location", map.get("areaCode"));
                ARouter.getInstance().build("/index/movie/detail").withBundle("key", bundle4).navigation();
                break;
            case "aj":
                Bundle bundle5 = new Bundle();
                bundle5.putString("upPageName", "扫一扫");
                bundle5.putString("upColumnType", "99");
                bundle5.putString("content", map.get("content"));
                ARouter.getInstance().build("/index/securityCheckWait").withBundle("key", bundle5).navigation();
                break;
            case "wj":
                Bundle bundle6 = new Bundle();
                bundle6.putString("surveyId", map.get("surveyId"));
                bundle6.putString("venueId", map.get("venueId"));
                ARouter.getInstance().build("/index/questionnaire/detail").withBundle("key", bundle6).navigation();
                break;
        }
    }

    @Override
    public boolean onResultCallback(final String result) {
        Log.e("scanner", result);
        if (result.contains("https://") || result.contains("http://")) {
            // Links carrying shareType are parsed as in-app share links. The checks run in this
            // order, so a link containing both shareType and preventType takes this branch.
            if (result.contains("shareType")) {
                if (!TextUtils.isEmpty(result) && result.contains("?")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", result);
                    // Index 1 after splitting on ? is the query: for p?type=hd&activityId=7 it is
                    // type=hd&activityId=7. A second ? would cut the query at that point.
                    String[] urlParts = result.split("[?]");
                    String[] queryPairs = urlParts[1].split("&");
                    linkParams = new ArrayMap<>();
                    // A pair that lacks a name or a value is skipped.
                    // "type=a&id&x=1" gives {type=a, x=1}. "id=" is skipped too, because split drops
                    // trailing empty strings. For a value containing "=", only the part before
                    // that "=" is kept.
                    for (String pair : queryPairs) {
                        if (pair.split("=").length < 2) {
                            continue;
                        } else {
                            linkParams.put(pair.split("=")[0], pair.split("=").length > 1 ? pair.split("=")[1] : "");
                        }
                    }
                    // With a routeId the scan counts as a punch card for that route; the element
                    // id and numeric type come from the parameter that matches the converted type
                    // code.
                    if (!TextUtils.isEmpty(routeId)) {
                        String type = "";
                        String elementId = "";
                        // hd maps to type 3 with activityId, zp to 1 with exhibitsId, yx to 2 with
                        // filmId; any other code leaves both values as empty strings, and the
                        // request is still sent.
                        switch (PassChangeUtils.exChange(linkParams.get("type"))) {
                            case "hd":
                                elementId = linkParams.get("activityId");
                                type = "3";
                                break;
                            case "zp":
                                elementId = linkParams.get("exhibitsId");
                                type = "1";
                                break;
                            case "yx":
                                elementId = linkParams.get("filmId");
                                type = "2";
                                break;
                        }
                        //去打卡
                        RecommendedClickRequestBean recommendedClickRequestBean = new RecommendedClickRequestBean();
                        recommendedClickRequestBean.setRouteId(routeId);
                        recommendedClickRequestBean.setElementId(elementId);
                        recommendedClickRequestBean.setType(type);
                        // The token comes from stored preferences with an empty default, and this
                        // activity is passed as the reply callback, so the outcome is handled in
                        // onComplete or onError.
                        new IndexApi().punchCard(this, PreferencesUtils.getString(this, "token", ""), recommendedClickRequestBean, this);
                        return true;
                    } else {
                        // Without a routeId the element's page opens directly and the scanner
                        // closes.
                        Route(linkParams);
                        finish();
                        return true;
                    }
                } else {
                    // A share link without a query cannot be parsed, so decoding restarts at once.
                    mCaptureHelper.restartPreviewAndDecode();
                }
            } else if (result.contains("preventType")) {
                // The right button is hidden, leaving only the left one, which restarts decoding;
                // no link is opened.
                CommonDialog dialog = new CommonDialog(ScanAty.this, "预览内容请使用微信或浏览器预览，APP不支持预览。", "好的", "好的", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String status) {
                        if (status.equals("right")) {

                        } else if (status.equals("left")) {
                            mCaptureHelper.restartPreviewAndDecode();
                        }
                    }
                });
                dialog.invisibalRightButton();
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else if (result.startsWith("https://www.sciencehall.example/") || result.startsWith("https://app.sciencehall.example/")) {
                Intent i = new Intent(ScanAty.this, ScanningresultAty.class);
                Bundle uriExtras = new Bundle();
                uriExtras.putString("uri", result);
                i.putExtras(uriExtras);
                ScanAty.this.startActivity(i);
            } else {
                // Links on any other host open in ScanningresultAty only after the user picks the
                // right button; the left button restarts decoding.
                CommonDialog dialog = new CommonDialog(ScanAty.this, "以下链接可能存在风险，是否打开", "取消", "打开", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String status) {
                        if (status.equals("right")) {
                            Intent i = new Intent(ScanAty.this, ScanningresultAty.class);
                            Bundle uriExtras = new Bundle();
                            uriExtras.putString("uri", result);
                            i.putExtras(uriExtras);
                            ScanAty.this.startActivity(i);
                        } else if (status.equals("left")) {
                            mCaptureHelper.restartPreviewAndDecode();
                        }
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } else {
            // Non-link text is shown as a toast and decoding resumes after the 2000 ms delay in
            // restartScan.
            showToast(result);
            restartScan();
        }
        // Every branch returns true, including those that leave decoding stopped.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁 Activity 时释放资源。
        if (mCaptureHelper != null) {
            mCaptureHelper.onDestroy();
        }
    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }
}
