/*
 * Fetches real-time heat data for a floor at a given time. Request carries real_time and floor as
 * strings, and Response returns realHotList of RealHot. Net binds both to NetTemplate using the
 * URL and headers ServerConfig gives for "cdstm".
 */
package com.torrerio.dnavi.net;

import android.content.Context;

import com.torrerio.dnavi.entity.RealHot;
import com.torrerio.dnavi.net.base.BaseRequestBean;
import com.torrerio.dnavi.net.base.BaseResponseBean;
import com.torrerio.dnavi.net.base.NetTemplate;
import com.torrerio.dnavi.net.config.ServerConfig;

import java.util.List;
import java.util.Map;

/**
 Description：实时热度请求封装
 */
public class NetRealHot {

    static final String PATH = "/adaptor/realHot";

    public static class Request extends BaseRequestBean {
        /**
         * Both are plain strings; any time or floor format is left to the caller.
         */
        public String real_time;
        public String floor;

    }

    public static class Response extends BaseResponseBean {
        public List<RealHot> realHotList;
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
