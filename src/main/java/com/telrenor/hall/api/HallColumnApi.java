/*
 * Posts column requests to two activity endpoints. Each method serializes its bean with fastjson,
 * logs the JSON, wraps it in an OkHttp body typed by the shared mediaType field, and hands it to a
 * new ApiUtils.doPost together with the caller's listener. Neither method returns anything, so
 * results reach the caller only through apiListener.
 */
package com.telrenor.hall.api;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.telrenor.hall.bean.HallColumnRequestBean;
import com.telrenor.hall.bean.request.ColumeArticleTimeBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HallColumnApi {

    /**
     * Parsed once per instance and reused by both methods, so every body is declared as UTF-8
     * JSON.
     */
    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");

    public void GetHallColumn(Context context, HallColumnRequestBean mHallColumeRequestBean, ApiListener apiListener) {
        Log.e("==jsonRequest==", JSON.toJSON(mHallColumeRequestBean).toString());
        RequestBody requestBody = RequestBody.create(JSON.toJSON(mHallColumeRequestBean).toString(), mediaType);
        String url = "https://service.example/adaptor/activity/articleTimeSegmentList";
        ApiUtils apiUtil = new ApiUtils();
        apiUtil.doPost(context, url, requestBody, apiListener);

    }

    /**
     * 时间栏目
     */
    public void GetHallColumnTime(Context context, ColumeArticleTimeBean mColumeArticleTimeBean, ApiListener apiListener) {
        Log.e("==jsonRequest==", JSON.toJSON(mColumeArticleTimeBean).toString());
        // Same flow as GetHallColumn; only the bean type and the time-segment endpoint differ.
        RequestBody requestBody = RequestBody.create(JSON.toJSON(mColumeArticleTimeBean).toString(), mediaType);
        String url = "https://service.example/adaptor/activity/articleColumnTimeSegment";
        ApiUtils apiUtil = new ApiUtils();
        apiUtil.doPost(context, url, requestBody, apiListener);

    }
}
