/*
 * Posts an activity comment. The clientId comes from preferences and the did from
 * GetForMessageUtils.getIMEI. The request bean is serialized to JSON before ApiUtils.doPostHeader
 * sends it with the user ticket.
 */
package com.telrenor.me.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.bean.commit.EvaluationRequestBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EvaluationApi {
    public void evaluation(Context mContext, String userTicket, EvaluationRequestBean requestBean, ApiListener apiListener)
    {
        // Read without an explicit default, unlike the calls in FootApi that pass an empty string.
        String clientId = PreferencesUtils.getString(mContext,"clientId");
        String did = GetForMessageUtils.getIMEI(mContext);
        MediaType jsonMediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(JSON.toJSON(requestBean).toString(),jsonMediaType);
        new ApiUtils().doPostHeader(mContext, "https://backend.example/adaptor/activity/addActivityComment", clientId,did, userTicket,body,apiListener);
    }
}
