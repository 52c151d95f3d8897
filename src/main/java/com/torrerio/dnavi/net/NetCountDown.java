/*
 * Asks for the recent scene times of the given activities and exhibits. Request lists the ids of
 * each kind and Response returns two string-to-string maps. Net wires both into NetTemplate with
 * the URL and headers ServerConfig gives for the "cdstm" key.
 */
package com.torrerio.dnavi.net;

import android.content.Context;

import com.torrerio.dnavi.net.base.BaseRequestBean;
import com.torrerio.dnavi.net.base.BaseResponseBean;
import com.torrerio.dnavi.net.base.NetTemplate;
import com.torrerio.dnavi.net.config.ServerConfig;

import java.util.List;
import java.util.Map;

/**
 Description：最近场景时间轴请求封装
 */
public class NetCountDown {
    static final String PATH = "/adaptor/other/selectRecentSceneTime";

    public static class Request extends BaseRequestBean {
        public List<String> activityIdList;
        public List<String> exhibitsIdList;
    }

    /**
     * Plain id and date pair; the Response below fills maps rather than lists of this bean.
     */
    public static class CountDownBean {
        public String id;
        public String date;
    }

    public static class Response extends BaseResponseBean {
        public Map<String, String> activityScene;
        public Map<String, String> exhibitsScene;

        /**
         * Returns a fixed false in place of the inherited check, whatever the server sends back.
         */
        @Override
        public boolean hasRespInfo() {
            return false;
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
            return ServerConfig.getInstance().getHeader("cdstm");
        }
    }

}
