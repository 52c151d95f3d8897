/*
 * Logs in with a login token carried in the request bean, posting it as JSON along with the stored
 * clientId and the getIMEI value.
 */
package com.telrenor.me.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.bean.commit.LoginByLoginTokenRequestBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginByLoginTokenApi {
    //通过登录令牌登录
    public void loginByLoginToken(Context mContext, LoginByLoginTokenRequestBean requestBean, ApiListener apiListener)
    {
        String clientId =  PreferencesUtils.getString(mContext,"clientId");
        MediaType jsonMediaType
                = MediaType.parse("application/json;charset=utf-8");
        String did = GetForMessageUtils.getIMEI(mContext);
        RequestBody body = RequestBody.create(JSON.toJSON(requestBean).toString(),jsonMediaType);
        // Uses the doPostHeader overload that takes no user ticket; only clientId and did go
        // alongside the body.
        new ApiUtils().doPostHeader(mContext, "https://backend.example/adaptor/userAuth/loginByLoginToken", clientId, did,body,apiListener);
    }
}
