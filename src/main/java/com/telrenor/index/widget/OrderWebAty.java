/*
 * Hosts one WebView whose start page comes from the launching intent. Its WebViewClient splits
 * link handling: the two payment schemes are sent out to another app, and every other link loads
 * inside the view. JavaScript and DOM storage are enabled before anything is loaded.
 */
package com.telrenor.index.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrenor.index.R;

/**
 * Web page of an order: loads the address passed in the extra "OrderNumer" (the ticket page the
 * order details return). Payment links are handed to the app that owns their scheme.
 */
public class OrderWebAty extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_web_aty);
        webView = findViewById(R.id.aty_order_web_view);
        ImageView imgBack = findViewById(R.id.aty_order_web_imgv_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the link itself, so the page stays
                // put whether or not an app took the intent.
                if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // no app handles this payment scheme; stay on the page
                    }
                    return true;
                }
                return false;
            }
        });
        Bundle extras = getIntent().getExtras();
        String url = extras == null ? null : extras.getString("OrderNumer");
        // With no extras or no such key, nothing is loaded and the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the screen only when there is none, while
        // the top arrow closes it at once.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
