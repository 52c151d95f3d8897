/*
 * Reports an activity collect-or-praise action. The caller's bean is serialized to JSON with
 * fastjson and posted to activity/collectOrPraise with the stored client id, the device IMEI and
 * the caller's token, and the reply reaches the caller only through the ApiListener.
 */
package com.telrenor.common.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.beans.me.ShareCollectTimsBean;
import com.telrenor.common.utils.GetForMessageUtils;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShareCollectTimsApi {

    private String mediaTypeStr = "application/json;charset=utf-8";

    public void ShareCollectTimes(Context context, String token, ShareCollectTimsBean requestBean, ApiListener apiListener){
        // Read on every call, with "" as the default value.
        String clientId = PreferencesUtils.getString(context,"clientId","");
        ApiUtils apiUtils=new ApiUtils();
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(),mediaType);
        apiUtils.doPostHeader(context, "https://api.museum.example/adaptor/activity/collectOrPraise", clientId, GetForMessageUtils.getIMEI(context),token,requestBody,apiListener);
    }

}
