/*
 * Two posts share one pattern: read the stored clientId and the getIMEI value, serialize the
 * request bean to JSON, and send it with the user ticket via ApiUtils.doPostHeader. Foot records a
 * footprint, and FootClear deletes the browsing record at a second endpoint.
 */
package com.telrenor.me.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.bean.commit.FootClearRequestBean;
import com.telrenor.me.bean.commit.FootRequestBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FootApi {
    //添加我的足迹
    public void  Foot(Context mContext, String userTicket, FootRequestBean requestBean, ApiListener apiListener)
    {
        // An absent clientId falls back to the empty string passed as the default.
        String clientId = PreferencesUtils.getString(mContext,"clientId","");
        String did  =  GetForMessageUtils.getIMEI(mContext);
        MediaType jsonMediaType
                = MediaType.parse(mediaTypeStr);
        RequestBody body = RequestBody.create(JSON.toJSON(requestBean).toString(),jsonMediaType);
        new ApiUtils().doPostHeader(mContext, "https://backend.example/adaptor/footprint", clientId,did, userTicket,body,apiListener);
    }
    //清除浏览记录
    public void  FootClear(Context mContext, String userTicket, FootClearRequestBean requestBean, ApiListener apiListener)
    {
        MediaType jsonMediaType
                = MediaType.parse(mediaTypeStr);
        String clientId = PreferencesUtils.getString(mContext,"clientId","");
        String did  =  GetForMessageUtils.getIMEI(mContext);
        RequestBody body = RequestBody.create(JSON.toJSON(requestBean).toString(),jsonMediaType);
        new ApiUtils().doPostHeader(mContext, "https://backend.example/adaptor/chinasatm/deleteMyfootprint", clientId,did, userTicket,body,apiListener);
    }
    /**
     * Declared last but set when the instance is constructed, so both methods see it set.
     */
    private String mediaTypeStr = "application/json;charset=utf-8";
}
