/*
 * Posts an administrative-area query whose JSON body is built by hand from four strings and sent
 * through ApiUtils.doPost, which takes no ticket or clientId.
 */
package com.telrenor.me.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AreaSelectApi {
    /**
     * 行政区划查询
     */
    public void SelectArea(Context context, String requestType, String user, String interfaceType, String codeType, ApiListener apiListener) {
        MediaType jsonMediaType
                = MediaType.parse("application/json;charset=utf-8");
        // 各字段值经 JSON 转义后再拼接
         String  jsonObject = "{\"ReqInfoCommonBean\": {\"requestType\":"+JSON.toJSONString(String.valueOf(requestType))+",\"user\":"+JSON.toJSONString(String.valueOf(user))+",\"InterfaceType\":"+JSON.toJSONString(String.valueOf(interfaceType))+"}," +
                 "\"codeType\":"+JSON.toJSONString(String.valueOf(codeType)) +
                 "}";
        // String.valueOf turns a null argument into the text null, so a null user is sent as the
        // JSON string "null" rather than a JSON null. The nesting puts three fields under
        // ReqInfoCommonBean and leaves codeType at the top level.
        RequestBody body = RequestBody.create(jsonObject, jsonMediaType);
        new ApiUtils().doPost(context, "https://backend.example/adaptor/queryProperty",body,apiListener);
    }
}
