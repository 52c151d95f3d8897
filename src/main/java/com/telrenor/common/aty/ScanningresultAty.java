/*
 * Shows a scanned link in a WebView with JavaScript enabled, with a back image that closes the
 * screen.
 */
package com.telrenor.common.aty;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrenor.common.R;

public class ScanningresultAty extends AppCompatActivity {
    private ImageView mImg_Back;
    private WebView mWeb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanningresult_aty);
        mImg_Back = findViewById(R.id.img_back);
        mWeb = findViewById(R.id.webView);
        // The uri extra is set by ScanAty, either directly for its two known hosts or after the
        // user confirms the risk dialog.
        String uri = getIntent().getStringExtra("uri");
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lays pages out at their declared width and
        // zooms out so they fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWeb.loadUrl(uri);
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,String url){
                view.loadUrl(url);
                return true;
            }
        });

        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); //证书无效时不加载页面
            }

        });


        mWeb.loadUrl(uri);
        // The back image only finishes this activity, returning to the scanner, which was not
        // finished when it launched this screen.
        mImg_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
