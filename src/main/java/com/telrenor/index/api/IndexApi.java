/*
 * Wraps the index module's calls to the gateway: every method builds a request body and posts it
 * through a new ApiUtils, passing the caller's ApiListener along. Most bodies are a request bean
 * serialized to JSON with fastjson; some methods first build that bean themselves from a venue id
 * or an order number, and theorder2 sends fixed text. Methods that use doPostHeader also send the
 * client id stored in preferences and the device IMEI, plus a token where one is supplied or
 * stored. Apart from the shared media type, no state is kept between calls.
 */
package com.telrenor.index.api;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.beans.RecommendedClickRequestBean;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.index.beans.HistoryRouteBean;
import com.telrenor.index.beans.OrderDelectBean;
import com.telrenor.index.beans.request.ARCollectionRequestBean;
import com.telrenor.index.beans.request.CustomRouteRequestBean;
import com.telrenor.index.beans.request.DatabaserefreshBean;
import com.telrenor.index.beans.request.DeoderRequestBean;
import com.telrenor.index.beans.request.GetColumnBean;
import com.telrenor.index.beans.request.QueryRouteInfoRequestBean;
import com.telrenor.index.beans.request.QuestionnaireRequestBean;
import com.telrenor.index.beans.request.SelectSutraRouteRequestBean;
import com.telrenor.index.beans.request.VenueBookingRequestBean;
import com.telrenor.index.beans.request.VolunteerBannerRequestBean;
import com.telrenor.index.beans.request.VolunteerRecruitAndNewsCommitBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IndexApi {
    /**
     * Every request body in this class is created with this JSON, UTF-8 media type.
     */
    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");

    //问卷
    public void selectAppSurveyList(Context mContext, String mToken, QuestionnaireRequestBean requestBean, ApiListener apiListener) {
        // The stored client id goes to doPostHeader in the user-agent argument, next to the IMEI
        // and the caller's token.
        String userAgent = PreferencesUtils.getString(mContext, "clientId");
        String IMEI = GetForMessageUtils.getIMEI(mContext);//IMEI
        // fastjson turns the bean's properties into a JSON tree, and toString renders it as the
        // body text.
        String json = JSON.toJSON(requestBean).toString();
        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPostHeader(mContext, "https://museum-gateway.example/adaptor/appSurvey/selectAppSurveyList", userAgent, IMEI, mToken, requestBody, apiListener);
    }
    //问卷

    public void selectSiteList(Context mContext,VenueBookingRequestBean requestBean, ApiListener apiListener) {

        // Sent through plain doPost, so no client id, IMEI or token goes with this request.
        String json = JSON.toJSON(requestBean).toString();
        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPost(mContext, "https://museum-gateway.example/adaptor/siteSubscribe/siteList", requestBody, apiListener);
    }

    public void querySutraRouteList(Context mContext, SelectSutraRouteRequestBean requestBean, ApiListener apiListener) {

        // The same JSON is written to the log at error level before it is serialized again for the
        // body.
        Log.e("linye_request", JSON.toJSON(requestBean).toString());

        String json = JSON.toJSON(requestBean).toString();
        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPost(mContext, "https://museum-gateway.example/adaptor/routeApp/querySutraRouteList", requestBody, apiListener);
    }

    public void selectElementLabel(Context mContext, GetColumnBean requestBean, ApiListener apiListener) {
        // Unlike getColumnList, the caller builds the GetColumnBean here, so fields beyond the
        // venue id may be filled in.
        String json = JSON.toJSON(requestBean).toString();
        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPost(mContext, "https://museum-gateway.example/adaptor/route/info/selectElementLabel",requestBody, apiListener);
    }

    public void customRoute(Context mContext, String token, CustomRouteRequestBean requestBean, ApiListener apiListener) {
        String userAgent = PreferencesUtils.getString(mContext, "clientId");
        String IMEI = GetForMessageUtils.getIMEI(mContext);//IMEI
        String json = JSON.toJSON(requestBean).toString();
        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPostHeader(mContext, "https://museum-gateway.example/adaptor/routeApp/customRoute", userAgent, IMEI,token, requestBody, apiListener);
    }

    public void getColumnList(Context mContext, String venueID, ApiListener apiListener) {
        // Only the venue id is set on a fresh bean before it is serialized; the caller passes a
        // plain string.
        GetColumnBean requestBean = new GetColumnBean();
        requestBean.setVenueId(venueID);
        String json = JSON.toJSON(requestBean).toString();
        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPost(mContext, "https://museum-gateway.example/adaptor/activityCmsAppArticle/getcolumnList", requestBody, apiListener);
    }

    public void recruitNewsList(Context mContext, String venueID, ApiListener apiListener) {
        // Uses the same venue-id body as getColumnList, sent to the recruitment news list path.
        GetColumnBean requestBean = new GetColumnBean();
        requestBean.setVenueId(venueID);
        String json = JSON.toJSON(requestBean).toString();
        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPost(mContext, "https://museum-gateway.example/adaptor/myVolunteerController/recruitNewsList", requestBody, apiListener);
    }

    public void recruitAndNews(Context mContext, VolunteerRecruitAndNewsCommitBean requestBean, ApiListener apiListener) {
        // The caller's bean is serialized as given, with no headers added.
        String json = JSON.toJSON(requestBean).toString();
        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPost(mContext, "https://museum-gateway.example/adaptor/volunteerController/recruitAndNews", requestBody, apiListener);
    }

    public void volunteerNoticeTopList(Context mContext, VolunteerBannerRequestBean requestBean, ApiListener apiListener) {
        String json = JSON.toJSON(requestBean).toString();
        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPost(mContext, "https://museum-gateway.example/adaptor/appNotice/volunteerNoticeTopList", requestBody, apiListener);
    }


    //公告
    public void getNoticeName(Context mContext, String venueID, ApiListener apiListener) {
        // Uses the same venue-id body as getColumnList, sent to the notice-name path.
        GetColumnBean requestBean = new GetColumnBean();
        requestBean.setVenueId(venueID);
        String json = JSON.toJSON(requestBean).toString();
        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPost(mContext, "https://museum-gateway.example/adaptor/activityCmsAppArticle/getNoticeName", requestBody, apiListener);
    }
    //公告

    //经典路线列表
    public void queryClassicalRouteList(Context mContext, String venueID, ApiListener apiListener) {
        // Uses the same venue-id body again, sent to the classical route list path.
        GetColumnBean requestBean = new GetColumnBean();
        requestBean.setVenueId(venueID);
        String json = JSON.toJSON(requestBean).toString();
        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPost(mContext, "https://museum-gateway.example/adaptor/routeApp/queryClassicalRouteList", requestBody, apiListener);
    }

    public void theorder(Context mContext,String mToken,DeoderRequestBean request,ApiListener apiListener){

        // Posts to the same order-query path as orderInformation, but takes a DeoderRequestBean as
        // its body.
        String userAgent = PreferencesUtils.getString(mContext, "clientId");
        String IMEI = GetForMessageUtils.getIMEI(mContext);//IMEI
        String json = JSON.toJSON(request).toString();
        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPostHeader(mContext, "https://museum-gateway.example/adaptor/getTicketInfo/selectOrderListByConditions", userAgent, IMEI, mToken, requestBody, apiListener);

    }

    public void theorder2(Context mContext,ApiListener apiListener){

        // The token is read from preferences here, not from the caller, and defaults to an empty
        // string when none is stored.
        String mToken = PreferencesUtils.getString(mContext, "token", "");
        String userAgent = PreferencesUtils.getString(mContext, "clientId");
        String IMEI = GetForMessageUtils.getIMEI(mContext);//IMEI
        // The body is the fixed text shown, not a serialized bean, and this create overload takes
        // the media type first.
        RequestBody requestBody = RequestBody.create(mediaType,"I am Tester.");

        // Posted to the app login path with whatever token is stored, which may be empty.
        new ApiUtils().doPostHeader(mContext,"https://museum-gateway.example/adaptor/appLogin" , userAgent, IMEI, mToken, requestBody, apiListener);

    }

    //我的订单查询
    public void orderInformation(Context mContext,String mToken,SelectSutraRouteRequestBean requestBean,ApiListener apiListener){
        // Shares its path with theorder; only the request bean's type differs.
        String userAgent = PreferencesUtils.getString(mContext, "clientId");
        String IMEI = GetForMessageUtils.getIMEI(mContext);//IMEI
        String json = JSON.toJSON(requestBean).toString();
        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPostHeader(mContext, "https://museum-gateway.example/adaptor/getTicketInfo/selectOrderListByConditions", userAgent, IMEI, mToken, requestBody, apiListener);
    }
    //我的订单查询

    //删除订单
    public void orderDelect(Context mContext, String mToken, String orderNumber, ApiListener apiListener){
        String userAgent = PreferencesUtils.getString(mContext, "clientId");
        String IMEI = GetForMessageUtils.getIMEI(mContext);//IMEI
        // The order number is wrapped in an OrderDelectBean, so the body is a JSON object rather
        // than a bare string.
        OrderDelectBean requestBean = new OrderDelectBean();
        requestBean.setOrderNumber(orderNumber);
        String json = JSON.toJSON(requestBean).toString();
        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPostHeader(mContext, "https://museum-gateway.example/adaptor//getTicketInfo/removeOrderInfo", userAgent, IMEI, mToken, requestBody, apiListener);
    }
    //删除订单

    public void dataBaseRefre(Context mContext,String mToken, DatabaserefreshBean.RouteListBean  netPointList, ApiListener apiListener){

        String userAgent = PreferencesUtils.getString(mContext, "clientId");
        String IMEI = GetForMessageUtils.getIMEI(mContext);//IMEI
        // The route list bean itself becomes the body for the ticket date query.
        String json = JSON.toJSON(netPointList).toString();

        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPostHeader(mContext, "https://museum-gateway.example/adaptor/getTicketInfo/selectTicketDate", userAgent, IMEI, mToken, requestBody, apiListener);

    }

    //查询自定义路线
    public void queryCustomRouteList(Context mContext, String mToken, SelectSutraRouteRequestBean requestBean, ApiListener apiListener){
        String userAgent = PreferencesUtils.getString(mContext, "clientId");
        String IMEI = GetForMessageUtils.getIMEI(mContext);//IMEI
        // The route query bean is serialized and sent with the caller's token.
        String json = JSON.toJSON(requestBean).toString();
        RequestBody requestBody = RequestBody.create(json, mediaType);

        String string2 = JSON.toJSON(requestBean).toString();

        new ApiUtils().doPostHeader(mContext, "https://museum-gateway.example/adaptor/routeApp/queryCustomRouteList", userAgent, IMEI,mToken, requestBody, apiListener);
    }

    //修改自定义路线名字
    public void upDataRouteName(Context mContext,String mToken,HistoryRouteBean.RouteListBean diyRouteBean,ApiListener apiListener){

        String userAgent = PreferencesUtils.getString(mContext, "clientId");
        String IMEI = GetForMessageUtils.getIMEI(mContext);//IMEI
        // The whole route bean is serialized as the body, not just its name.
        String json = JSON.toJSON(diyRouteBean).toString();

        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPostHeader(mContext, "https://museum-gateway.example/adaptor/routeApp/updateDiyRouteName", userAgent, IMEI, mToken, requestBody, apiListener);


    }

    //删除自定义路线
    public void selectCustomRouteList(Context mContext,String mToken, HistoryRouteBean.RouteListBean route,ApiListener apiListener){
        String userAgent = PreferencesUtils.getString(mContext, "clientId");
        String IMEI = GetForMessageUtils.getIMEI(mContext);//IMEI
        // The route bean is posted to the route-removal path, whatever the method's name suggests.
        String json = JSON.toJSON(route).toString();

        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPostHeader(mContext, "https://museum-gateway.example/adaptor/routeApp/removeDiyRoute", userAgent, IMEI,mToken, requestBody, apiListener);
    }

    public void queryRouteInfo(Context mContext,String mToken,QueryRouteInfoRequestBean route,ApiListener apiListener){

        String userAgent = PreferencesUtils.getString(mContext, "clientId");
        String IMEI = GetForMessageUtils.getIMEI(mContext);//IMEI
        // The route info request bean is sent with the caller's token.
        String json = JSON.toJSON(route).toString();

        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPostHeader(mContext, "https://museum-gateway.example/adaptor/routeApp/queryRouteInfo", userAgent, IMEI, mToken, requestBody, apiListener);

    }

    //打卡点-路线接口
    public void punchCard(Context mContext, String mToken, RecommendedClickRequestBean requestBean, ApiListener apiListener){

        String userAgent = PreferencesUtils.getString(mContext, "clientId");
        String IMEI = GetForMessageUtils.getIMEI(mContext);//IMEI
        // The check-in request bean is serialized and posted with the caller's token.
        String json = JSON.toJSON(requestBean).toString();

        RequestBody requestBody = RequestBody.create(json, mediaType);

        new ApiUtils().doPostHeader(mContext, "https://museum-gateway.example/adaptor/routeApp/punchCard", userAgent, IMEI, mToken, requestBody, apiListener);

    }
    //打卡点-路线接口

    //AR 埋点采集
    public void arCollection(Context mContext,ARCollectionRequestBean requestBean, ApiListener apiListener) {
        String userAgent = PreferencesUtils.getString(mContext, "clientId");
        String IMEI = GetForMessageUtils.getIMEI(mContext);//IMEI
        String json = JSON.toJSON(requestBean).toString();
        RequestBody requestBody = RequestBody.create(json, mediaType);

        // This doPostHeader call takes no token argument, so only the client id and the IMEI go
        // with the body.
        new ApiUtils().doPostHeader(mContext, "https://museum-gateway.example/adaptor/buryingPointCollection/arCollection", userAgent, IMEI, requestBody, apiListener);
    }
}
