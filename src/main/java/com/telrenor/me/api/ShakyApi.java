/*
 * Posts a MyShakyRequestBean as fastjson-serialized JSON to the myActivity endpoint, attaching
 * clientId, device IMEI and the caller's authorization through ApiUtils.doPostHeader, and reports
 * the result via the given ApiListener.
 */
package com.telrenor.me.api;

import android.content.Context;

import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.bean.commit.MyShakyRequestBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Description 摇一摇
 */
public class ShakyApi {
    /**
     * Instance field, so the media type string lives in one place per ShakyApi, though MyShaky
     * still calls MediaType.parse on it for every request.
     */
    private String mediaTypeStr = "application/json;charset=utf-8";
    //我的摇一摇
    public void MyShaky(Context mContext, String authorization, MyShakyRequestBean requestBean, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId", "");
        // The IMEI comes from GetForMessageUtils here, not from the request bean.
        String IMEI = GetForMessageUtils.getIMEI(mContext);
        MediaType JSON = MediaType.parse(mediaTypeStr);
        RequestBody requestBody = RequestBody.create(com.alibaba.fastjson.JSON.toJSON(requestBean).toString(), JSON);
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/activity/myActivity";
        apiUtils.doPostHeader(mContext, url, clientId, IMEI,authorization,  requestBody, listener);
    }
}
