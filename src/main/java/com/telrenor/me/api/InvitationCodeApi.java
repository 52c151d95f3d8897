/*
 * Submits an invitation code. The request bean is serialized to JSON and posted with the stored
 * clientId, the getIMEI value and the user ticket. The media type comes from the instance field
 * mediaTypeStr, which is set at construction before any call.
 */
package com.telrenor.me.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.bean.commit.InvitationCodeRequestBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.other.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InvitationCodeApi {

    /**
     * 邀请码
     */
    public void  invitationCode(Context mContext, String userTicket,  InvitationCodeRequestBean requestBean, ApiListener apiListener)
    {
        // The empty string is the default when no clientId is stored.
        String clientId = PreferencesUtils.getString(mContext,"clientId","");
        String did  =  GetForMessageUtils.getIMEI(mContext);


        MediaType jsonMediaType = MediaType.parse(mediaTypeStr);
        RequestBody body = RequestBody.create(JSON.toJSON(requestBean).toString(),jsonMediaType);
        new ApiUtils().doPostHeader(mContext, "https://backend.example/adaptor/dictionary/addEquipmentMsg", clientId,did, userTicket,body,apiListener);

    }
    private String mediaTypeStr = "application/json;charset=utf-8";
}
