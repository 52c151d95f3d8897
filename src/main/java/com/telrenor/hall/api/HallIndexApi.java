/*
 * Sends science-section requests. GetHall either posts a hand-built JSON envelope or a serialized
 * bean to the same science endpoint, and HallChart posts a chart bean to the chart endpoint. The
 * two bean-based calls read the stored clientId and the device IMEI and pass them with the
 * caller's token to ApiUtils.doPostHeader. The string-based call uses plain doPost without those
 * values. Callers receive results only through the ApiListener.
 */
package com.telrenor.hall.api;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.hall.bean.request.HallScienceChartRequestBean;
import com.telrenor.hall.bean.request.HallScienceRequestBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 类描述：科普天地
 */

public class HallIndexApi {
    /**
     * Kept as a string and parsed inside each method, so every request is declared as UTF-8 JSON.
     */
    private String mediaTypeStr = "application/json;charset=utf-8";

    public void GetHall(Context context, String requestType, String user, String interfaceType, String zoneno, String label, ApiListener apiListener){

        // values are JSON-escaped so that quotes in them cannot break the request body
        String jsonStr = "{\"ReqInfo\": {\"requestType\":"+JSON.toJSONString(String.valueOf(requestType))+",\"user\":"+JSON.toJSONString(String.valueOf(user))+",\"InterfaceType\":"+JSON.toJSONString(String.valueOf(interfaceType))+"},\"zoneno\":"+JSON.toJSONString(String.valueOf(zoneno))+",\"label\":"+JSON.toJSONString(String.valueOf(label))+",\"routine\":\"0\"}";
        Log.e("=====requestJson=====",jsonStr);

        RequestBody requestBody = RequestBody.create(jsonStr, MediaType.parse(mediaTypeStr));
        String   url = "https://service.example/adaptor/science";
        ApiUtils apiUtil = new ApiUtils();
        apiUtil.doPost(context, url, requestBody, apiListener);
    }
    public void GetHall(Context context, String token, HallScienceRequestBean hallRequestBean, ApiListener apiListener){
        Log.e("=====requestJson=====",JSON.toJSON(hallRequestBean).toString());
        // An absent clientId is sent as an empty string rather than null.
        String clientId = PreferencesUtils.getString(context, "clientId", "");
        String imei = GetForMessageUtils.getIMEI(context);
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody requestBody = RequestBody.create(JSON.toJSON(hallRequestBean).toString(), mediaType);
        String url = "https://service.example/adaptor/science";
        ApiUtils apiUtil = new ApiUtils();
        apiUtil.doPostHeader(context, url,clientId,imei,token,requestBody, apiListener);

}
    public void HallChart(Context context, String token, HallScienceChartRequestBean requestBean, ApiListener apiListener){
    Log.e("=====requestJson=====", JSON.toJSON(requestBean).toString());

    String clientId = PreferencesUtils.getString(context, "clientId", "");
    String imei = GetForMessageUtils.getIMEI(context);
    MediaType mediaType = MediaType.parse(mediaTypeStr);
    RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(), mediaType);
    String url = "https://service.example/adaptor/scienceChart";
    ApiUtils apiUtil = new ApiUtils();
    apiUtil.doPostHeader(context, url,clientId,imei,token,requestBody, apiListener);
}
}
