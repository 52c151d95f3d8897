/*
 * Fetches hot search terms by posting a fixed request to the adaptor's hotSearch endpoint, without
 * identity headers.
 */
package com.telrenor.common.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.beans.PopularSearchRequest;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApiSearch {
    private String mediaTypeStr = "application/json;charset=utf-8";
    public void hotSearch(Context context, String clientId, String imei, String requestType, String users, String interfaceType, String passwd,  ApiListener listener){
        // Every ReqInfo field is an empty string and contentType is always "RBYX", so the posted
        // body is the same on every call.
        PopularSearchRequest request = new PopularSearchRequest();
        PopularSearchRequest.ReqInfoBean reqInfoBean = new PopularSearchRequest.ReqInfoBean();
        reqInfoBean.setAccessToken("");
        reqInfoBean.setClientId("");
        reqInfoBean.setDeviceId("");
        reqInfoBean.setInterfaceType("");
        reqInfoBean.setPasswd("");
        reqInfoBean.setRequestType("");
        reqInfoBean.setUser("");
        request.setReqInfo(reqInfoBean);
        request.setContentType("RBYX");
        MediaType type=MediaType.parse(mediaTypeStr);
        RequestBody body=RequestBody.create(JSON.toJSON(request).toString(),type);
        ApiUtils apiUtils=new ApiUtils();
        apiUtils.doPost(context, "https://api.example/adaptor/search/hotSearch",body,listener);
    }
}
