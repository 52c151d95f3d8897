/*
 * Builds JSON request bodies for the backend's activity and rulesProtocol endpoints and posts them
 * with ApiUtils.doPostHeader, which hands results to the caller's ApiListener. Each public method
 * fills a request bean, usually with a nested ReqInfo carrying the venue id, interfaceType "q" and
 * blank strings, plus an optional PageInfo, and then serializes it with fastjson. Most methods go
 * through baseRequest, which adds the stored clientId and the device IMEI. The four methods that
 * get a login token read those values themselves and call the doPostHeader overload that also
 * takes the token.
 */
package com.telrenor.common.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.beans.AddUserNumRequest;
import com.telrenor.common.beans.ArticleRequestBean;
import com.telrenor.common.beans.ChoiceSessionRequestBean;
import com.telrenor.common.beans.ExhibitionListRequestBean;
import com.telrenor.common.beans.ExhibitsListRequestBean;
import com.telrenor.common.beans.ExperienceRequest;
import com.telrenor.common.beans.HotActivityRequest;
import com.telrenor.common.beans.StartAppointRequest;
import com.telrenor.common.beans.VenueHomePageInfoBean;
import com.telrenor.common.beans.VolunteerBannerRequest;
import com.telrenor.common.utils.GetForMessageUtils;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApiActivity {

    /**
     * Content type for every body, parsed into a MediaType on each call.
     */
    private String mediaTypeStr = "application/json;charset=utf-8";

    /**
     * Posts to the adaptor base URL joined with the relative path, so "activity/cancelAppoint"
     * becomes the full endpoint. clientId falls back to an empty string if it was never stored,
     * and this overload receives no token.
     */
    private void baseRequest(Context context, String url, String json, ApiListener listener) {
        String clientId = PreferencesUtils.getString(context, "clientId", "");
        String imei = GetForMessageUtils.getIMEI(context);
        RequestBody body = RequestBody.create(json, MediaType.parse(mediaTypeStr));
        new ApiUtils().doPostHeader(context, "https://api.museum.example/adaptor/" + url, clientId, imei, body, listener);
    }


    /**
     * 博物馆活动列表
     */
    public void selectActivityListAll3(Context context, int pageIndex, List<String> acLabelIdList, String venueId, ApiListener listener) {
        // Pages hold a fixed 10 items and pageIndex chooses which page; the total count and total
        // page are sent as 0.
        HotActivityRequest bean = new HotActivityRequest();
        HotActivityRequest.PageInfoBean pageInfo = new HotActivityRequest.PageInfoBean();
        pageInfo.setCurrentPage(pageIndex);
        pageInfo.setPageSize(10);
        pageInfo.setTotalCount(0);
        pageInfo.setTotalPage(0);
        HotActivityRequest.ReqInfoBean reqInfo = new HotActivityRequest.ReqInfoBean();
        reqInfo.setInterfaceType("q");
        reqInfo.setBusinessGroup("2");
        reqInfo.setVenueId(venueId);
        reqInfo.setActivityId("");
        reqInfo.setActivityType("");
        reqInfo.setAdminId("");
        reqInfo.setPassword("");
        reqInfo.setSceneId("");
        reqInfo.setUserId("");
        reqInfo.setUserName("");
        bean.setReqInfo(reqInfo);
        bean.setPageInfo(pageInfo);
        bean.setAcLabelIdList(acLabelIdList);
        // fastjson turns the bean into a JSON object through its getters, and toString renders
        // that object as the text sent.
        String json = JSON.toJSON(bean).toString();

        baseRequest(context, "activity/selectActivityListAll3", json, listener);
    }

    /**
     * 博物馆首页体验活动列表
     */
    public void activitiesExperienceList(Context context, String token, int pageIndex, String interaction, String ptStatus, String rStatus, String venueId, ApiListener listener) {
        // Requests pages of 20. userId and volunteerId come from preferences and default to empty
        // strings, so a user without stored ids sends blanks rather than nulls.
        String clientId = PreferencesUtils.getString(context, "clientId", "");
        String imei = GetForMessageUtils.getIMEI(context);
        String url = "https://api.museum.example/adaptor/activity/activitiesExperienceList";

        ExperienceRequest request = new ExperienceRequest();
        ExperienceRequest.PageInfoBean pageInfo = new ExperienceRequest.PageInfoBean();
        pageInfo.setCurrentPage(pageIndex);
        pageInfo.setPageSize(20);
        pageInfo.setTotalCount(0);
        pageInfo.setTotalPage(0);
        request.setPageInfo(pageInfo);
        ExperienceRequest.ReqInfoBean req = new ExperienceRequest.ReqInfoBean();
        req.setActivityId("");
        req.setVenueId(venueId);
        req.setInterfaceType("q");
        req.setActivityType("");
        req.setAdminId("");
        req.setBusinessGroup("");
        req.setUserId(PreferencesUtils.getString(context, "userId", ""));
        req.setRequestType("");
        req.setPassword("");
        req.setVolunteerId(PreferencesUtils.getString(context, "volunteerId", ""));
        req.setUserName("");
        // The venue id goes both at the top level and inside reqInfo.
        request.setVenueId(venueId);
        request.setReqInfo(req);
        // The three filter strings are renamed on the way out: interaction becomes
        // interactiveIndex, ptStatus becomes projectTime and rStatus becomes recommendIndex.
        request.setInteractiveIndex(interaction);
        request.setProjectTime(ptStatus);
        request.setRecommendIndex(rStatus);
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody body = RequestBody.create(JSON.toJSON(request).toString(), mediaType);
        // The token overload is used, so this request carries the token as well as clientId and
        // IMEI.
        new ApiUtils().doPostHeader(context, url, clientId, imei, token, body, listener);
    }

    /**
     * 获取场次详情
     *
     * @param context
     * @param token           token
     * @param userId          用户
     * @param venueId         博物馆ID
     * @param listener         listener
     */
    public void selectSceneMsgById(Context context, String token, String gwId, String userId, String venueId, ApiListener listener) {
        // gwId is sent as exhibitsId. reqInfo holds only the user and venue ids, and its sceneId
        // stays blank.
        ChoiceSessionRequestBean request = new ChoiceSessionRequestBean();
        request.setExhibitsId(gwId);
        ChoiceSessionRequestBean.ReqInfoBean reqInfo = new ChoiceSessionRequestBean.ReqInfoBean();
        reqInfo.setActivityId("");
        reqInfo.setActivityType("");
        reqInfo.setAdminId("");
        reqInfo.setBusinessGroup("");
        reqInfo.setInterfaceType("q");
        reqInfo.setRequestType("");
        reqInfo.setPassword("");
        reqInfo.setSceneId("");
        reqInfo.setUserId(userId);
        reqInfo.setUserName("");
        reqInfo.setVenueId(venueId);
        reqInfo.setVersionId("");
        request.setReqInfo(reqInfo);

        // This method does what baseRequest does inline so that it can pass the token as well.
        String clientId = PreferencesUtils.getString(context, "clientId", "");
        String imei = GetForMessageUtils.getIMEI(context);
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody body = RequestBody.create(JSON.toJSON(request).toString(), mediaType);
        new ApiUtils().doPostHeader(context, "https://api.museum.example/adaptor/activity/selectSceneMsgById", clientId, imei, token, body, listener);

    }

    /**
     * 取消预约
     *
     * @param context
     * @param userId  用户
     * @param venueId 博物馆ID
     * @param sceneId 场次ID
     * @param listener listener
     */
    public void cancelAppoint(Context context, String gwId, String userId, String venueId, String sceneId, ApiListener listener) {
        // Builds the same reqInfo as selectSceneMsgById, then adds the user id and scene id at the
        // top level; the scene being cancelled travels only there, since reqInfo.sceneId stays
        // blank.
        ChoiceSessionRequestBean request = new ChoiceSessionRequestBean();
        request.setExhibitsId(gwId);
        ChoiceSessionRequestBean.ReqInfoBean reqInfo = new ChoiceSessionRequestBean.ReqInfoBean();
        reqInfo.setActivityId("");
        reqInfo.setActivityType("");
        reqInfo.setAdminId("");
        reqInfo.setBusinessGroup("");
        reqInfo.setInterfaceType("q");
        reqInfo.setRequestType("");
        reqInfo.setPassword("");
        reqInfo.setSceneId("");
        reqInfo.setUserId(userId);
        reqInfo.setUserName("");
        reqInfo.setVenueId(venueId);
        reqInfo.setVersionId("");
        request.setReqInfo(reqInfo);

        request.setUserId(userId);
        request.setSceneId(sceneId);

        String json = JSON.toJSON(request).toString();
        // Goes through baseRequest, so the request carries no token.
        baseRequest(context, "activity/cancelAppoint", json, listener);

    }

    /**
     * 查询排队信息
     *
     * @param context
     * @param token           token
     * @param userId          用户
     * @param venueId         博物馆ID
     * @param listener          listener
     */
    public void activitiesLineUpInfo(Context context, String token, String gwId, String userId, String venueId, ApiListener listener) {

        // The body is built the same way as in selectSceneMsgById; only the endpoint differs, and
        // the token is again passed alongside.
        ChoiceSessionRequestBean request = new ChoiceSessionRequestBean();
        request.setExhibitsId(gwId);
        ChoiceSessionRequestBean.ReqInfoBean reqInfo = new ChoiceSessionRequestBean.ReqInfoBean();
        reqInfo.setActivityId("");
        reqInfo.setActivityType("");
        reqInfo.setAdminId("");
        reqInfo.setBusinessGroup("");
        reqInfo.setInterfaceType("q");
        reqInfo.setRequestType("");
        reqInfo.setPassword("");
        reqInfo.setSceneId("");
        reqInfo.setUserId(userId);
        reqInfo.setUserName("");
        reqInfo.setVenueId(venueId);
        reqInfo.setVersionId("");
        request.setReqInfo(reqInfo);

        String clientId = PreferencesUtils.getString(context, "clientId", "");
        String imei = GetForMessageUtils.getIMEI(context);
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody body = RequestBody.create(JSON.toJSON(request).toString(), mediaType);
        new ApiUtils().doPostHeader(context, "https://api.museum.example/adaptor/activity/activitiesLineUpInfo", clientId, imei, token, body, listener);
    }

    /**
     * 查询轮播图
     *
     * @param context context
     * @param venueId 博物馆ID
     * @param listener listener
     */
    public void selectRotationchart(Context context, String venueId, ApiListener listener) {
        // dataType "3", volunteerRotationchartStatus "4" and businessGroup "1" are fixed codes
        // sent unchanged, and no PageInfo is attached.
        VolunteerBannerRequest request = new VolunteerBannerRequest();
        request.setDataType("3");
        request.setVolunteerRotationchartStatus("4");
        VolunteerBannerRequest.ReqInfoBean reqInfo = new VolunteerBannerRequest.ReqInfoBean();
        reqInfo.setBusinessGroup("1");
        reqInfo.setVenueId(venueId);
        reqInfo.setInterfaceType("q");
        request.setReqInfo(reqInfo);
        String json = JSON.toJSON(request).toString();
        baseRequest(context,"activity/selectRotationchart",json,listener);

    }

    public void getVenueHomePageInfo(Context context, String venueId, ApiListener listener) {
        // The smallest body here: only the venue id, set at the top level and inside reqInfo, with
        // no interfaceType.
        VenueHomePageInfoBean request = new VenueHomePageInfoBean();
        VenueHomePageInfoBean.ReqInfoBean req = new VenueHomePageInfoBean.ReqInfoBean();
        req.setVenueId(venueId);
        request.setVenueId(venueId);
        request.setReqInfo(req);
        baseRequest(context, "activity/getVenueHomePageInfo", JSON.toJSON(request).toString(), listener);
    }

    /**
     *  查询博物馆展览列表
     * @param context context
     * @param currentPage 第n页
     * @param pageSize 条数
     * @param venueId 博物馆ID
     * @param listener listener
     */
    public void appExhibitionListSelect(Context context, int currentPage, int pageSize, String venueId, ApiListener listener) {
        // Unlike the other list calls, the caller chooses pageSize. Totals are not set on
        // PageInfo, and reqInfo blanks both passwd and password.
        ExhibitionListRequestBean request = new ExhibitionListRequestBean();
        ExhibitionListRequestBean.PageInfoBean pageInfo = new ExhibitionListRequestBean.PageInfoBean();
        pageInfo.setCurrentPage(currentPage);
        pageInfo.setPageSize(pageSize);

        ExhibitionListRequestBean.ReqInfoBean req = new ExhibitionListRequestBean.ReqInfoBean();
        req.setActivityId("");
        req.setAdminId("");
        req.setActivityType("");
        req.setBusinessGroup("");
        req.setPasswd("");
        req.setPassword("");
        req.setRequestType("");
        req.setUser("");
        req.setUserId("");
        req.setUserName("");
        req.setVolunteerId("");
        req.setInterfaceType("q");
        req.setVenueId(venueId);
        request.setPageInfo(pageInfo);
        request.setReqInfo(req);

        baseRequest(context,"activity/appExhibitionListSelect",JSON.toJSON(request).toString(),listener);

    }

    /**
     * 获取最新消息列表信息
     *
     * @param context   context
     * @param columnId  文章栏目ID
     * @param pageIndex 第几页
     * @param venueId   博物馆ID
     * @param flag      是否过滤消息
     */
    public void queryAppArticleList(Context context, String columnId, int pageIndex, String venueId, String flag, ApiListener listener) {
        // Pages of 20. The venue id is sent in reqInfo and in the top-level field vueneId as
        // spelled, and flag is sent as isKP.
        ArticleRequestBean request = new ArticleRequestBean();
        ArticleRequestBean.PageInfoBean pageInfo = new ArticleRequestBean.PageInfoBean();
        pageInfo.setCurrentPage(pageIndex);
        pageInfo.setPageSize(20);
        ArticleRequestBean.ReqInfoBean req = new ArticleRequestBean.ReqInfoBean();
        req.setInterfaceType("q");
        req.setVenueId(venueId);
        request.setPageInfo(pageInfo);
        request.setReqInfo(req);
        request.setVueneId(venueId);
        request.setIsKP(flag);
        request.setColumnId(columnId);
        baseRequest(context, "activity/queryAppArticleList", JSON.toJSON(request).toString(), listener);
    }

    /**
     * 获取指定博物馆指定展览文物列表
     * @param context
     * @param exhibitionId 展览ID
     * @param venueId 博物馆ID
     * @param pageIndex 第几页
     * @param listener listener
     */
    public void appExhibitsSelectByExhibitionId(Context context, String exhibitionId, String venueId, int pageIndex, ApiListener listener) {
        // exhibitionId sits on the top-level request, the venue id sits in reqInfo, and pages hold
        // 20 items.
        ExhibitsListRequestBean request = new ExhibitsListRequestBean();
        request.setExhibitionId(exhibitionId);
        ExhibitsListRequestBean.PageInfoBean pageInfo = new ExhibitsListRequestBean.PageInfoBean();
        pageInfo.setCurrentPage(pageIndex);
        pageInfo.setPageSize(20);
        request.setPageInfo(pageInfo);
        ExhibitsListRequestBean.ReqInfoBean req = new ExhibitsListRequestBean.ReqInfoBean();
        req.setActivityId("");
        req.setActivityType("");
        req.setAdminId("");
        req.setBusinessGroup("");
        req.setPassword("");
        req.setRequestType("");
        req.setUserId("");
        req.setUserName("");
        req.setInterfaceType("q");
        req.setVenueId(venueId);
        request.setReqInfo(req);

        baseRequest(context,"activity/appExhibitsSelectByExhibitionId",JSON.toJSON(request).toString(),listener);
    }

    /**
     * 提交预约申请
     *
     * @param context  context
     * @param token    token
     * @param sceneId  场次ID
     * @param signNum  signNum
     * @param userId   用户ID
     * @param venueId  博物馆ID
     * @param listener listener
     */
    public void startAppoint(Context context, String token, String sceneId, String signNum, String userId, String venueId, ApiListener listener) {
        // sceneId and signNum go on the top level as the caller passed them; reqInfo carries only
        // the user, the venue and interfaceType.
        StartAppointRequest request = new StartAppointRequest();
        request.setSceneId(sceneId);
        request.setSignNum(signNum);
        StartAppointRequest.ReqInfoBean req = new StartAppointRequest.ReqInfoBean();
        req.setInterfaceType("q");
        req.setUserId(userId);
        req.setVenueId(venueId);
        request.setReqInfo(req);
        // Posted inline with the token, like the other token-taking calls.
        String clientId = PreferencesUtils.getString(context, "clientId", "");
        String imei = GetForMessageUtils.getIMEI(context);
        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody body = RequestBody.create(JSON.toJSON(request).toString(), mediaType);
        new ApiUtils().doPostHeader(context, "https://api.museum.example/adaptor/activity/startAppoint", clientId, imei, token, body, listener);
    }

    /**
     * 用户预约须知
     *
     * @param context  context
     * @param listener listener
     */
    public void selectReminder(Context context, ApiListener listener) {
        // Uses the exhibits-list bean with a blank venue id and no PageInfo, so the reminder
        // request is tied to no venue.
        ExhibitsListRequestBean request = new ExhibitsListRequestBean();
        ExhibitsListRequestBean.ReqInfoBean req = new ExhibitsListRequestBean.ReqInfoBean();
        req.setActivityId("");
        req.setActivityType("");
        req.setAdminId("");
        req.setBusinessGroup("");
        req.setPassword("");
        req.setRequestType("");
        req.setUserId("");
        req.setUserName("");
        req.setInterfaceType("q");
        req.setVenueId("");
        req.setVolunteerId("");
        request.setReqInfo(req);
        baseRequest(context,"rulesProtocol/selectReminder",JSON.toJSON(request).toString(),listener);
    }


    /**
     * 用户已阅读规则和协议
     * @param context
     * @param listener
     */
    public void agreeRuleOrProtocol(Context context, ApiListener listener) {
        // Sends no request bean: the body is serialized from a bare string, so the call is
        // identified only by the clientId and IMEI that baseRequest passes.
        baseRequest(context,"rulesProtocol/agreeRuleOrProtocol",JSON.toJSON("").toString(),listener);
    }


    /**
     * 添加用户统计
     *
     * @param accessModule   访问模块
     * @param entryType      进入类型
     * @param relevanceId    相关ID
     * @param venueId        场馆id
     */
    public void addUserNumEnter(Context context, String accessModule, String entryType, String relevanceId, String venueId, ApiListener listener) {

        // The four statistics values sit on the top-level request with no ReqInfo or PageInfo.
        AddUserNumRequest request = new AddUserNumRequest();
        request.setAccessModule(accessModule);
        request.setEntryType(entryType);
        request.setRelevanceId(relevanceId);
        request.setVenueId(venueId);

        MediaType mediaType = MediaType.parse(mediaTypeStr);
        RequestBody body = RequestBody.create(JSON.toJSON(request).toString(), mediaType);
        ApiUtils app = new ApiUtils();
        // The body posted is the request serialized on this line, sent to the path
        // addUserNumEnterDetailPages.
        baseRequest(context,"activity/addUserNumEnterDetailPages",JSON.toJSON(request).toString(),listener);

    }
}
