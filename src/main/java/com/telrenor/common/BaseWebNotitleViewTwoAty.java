package com.telrenor.common;

import android.webkit.WebView;

public abstract class BaseWebNotitleViewTwoAty extends BaseNoTitleAty {
    protected WebView webView;
}
