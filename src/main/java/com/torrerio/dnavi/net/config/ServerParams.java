/*
 * Immutable description of one server, from which a base URL is built as scheme, host and optional
 * path.
 */
package com.torrerio.dnavi.net.config;

import android.text.TextUtils;

import java.util.Map;

/**
 * 服务自定义参数
 */
public class ServerParams {
    private final boolean mSecurityEnable;
    private final String  mDNS;
    private final boolean mDNSEnable;
    private final String  mIp;
    private final String mServe;
    private final Map<String, String> mHeader;

    /**
     * 服务器参数
     */
    public ServerParams(boolean isSecurity, String dns, boolean dnsEnable, String ip, String serve, Map<String, String> header) {
        mSecurityEnable = isSecurity;
        mDNS = dns;
        mDNSEnable = dnsEnable;
        mIp = ip;
        mServe = serve;
        mHeader = header;
    }

    private String getScheme() {
        if(mSecurityEnable) {
            return "https";
        }
        return "http";
    }

    private String getHost() {
        if(mDNSEnable && !TextUtils.isEmpty(mDNS)) {
            return mDNS;
        }
        return mIp;
    }

    String getUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(getScheme());
        urlBuilder.append("://");
        urlBuilder.append(getHost());
        // A null or empty path adds nothing, and no slash is inserted between host and path.
        if(mServe != null  && !mServe.isEmpty()) {
            urlBuilder.append(mServe);
        }
        return urlBuilder.toString();
    }

    Map<String, String> getHeader() {
        return mHeader;
    }
}
