/*
 * Fetches one route by routeId and type. Request can attach the user and venue bean declared in
 * NetTrack, and Response returns a single RouteLine. Net binds both to NetTemplate with the URL
 * and headers ServerConfig gives for "cdstm".
 */
package com.torrerio.dnavi.net;

import android.content.Context;

import com.torrerio.dnavi.entity.RouteLine;
import com.torrerio.dnavi.net.base.BaseRequestBean;
import com.torrerio.dnavi.net.base.BaseResponseBean;
import com.torrerio.dnavi.net.base.NetTemplate;
import com.torrerio.dnavi.net.config.ServerConfig;

import java.util.Map;

/**
 Description：单条路线请求封装
 */
public class NetRouteLine {

    static final String PATH = "/adaptor/routeApp/queryRouteInfo";

    public static class Request extends BaseRequestBean {

        public String routeId;
        public String type;

        /**
         * Reuses NetTrack.ReqInfoBean and, unlike NetRoute, is not created up front, so it stays
         * null until assigned.
         */
        public NetTrack.ReqInfoBean reqInfo;

    }


    public static class Response extends BaseResponseBean {

        public RouteLine RouteInfo;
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
