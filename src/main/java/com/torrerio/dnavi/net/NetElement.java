/*
 * Fetches the details of one exhibition-hall element. The caller sets elementId and elementType on
 * a Request, and Net sends it through NetTemplate to PATH on the server ServerConfig resolves for
 * "cdstm". The callback then receives a Response whose elementInfo holds the result.
 */
package com.torrerio.dnavi.net;

import android.content.Context;

import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.net.base.BaseRequestBean;
import com.torrerio.dnavi.net.base.BaseResponseBean;
import com.torrerio.dnavi.net.base.NetTemplate;
import com.torrerio.dnavi.net.config.ServerConfig;

import java.util.Map;

/**
 Description：展览馆元素详情请求
 */
public class NetElement {

    public static final String PATH = "/adaptor/exhibitsApp/selectElementInfo";

    public static class Request extends BaseRequestBean {
        public String elementId;
        /**
         * Both fields start as null; nothing in this class fills them.
         */
        public String elementType;
    }

    public static class Response extends BaseResponseBean {

        public ElementInfo elementInfo;
    }

    public static class Net extends NetTemplate<Request, Response> {

        /**
         * Passes Response.class because the generic type is erased at run time.
         */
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
