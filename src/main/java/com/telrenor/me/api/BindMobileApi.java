/*
 * Binds a mobile number for push delivery. It posts the serialized request bean along with the
 * stored clientId, the JPush registration ID and the user ticket.
 */
package com.telrenor.me.api;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.telrenor.me.bean.commit.BindMobileRequestBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindMobileApi {
    //绑定手机号
    public void bindMobile(Context mContext, String userTicket, BindMobileRequestBean requestBean, ApiListener apiListener)
    {
        String clientId =  PreferencesUtils.getString(mContext,"clientId");
        MediaType jsonMediaType
                = MediaType.parse("application/json;charset=utf-8");
        // The registration ID takes the argument slot that the other request classes fill with the
        // getIMEI value.
        String registrationId = JPushInterface.getRegistrationID(mContext);
        RequestBody body = RequestBody.create(JSON.toJSON(requestBean).toString(),jsonMediaType);
        new ApiUtils().doPostHeader(mContext, "https://backend.example/adaptor/push/bindMobile", clientId,registrationId, userTicket,body,apiListener);
    }
}
