/*
 * Activity that shows a booking page in a WebView. For venueId "cstm" it asks IndexApi for the
 * page address and waits; otherwise it loads the "ID" extra straight away. When the address
 * arrives, onComplete parses it, stores it in url and posts message 0 to the handler, which loads
 * it. The WebViewClient hands two payment link schemes to outside apps and cancels pages whose SSL
 * certificate fails.
 */
package com.telrenor.index.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseAty;
import com.telrenor.index.R;
import com.telrenor.index.api.IndexApi;
import com.telrenor.index.beans.request.Ticket_reservation_Bean;
import com.sylarix.libutils.dialog.LoadingDialog;

public class ReservationWebView extends BaseAty {

    private WebView mWebView;
    private String url;
    private ImageView mImg_back;
    private IndexApi indexApi;
    private LoadingDialog progressDialog;
    @Override
    public void initView() {

    }

    /**
     * Created as a field during activity construction, so it runs on the main thread; message 0
     * loads whatever url onComplete stored just before sending it.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                mWebView.loadUrl(url);
            }
        }
    };

    @Override
    protected int getLayoutContent() {
        // The layout is set in onCreate through setContentView, not through this value.
        return 0;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_web_view);

        // The extras and venueId must be present. If venueId is not "cstm" and the "ID" extra is null,
        // nothing is loaded.
        String venueId = getIntent().getExtras().getString("venueId");
        String pageUrl = getIntent().getExtras().getString("ID");

        progressDialog = new LoadingDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        mWebView = (WebView) findViewById(R.id.webView);

        mImg_back = (ImageView) findViewById(R.id.img_back);

        //拿到webview的属性
        WebSettings settings = mWebView.getSettings();
        if(venueId.equals("cstm")){
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            indexApi = new IndexApi();
            // The reply comes back through onComplete, which also dismisses the dialog shown
            // above.
            indexApi.theorder2(ReservationWebView.this, this);

        }else if(pageUrl != null){
            mWebView.loadUrl(pageUrl);
        }

        //拿到属性之后就可以设置一下了
        settings.setJavaScriptEnabled(true);//使得网页可以使用javascript
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//排除缓存
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setAllowFileAccess(true);//使得webview 允许访问文件
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(true);//同意设置缩放工具
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        //android 版本的变化
        if (Build.VERSION.SDK_INT >= 21) {
            // The mixed-content setting exists only from API 21 on, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mImg_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link with this payment prefix is opened as an ACTION_VIEW intent; returning
                // true stops the WebView from trying to load the scheme itself.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this payment link.
                    }
                    return true;
                }else if(url.startsWith("alipays://platformapi/startApp?")){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this payment link.
                    }
                    return true;
                }
                // Every other URL, including ordinary http links, is left for the WebView to load.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page with a certificate error is not shown at all.
                handler.cancel();
            }
        });

    }

    @Override
    public void onComplete(String apiName, String result) {
        // Only a reply whose name contains "adaptor/appLogin" is handled; the parsed bean's
        // channel parameter becomes the page address.
        if(apiName.contains("adaptor/appLogin")){
            Ticket_reservation_Bean mTicket_reservation_bean = JSON.parseObject(result,Ticket_reservation_Bean.class);
            url = mTicket_reservation_bean.getBuyTicketChannelParamter();
            handler.sendEmptyMessage(0);
            progressDialog.dismiss();
        }
    }
}
