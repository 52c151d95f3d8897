/*
 * Base for screens that must also implement UIRefreshListener: it registers itself with
 * AppManager, owns a loading dialog, and passes ApiUtils callbacks on the UI thread to that
 * listener. Replies from the appGrey endpoint are handled here instead of being forwarded; they
 * are stored in preferences and can switch on a grey, desaturated rendering. The grey flag is
 * static, so once set it applies to every BaseActivity created afterwards. On each press, touch
 * dispatch hides the soft keyboard.
 */
package com.sylarix.libutils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sylarix.libutils.activity.AppManager;
import com.sylarix.libutils.dialog.LoadingDialog;
import com.sylarix.libutils.exception.UIRefreshException;
import com.sylarix.libutils.https.ApiError;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.listener.UIRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libutils.utils.UtilHelper;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseActivity extends AppCompatActivity implements ApiListener {

    private LoadingDialog progressDialog;
    private UIRefreshListener refreshListener;
    /**
     * Shared by all BaseActivity instances; the shown code only ever sets it to true, in
     * onComplete.
     */
    private static boolean appGrey = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The listener check comes before any setup, so a subclass without UIRefreshListener fails
        // in onCreate with UIRefreshException and is never registered with AppManager.
        if (this instanceof UIRefreshListener) {
            refreshListener = (UIRefreshListener) this;
            AppManager.getInstance().addActivity(this);
            initControls();

            // Runs after super.onCreate so the window exists; greys this new screen at once if an
            // earlier appGrey reply already set the flag.
            controlAppGrey();
        } else {
            throw new UIRefreshException(toString() + " must implement UIRefreshListener");
        }
    }

    //查询应用是否需要灰色显示
    public void getAppGrey(){
        // Empty JSON body; the reply returns through onComplete with this activity as listener,
        // where it is recognised by the appGrey path in its URL.
        RequestBody body = RequestBody.create("", MediaType.parse("application/json;charset=utf-8"));
        ApiUtils apiUtils = new ApiUtils();
        apiUtils.doPostHeader(this, "https://app-test-adaptor.example/adaptor/appGrey", "", "", body, this);
    }

    /**
     * 申请权限的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from AppManager and dismisses the dialog so it does not outlive the window.
        AppManager.getInstance().killActivity(this);
        if (progressDialog != null) progressDialog.dismiss();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击空白区域,隐藏软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN hides the keyboard; the event is still passed on unchanged.
            UtilHelper.hideKeyboard(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initControls() {
        progressDialog = new LoadingDialog(this);
        // The back key can cancel the dialog, but taps outside it cannot.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onError(final String url, final int code) {
        Log.e("BaseActivity", "url" + url);
        // The listener call is posted to the UI thread; the numeric code is turned into an error
        // through ApiError.catchErrorFromCode.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    ApiError apiError = new ApiError();
                    refreshListener.onFailed(url, code, apiError.catchErrorFromCode(code));
                }
            }
        });

        removeProgressDialog();
    }

    @Override
    public void onError(final String url, final String message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    ApiError apiError = new ApiError();
                    // Message-style errors reach the listener with code 0.
                    refreshListener.onFailed(url, 0, apiError.catchError(message));
                }
            }
        });

        removeProgressDialog();

    }

    @Override
    public void onComplete(final String url, final String json) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    try {
                        // Replies whose URL contains the appGrey path are consumed here and never
                        // reach onCompleted; all other replies are forwarded unchanged.
                        if (url.contains("/adaptor/appGrey")){
                            Map<String, String> appGreyResponse = JSONUtils.parseKeyAndValueToMap(json);
                            PreferencesUtils.putString(BaseActivity.this,"appGrey", appGreyResponse.get("appGrey"));
                            // The preference is written whatever the value is, but only "0" turns
                            // grey on. Example: {"appGrey":"0"} stores "0", sets the static flag
                            // and greys this window immediately.
                            if (appGreyResponse.get("appGrey").equals("0")){
                                appGrey = true;
                                controlAppGrey();
                            }

                        }else {
                            refreshListener.onCompleted(url, json);
                        }

                        Log.d("json", json);
                    } catch (Exception e) {
                        Log.e("LINYE", "Data exception:" + e.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Both dialog methods use the dialog made in initControls, so they expect onCreate to have
     * run.
     */
    public void showProgressDialog() {
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void removeProgressDialog() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    //控制灰色布局
    private void controlAppGrey() {
        // Saturation 0 maps every pixel to grey; drawing the decor view through a hardware layer
        // with this paint greys the whole window, child views included.
        if (appGrey) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

}
