/*
 * Sends a user id and a list of activity ids and receives a list of PushMessage scenes. Request
 * carries userId and activityIdList, and Response returns sceneList. Net ties both to NetTemplate
 * with the URL and headers ServerConfig gives for "cdstm", so the callback receives the parsed
 * list or an error code.
 */
package com.torrerio.dnavi.net;

import android.content.Context;

import com.torrerio.dnavi.entity.PushMessage;
import com.torrerio.dnavi.net.base.BaseRequestBean;
import com.torrerio.dnavi.net.base.BaseResponseBean;
import com.torrerio.dnavi.net.base.NetTemplate;
import com.torrerio.dnavi.net.config.ServerConfig;

import java.util.List;
import java.util.Map;

/**
 Description：首页推送消息请求封装
 */
public class NetPushMsg {
    static final String PATH = "/adaptor/other/selectRecentHalfHour";

    public static class Request extends BaseRequestBean {
        public String userId;
        public List<String> activityIdList;
    }

    public static class Response extends BaseResponseBean {
        public List<PushMessage> sceneList;
    }

    public static class Net extends NetTemplate<Request, Response> {

        public Net(Context context, OnNetCallback<Response> mCallBack) {
            super(context, mCallBack, Response.class);
        }

        @Override
        protected String getUrl() {
            return ServerConfig.getInstance().getUrl("cdstm", PATH);
        }

        @Override
        protected Map<String, String> getHeader() {
            return ServerConfig.getInstance().getHeader("cdstm");
        }
    }

}
