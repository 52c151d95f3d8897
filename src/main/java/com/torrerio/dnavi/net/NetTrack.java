/*
 * Uploads a tracking event of a given type, id and state. Net sends the Request through
 * NetTemplate to the "cdstm" URL with ServerConfig headers, and the Response declares no fields of
 * its own. The nested ReqInfoBean holding userId and venueId is also used by NetRouteLine.
 */
package com.torrerio.dnavi.net;

import android.content.Context;

import com.torrerio.dnavi.net.base.BaseRequestBean;
import com.torrerio.dnavi.net.base.BaseResponseBean;
import com.torrerio.dnavi.net.base.NetTemplate;
import com.torrerio.dnavi.net.config.ServerConfig;

import java.util.Map;

/**
 Description：数据统计上传封装
 */
public class NetTrack {
    static final String PATH = "/adaptor/activityStatistics/buryingPoint";

    public static class Request extends BaseRequestBean {
        public String type;
        public String id;
        public String onState;
        /**
         * Not created with the Request, so it stays null until the caller assigns one.
         */
        public ReqInfoBean reqInfo;
    }

    public static class Response extends BaseResponseBean {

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

    public static class ReqInfoBean {
        public String userId;
        public String venueId;
    }


}
