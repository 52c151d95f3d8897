package com.telrenor.common;

import android.webkit.WebView;

public abstract class BaseWebNotitleViewAty extends BaseNoTitleAty {
    protected WebView webView;
}
