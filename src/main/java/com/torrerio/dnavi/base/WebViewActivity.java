/*
 * Shows one web page full screen inside the com.tencent.smtt WebView. loadUrl puts a URL and a
 * title into the Intent extras and starts the activity, and onCreate reads them back and loads the
 * URL. Loading is reported in two ways at once: MyWebViewClient calls showProgressDialog and
 * removeProgressDialog, which are not declared here, when a page starts and finishes, and the
 * anonymous WebChromeClient drives the inline ProgressBar from the percentage it receives. The
 * back key walks the WebView history before it closes the screen. onDestroy destroys the WebView
 * and leaves mWebView null.
 */
package com.torrerio.dnavi.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.controls.CtrlDialogBox;
import com.torrerio.dnavi.controls.OnCtrlDialogClickListener;
import com.torrerio.dnavi.net.Net360VenueUrl;
import com.torrerio.dnavi.net.OnNetCallback;
import com.torrerio.testserver.BaseActivity;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.jetbrains.annotations.NotNull;

public class WebViewActivity extends BaseActivity {

    private ImageView mImg_Back;
    private ProgressBar mProgressBar;
    private WebView mWebView;
    private MyWebViewClient myWebViewClient;

    /**
     * Intent extra keys that loadUrl writes and onCreate reads, so both sides always use the same
     * constant.
     */
    private static final String URL = "URL";
    private static final String TITLE = "TITLE";

    /**
     * mUrl starts as the Intent extra and is replaced by request360VenueUrl when that request
     * succeeds; mTitle is read only to build the exit-dialog text.
     */
    private String mUrl;
    private String mTitle;

    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {//全屏显示
            // The window flags are set and the action bar is hidden before setContentView, so the
            // layout is inflated into a window that already lays out under the status bar.
            fullScreen(this);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }

        setContentView(R.layout.activity_main_webview);
        mImg_Back = findViewById(R.id.img_back);

        mProgressBar = findViewById(R.id.progressBar);
        // The bar starts hidden; onProgressChanged shows it on the first report below 100 and
        // hides it again at 100.
        mProgressBar.setVisibility(View.GONE);
        mWebView = findViewById(R.id.webView);
        //设置支持js
        WebSettings webSetting = mWebView.getSettings();
        // LOAD_DEFAULT lets the WebView use its cache under normal HTTP rules; JavaScript and DOM
        // storage are turned on for pages that need them.
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        //设置支持放大缩小
        webSetting.setSupportZoom(true);//支持缩放
        webSetting.setBuiltInZoomControls(true);//启用内置缩放装置
        //以下默认MAP尺寸
        webSetting.setLoadWithOverviewMode(true);//缩放至屏幕大小
        webSetting.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        //设置webView的客户端
        myWebViewClient = new MyWebViewClient();
        mWebView.setWebViewClient(myWebViewClient);
        mWebView.setWebChromeClient(new WebChromeClient() {
            //获取页面加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: reports of 10, 60 and 100 show the bar and set it to 10, then set it to
                // 60, then hide it at 100. A later load reporting below 100 shows the bar again
                // because the check looks for GONE.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (View.GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        mImg_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extras are read only after both clients are attached, so the first page load already
        // reports progress and SSL errors to them.
        Intent intent = getIntent();
        mUrl = intent.getStringExtra(URL);
        mTitle = intent.getStringExtra(TITLE);
        mWebView.loadUrl(mUrl);
    }

    /**
     * 沉浸式
     *
     * @param activity
     */
    private void fullScreen(Activity activity) {
        // From API 21 the content is laid out under a transparent status bar; on API 19 and 20 a
        // translucent status bar flag is used instead; below API 19 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                // LAYOUT_FULLSCREEN lets content draw under the status bar while the bar stays
                // visible, and LAYOUT_STABLE keeps the insets fixed when bars show or hide;
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take
                // effect.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                // The flag is OR-ed into the existing attributes, so the window's other flags are
                // kept.
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Asks for a venue page URL and, on success, stores it in mUrl and loads it. The load is
     * posted with runOnUiThread because WebView calls belong on the UI thread. An error response
     * does nothing, so the current page stays.
     */
    private void request360VenueUrl() {
        Net360VenueUrl.Request request = new Net360VenueUrl.Request();
        request.venueId = "cstm";

        OnNetCallback<Net360VenueUrl.Response> callback = new OnNetCallback<Net360VenueUrl.Response>() {
            @Override
            public void onNetResponse(@NotNull Net360VenueUrl.Response resp) {
                if (resp.isSuccess()) {
                    mUrl = resp.url;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl(mUrl);
                        }
                    });
                }
            }

            @Override
            public void onNetResponseError(int errorCode, String msg) {
            }
        };
        Net360VenueUrl.Net net = new Net360VenueUrl.Net(this, callback);
        net.request(request);
    }

    //MyWebViewClient
    private class MyWebViewClient extends WebViewClient {

        /**
         * Each page start calls showProgressDialog and each page finish calls
         * removeProgressDialog.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgressDialog();
        }

        //页面加载完成后，关闭进度条
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            removeProgressDialog();
        }

        //https证书错误时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling the handler stops loading any page whose certificate fails validation, so
            // that page's content is not shown.
            handler.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //设置返回键事件
        // Back goes one step back in the WebView history while there is one, and it closes the
        // activity only from the first page. Returning true stops the default back handling in
        // both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();//返回上一页面
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for confirmation before closing. Confirm dismisses the dialog and finishes the
     * activity, and cancel only dismisses. If mTitle is null, the message contains the word null,
     * because Java string concatenation turns null into that text.
     */
    private void showExitDialog() {
        OnCtrlDialogClickListener exitListener = new OnCtrlDialogClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View view) {
                dialog.dismiss();
                WebViewActivity.this.finish();
            }
        };

        OnCtrlDialogClickListener cancelListener = new OnCtrlDialogClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View view) {
                dialog.dismiss();
            }
        };
        String text = "确定退出" + mTitle + "？";
        CtrlDialogBox.newInstance(text, "确定", exitListener, "取消", cancelListener)
                .show(getActivity());
    }

    /**
     * This activity sets up its own layout and back button in onCreate; these hooks return 0 and
     * leave initialized empty.
     */
    @Override
    protected int setBackButtonId() {
        return 0;
    }

    @Override
    protected int getLayoutContent() {
        return 0;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null after destroy keeps the destroyed WebView from being reached
        // again through this reference.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }
}
