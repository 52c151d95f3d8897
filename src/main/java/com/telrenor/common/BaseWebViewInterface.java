/*
 * Bridge object whose methods page JavaScript can call through the @JavascriptInterface
 * annotation. Each method only writes a log line at error level; none of them finishes, navigates
 * or returns data.
 */
package com.telrenor.common;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class BaseWebViewInterface {
    @JavascriptInterface
    public void pushBack(){
        Log.e("BaseWebViewInterface","finish");
    }
    @JavascriptInterface
    public void pushBack(Object obj){
        Log.e("BaseWebViewInterface","finish");
    }
    @JavascriptInterface
    public void push(){
        Log.e("BaseWebViewInterface","push");
    }
    @JavascriptInterface
    public void push(Object obj){
        Log.e("BaseWebViewInterface","push");
    }
    @JavascriptInterface
    public void postMessage(String message){
        Log.e("BaseWebViewInterface",message);
    }
    @JavascriptInterface
    public void postMessage(){
        Log.e("BaseWebViewInterface","postMessage");
    }
    @JavascriptInterface
    public void postMessage(Object obj){
        Log.e("BaseWebViewInterface","postMessage");
    }
}
