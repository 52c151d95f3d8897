/*
 * Posts an analytics point-collection bean as JSON to the adaptor's collection endpoint, logging
 * it first.
 */
package com.telrenor.common.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.lidroid.xutils.util.LogUtils;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BuryPointApi {
    public void buryPoint(Context context,BuryPointRequestBean buryPointRequestBean,ApiListener listener){
        MediaType type=MediaType.parse("application/json;charset=utf-8");
        RequestBody body=RequestBody.create(JSON.toJSON(buryPointRequestBean).toString(),type);
        ApiUtils apiUtils=new ApiUtils();
        LogUtils.e("===启动====启动ap444444444444444444444444");
        // getReqPointInfo() must return a non-null object, or this line throws
        // NullPointerException before the request is sent. Because it logs at error level, the
        // point data appears in the log on every call.
        LogUtils.e("=============requestBody:"+buryPointRequestBean.getReqPointInfo().toString());
        apiUtils.doPost(context, "https://api.example/adaptor/buryingPointCollection/collection",body,listener);
    }
}
