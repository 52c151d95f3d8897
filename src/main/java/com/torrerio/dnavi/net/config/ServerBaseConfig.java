/*
 * Maps server aliases to their parameters and builds full endpoint URLs by appending a service
 * path to the alias's base URL.
 */
package com.torrerio.dnavi.net.config;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务器基础配置
 */
class ServerBaseConfig {
    protected Map<String, ServerParams> mAliasMap = new HashMap<>();

    void add(String alias, ServerParams params) {
        mAliasMap.put(alias, params);
    }

    private String getAliasUrl(String alias) {
        ServerParams params = mAliasMap.get(alias);
        return params == null ? null : params.getUrl();
    }

    public String getUrl(String alias, String serve) {
        String umUrl = getAliasUrl(alias);
        // An unknown alias or an empty base URL gives null instead of a partial URL. Otherwise the
        // path is appended exactly as given, with no separator added.
        return TextUtils.isEmpty(umUrl) ? null : umUrl + serve;
    }

    public Map<String, String> getHeader(String alias) {
        ServerParams params = mAliasMap.get(alias);
        return params == null ? null : params.getHeader();
    }
}
