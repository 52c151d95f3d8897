package com.telrenor.common;

/**
 * H5页面基类的第二种：页面布局由子类给出（带自己的标题栏），子类在initView里用setWebView
 * 交出自己的WebView；加载、js交互和文件上传同BaseWebNotitleViewAty。
 */
public abstract class BaseWebNotitleViewTwoAty extends BaseWebNotitleViewAty {
}
