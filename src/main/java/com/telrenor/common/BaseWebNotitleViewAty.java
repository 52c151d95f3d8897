/*
 * Hosts an H5 page in a WebView and links it to native code both ways. setupWebView must run
 * before a page loads: it configures the current view once, creates selectPictureManager, and
 * installs the clients and the window.android bridge. Pages load through loadPage and buildUrl,
 * and after each load onPageFinished runs the stored pageFinishedJs, then the subclass's script.
 * Bridge calls reach the main thread and are routed by dispatchH5Message. A file chooser request
 * waits in uploadMessage until SelectPictureManager, which has this activity as its listener,
 * answers through onPictureSelect.
 */
package com.telrenor.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import com.telrenor.common.beans.ShareBean;
import com.telrenor.common.config.Config;
import com.telrenor.common.dialog.CameraDialog;
import com.telrenor.common.dialog.ShareDialog;
import com.telrenor.common.utils.ToastUtil;
import com.sylarix.libutils.utils.JSONUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/**
 * H5页面的基类（无标题栏，X5内核WebView）。页面地址由setWebViewUrl()给出（以"/"开头的路径拼在Config.HTML_URL后，
 * 完整地址原样打开），或由子类调用initWebView(路径, js)打开；页面加载完后执行给定的js
 * （通常是"javascript:getAppData(...)"，把请求参数交给页面）和useH5MethodOnPageFinished()。
 * 页面通过window.android.postMessage(json)调原生：method为"push"时交给pushCallBack，
 * "pushBack"时关闭页面，其余交给h5UseNativeMethod。页面要上传文件时弹出CameraDialog。
 */
