/*
 * Groups six requests for the personal-center screens. Five build a JSON body from a request bean
 * with fastjson and post it through ApiUtils.doPostHeader with the stored clientId and the getIMEI
 * value. Four of these also pass the user ticket; removeReportAppInfo does not. getEmailTail alone
 * sends a fixed empty JSON object through doPost with neither. Each call creates a fresh ApiUtils.
 */
package com.telrenor.me.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.bean.commit.DatabaserefreshBean;
import com.telrenor.me.bean.commit.ExperienceReportDeleteBean;
import com.telrenor.me.bean.commit.ExperienceReportRequestBean;
import com.telrenor.me.bean.commit.MeRequestBean;
import com.telrenor.me.bean.commit.VenueAppointmentRequestBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyApi {

    /**
     * 查询票务日期信息
     */
    public void  dataBaseRefre(Context mContext, String userTicket, DatabaserefreshBean.RouteListBean requestBean, ApiListener apiListener)
    {
        // Reads clientId without an explicit default, unlike the other methods here that pass an
        // empty string.
        String clientId =  PreferencesUtils.getString(mContext,"clientId");
        String did  =  GetForMessageUtils.getIMEI(mContext);
        // The body is a single RouteListBean from DatabaserefreshBean rather than a whole bean,
        // and the media type is parsed inline instead of being kept in a local.
        RequestBody body = RequestBody.create(JSON.toJSON(requestBean).toString(),MediaType.parse(mediaTypeStr));
        new ApiUtils().doPostHeader(mContext, "https://backend.example/adaptor/getTicketInfo/selectTicketDate", clientId,did, userTicket,body,apiListener);
    }
    /**
     * 个人中心获取数据
     */
    public void  GetMine(Context mContext, String userTicket, MeRequestBean requestBean, ApiListener apiListener)
    {
        // An absent clientId becomes the empty string.
        String clientId =  PreferencesUtils.getString(mContext,"clientId","");
        String did  =  GetForMessageUtils.getIMEI(mContext);
        MediaType jsonMediaType = MediaType.parse(mediaTypeStr);
        RequestBody body = RequestBody.create(JSON.toJSON(requestBean).toString(),jsonMediaType);
        new ApiUtils().doPostHeader(mContext, "https://backend.example/adaptor/myfirstpage", clientId,did, userTicket,body,apiListener);
    }
    //场地预约
    public void  venueAppointment(Context mContext, String userTicket, VenueAppointmentRequestBean requestBean, ApiListener apiListener)
    {
        String clientId =  PreferencesUtils.getString(mContext,"clientId","");
        String did  =  GetForMessageUtils.getIMEI(mContext);
        MediaType jsonMediaType = MediaType.parse(mediaTypeStr);
        RequestBody body = RequestBody.create(JSON.toJSON(requestBean).toString(),jsonMediaType);
        new ApiUtils().doPostHeader(mContext, "https://backend.example/adaptor/siteSubscribe/mySiteSubscribe", clientId,did, userTicket,body,apiListener);
    }
    //体验报告列表
    public void  selectReportAppList(Context mContext, String userTicket, ExperienceReportRequestBean requestBean, ApiListener apiListener)
    {
        String clientId =  PreferencesUtils.getString(mContext,"clientId","");
        String did = GetForMessageUtils.getIMEI(mContext);
        MediaType jsonMediaType = MediaType.parse(mediaTypeStr);
        RequestBody body = RequestBody.create(JSON.toJSON(requestBean).toString(),jsonMediaType);
        new ApiUtils().doPostHeader(mContext, "https://backend.example/adaptor/chinasatm/experienceAppReport/selectReportAppList", clientId,did, userTicket,body,apiListener);
    }
    //删除体验报告
    public void  removeReportAppInfo(Context mContext, ExperienceReportDeleteBean requestBean, ApiListener apiListener)
    {
        String clientId =  PreferencesUtils.getString(mContext,"clientId","");
        String did = GetForMessageUtils.getIMEI(mContext);
        MediaType jsonMediaType = MediaType.parse(mediaTypeStr);
        RequestBody body = RequestBody.create(JSON.toJSON(requestBean).toString(),jsonMediaType);
        // Uses the doPostHeader overload that takes no ticket, so only clientId and did accompany
        // the body.
        new ApiUtils().doPostHeader(mContext, "https://backend.example/adaptor/chinasatm/experienceReport/removeReportAppInfo", clientId, did,body,apiListener);
    }

    /**
     * 获取邮箱后缀
     */
    public void  getEmailTail(Context mContext,ApiListener apiListener)
    {
        MediaType jsonMediaType
                = MediaType.parse("application/json;charset=utf-8");
        // The empty object literal is the whole body; nothing from the caller is sent.
        RequestBody body = RequestBody.create("{}",jsonMediaType);
        new ApiUtils().doPost(mContext, "https://backend.example/adaptor/dictionary/getEmailTail",body,apiListener);
    }
    /**
     * Shared by the five bean-based methods; getEmailTail spells out the same string instead.
     */
    private String mediaTypeStr = "application/json;charset=utf-8";
}
