/*
 * Requests a new access token by posting the JSON-serialized bean to userAuth/refreshAccessToken
 * with the stored client id and an IMEI but no token argument; the result reaches the caller
 * through the ApiListener.
 */
package com.telrenor.common.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.beans.RefreshAccessTokenRequestBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RefreshAccessTokenApi {
    //刷新accessToken
    public void RefreshAccessToken(Context context, RefreshAccessTokenRequestBean refreshAccessToken, ApiListener apiListener){
        String clientId = PreferencesUtils.getString(context,"clientId");
        ApiUtils apiUtils=new ApiUtils();
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // The IMEI comes from the bean's own device info rather than from GetForMessageUtils, so
        // the bean and its device info must be non-null.
        apiUtils.doPostHeader(context,
                "https://api.museum.example/adaptor/userAuth/refreshAccessToken",
                clientId,
                refreshAccessToken.getDeviceInfo().getIMEI(),
                RequestBody.create(JSON.toJSON(refreshAccessToken).toString(),mediaType),
                apiListener);
    }
}
