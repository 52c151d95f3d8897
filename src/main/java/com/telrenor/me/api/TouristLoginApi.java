/*
 * Requests a visitor login token by posting to the userAuth/visitor endpoint with clientId and
 * device IMEI but no authorization, returning the response through the given ApiListener.
 */
package com.telrenor.me.api;

import android.content.Context;

import com.telrenor.common.utils.GetForMessageUtils;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TouristLoginApi {
    //获取游客登录Token
    public void touristLogin(Context mContext, ApiListener listener) {
        String clientId = PreferencesUtils.getString(mContext, "clientId", "");
        String IMEI = GetForMessageUtils.getIMEI(mContext);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        // No request bean exists for this call; the body is built from a string literal instead of
        // a serialized object.
        RequestBody requestBody = RequestBody.create(com.alibaba.fastjson.JSON.toJSON("").toString(), JSON);
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/userAuth/visitor";
        apiUtils.doPostHeader(mContext, url, clientId, IMEI, requestBody, listener);
    }
}
