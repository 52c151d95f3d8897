/*
 * Sends the app's volunteer requests to the backend as JSON POSTs. Most methods turn their request
 * bean into JSON text with fastjson, wrap it in an OkHttp RequestBody of type
 * application/json;charset=utf-8, and hand it with the caller's token and ApiListener to a new
 * ApiUtils instance; AreaCodeSelect sends an empty body instead. Eight methods go through
 * doPostHeader, which also carries the clientId read from preferences and the device IMEI, while
 * the other five use doPost with only the token. Nothing is returned: the outcome reaches the
 * caller only through the ApiListener, and the only instance state is the two fixed media-type
 * fields.
 */
package com.telrenor.me.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.bean.commit.CancelServiceCommitBean;
import com.telrenor.me.bean.commit.ReqInfoRequestBean;
import com.telrenor.me.bean.commit.VolunteerInfoBean;
import com.telrenor.me.bean.commit.VolunteerReservedCommitBean;
import com.telrenor.me.bean.commit.VolunteerSelectServiceCommitBean;
import com.telrenor.me.bean.commit.VolunteerServiceAndTrainCommitBean;
import com.telrenor.me.bean.commit.VolunteerServiceListCommitBean;
import com.telrenor.me.bean.commit.VolunteerServiceRequestBean;
import com.telrenor.me.bean.commit.VolunteerSeviceCancelRequestBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VolunteerApi {

    /**
     * Type string re-parsed inside the first four request methods; it matches the value behind the
     * mediaType field, so both routes set the same content type.
     */
    private String mediaTypeStr = "application/json;charset=utf-8";

    /**
     * Parsed once per instance and shared by the later request methods that do not build their own
     * MediaType.
     */
    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");

    //我的服务
    public void VolunteerSelectService(final Context context, String token, VolunteerSelectServiceCommitBean volunteerServiceCommitBean, ApiListener apiListener) {
        // Read fresh on every call; when no clientId has been saved the lookup falls back to an
        // empty string, which is still sent.
        String clientId = PreferencesUtils.getString(context,"clientId","");
        // The IMEI is fetched per request so each call carries the device identifier alongside the
        // clientId.
        String imei =  GetForMessageUtils.getIMEI(context);
        // This local variable shadows the field of the same name; both hold the same JSON type.
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        // toJSON turns the bean into a JSON structure whose keys come from the bean's properties,
        // and toString gives the text that becomes the request body.
        RequestBody body = RequestBody.create(JSON.toJSON(volunteerServiceCommitBean).toString(), mediaType);
        // doPostHeader sends clientId, IMEI and token together with the body; the response or
        // failure is delivered to apiListener, so callers get no result from this method itself.
        new ApiUtils().doPostHeader(
                context,
                "https://api.example/adaptor/volunteer/selectAppServiceByConditions",
                clientId,
                imei,
                token,
               body,
                apiListener);
    }

    /*
    志愿者首页
     */
    public void MyVolunteer(final Context context, String token, ReqInfoRequestBean reqInfoBean, ApiListener apiListener) {
        String clientId = PreferencesUtils.getString(context,"clientId","");
        String imei =  GetForMessageUtils.getIMEI(context);
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody body = RequestBody.create(JSON.toJSON(reqInfoBean).toString(), mediaType);
        new ApiUtils().doPostHeader(
                context,
                "https://api.example/adaptor/volunteer/volunteerHomePageInfo",
                clientId,
                imei,
                token,
                body,
                apiListener);
    }

    /*
    志愿者服务历史查询
    */
    public void SelectMyServiceHistory(final Context context, String token, VolunteerServiceRequestBean reqInfoBean, ApiListener apiListener) {
        String clientId = PreferencesUtils.getString(context,"clientId","");
        String imei =  GetForMessageUtils.getIMEI(context);
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody body = RequestBody.create(JSON.toJSON(reqInfoBean).toString(), mediaType);
        new ApiUtils().doPostHeader(
                context,
                "https://api.example/adaptor/volunteer/selectMyServiceHistory",
                clientId,
                imei,
                token,
                body,
                apiListener);
    }


    /*
    志愿者服务取消
   */
    public void VolunteerServiceCancel(final Context context, String token, VolunteerSeviceCancelRequestBean cancelRequestBean, ApiListener apiListener) {
        String clientId = PreferencesUtils.getString(context,"clientId","");
        String imei =  GetForMessageUtils.getIMEI(context);
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody body = RequestBody.create(JSON.toJSON(cancelRequestBean).toString(), mediaType);
        new ApiUtils().doPostHeader(
                context,
                "https://api.example/adaptor/volunteer/volunteerServiceCancel",
                clientId,
                imei,
                token,
                body,
                apiListener);
    }




    /*
    行政区码查询
     */
    public void AreaCodeSelect(final Context context, String token, ApiListener apiListener) {
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // An empty string yields a zero-length body, since the area-code lookup takes no
        // parameters from the caller.
        RequestBody body = RequestBody.create("", mediaType);
        // Plain doPost: only the token travels with the request, unlike the header variant used by
        // most other methods here.
        new ApiUtils().doPost(
                context,
                "https://api.example/adaptor/dictionary/areaCodeSelect",
                token,
                body,
                apiListener);
    }


    /**
     * 查询志愿服务
     */
    public void allVolunteerInfoList(Context context, String token, VolunteerInfoBean volunteerInfoBean, ApiListener apiListener){
        String clientId = PreferencesUtils.getString(context,"clientId","");
        String imei =  GetForMessageUtils.getIMEI(context);
        // Reuses the instance-level mediaType instead of parsing the type string again.
        RequestBody body = RequestBody.create(JSON.toJSON(volunteerInfoBean).toString(), mediaType);
        new ApiUtils().doPostHeader(
                context,
                "https://api.example/adaptor/myVolunteerController/allVolunteerInfoList",
                clientId,
                imei,
                token,
                body,
                apiListener);
    }

    /**
     * 查询志愿培训
     */
    public void allVolunteerInfoSTList(Context context, String token, VolunteerServiceListCommitBean listCommitBean, ApiListener apiListener){
        String clientId = PreferencesUtils.getString(context,"clientId","");
        String imei =  GetForMessageUtils.getIMEI(context);
        RequestBody body = RequestBody.create(JSON.toJSON(listCommitBean).toString(), mediaType);
        new ApiUtils().doPostHeader(
                context,
                "https://api.example/adaptor/myVolunteerController/allVolunteerInfoSTList",
                clientId,
                imei,
                token,
                body,
                apiListener);
    }


    /**
     * 查询预约中的服务
     */
    public void reservedSceneList(Context context, String token, VolunteerReservedCommitBean commitBean, ApiListener apiListener){
        // The reserved-list and withdrawal calls use doPost, so no clientId or IMEI is attached to
        // them.
        RequestBody body = RequestBody.create(JSON.toJSON(commitBean).toString(), mediaType);
        new ApiUtils().doPost(
                context,
                "https://api.example/adaptor/bigVolunteerAppServiceInfo/reservedSceneList",
                token,
                body,
                apiListener);
    }

    /**
     * 查询预约中的培训
     */
    public void reservedServiceAndTrainList(Context context, String token, VolunteerReservedCommitBean commitBean, ApiListener apiListener){
        RequestBody body = RequestBody.create(JSON.toJSON(commitBean).toString(), mediaType);
        new ApiUtils().doPost(
                context,
                "https://api.example/adaptor/bigVolunteerAppServiceInfo/reservedServiceAndTrainList",
                token,
                body,
                apiListener);
    }

    /**
     * 撤销服务
     */
    public void cancelScene(Context context, String token, CancelServiceCommitBean commitBean, ApiListener apiListener){
        // cancelScene and changeOrderStatus accept the same CancelServiceCommitBean and differ
        // only in the endpoint they post to.
        RequestBody body = RequestBody.create(JSON.toJSON(commitBean).toString(), mediaType);
        new ApiUtils().doPost(
                context,
                "https://api.example/adaptor/bigVolunteerAppServiceInfo/cancelScene",
                token,
                body,
                apiListener);
    }


    /**
     * 撤销培训
     */
    public void changeOrderStatus(Context context, String token, CancelServiceCommitBean commitBean, ApiListener apiListener){
        // Training withdrawal posts to the myVolunteerTrain path rather than the
        // bigVolunteerAppServiceInfo path used by cancelScene.
        RequestBody body = RequestBody.create(JSON.toJSON(commitBean).toString(), mediaType);
        new ApiUtils().doPost(
                context,
                "https://api.example/adaptor/myVolunteerTrain/changeOrderStatus",
                token,
                body,
                apiListener);
    }


    /**
     * 服务和培训记录
     */
    public void serviceInfoAndTrainInfoList(Context context, String token, VolunteerServiceAndTrainCommitBean commitBean, ApiListener apiListener){
        String clientId = PreferencesUtils.getString(context,"clientId","");
        String imei =  GetForMessageUtils.getIMEI(context);
        // Goes through doPostHeader again, so this record query is sent with clientId and IMEI
        // like the home-page and history calls.
        RequestBody body = RequestBody.create(JSON.toJSON(commitBean).toString(), mediaType);
        new ApiUtils().doPostHeader(
                context,
                "https://api.example/adaptor/bigVolunteerAppServiceInfo/serviceInfoAndTrainInfoList",
                clientId,
                imei,
                token,
                body,
                apiListener);
    }


    /**
     * 取消服务或者培训的结果
     */
    public void queryVolunteerCancel(Context context, String token, VolunteerServiceListCommitBean commitBean, ApiListener apiListener){
        String clientId = PreferencesUtils.getString(context,"clientId","");
        String imei =  GetForMessageUtils.getIMEI(context);
        // Takes the same VolunteerServiceListCommitBean as allVolunteerInfoSTList; only the target
        // endpoint differs.
        RequestBody body = RequestBody.create(JSON.toJSON(commitBean).toString(), mediaType);
        new ApiUtils().doPostHeader(
                context,
                "https://api.example/adaptor/myVolunteerController/queryVolunteerCancel",
                clientId,
                imei,
                token,
                body,
                apiListener);
    }

}
