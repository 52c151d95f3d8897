/*
 * Fetches the user's collection. It posts the serialized request bean with the stored clientId,
 * the getIMEI value and the user ticket via ApiUtils.doPostHeader, and the listener receives the
 * outcome.
 */
package com.telrenor.me.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.bean.commit.CollectRequestBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyCollectApi {
    public void  myCollect(Context mContext, String userTicket, CollectRequestBean requestBean, ApiListener apiListener)
    {
        // Falls back to the empty string when no clientId is stored.
        String clientId =  PreferencesUtils.getString(mContext,"clientId","");
        String did  =  GetForMessageUtils.getIMEI(mContext);
        MediaType jsonMediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create( JSON.toJSON(requestBean).toString(),jsonMediaType);
        new ApiUtils().doPostHeader(mContext, "https://backend.example/adaptor/myCollection", clientId,did, userTicket,body,apiListener);
    }
}
