/*
 * Client for the points (credits) endpoints of the museum backend. Every method serializes its
 * request bean to JSON with fastjson and wraps it in an OkHttp RequestBody of type
 * application/json;charset=utf-8. It then posts that body through a new ApiUtils, together with a
 * fixed endpoint URL and the caller's ApiListener. The methods return nothing, so the response
 * reaches the caller only through that listener, and the class keeps no state between calls apart
 * from the media-type string. All methods except appQueryVenue read the client id from preferences
 * on every call and pass on the caller's token, so the caller must supply that token.
 */
package com.telrenor.common.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.beans.IntegralTwoCommitBean;
import com.telrenor.common.beans.me.AddIntegralCommitBean;
import com.telrenor.common.beans.me.IntegralCommitBean;
import com.telrenor.common.beans.me.IntegralDetailCommitBean;
import com.telrenor.common.beans.me.IntegralExchangeHistoryRequestBean;
import com.telrenor.common.beans.me.IntegralHeadRequestBean;
import com.telrenor.common.beans.me.IntegralSelectVenueRequestBean;
import com.telrenor.common.beans.me.IntegralTitleListQuestBean;
import com.telrenor.common.beans.me.LocationRequestBean;
import com.telrenor.common.beans.me.ReservationBean;
import com.telrenor.common.utils.GetForMessageUtils;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IntegralApi {

    /**
     * Shared by all methods, and each call parses it again with MediaType.parse. OkHttp uses the
     * charset it names to encode the JSON string into bytes.
     */
    private String mediaTypeStr = "application/json;charset=utf-8";

    /**
     * Posts an IntegralCommitBean to queryTotalCredicts; IntegralTask takes the same bean type but
     * posts it to queryCredictsTask.
     */
    public void IntegralTotal(Context context, String token, IntegralCommitBean integralCommitBean, ApiListener apiListener){
        // Read again on each call rather than cached, so a client id stored after this object was
        // created is still picked up; "" is passed as the default value.
        String clientId = PreferencesUtils.getString(context,"clientId","");
        ApiUtils apiUtils=new ApiUtils();
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        // JSON.toJSON maps the bean's properties to a JSON object whose toString() gives the
        // request text; the bean must not be null, because toString() is called directly on the
        // converted result.
        RequestBody requestBody = RequestBody.create(JSON.toJSON(integralCommitBean).toString(),mediaType);
        // doPostHeader sends clientId, the IMEI from GetForMessageUtils and the caller's token
        // along with the body. Every method in this class uses the same header set except
        // appQueryVenue.
        apiUtils.doPostHeader(context, "https://api.museum.example/adaptor/user/queryTotalCredicts", clientId, GetForMessageUtils.getIMEI(context),token,requestBody,apiListener);
    }

    /**
     * Same request shape as IntegralTotal, but with an IntegralDetailCommitBean posted to
     * queryCredictsDetailed.
     */
    public void IntegralDetail(Context context, String token, IntegralDetailCommitBean integralDetailCommitBean, ApiListener apiListener){
        String clientId = PreferencesUtils.getString(context,"clientId","");
        ApiUtils apiUtils=new ApiUtils();
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody requestBody = RequestBody.create(JSON.toJSON(integralDetailCommitBean).toString(),mediaType);
        apiUtils.doPostHeader(context, "https://api.museum.example/adaptor/user/queryCredictsDetailed", clientId, GetForMessageUtils.getIMEI(context),token,requestBody,apiListener);
    }

    public void IntegralTask(Context context, String token, IntegralCommitBean bean, ApiListener apiListener){
        String clientId = PreferencesUtils.getString(context,"clientId","");
        ApiUtils apiUtils=new ApiUtils();
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody requestBody = RequestBody.create(JSON.toJSON(bean).toString(),mediaType);
        apiUtils.doPostHeader(context, "https://api.museum.example/adaptor/user/queryCredictsTask", clientId, GetForMessageUtils.getIMEI(context),token,requestBody,apiListener);
    }

    /**
     * Posts the ReservationBean to the adaptor/appLogin path.
     */
    public void Reservation(Context context, String token, ReservationBean bean, ApiListener apiListener){
        String clientId = PreferencesUtils.getString(context,"clientId","");
        ApiUtils apiUtils=new ApiUtils();
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody requestBody = RequestBody.create(JSON.toJSON(bean).toString(),mediaType);
        apiUtils.doPostHeader(context, "https://api.museum.example/adaptor/appLogin", clientId, GetForMessageUtils.getIMEI(context),token,requestBody,apiListener);
    }

    /**
     * The bean is posted unchanged to modifyCredicts; this method adds no values of its own to it.
     */
    public void AddIntegral(Context context, String token, AddIntegralCommitBean requestBean, ApiListener apiListener){
        String clientId = PreferencesUtils.getString(context,"clientId","");
        ApiUtils apiUtils=new ApiUtils();
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody requestBody = RequestBody.create(JSON.toJSON(requestBean).toString(),mediaType);
        apiUtils.doPostHeader(context, "https://api.museum.example/adaptor/modifyCredicts", clientId, GetForMessageUtils.getIMEI(context),token,requestBody,apiListener);
    }

    /**
     * 积分兑换物品列表
     * @param context
     * @param token
     * @param bean
     * @param apiListener
     */
    public void appQueryCommodityList(Context context, String token, IntegralTwoCommitBean bean, ApiListener apiListener){
        String clientId = PreferencesUtils.getString(context,"clientId","");
        ApiUtils apiUtils=new ApiUtils();
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody requestBody = RequestBody.create(JSON.toJSON(bean).toString(),mediaType);
        apiUtils.doPostHeader(context, "https://api.museum.example/adaptor/commodityAPP/appQueryCommodityList", clientId, GetForMessageUtils.getIMEI(context),token,requestBody,apiListener);
    }

    /**
     * Sends the exchange-history bean under the same commodityAPP path as appQueryCommodityList
     * and appQueryVenue, but unlike appQueryVenue it includes the token headers.
     */
    public void appSellCommodityList(Context context, String token, IntegralExchangeHistoryRequestBean bean, ApiListener apiListener){
        String clientId = PreferencesUtils.getString(context,"clientId","");
        ApiUtils apiUtils=new ApiUtils();
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody requestBody = RequestBody.create(JSON.toJSON(bean).toString(),mediaType);
        apiUtils.doPostHeader(context, "https://api.museum.example/adaptor/commodityAPP/appSellCommodityList", clientId, GetForMessageUtils.getIMEI(context),token,requestBody,apiListener);
    }

    /**
     * 积分页面顶部积分头像和称号
     * @param context
     * @param token
     * @param bean
     * @param apiListener
     */
    public void selectIntegralTitleAPP(Context context, String token, IntegralHeadRequestBean bean, ApiListener apiListener){
        // The IntegralHeadRequestBean goes to the same integralTitleAPP controller path that
        // queryIntegralTitleListAPP uses.
        String clientId = PreferencesUtils.getString(context,"clientId","");
        ApiUtils apiUtils=new ApiUtils();
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody requestBody = RequestBody.create(JSON.toJSON(bean).toString(),mediaType);
        //积分称号
        apiUtils.doPostHeader(context, "https://api.museum.example/adaptor/integralTitleAPP/selectIntegralTitleAPP", clientId, GetForMessageUtils.getIMEI(context),token,requestBody,apiListener);

    }

    /**
     * 查询是否在场馆附近
     * @param context
     * @param token
     * @param bean
     * @param apiListener
     */
    public void selectLocation(Context context, String token, LocationRequestBean bean, ApiListener apiListener){
        // The LocationRequestBean is posted as it is to dictionary/isNearVenueHundred; the server
        // does the nearness check, and this method computes no distance.
        String clientId = PreferencesUtils.getString(context,"clientId","");
        ApiUtils apiUtils=new ApiUtils();
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody requestBody = RequestBody.create(JSON.toJSON(bean).toString(),mediaType);
        apiUtils.doPostHeader(context, "https://api.museum.example/adaptor/dictionary/isNearVenueHundred", clientId, GetForMessageUtils.getIMEI(context),token,requestBody,apiListener);
    }

    /**
     * 兑换物品获取场馆
     * @param context
     * @param bean
     * @param apiListener
     */
    public void appQueryVenue(Context context, IntegralSelectVenueRequestBean bean, ApiListener apiListener){
        // Uses plain doPost, so no clientId, IMEI or token is sent and the caller needs no token.
        ApiUtils apiUtils=new ApiUtils();
        // The bean is serialized the same way as in the header-carrying methods, so only the
        // headers differ.
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody requestBody = RequestBody.create(JSON.toJSON(bean).toString(),mediaType);
        //获取兑换物品场馆
        apiUtils.doPost(context, "https://api.museum.example/adaptor/commodityAPP/appQueryVenue",requestBody,apiListener);
    }

    /**
     * 积分称号列表
     * @param context
     * @param token
     * @param apiListener
     */
    public void queryIntegralTitleListAPP(Context context, String token, IntegralTitleListQuestBean bean, ApiListener apiListener){
        // Builds the same request as the other methods, with the steps in a different order and an
        // inline ApiUtils; the order has no effect because no step depends on another before the
        // post.
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        String clientId = PreferencesUtils.getString(context,"clientId","");
        RequestBody requestBody = RequestBody.create(JSON.toJSON(bean).toString(),mediaType);
        new ApiUtils().doPostHeader(context,"https://api.museum.example/adaptor/integralTitleAPP/queryIntegralTitleListAPP",clientId, GetForMessageUtils.getIMEI(context),token,requestBody,apiListener);
    }
}
