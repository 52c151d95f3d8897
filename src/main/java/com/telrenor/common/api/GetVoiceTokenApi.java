/*
 * Handles speech recognition. getVoiceToken posts an empty body to the adaptor's access-token
 * endpoint. callGetVoiceInWord sends a data string with a fixed recognition configuration to a
 * cloud speech endpoint, using a token and project id supplied by the caller. The private
 * baseRequest wraps JSON with client id and IMEI headers but no token.
 */
package com.telrenor.common.api;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.beans.GetVoiceInWordBean;
import com.telrenor.common.utils.GetForMessageUtils;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GetVoiceTokenApi {
    private String mediaTypeStr = "application/json;charset=utf-8";
    /**
     * The relative url is appended to the adaptor base. It sends client id and IMEI headers but no
     * login token, and re-parses a local media type string identical to the field.
     */
    private void baseRequest(Context context, String url, String json, ApiListener listener) {
        String clientId = PreferencesUtils.getString(context, "clientId", "");
        String imei = GetForMessageUtils.getIMEI(context);
        String mediaTypeStr = "application/json;charset=utf-8";
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody requestBody = RequestBody.create(json, mediaType);
        ApiUtils apiUtils = new ApiUtils();
        apiUtils.doPostHeader(context, "https://api.example/adaptor/" + url, clientId, imei, requestBody, listener);
    }
    // 语音识别
    public void callGetVoiceInWord(Context context, String token, String projectId, String data, ApiListener listener) {
        GetVoiceInWordBean getVoiceInWordBean = new GetVoiceInWordBean();
        // The recognition settings are constant: wav audio, no punctuation, no word info, no digit
        // normalisation and a fixed property name. Only the data string changes between calls.
        GetVoiceInWordBean.ConfigDTO configDTO = new GetVoiceInWordBean.ConfigDTO();
        configDTO.setAdd_punc("no");
        configDTO.setAudio_format("wav");
        configDTO.setProperty("chinese_16k_general");
        configDTO.setNeed_word_info("no");
        configDTO.setDigit_norm("no");
        getVoiceInWordBean.setData(data);
        getVoiceInWordBean.setConfig(configDTO);

        Log.e("voiceLog", "111");
        MediaType type = MediaType.parse(mediaTypeStr);
        RequestBody body = RequestBody.create(JSON.toJSON(getVoiceInWordBean).toString(), type);
        ApiUtils apiUtils = new ApiUtils();
        // projectId becomes a path segment of the recognition URL, and the token is sent through
        // doPostHeaderVoice instead of the adaptor identity headers.
        apiUtils.doPostHeaderVoice(context, "https://sis-ext.cn-north-4.myhuaweicloud.com/v1/" + projectId + "/asr/short-audio", token, body, listener);
    }


    //获取华为云语音识别token
    public void getVoiceToken(Context context, ApiListener listener) {
        // Empty body, and doPost adds no identity headers.
        RequestBody requestBody = RequestBody.create("", MediaType.parse("application/json;charset=utf-8"));
        ApiUtils apiUtils = new ApiUtils();
        apiUtils.doPost(context, "https://api.example/adaptor/huaweiyun/accessToken1", requestBody, listener);
    }
}
