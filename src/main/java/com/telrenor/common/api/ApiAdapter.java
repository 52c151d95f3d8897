/*
 * Builds JSON request bodies for the app's adaptor endpoints, posts them, and hands each server
 * reply to the caller's listener. Most methods fill a request bean, often with a nested ReqInfo
 * block, serialize it with fastjson and pass the string to baseRequest. baseRequest adds the
 * stored client id, device IMEI and login token as headers. Other methods post straight through
 * ApiUtils or ApiUtils2 without those headers, and a few write the JSON text by hand. Area code
 * and user id are read from shared preferences at call time, so each call uses whatever was last
 * stored there.
 */
package com.telrenor.common.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.beans.AdapterBean;
import com.telrenor.common.beans.AdapterRequest;
import com.telrenor.common.beans.AddUserNumRequest;
import com.telrenor.common.beans.AreaPVRequestBean;
import com.telrenor.common.beans.GetMapByBussinessBean;
import com.telrenor.common.beans.ProvinceRequestBean;
import com.telrenor.common.beans.QueryLikeState;
import com.telrenor.common.beans.RecordExhibitsNumRequestBean;
import com.telrenor.common.beans.SelectHomeReportBean;
import com.telrenor.common.beans.StarCollectionRequestBean;
import com.telrenor.common.beans.UserCityHistoryBean;
import com.telrenor.common.beans.me.IntegralCommitBean;
import com.telrenor.common.beans.me.MyActivityCommitBean;
import com.telrenor.common.beans.me.VolunteerCommitBean;
import com.telrenor.common.utils.GetForMessageUtils;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiListener2;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.https.ApiUtils2;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApiAdapter {
    /**
     * Content type for every body built here. It is also parsed once into mediaType, which the
     * later bean-based methods reuse instead of parsing it again.
     */
    private String mediaTypeStr = "application/json;charset=utf-8";
    MediaType mediaType = MediaType.parse(mediaTypeStr);

    /**
     * Common path for calls that carry headers: url is a relative path appended to the adaptor
     * base. A missing clientId or token preference becomes an empty string rather than an error,
     * so a device without a stored id or login still sends the request, just with blank headers.
     */
    private void baseRequest(Context context, String url, String json, ApiListener listener) {
        String key = PreferencesUtils.getString(context, "clientId", "");
        String mIMEI = GetForMessageUtils.getIMEI(context);
        String token = PreferencesUtils.getString(context,"token","");
        MediaType MEDIA_TYPE = MediaType.parse(mediaTypeStr);
        RequestBody requestBody = RequestBody.create(json, MEDIA_TYPE);
        ApiUtils apiUtils = new ApiUtils();
        apiUtils.doPostHeader(context, "https://api.example/adaptor/" + url, key, mIMEI, token, requestBody, listener);
    }

    /**
     * The caller's requestId goes into the top-level venueId field, and the ReqInfo user and
     * password are blank. Location falls back to "000000" when no areaCode has been saved, and
     * userId falls back to an empty string.
     */
    public void getBanner(Context context,String requestType,String interfaceType, String requestId, String contentType ,ApiListener listener) {
        AdapterRequest adapterRequest = new AdapterRequest();
        AdapterRequest.ReqInfoBean reqInfoBean = new AdapterRequest.ReqInfoBean();
        reqInfoBean.setInterfaceType(interfaceType);
        reqInfoBean.setUser("");
        reqInfoBean.setPasswd("");
        reqInfoBean.setRequestType(requestType);
        adapterRequest.setReqInfo(reqInfoBean);
        adapterRequest.setLocation(PreferencesUtils.getString(context, "areaCode","000000"));
        adapterRequest.setVenueId(requestId);
        adapterRequest.setUserId(PreferencesUtils.getString(context,"userId",""));
        adapterRequest.setContentType(contentType);
        // fastjson turns the bean into a JSONObject whose toString gives the body; every
        // bean-based method below repeats this serialize-then-stringify step.
        String jsonString = JSON.toJSON(adapterRequest).toString();
        baseRequest(context,"mainbanner",jsonString,listener);
    }

    //智能导览
    public void getVenues(Context context,String requestType, String interfaceType, ApiListener listener){
        AdapterRequest adapterRequest = new AdapterRequest();
        AdapterRequest.ReqInfoBean reqInfoBean = new AdapterRequest.ReqInfoBean();
        reqInfoBean.setRequestType(requestType);
        // Unlike getBanner, the user id is stored inside ReqInfo rather than at the top level, and
        // no venue id or content type is sent.
        reqInfoBean.setUserId(PreferencesUtils.getString(context,"userId",""));
        reqInfoBean.setInterfaceType(interfaceType);
        adapterRequest.setLocation(PreferencesUtils.getString(context, "areaCode","000000"));
        adapterRequest.setReqInfo(reqInfoBean);
        String jsonString = JSON.toJSON(adapterRequest).toString();
        baseRequest(context,"recVenues",jsonString,listener);

    }


    //首页获取各场馆tab
    public void getIndex(Context mContext, String tag, ApiListener mListener, String... requestParams) {
        // requestParams must hold at least four values, in the order requestType, interfaceType,
        // venueId, contentType; fewer throws ArrayIndexOutOfBoundsException before anything is
        // sent. For example ("A", "B", "v1", "C") sends venueId "v1" both inside ReqInfo and at
        // the top level. The tag argument is the endpoint path given to baseRequest.
        AdapterRequest adapterRequest = new AdapterRequest();
        AdapterRequest.ReqInfoBean reqInfoBean = new AdapterRequest.ReqInfoBean();
        reqInfoBean.setRequestType(requestParams[0]);
        // Here the stored user id goes into the ReqInfo user field, not a userId field.
        reqInfoBean.setUser(PreferencesUtils.getString(mContext,"userId",""));
        reqInfoBean.setPasswd("");
        reqInfoBean.setInterfaceType(requestParams[1]);
        reqInfoBean.setVenueId(requestParams[2]);
        adapterRequest.setLocation(PreferencesUtils.getString(mContext, "areaCode","000000"));
        adapterRequest.setContentType(requestParams[3]);
        adapterRequest.setVenueId(requestParams[2]);
        adapterRequest.setRoutine("0");
        adapterRequest.setReqInfo(reqInfoBean);
        String jsonString = JSON.toJSON(adapterRequest).toString();
        baseRequest(mContext, tag, jsonString, mListener);
    }


    /**
     * Writes the JSON by hand and posts with doPost to a full URL, so none of the clientId, IMEI
     * or token headers that baseRequest adds are sent.
     */
    public void queryProperty(Context context, String requestType, String user, String interfaceType, String codeType, ApiListener listener) {
        MediaType type = MediaType.parse(mediaTypeStr);
        RequestBody body = RequestBody.create("{\"ReqInfo\":{\"requestType\":\"" + requestType + "\",\"user\":\"" + user + "\",\"interfaceType\":\"" + interfaceType + "\"},\"codeType\":\"" + codeType + "\"}", type);
        ApiUtils apiUtils = new ApiUtils();
        apiUtils.doPost(context, "https://api.example/adaptor/queryProperty", body, listener);
    }


    // 获取省市区
    public void selectAreaByVenue(Context context, String type, ApiListener listener) {
        // Sends a fixed request with an empty province code, all-zero paging and a ReqInfo whose
        // only non-empty field is requestType "q"; only the type argument varies between calls.
        ProvinceRequestBean bean = new ProvinceRequestBean();
        bean.setProvinceCode("");
        ProvinceRequestBean.PageInfoBean pageInfoBean = new ProvinceRequestBean.PageInfoBean();
        pageInfoBean.setCurrentPage(0);
        pageInfoBean.setPageSize(0);
        pageInfoBean.setTotalCount(0);
        pageInfoBean.setTotalPage(0);
        bean.setPageInfo(pageInfoBean);
        ProvinceRequestBean.ReqInfoBean reqInfoBean = new ProvinceRequestBean.ReqInfoBean();
        reqInfoBean.setAdminId("");
        reqInfoBean.setInterfaceType("");
        reqInfoBean.setPassword("");
        reqInfoBean.setRequestType("q");
        reqInfoBean.setUserId("");
        reqInfoBean.setUserName("");
        bean.setReqInfo(reqInfoBean);
        bean.setType(type);
        baseRequest(context, "dictionary/selectAreaByVenue", JSON.toJSON(bean).toString(), listener);
    }

    /**
     * Posts the caller's bean as-is through the doPostHeader overload that takes a client id and
     * IMEI but no token, so unlike baseRequest no login token header is sent.
     */
    public void userCityHistory(Context context, UserCityHistoryBean data,ApiListener listener) {
        String key = PreferencesUtils.getString(context, "clientId", "");
        String mIMEI = GetForMessageUtils.getIMEI(context);
        MediaType MEDIA_TYPE = MediaType.parse(mediaTypeStr);
        RequestBody requestBody = RequestBody.create(JSON.toJSON(data).toString(),MEDIA_TYPE);
        ApiUtils apiUtils = new ApiUtils();
        apiUtils.doPostHeader(context, "https://api.example/adaptor/"+"venueEntryInfo/userCityHistory",key ,mIMEI ,requestBody, listener);
    }

    // 获取城市用户数
    public void getAreaPV(Context context, ApiListener listener) {
        AreaPVRequestBean bean = new AreaPVRequestBean();
        AreaPVRequestBean.ReqInfoBean reqInfoBean = new AreaPVRequestBean.ReqInfoBean();
        reqInfoBean.setInterfaceType("q");
        reqInfoBean.setPasswd("");
        reqInfoBean.setRequestType("");
        reqInfoBean.setUser("");
        bean.setReqInfo(reqInfoBean);
        AreaPVRequestBean.DataBean dataBean = new AreaPVRequestBean.DataBean();
        // cityNum is fixed at 5. The serial number is the current time in milliseconds written as
        // a decimal string, such as "1234567890123", so two calls in the same millisecond share
        // one serial number.
        dataBean.setCityNum(5);
        dataBean.setSerialNumber(System.currentTimeMillis() + "");
        bean.setData(dataBean);
        baseRequest(context, "chinasatm/getAreaPV", JSON.toJSON(bean).toString(), listener);
    }



    //本地搜索
    public void search(Context mContext, String requestType, String user, String interfaceType, String userId, String contentType, String text, String searchContent, String venueId, ApiListener mListener) {
        AdapterRequest adapterRequest = new AdapterRequest();
        AdapterRequest.ReqInfoBean reqInfoBean = new AdapterRequest.ReqInfoBean();
        reqInfoBean.setRequestType(requestType);
        reqInfoBean.setPasswd("");
        reqInfoBean.setUser(user);
        reqInfoBean.setInterfaceType(interfaceType);

        // The area code goes under zoneno, not location as in getBanner and getVenues, with the
        // same "000000" default.
        adapterRequest.setZoneno(PreferencesUtils.getString(mContext, "areaCode","000000"));
        adapterRequest.setUserId(userId);
        adapterRequest.setText(text);
        adapterRequest.setVenueId(venueId);
        adapterRequest.setContentType(contentType);
        adapterRequest.setReqInfo(reqInfoBean);
        baseRequest(mContext,"search/localsearch",JSON.toJSON(adapterRequest).toString(),mListener);
    }


    //逛馆列表
    public void strollPavilion(Context mContext, String requestType, String user, String interfaceType, String searchContent, String clientId,ApiListener mListener) {
        // Reads the separate areaCodePlay preference, so this zone can differ from the areaCode
        // used by the other methods. isOld and searchFlag are always "1".
        AdapterBean adapterBean = new AdapterBean();
        AdapterBean.ReqInfoBean reqInfoBean = new AdapterBean.ReqInfoBean();
        reqInfoBean.setRequestType(requestType);
        reqInfoBean.setUser(user);
        reqInfoBean.setInterfaceType(interfaceType);
        adapterBean.setIsOld("1");
        adapterBean.setZoneno(PreferencesUtils.getString(mContext, "areaCodePlay", "000000"));
        adapterBean.setReqInfo(reqInfoBean);
        adapterBean.setSearchContent(searchContent);
        adapterBean.setSearchFlag("1");
        baseRequest(mContext,"strollPavilion",JSON.toJSON(adapterBean).toString(),mListener);
    }


    //获取场馆发布信息
    public void getVenueFormalPublish(Context mContext, String venueId, ApiListener mListener) {
        // The body is a RequesBean holding only the venue id, with no ReqInfo block.
        AdapterRequest.RequesBean adapterBean = new AdapterRequest.RequesBean();
        adapterBean.setVenueId(venueId);
        baseRequest(mContext,"getVenueFormalPublish",JSON.toJSON(adapterBean).toString(),mListener);

    }

    ///查询用户是否点赞
    public void queryLisksState(Context mContext, String contentId, String userId, ApiListener mListener) {
        // Sends only contentId, userId and a ReqInfo whose interfaceType is "q".
        QueryLikeState queryLikeState=new QueryLikeState();
        QueryLikeState.ReqInfoBean reqInfoBean =new QueryLikeState.ReqInfoBean();
        reqInfoBean.setInterfaceType("q");
        queryLikeState.setContentId(contentId);
        queryLikeState.setUserId(userId);
        queryLikeState.setReqInfo(reqInfoBean);
        baseRequest(mContext,"queryLisksState",JSON.toJSON(queryLikeState).toString(),mListener);
    }

    //点赞收藏接口
    public void starCollection(Context mContext, String contentId, String contentType, String userId, String operateType, String isComment, String status, ApiListener mListener) {
        // Each string argument is copied into the bean unchanged, and operateType, isComment and
        // status are forwarded without any checks.
        StarCollectionRequestBean starCollectionRequestBean=new StarCollectionRequestBean();

        StarCollectionRequestBean.ReqInfoBean reqInfoBean=new StarCollectionRequestBean.ReqInfoBean();
        reqInfoBean.setInterfaceType("q");

        starCollectionRequestBean.setContentId(contentId);
        starCollectionRequestBean.setIsComment(isComment);
        starCollectionRequestBean.setContentType(contentType);
        starCollectionRequestBean.setUserId(userId);
        starCollectionRequestBean.setOperateType(operateType);
        starCollectionRequestBean.setStatus(status);
        starCollectionRequestBean.setReqInfo(reqInfoBean);
        baseRequest(mContext,"starCollection",JSON.toJSON(starCollectionRequestBean).toString(),mListener);
    }


    //科普图表
    public void HallChart(Context context, String requestType, String user, String interfaceType, String venueId, String userId, ApiListener listener) {
        // Builds the JSON by hand with the key "InterfaceType" capitalised, unlike the
        // "interfaceType" key in queryProperty. It adds routine "0" and posts without the
        // baseRequest headers.
        MediaType type=MediaType.parse(mediaTypeStr);
        RequestBody body=RequestBody.create("{\"ReqInfo\": {\"requestType\":\""+requestType+"\",\"user\":\""+user+"\",\"InterfaceType\":\""+interfaceType+"\"},\"userId\":\""+userId+"\",\"venueId\":\""+venueId+"\",\"routine\":\"0\"}",type);
        ApiUtils apiUtils=new ApiUtils();
        apiUtils.doPost(context, "https://api.example/adaptor/scienceChart",body,listener);
    }

    /**
     * Goes through ApiUtils2 and reports to an ApiListener2. The caller's url is passed to
     * ApiUtils2.doPost next to the fixed forward path, not appended to it.
     */
    public void ForwardVolunteer(Context Context, String url, VolunteerCommitBean bean,ApiListener2 listener){
        MediaType MEDIA_TYPE = MediaType.parse(mediaTypeStr);
        RequestBody requstBody = RequestBody.create(JSON.toJSON(bean).toString(), MEDIA_TYPE);
        ApiUtils2 apiUtil = new ApiUtils2();

        apiUtil.doPost(Context, "https://api.example/adaptor/forward/volunteer", requstBody, url, listener);
    }

    /**
     * Same flow as ForwardVolunteer, but it serializes an integral bean and posts to the user
     * forward path.
     */
    public void ForwardUser(Context Context, String url, IntegralCommitBean bean,ApiListener2 listener){
        MediaType MEDIA_TYPE = MediaType.parse(mediaTypeStr);
        RequestBody requstBody = RequestBody.create(JSON.toJSON(bean).toString(), MEDIA_TYPE);
        ApiUtils2 apiUtil = new ApiUtils2();

        apiUtil.doPost(Context, "https://api.example/adaptor/forward/user", requstBody, url, listener);
    }

    //是否参与活动
    public void  ForwardActivity(Context Context,  MyActivityCommitBean bean,ApiListener listener){
        // Uses plain ApiUtils and ApiListener, with no extra url argument and no identity headers.
        MediaType MEDIA_TYPE = MediaType.parse(mediaTypeStr);
        RequestBody requstBody = RequestBody.create(JSON.toJSON(bean).toString(), MEDIA_TYPE);
        ApiUtils apiUtil = new ApiUtils();

        apiUtil.doPost(Context, "https://api.example/adaptor/forward/activity", requstBody,listener);
    }

    //获取体验报告首页接口
    public void selectReportAppHomeInfo(Context context, SelectHomeReportBean selectReportHomeInfoBean,ApiListener listener){
        // This method, recordArExhibitsVisit and getMapByBussinessType each serialize the caller's
        // bean with the shared mediaType field and post it without the client id, IMEI or token
        // headers.
        RequestBody requstBody = RequestBody.create(JSON.toJSON(selectReportHomeInfoBean).toString(),mediaType);
        ApiUtils apiUtil = new ApiUtils();
        apiUtil.doPost(context, "https://api.example/adaptor/chinasatm/experienceReport/selectReportAppHomeInfo",requstBody,listener);
    }

    //--------------------------------------自助导览-----------------------------------
    /**
     *  描述：记录AR展品访问记录
     *
     */
    public void recordArExhibitsVisit(Context context, RecordExhibitsNumRequestBean selectReportHomeInfoBean,ApiListener listener){
        RequestBody requstBody = RequestBody.create(JSON.toJSON(selectReportHomeInfoBean).toString(),mediaType);
        ApiUtils apiUtil = new ApiUtils();
        apiUtil.doPost(context, "https://api.example/adaptor/exhibits/recordArExhibitsVisit",requstBody,listener);
    }
    //--------------------------------------自助导览结束-----------------------------------

    //根据业务类型获取地图资源
    public void getMapByBussinessType(Context context,GetMapByBussinessBean getMapByBussinessBean,ApiListener listener){
        RequestBody requstBody = RequestBody.create(JSON.toJSON(getMapByBussinessBean).toString(),mediaType);
        ApiUtils apiUtil = new ApiUtils();
        apiUtil.doPost(context, "https://api.example/adaptor/dictionary/getMapByBussinessType",requstBody,listener);
    }


    //获取阿里云访问凭证
    public void getAliCloudAccessToken(Context context, String videoIds, ApiListener listener) {
        // Uses the two-argument PreferencesUtils.getString, so a missing clientId falls back to
        // that helper's default instead of the empty string used in baseRequest. videoIds is
        // passed in the header position where baseRequest passes the token.
        String key = PreferencesUtils.getString(context, "clientId");
        String mIMEI = GetForMessageUtils.getIMEI(context);
        // The body comes from a constant and does not depend on any argument.
        RequestBody requestBody = RequestBody.create(JSON.toJSON("").toString(), mediaType);
        ApiUtils apiUtils = new ApiUtils();
        apiUtils.doPostHeader(context, "https://api.example/adaptor/aliyun/accessToken", key, mIMEI ,videoIds,requestBody, listener);
    }

    /**
     * 描述：进入详情页时，增加场馆游览人次与游览用户数
     *
     * @param accessModule 访问模块
     * @param entryType 进入方式
     * @param relevanceId 关联ID
     */
    public void addUserNumEnter(Context context,String accessModule, String entryType, String relevanceId,String venueId,ApiListener listener){

        // Fills the visit-count bean and sends it through baseRequest, so it carries the same
        // clientId, IMEI and token headers as the other relative-path calls.
        AddUserNumRequest addUserNumRequest = new AddUserNumRequest();
        addUserNumRequest.setAccessModule(accessModule);
        addUserNumRequest.setEntryType(entryType);
        addUserNumRequest.setRelevanceId(relevanceId);
        addUserNumRequest.setVenueId(venueId);
        String mediaTypeStr = "application/json;charset=utf-8";
        MediaType MEDIA_TYPE = MediaType.parse(mediaTypeStr);
        RequestBody requestBody = RequestBody.create(JSON.toJSON(addUserNumRequest).toString(), MEDIA_TYPE);

        ApiUtils apiUtils = new ApiUtils();
        baseRequest(context,"activity/addUserNumEnterDetailPages",JSON.toJSON(addUserNumRequest).toString(),listener);

    }
}
