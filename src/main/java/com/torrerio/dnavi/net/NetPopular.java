/*
 * Asks for the most popular items of a venue, returned as three lists of ElementCoor for exhibits,
 * new films and activities. Request carries only venueId. Net binds Request and Response to
 * NetTemplate with the URL and headers ServerConfig gives for "cdstm".
 */
package com.torrerio.dnavi.net;

import android.content.Context;

import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.net.base.BaseRequestBean;
import com.torrerio.dnavi.net.base.BaseResponseBean;
import com.torrerio.dnavi.net.base.NetTemplate;
import com.torrerio.dnavi.net.config.ServerConfig;

import java.util.List;
import java.util.Map;

/**
 Description：人气最高请求更新封装
 */
public class NetPopular {

    static final String PATH = "/adaptor/exhibits/popularAnalysisTop1";

    public static class Request extends BaseRequestBean {
        /**
         * Unlike the venue requests in this package that preset "cstm", this one starts as null.
         */
        public String venueId;
    }

    public static class Response extends BaseResponseBean {
        public List<ElementCoor> exhibitsTop;
        public List<ElementCoor> filmNewTop;
        public List<ElementCoor> activityTop;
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
