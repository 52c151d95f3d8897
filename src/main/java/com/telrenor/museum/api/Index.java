/*
 * Builds HTTP POST bodies and hands each one to ApiUtils.doPost along with the caller's Context
 * and ApiListener. Results come back through that listener, not as return values.
 */
package com.telrenor.museum.api;

import android.content.Context;

import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Index {

    /**
     * 测试接口
     */
    public void test(Context context, ApiListener apiListener) {
        // Form-encoded body; the params value carries its own JSON text, so its inner quotes are
        // escaped inside the Java literal.
        RequestBody requestBody = new FormBody.Builder()
                .add("username", "admin")
                .add("password", "YOUR_PASSWORD")
                .add("method", "ZAS.SMSSend")
                .add("params", "{\"Mobile\":\"13800000000\"}")
                .build();
        ApiUtils apiUtils = new ApiUtils();
        apiUtils.doPost(context, "http://203.0.113.10:8080/api/json", requestBody, apiListener);
    }

    /**
     * 获取主页相关数据
     */
    public void getIndex(Context context, String userId, String location, ApiListener apiListener) {
        // JSONObject.quote wraps each value in quotes and escapes it, so a userId or location
        // containing quotes or backslashes still gives valid JSON.
        RequestBody requestBody = RequestBody.create("{\"userId\":" + JSONObject.quote(userId) + ",\"location\":" + JSONObject.quote(location) + "}"
                , MediaType.parse("application/json;charset=utf-8"));
        ApiUtils apiUtils = new ApiUtils();
        apiUtils.doPost(context, "https://museum-api.example/adaptor/getIndex", requestBody, apiListener);
    }

}