public abstract class BaseWebNotitleViewAty extends BaseNoTitleAty
        implements SelectPictureManager.PictureSelectListner, ValueCallback<String> {

    /** 页面调用原生的对象名：window.android */
    public static final String JS_INTERFACE_NAME = "android";

    /**
     * Package-visible, and filled lazily by getWebView from R.id.aty_webview unless setWebView
     * supplied a view.
     */
    WebView webView;
    protected SelectPictureManager selectPictureManager;
    /** 网页选择文件的回调，选择结束后交回结果并置空。 */
    protected com.tencent.smtt.sdk.ValueCallback<Uri[]> uploadMessage;
    /** 当前页面加载完后要执行的js */
    private String pageFinishedJs;
    /**
     * True once the current WebView is configured. setupWebView skips repeat calls such as the one
     * in initWebView, and setWebView clears the flag so a swapped-in view is set up again.
     */
    private boolean webViewReady = false;
    /**
     * Whether share results show a toast; changed by setShowToast.
     */
    private boolean showToast = true;

    @Override
    protected int getLayoutContent() {
        return R.layout.aty_base_webview;
    }

    @Override
    protected void initialized() {
        // Setup comes before the first load, so the bridge and clients are in place when the page
        // starts.
        setupWebView();
        String url = setWebViewUrl();
        // An empty URL loads nothing here, which leaves the subclass to call initWebView.
        if (!TextUtils.isEmpty(url)) {
            loadPage(url);
        }
    }

    /**
     * 换用子类布局里的WebView。
     */
    public void setWebView(WebView webView) {
        this.webView = webView;
        webViewReady = false;
    }

    public WebView getWebView() {
        if (webView == null) {
            webView = findViewById(R.id.aty_webview);
        }
        return webView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    protected void setupWebView() {
        WebView view = getWebView();
        if (view == null || webViewReady) {
            return;
        }
        webViewReady = true;
        selectPictureManager = new SelectPictureManager(this, this);
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Exposes NativeInterface to page scripts as window.android.
        view.addJavascriptInterface(new NativeInterface(), JS_INTERFACE_NAME);
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // pageFinishedJs stays set until initWebView replaces it, so it also runs after
                // every later load in this view, including reloads.
                if (!TextUtils.isEmpty(pageFinishedJs)) {
                    useH5Method(pageFinishedJs);
                }
                String js = useH5MethodOnPageFinished();
                if (!TextUtils.isEmpty(js)) {
                    useH5Method(js);
                }
            }
        });
        view.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // A chooser that is still waiting is answered with null first, so the page's
                // earlier request ends before the new callback replaces it.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                uploadMessage = filePathCallback;
                String[] types = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
                // Only the first accept type is checked. A type starting with "image", such as
                // image/png, opens the dialog in image mode; any other type, or none, uses other
                // mode.
                String page = types != null && types.length > 0 && types[0] != null && types[0].startsWith("image") ? "image" : "other";
                new CameraDialog(BaseWebNotitleViewAty.this, page, selectPictureManager).show();
                // Returning true tells the WebView that this activity handles the chooser and will
                // answer filePathCallback.
                return true;
            }
        });
    }

    /**
     * 打开H5页面path（以"/"开头的路径拼在Config.HTML_URL后），加载完后执行js（可为null）。
     */
    public void initWebView(String path, String js) {
        setupWebView();
        // Set before loading, so this page's onPageFinished sees it; null clears the previous
        // script.
        pageFinishedJs = js;
        loadPage(path);
    }

    private void loadPage(String path) {
        WebView view = getWebView();
        // A null path loads nothing, which also keeps buildUrl from being called with null.
        if (view == null || path == null) {
            return;
        }
        view.loadUrl(buildUrl(path));
    }

    /**
     * 页面地址：完整地址（http/https/file/about）原样，其余拼在Config.HTML_URL后。
     */
    public static String buildUrl(String path) {
        // path must not be null. Full URLs pass through unchanged, while "/news.html" and
        // "news.html" both become Config.HTML_URL + "/news.html".
        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("file:")
                || path.startsWith("about:")) {
            return path;
        }
        return Config.HTML_URL + (path.startsWith("/") ? "" : "/") + path;
    }

    /**
     * 在页面里执行js（"javascript:..."）。
     */
    public void useH5Method(String js) {
        WebView view = getWebView();
        if (view == null || TextUtils.isEmpty(js)) {
            return;
        }
        // evaluateJavascript takes the script itself, so a leading "javascript:" is stripped:
        // "javascript:getAppData(1)" runs as "getAppData(1)".
        String script = js.startsWith("javascript:") ? js.substring("javascript:".length()) : js;
        view.evaluateJavascript(script, new com.tencent.smtt.sdk.ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // The result is forwarded to this activity's ValueCallback method, which
                // subclasses may override.
                BaseWebNotitleViewAty.this.onReceiveValue(value);
            }
        });
    }

    /** 页面js的返回值。 */
    @Override
    public void onReceiveValue(String value) {
        Log.d("BaseWebNotitleViewAty", "js result: " + value);
    }

    /**
     * 文件选择结束：把结果交给网页，取消时交回null。
     */
    @Override
    public void onPictureSelect(Uri[] uris) {
        if (uploadMessage != null) {
            // The callback is answered once and then cleared, so a later chooser does not reuse
            // it.
            uploadMessage.onReceiveValue(uris);
            uploadMessage = null;
        }
    }

    /**
     * 相机、相册、视频或文件选择器的结果交给selectPictureManager，由它交回网页；其余请求码的结果留给子类。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes in the inclusive range from REQUEST_TAKE_PHOTO to REQUEST_CHOOSE_FILE go
        // to selectPictureManager. Results with other codes are left to subclasses after super has
        // run.
        if (selectPictureManager != null && requestCode >= SelectPictureManager.REQUEST_TAKE_PHOTO
                && requestCode <= SelectPictureManager.REQUEST_CHOOSE_FILE) {
            selectPictureManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 页面发来的消息（window.android.postMessage），子类可重写自行处理。
     */
    @JavascriptInterface
    public void postMessage(String message) {
        // NativeInterface calls this on the main thread.
        dispatchH5Message(message);
    }

    /**
     * 页面出错时的回调，子类可重写。
     */
    public void throwError(Exception e) {
        Log.e("BaseWebNotitleViewAty", "page error", e);
    }

    /**
     * 是否提示分享结果。
     */
    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    /**
     * 处理页面发来的消息json（{"method":...,"params":...}）。
     */
    protected void dispatchH5Message(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // A message that does not parse gives a null map, so method is null and the raw text goes
        // to h5UseNativeMethod.
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(message);
        String method = map == null ? null : map.get("method");
        if ("push".equals(method)) {
            pushCallBack(map);
        } else if ("pushBack".equals(method)) {
            // pushBack closes this activity rather than stepping back in the WebView history.
            finish();
        } else {
            h5UseNativeMethod(message);
        }
    }

    /**
     * 页面要打开下一级页面：params里的page在当前WebView里打开。
     */
    public void pushCallBack(Map<String, String> map) {
        // The params value is parsed again as its own JSON. The page opens only when that yields a
        // non-empty page, and initWebView with null drops any earlier pageFinishedJs.
        Map<String, String> params = JSONUtils.parseKeyAndValueToMap(map.get("params"));
        if (params != null && !TextUtils.isEmpty(params.get("page"))) {
            initWebView(params.get("page"), null);
        }
    }

    /**
     * 分享本页：弹出ShareDialog，选好平台后以网页卡片分享（没有图片时用应用图标），结果提示。
     */
    public void shareCallBack(final ShareBean shareBean) {
        final ShareDialog shareDialog = new ShareDialog(this, new ShareDialog.ShareListener() {
            @Override
            public void Share(SHARE_MEDIA share_media) {
                UMImage image;
                // Without an image URL the card uses the app logo, so every card has an image.
                if (!TextUtils.isEmpty(shareBean.getImgUrl())) {
                    image = new UMImage(getApplicationContext(), shareBean.getImgUrl());
                } else {
                    image = new UMImage(getApplicationContext(), R.mipmap.project_logo);
                }
                UMWeb web = new UMWeb(shareBean.getShareUrl(), shareBean.getTitle(), shareBean.getContent(), image);
                // Each platform's result goes to shareListener, which shows a toast only while
                // showToast is true.
                new ShareAction(BaseWebNotitleViewAty.this)
                        .setPlatform(share_media)
                        .withText(shareBean.getTitle())
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            }
        });
        shareDialog.show();
    }

    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (showToast) {
                ToastUtil.showToast(BaseWebNotitleViewAty.this, "分享成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (showToast) {
                ToastUtil.showToast(BaseWebNotitleViewAty.this, "分享失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (showToast) {
                ToastUtil.showToast(BaseWebNotitleViewAty.this, "分享取消");
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The bridge is removed and the WebView destroyed before the activity's own teardown.
            webView.removeJavascriptInterface(JS_INTERFACE_NAME);
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 页面调用原生方法，参数为页面传来的json。
     */
    public abstract void h5UseNativeMethod(String message);

    /**
     * 页面加载完后要执行的js，没有时返回null。
     */
    public abstract String useH5MethodOnPageFinished();

    /**
     * 页面地址，返回null时由子类调用initWebView打开。
     */
    public abstract String setWebViewUrl();

    public String getVenueId() {
        return "";
    }

    public String getArticleId() {
        return "";
    }

    public String getFlag() {
        return "";
    }

    /**
     * window.android：页面调原生的入口，在主线程处理。
     */
    public class NativeInterface extends BaseWebViewInterface {
        @Override
        @JavascriptInterface
        public void postMessage(final String message) {
            super.postMessage(message);
            // Bridge methods are called off the main thread, so the activity's handling is posted
            // with runOnUiThread after the base class call.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseWebNotitleViewAty.this.postMessage(message);
                }
            });
        }

        @Override
        @JavascriptInterface
        public void pushBack() {
            super.pushBack();
            // finish is also posted to the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }
}
