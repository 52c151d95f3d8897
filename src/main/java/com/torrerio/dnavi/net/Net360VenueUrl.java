/*
 * Requests the 360 view URL for a venue: a Request carrying venueId, a Response carrying url, and
 * a Net that binds both to NetTemplate. Net builds its endpoint and headers from ServerConfig
 * under the "cdstm" key, with the URL joined to PATH.
 */
package com.torrerio.dnavi.net;

import android.content.Context;

import com.torrerio.dnavi.net.base.BaseRequestBean;
import com.torrerio.dnavi.net.base.BaseResponseBean;
import com.torrerio.dnavi.net.base.NetTemplate;
import com.torrerio.dnavi.net.config.ServerConfig;

import java.util.Map;

/**
 Description：360场馆URL请求封装
 */
public class Net360VenueUrl {

    public static final String PATH = "/adaptor/venueEntryInfo/get360UrlByVenueId";

    public static class Request extends BaseRequestBean {
        /**
         * Prefilled with "cstm", so a Request sent unchanged asks for that venue.
         */
        public String venueId = "cstm";
    }

    public static class Response extends BaseResponseBean {

        public String url;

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
