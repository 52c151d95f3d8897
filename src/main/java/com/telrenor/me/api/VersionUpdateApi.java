/*
 * Posts a VersionUpdateRequestBean as fastjson-serialized JSON to the versionUpdate endpoint and
 * reports the server's reply through the given ApiListener.
 */
package com.telrenor.me.api;

import android.content.Context;

import com.telrenor.me.bean.VersionUpdateRequestBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VersionUpdateApi {
    public void versionUpdate(Context mContext, VersionUpdateRequestBean requestBean, ApiListener listener) {
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(com.alibaba.fastjson.JSON.toJSON(requestBean).toString(), JSON);
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/dictionary/versionUpdate";
        // Uses the plain doPost overload, so no clientId, IMEI or authorization goes with the
        // body.
        apiUtils.doPost(mContext, url, requestBody, listener);
    }
}
