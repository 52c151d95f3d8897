/*
 * Posts a column request bean to the columns endpoint. The bean is serialized with fastjson,
 * logged, wrapped as a UTF-8 JSON body and sent through a new ApiUtils.doPost, and the result
 * reaches the caller only via apiListener.
 */
package com.telrenor.hall.api;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.telrenor.hall.bean.HallLabEditRequestBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HallLabEditApi {

    public void GetHallEdit(Context context, HallLabEditRequestBean mHallLabEditRequestBean, ApiListener apiListener) {
        Log.e("=====requestJson=====", JSON.toJSON(mHallLabEditRequestBean).toString());

        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON.toJSON(mHallLabEditRequestBean).toString(), mediaType);
        String url = "https://service.example/adaptor/columns";
        ApiUtils apiUtil = new ApiUtils();
        apiUtil.doPost(context, url, requestBody, apiListener);

    }
}
