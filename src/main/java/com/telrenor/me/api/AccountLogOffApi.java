/*
 * Sends a log-off request. The request bean is serialized to JSON with fastjson and posted through
 * ApiUtils.doPostHeader along with the caller's token, clientId and did, and the listener receives
 * the outcome.
 */
package com.telrenor.me.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.me.bean.commit.LoginOutRequestBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//注销
public class AccountLogOffApi {
    //注销
    public void AccountLogOff(Context mContext, String token, String clientId, String did, LoginOutRequestBean requestBean, ApiListener apiListener)
    {
        // Each call builds its own media type and ApiUtils instance; nothing is kept between
        // calls.
        MediaType jsonMediaType
                = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON.toJSON(requestBean).toString(),jsonMediaType);
        new ApiUtils().doPostHeader(mContext, "https://backend.example/adaptor/cancellation",  token, clientId, did, body, apiListener);
    }
}
