/*
 * Sends medal requests to two adaptor endpoints, reporting each outcome through the given
 * ApiListener. selectMedalAppList fetches the medal list and passes clientId, device IMEI and the
 * caller's authorization to ApiUtils.doPostHeader. medalNum records a visit through a plain
 * doPost. Both serialize a SelectMedalAppListRequestBean to JSON with fastjson.
 */
package com.telrenor.me.api;

import android.content.Context;

import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.bean.commit.SelectMedalAppListRequestBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Description 甄选奖章
 */
public class SelectMedalApi {


    public void selectMedalAppList(Context mContext, String authorization,SelectMedalAppListRequestBean requestBean, ApiListener listener) {
        // Read with an explicit empty-string default, unlike the two-argument lookup used
        // throughout UnifyUserIdentifyCenterApi.
        String clientId = PreferencesUtils.getString(mContext, "clientId", "");
        String IMEI = GetForMessageUtils.getIMEI(mContext);

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(com.alibaba.fastjson.JSON.toJSON(requestBean).toString(), JSON);

        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/medalAppInfo/selectMedalAppList";
        apiUtils.doPostHeader(mContext, url, clientId, IMEI, authorization, requestBody, listener);
    }
    public void medalNum(Context mContext, SelectMedalAppListRequestBean requestBean, ApiListener listener) {
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(com.alibaba.fastjson.JSON.toJSON(requestBean).toString(), JSON);
        ApiUtils apiUtils = new ApiUtils();
        String url = "https://app.museum.example/adaptor/medalAppInfo/recordVisitNum";
        // Plain doPost overload: only context, URL and body are passed, with no clientId, IMEI or
        // authorization.
        apiUtils.doPost(mContext, url,requestBody, listener);
    }
}
