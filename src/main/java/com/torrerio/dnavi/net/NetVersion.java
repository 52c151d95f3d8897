/*
 * Asks for the latest version details of a venue. Request carries venueId, and Response returns
 * version and coverUrl as strings. Net binds both to NetTemplate with the URL and headers
 * ServerConfig gives for "cdstm".
 */
package com.torrerio.dnavi.net;

import android.content.Context;

import com.torrerio.dnavi.net.base.BaseRequestBean;
import com.torrerio.dnavi.net.base.BaseResponseBean;
import com.torrerio.dnavi.net.base.NetTemplate;
import com.torrerio.dnavi.net.config.ServerConfig;

import java.util.Map;

/**
 Description：相关最新版本信息请求封装
 */
public class NetVersion {

    static final String PATH = "/adaptor/indoorMap/getVersionByVenueId";

    public static class Request extends BaseRequestBean {
        /**
         * Prefilled with "cstm", so a Request sent unchanged asks about that venue.
         */
        public String venueId = "cstm";
    }

    public static class Response extends BaseResponseBean {

        public String version;
        public String coverUrl;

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
