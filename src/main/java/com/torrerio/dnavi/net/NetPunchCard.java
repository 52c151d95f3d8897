/*
 * Records a check-in at an element of a route and returns a flag read through isLast. Net sends
 * the Request through NetTemplate to the "cdstm" URL. It extends the ServerConfig headers with
 * client id, device id and access token values.
 */
package com.torrerio.dnavi.net;

import android.content.Context;

import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.net.base.BaseRequestBean;
import com.torrerio.dnavi.net.base.BaseResponseBean;
import com.torrerio.dnavi.net.base.NetTemplate;
import com.torrerio.dnavi.net.config.ServerConfig;
import com.torrerio.dnavi.uimodule.SharedUserData;

import java.util.HashMap;
import java.util.Map;

/**
 Description：电子护照签到请求封装
 */
public class NetPunchCard {

    static final String PATH = "/adaptor/routeApp/punchCard";

    public static class Request extends BaseRequestBean {
        public String routeId;
        public String type;
        public String elementId;
        public String radius;
    }

    public static class Response extends BaseResponseBean {
        public int last;

        /**
         * True only when last equals 1; 0 or any other value gives false.
         */
        public boolean isLast() {
            return last == 1;
        }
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
            Map<String, String> header = ServerConfig.getInstance().getHeader("cdstm");
            // If ServerConfig returns null, a fresh map is made so the three entries below still
            // have somewhere to go.
            if (header == null) {
                header = new HashMap<>();
            }

            header.put("clientId", SharedUserData.getClientId());
            header.put("deviceId", SharedUserData.getDeviceId());
            // The token is read from FloorId.mToken under key "1"; if that entry is absent, the
            // header value is null.
            header.put("accessToken", FloorId.mToken.get("1"));
            return header;
        }
    }

}
