/*
 * Sends a recommended-route punch-card click to the adaptor, with the stored client id, device
 * IMEI and a caller-supplied token as headers.
 */
package com.telrenor.common.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.beans.RecommendedClickRequestBean;
import com.telrenor.common.utils.GetForMessageUtils;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IndexApi {

    /**
     * Parsed once per instance and reused for every body.
     */
    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");

    //点击推荐
    public void punchCard(Context context, String token, RecommendedClickRequestBean recommendedClickRequestBean,ApiListener listener){

        // Unlike the adaptor baseRequest, the token comes from the caller rather than preferences.
        // clientId uses the two-argument getString, so a missing value falls back to that helper's
        // default.
        String clientId = PreferencesUtils.getString(context, "clientId");
        String imei = GetForMessageUtils.getIMEI(context);
        RequestBody requestBody = RequestBody.create(JSON.toJSON(recommendedClickRequestBean).toString(), mediaType);
        ApiUtils apiUtils = new ApiUtils();
        apiUtils.doPostHeader(context, "https://api.example/adaptor/routeApp/punchCard", clientId, imei ,token,requestBody, listener);
    }
}
