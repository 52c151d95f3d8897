package com.torrerio.dnavi.net.base;

/**
 * 网络request基类
 */
public abstract class BaseRequestBean {
}
