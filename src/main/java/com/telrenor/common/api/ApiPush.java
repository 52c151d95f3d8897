/*
 * Sends in-app message requests and a venue switch to the adaptor's push and dictionary endpoints.
 * This class's baseRequest takes a full URL and attaches the stored client id, device IMEI and
 * login token as headers; changeVenue alone posts without them. Some bodies come from a
 * PushRequest bean serialized by fastjson, and others are JSON strings built by concatenation.
 */
package com.telrenor.common.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.beans.PushRequest;
import com.telrenor.common.utils.GetForMessageUtils;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApiPush {
    private String mediaTypeStr = "application/json;charset=utf-8";



    /**
     * A missing clientId or token preference is sent as an empty string. The url must be absolute,
     * because nothing is put in front of it.
     */
    private void baseRequest(Context context, String url, String json, ApiListener listener) {
        String clientId = PreferencesUtils.getString(context, "clientId", "");
        String imei = GetForMessageUtils.getIMEI(context);
        String token = PreferencesUtils.getString(context,"token","");
        RequestBody requestBody = RequestBody.create(json, MediaType.parse(mediaTypeStr));
        new ApiUtils().doPostHeader(context, url, clientId, imei,token, requestBody, listener);
    }

    //站内信信息拉取
    public void innerMsgQuery(Context context, String requestType, String user, String interfaceType, int page, int size, ApiListener listener){
        // page and size are copied into the bean as given, with no range checks.
        PushRequest pushRequest=new PushRequest();

        pushRequest.setInterfaceType(interfaceType);
        pushRequest.setPage(page);
        pushRequest.setRequestType(requestType);
        pushRequest.setUserId(user);
        pushRequest.setSize(size);


        baseRequest(context, "https://api.example/adaptor/push/innerMsgQuery", JSON.toJSON(pushRequest).toString(),listener);
    }

    //删除站内信
    public void innerMsgDel(Context context, String requestType, String user, String interfaceType,  ApiListener listener){
        // The value sent as pushId comes from the parameter named user, not from a user id field.
        String requestBody = "{\"requestType\":\"" + requestType + "\",\"interfaceType\":\"" + interfaceType + "\",\"pushId\":\"" + user+ "\"}";
        baseRequest(context, "https://api.example/adaptor/push/innerMsgDel", requestBody,listener);
    }

    //清空站内信已读消息
    public void innerReadMsgDel(Context context, String requestType, String interfaceType, String user,  ApiListener listener){
        // The parameter order differs from the neighbouring methods: interfaceType comes before
        // user, and user is sent as userId.
        String requestBody = "{\"interfaceType\":\"" + interfaceType + "\",\"requestType\":\"" + requestType + "\",\"userId\":\"" + user+ "\"}";
        baseRequest(context, "https://api.example/adaptor/push/innerReadMsgDel", requestBody,listener);
    }

    //站内信已读未读状态修改
    public void innerMsgReadunread(Context context, String requestType, String user, String interfaceType, String flag, ApiListener listener){
        // As in innerMsgDel, user fills pushId, and flag is sent as the status field.
        String requestBody = "{\"requestType\":\"" + requestType + "\",\"interfaceType\":\"" + interfaceType + "\",\"pushId\":\"" + user+ "\",\"status\":\"" + flag+ "\"}";
        baseRequest(context, "https://api.example/adaptor/push/innerMsgReadunread", requestBody,listener);
    }

    //前端进行红点渲染
    public void innerUnreadMsgFlag(Context context, String requestType, String user, String interfaceType,  ApiListener listener){
        // Same bean as innerMsgQuery, but with no page or size set.
        PushRequest pushRequest=new PushRequest();


        pushRequest.setInterfaceType(interfaceType);

        pushRequest.setRequestType(requestType);
        pushRequest.setUserId(user);


        baseRequest(context, "https://api.example/adaptor/push/unReadMsgFlag", JSON.toJSON(pushRequest).toString(),listener);
    }
    //切换场馆
    public void changeVenue(Context context, String areaName, String longitude, String latitude, ApiListener listener){
        // Longitude and latitude are sent as JSON strings, not numbers. The call uses doPost, so
        // no client id, IMEI or token header goes with it.
        String requestBody = "{\"areaName\":\"" + areaName + "\",\"longitude\":\"" + longitude + "\",\"latitude\":\"" + latitude+"\"}";
        MediaType type=MediaType.parse(mediaTypeStr);
        RequestBody body=RequestBody.create(requestBody,type);
        ApiUtils apiUtils=new ApiUtils();
        apiUtils.doPost(context, "https://api.example/adaptor/dictionary/venueentrySwitch",body,listener);
    }
}
