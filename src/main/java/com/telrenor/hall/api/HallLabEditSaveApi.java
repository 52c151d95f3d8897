/*
 * Posts a label-save bean to the user column update endpoint. The bean is serialized with
 * fastjson, logged, wrapped as a UTF-8 JSON OkHttp body and sent through a new ApiUtils.doPost,
 * whose outcome reaches the caller only through apiListener.
 */
package com.telrenor.hall.api;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.telrenor.hall.bean.HallLabEditSavaRequestBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 保存全部标签
 */
public class HallLabEditSaveApi {

    /**
     * Has the same method name as HallLabEditApi but targets a different endpoint and bean type.
     */
    public void GetHallEdit(Context context, HallLabEditSavaRequestBean mHallLabEditRequestBean, ApiListener apiListener) {
        Log.e("=====requestJson=====", JSON.toJSON(mHallLabEditRequestBean).toString());

        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON.toJSON(mHallLabEditRequestBean).toString(), mediaType);
        String url = "https://service.example/adaptor/user/updateColumn";
        ApiUtils apiUtil = new ApiUtils();
        apiUtil.doPost(context, url, requestBody, apiListener);

    }
}
